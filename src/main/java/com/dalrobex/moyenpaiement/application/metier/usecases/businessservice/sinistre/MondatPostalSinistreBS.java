package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.ParametrageApplication;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MondatPostalSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * Ce business service gere la creation d'un mondat postal.
 */
public class MondatPostalSinistreBS extends MoyenPaiementBS {
	
	/* formatteur des dates */
	DateFormat dateFormat =new SimpleDateFormat("ddMMyyyy");
	/**
	 * The instance comes from a shared getInstance accessor, so every MondatPostalSinistreBS uses
	 * the same generator.
	 */
	FileGenerateTools fileGenerateTools = FileGenerateTools
	.getInstance();;

	/**
	 * This is kept between calls: getLigneMondatPostal reuses it when it is not null, and
	 * lastTraitementBS and upDateLigneMandatPostal replace it. Calling executeBS twice on one
	 * instance therefore updates the same line and keeps its reference.
	 */
	LigneMondatPostal ligneMondatPostal = null;

	/**
	 * Le nom de la compagnie.
	 */
	private static final String NOM_COMPAGNIE = "RMA WATANYA";

	/**
	 * La nature d'operation associee a la branche BRANCHE_AT.
	 */
	private static final String NATURE_OPERATION_AT = "AT";

	/**
	 * La branche dont la nature d'operation est AT.
	 */
	private static final String BRANCHE_AT = "1";

	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		// Recuperer le mondat postal a creer.
		MondatPostalSinistre mondatPostalSinistre = (MondatPostalSinistre)params.get("MondatPostalSinistre");
		
		// Recuperer le R.I.B de l'agent a partir du code service concerne par le reglement.
		String service = positionnement.getCodeService();
		// The single-argument overload passes a null branch, and it throws when there is no
		// account or more than one. So get(0) below always reads the only account.
		List<CompteBancaireRma> listCompteBancaireRMA = 
			numChequeBS.getListCompteBancaireRMA(service);
				
		// Recuperer le compte bancaire RMA a partir de la liste
		CompteBancaireRma compteBancaireRma = listCompteBancaireRMA.get(0);
		
		// Positionner les coordonnees bancaires de la compagnie 
		mondatPostalSinistre.setCodEtabliCompagnie(compteBancaireRma.getCodeBanque());
		// The getter is spelled getCodeAgance and is used here as it stands.
		mondatPostalSinistre.setCodLocaliteCompagnie(compteBancaireRma.getCodeAgance());
		mondatPostalSinistre.setCleRibCompagnie(compteBancaireRma.getCleRib());
		mondatPostalSinistre.setNumCompteCompagnie(compteBancaireRma.getNumeroCompte());
		
		//MODREGL : mode de reglement
		mondatPostalSinistre.setModReglement("2");
	
		// Le nom de la compagnie.
		mondatPostalSinistre.setNomCompagnie(NOM_COMPAGNIE);

		// DEXEMIS : date d'emission du reglement
		mondatPostalSinistre.setDateEmission(dateDebutTraitement);

		// DECHEANC : date d'echeance du reglement et du mondat postal
		mondatPostalSinistre.setDateEcheance(getDateEcheance());
		mondatPostalSinistre.setNomBeneficiairePaiement(positionnement.getNomBeneficiaire());

		// NATOPERA : code de nature d'operation
		QuittanceVO quittanceVO = (QuittanceVO)params.get("QuittanceVO");
		String natureOperation = quittanceVO.getCodBranche();
		
		// Branch "1" maps to "AT". A null branch becomes "00", and a one-character branch is
		// left-padded to two characters, so "3" becomes "03". Longer values pass through
		// unchanged.
		if (BRANCHE_AT.equals(natureOperation))
			natureOperation = NATURE_OPERATION_AT;
		else if(natureOperation == null)
			natureOperation = "00";
		else
			natureOperation = natureOperation.length() == 1 ? "0" + natureOperation : natureOperation;
		// This must be set before getLigneMondatPostal runs, because the line copies the nature of
		// operation from the mandate.
		mondatPostalSinistre.setNatureOperation(natureOperation);
		
		/** REFSTRUCTUREE : donnes concernat les references complementaires (interne) */
		// La ligne de mandat postal creee.
		ligneMondatPostal = getLigneMondatPostal(mondatPostalSinistre);
		// The reference is taken from the line, so a line that already has one keeps the same
		// reference on the mandate.
		mondatPostalSinistre.setRefReglement(ligneMondatPostal.getRefStructuree());
		
		// Creer la ligne correspondante au mode de paiement traite
		dao.createObject(ligneMondatPostal);
		// lastTraitementBS reads the line back under this key to stamp the positionnement id, so
		// the key names must match.
		params.put("ligneMondatPostal",ligneMondatPostal);
		this.moyenPaiement = mondatPostalSinistre; 
	
		return params;
	}

	/**
	 * There is no check here; params are returned unchanged.
	 */
	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	/**
	 * Methode permettant d'initialiser la ligne de mandat postal.
	 * @param mondatPostalSinistre
	 * @return la ligne de mandat postal generee
	 * @throws Exception
	 */
	private LigneMondatPostal getLigneMondatPostal(
			MondatPostalSinistre mondatPostalSinistre) throws Exception {
		
		// The line is reused when the field is already set, as with a second executeBS call or
		// with upDateLigneMandatPostal, which loads it from the database first.
		if (ligneMondatPostal==null) {
			ligneMondatPostal = new LigneMondatPostal();
		}
		// The amount is stored as its String.valueOf text, so a Double of 150.0 gives "150.0".
		ligneMondatPostal.setMontant(String.valueOf(mondatPostalSinistre
				.getMntRegle()));
		
		// Le nom du beneficiaire est reparti sur deux zones a partir de 24 caracteres
		if (mondatPostalSinistre.getNomBeneficiairePaiement().length()<=24) {
			// A null beneficiary name throws a NullPointerException at the length check above.
			ligneMondatPostal.setNomBeneficiaire(mondatPostalSinistre.getNomBeneficiairePaiement());
		}else {
			ligneMondatPostal.setNomBeneficiaire(mondatPostalSinistre.getNomBeneficiairePaiement().substring(0, 24));
			// Example: a 30-character name puts characters 0 to 23 in the first zone and 24 to 29
			// in the second. The second zone itself has no length limit.
			ligneMondatPostal.setNomBeneficiaire2(mondatPostalSinistre.getNomBeneficiairePaiement().substring(24, mondatPostalSinistre.getNomBeneficiairePaiement().length()));
		}

		// The line takes the batch start date, not the current time.
		ligneMondatPostal.setDateCreationLigne(dateDebutTraitement);

		ligneMondatPostal.setNatureOperation(mondatPostalSinistre
				.getNatureOperation());

		// Ajouter le num CIN
		String numCin = mondatPostalSinistre.getCinBeneficiaire();
		// The CIN is written both as the internal beneficiary reference and as the CIN field.
		ligneMondatPostal.setRefInterneBeneficiaire(numCin);
		ligneMondatPostal.setNumeroCin(numCin);
		
		//Generation de la reference du reglement
		if(ligneMondatPostal.getRefStructuree() == null){
			// A reference is generated only once, so updating an existing line keeps its
			// reference.
			ligneMondatPostal.setRefStructuree(getReferenceReglement(this));
		}
		
		// Generation de la ligne du reglement selon le type de sortie voulu
		ligneMondatPostal = (LigneMondatPostal) fileGenerateTools
				.generateLigneVirement(ligneMondatPostal,
						LigneMondatPostal.class);

		// The result is whatever generateLigneVirement returns, cast back to LigneMondatPostal.
		return ligneMondatPostal;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		//Etant donné qu'on crée une ligne de paiement on doit créer l'ID du positionnement 
		//dans l'id positionnement de la ligne de paiement
		positionnement = (Positionnement)params.get("Positionnement");
		ligneMondatPostal = (LigneMondatPostal)params.get("ligneMondatPostal");
		// This needs the line put into params by executeBS and a Positionnement that already has
		// its identifier.
		ligneMondatPostal.setIdPositionnement(positionnement.getIdentifiant());
		
	}

	/**
	 * Calcule la date d'echeance du mondat postal a partir du parametre P002.
	 * @return la date d'echeance
	 */
	private Date getDateEcheance() throws Exception {

		// The calendar starts from the current date and time; only the day of the month changes.
		Calendar cal = new GregorianCalendar();

		/*
		 * Recuperer le parametre "P002" : Jour d'echeance du mondat postal.
		 */
		ParametrageApplication parametrageApplication = manager.getParametrageApplication("P002");
		if (parametrageApplication == null)
			throw new Exception(
					"Impossible de r\ufffdcup\ufffdrer le param\ufffdtre : P002 voir table ParametrageApplication");

		// Lenient mode lets days out of range roll over, so day 31 in a 30-day month gives the 1st
		// of the next month. A non-numeric P002 value throws NumberFormatException.
		cal.setLenient(true);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parametrageApplication
				.getValeur()));

		return cal.getTime();
	}

	@Override
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {
		//Recuperer le mondat postal du sinistre ave son etat 
		MondatPostalSinistre mondatPostalSinistre = (MondatPostalSinistre) params.get("MondatPostalSinistre");
		
		//Recuperer l'etat de sort a positionner sur le mondat postal 
		//et suivant ce parametre changer l'etat du mondat postal 
		String etatSort=(String)params.get("sortMiseAJour");
		
		//Si l'etat de sort n'est pas payee donc on a un impaye
		if(!"06".equals(etatSort))
			etatSort="05";
		// Any value other than "06", including null, is recorded as "05".
		mondatPostalSinistre.setEtat(etatSort);
		mondatPostalSinistre.setDatAnnulation(this.dateDebutTraitement);

		//Gerer le referencement du cycle.
		// Generer le referencement du sort (non paiement,cancellation...)
		Sort sort = referencementSortUC.specifierSort(mondatPostalSinistre, false, etatSort, etatSort);

		//persister le sort du moyen de paiement
		dao.createObject(sort);
		
		//Cas de paiement impaye on supprime la ligne correspondante.
		if (!"06".equals(etatSort)) {
			// The bank file line is deleted only for "05". For "06" the line is kept.
			Long idPositionnement = (Long) params.get("idPositionnement");
			manager.deleteLigneFileBanque(idPositionnement, LigneMondatPostal.class);
		}
		
		return params;
	}

	/**
	 * The stored line is placed in the field first, so getLigneMondatPostal refreshes that
	 * instance instead of creating a new one. It is then saved with modifyObject.
	 */
	public void upDateLigneMandatPostal(HashMap params) throws Exception {

		//Recuperer l'id du positionnement de la ligne a mettre a jour
		Long idPositionnement = (Long)params.get("idPositionnement");
		LigneMondatPostal ligneMondatPostalDB = (LigneMondatPostal)manager.getLigneFileBanque(idPositionnement, LigneMondatPostal.class);
		ligneMondatPostal = ligneMondatPostalDB;
		//Recuperer le mondat postal mis a jour
		MondatPostalSinistre mondatPostalSinistre = (MondatPostalSinistre)params.get("MondatPostalSinistre");
	
		ligneMondatPostalDB = getLigneMondatPostal(mondatPostalSinistre);
		//Mettre a jour la ligne corresopndant au mondat postal
		dao.modifyObject(ligneMondatPostal);
		
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception {
		//Mettre l'etat du sort a encaisse : sortie de la file banque.
		params.put("sort", "04");
		
		//Creer une moyen de paiement du type paiement regle, date debut et date fin.
		MoyenPaiement moyenPaiement=(MoyenPaiement)params.get("moyenPaiement");
		// Code "2" matches the payment mode set in executeBS. The search runs with both start and
		// end dates set to now.
		moyenPaiement.setCode("2");
		params.put("dateDebut", new Date());
		params.put("dateFin", new Date());
		List<MoyenPaiement> listMoyPai=manager.getListeMoyPai(new PositionnementVO(), params,moyenPaiement);
		// The params are stored on the instance before syschroniseQuittance is called for each
		// payment.
		this.params=params;
		for (MoyenPaiement mp:listMoyPai) {
			syschroniseQuittance(mp);
			
			//Etat du cycle
			dao.createObject(referencementSortUC.specifierSort(mp, true, null, "03"));
			
			//Etat du S+M
			dao.modifyObject(mp);
			
		}
		
		return params;
	}

	@Override
	public String[] getSuffixTailleRefReglement() {
		// The first entry is the reference suffix and the second is a size, passed as text. They
		// are read by getSuffixTailleRefReglement's callers.
		String[] tab={"MP","5"};
		return tab;
	}

	
}
