/*
 * Builds mise à disposition payments together with the LigneMiseAdisposition bank-file line that
 * carries them. executeBS fills the payment from the first bank account returned for the service
 * and branch, computes its due date, then generates, persists and puts the line in params.
 * lastTraitementBS reads the line back from params and links it to the saved positioning's
 * identifier. The ligneMiseAdisposition field is shared by these steps and by
 * upDateLigneMiseADisposition, which reloads a stored line and rebuilds it in place. Cancelling
 * and bulk validation record sorts, and a 05 cancellation also deletes the line.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.ParametrageApplication;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MiseAdispositionSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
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

public class MiseAdispositionSinistreBS extends MoyenPaiementBS {
	
	DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
	
	FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance();
	
	/**
	 * The current line; when it is non-null, getLigneMiseAdisposition updates it instead of
	 * creating a new one, so its refStructuree is kept.
	 */
	LigneMiseAdisposition ligneMiseAdisposition = null;
	
	
	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		MiseAdispositionSinistre miseAdispositionSinistre = (MiseAdispositionSinistre) params.get("MiseAdispositionSinistre");
		
		String service = positionnement.getCodeService();
		// The branch comes from the first quittance of the positioning, and only the first account
		// in the list is used, so both lists must be non-empty.
		List<CompteBancaireRma> listCompteBancaireRMA  = numChequeBS.getListCompteBancaireRMAMAD(service,((Quittance)positionnement.getRefQuittance().get(0)).getCodeBranche());

		CompteBancaireRma compteBancaireRma = listCompteBancaireRMA.get(0);
		miseAdispositionSinistre.setCodEtabliCompagnie(compteBancaireRma.getCodeBanque());
		miseAdispositionSinistre.setCodLocaliteCompagnie(compteBancaireRma.getCodeAgance());
		miseAdispositionSinistre.setCleRibCompagnie(compteBancaireRma.getCleRib());
		miseAdispositionSinistre.setNumCompteCompagnie(compteBancaireRma.getNumeroCompte());

		miseAdispositionSinistre.setModReglement("1");
		miseAdispositionSinistre.setNomCompagnie("ACME ASSURANCES");
		miseAdispositionSinistre.setDateEmission(dateDebutTraitement);
		miseAdispositionSinistre.setDateEcheance(getDateEcheance());
		
		QuittanceVO quittanceVO = (QuittanceVO) params.get("QuittanceVO");
		String codeBranche = quittanceVO.getCodBranche();

		// Pads the branch to two characters: null gives "00", "7" gives "07", and "12" or any
		// longer value is kept as it is.
		if (codeBranche == null)
			codeBranche = "00";
		else if (codeBranche.length() == 1)
			codeBranche = "0"+codeBranche;
		miseAdispositionSinistre.setNatureOperation(codeBranche);
		miseAdispositionSinistre.setNomBeneficiaireMAD(positionnement.getNomBeneficiaire());
		
		ligneMiseAdisposition = getLigneMiseAdisposition(miseAdispositionSinistre);
		// The payment reference is the line's refStructuree, so it is known only after the line
		// has been generated.
		miseAdispositionSinistre.setRefReglement(ligneMiseAdisposition.getRefStructuree());
		
		//Creation de la ligne
		dao.createObject(ligneMiseAdisposition);
		
		// lastTraitementBS reads the line back from this key to set its positioning id.
		params.put("ligneMiseAdisposition", ligneMiseAdisposition);
		
		moyenPaiement = miseAdispositionSinistre;
		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	private LigneMiseAdisposition getLigneMiseAdisposition(MiseAdispositionSinistre miseAdispositionSinistre) throws Exception
	{
		if (ligneMiseAdisposition==null)
		{
			ligneMiseAdisposition = new LigneMiseAdisposition();
		}
		// The amount is the text form of mntRegle; getNomBeneficiaireMAD must not be null for the
		// name split below.
		ligneMiseAdisposition.setMontant(String.valueOf(miseAdispositionSinistre.getMntRegle()));
		ligneMiseAdisposition.setNumeroCin(miseAdispositionSinistre.getCinBeneficiaire());
		// Names of up to 24 characters fit in the first field; a longer name is cut after 24, and
		// the rest goes into the second name field.
		if (miseAdispositionSinistre.getNomBeneficiaireMAD().length()<=24)
		{
			ligneMiseAdisposition.setNomBeneficiaire(miseAdispositionSinistre.getNomBeneficiaireMAD());
		}
		else
		{
			ligneMiseAdisposition.setNomBeneficiaire(miseAdispositionSinistre.getNomBeneficiaireMAD().substring(0, 24));
			ligneMiseAdisposition.setNomBeneficiaire2(miseAdispositionSinistre.getNomBeneficiaireMAD().substring(24, miseAdispositionSinistre.getNomBeneficiaireMAD().length()));	
		}
		
		ligneMiseAdisposition.setDateCreationLigne(dateDebutTraitement);
		ligneMiseAdisposition.setNatureOperation(miseAdispositionSinistre.getNatureOperation());
		
		// A reference is generated only for a line that has none, so updating an existing line
		// keeps its original reference.
		if (ligneMiseAdisposition.getRefStructuree()== null)
		{
			ligneMiseAdisposition.setRefStructuree(getReferenceReglement(this));
		}
		
		// The object returned by generateLigneVirement becomes both the current field and the
		// result.
		ligneMiseAdisposition = (LigneMiseAdisposition) fileGenerateTools.generateLigneVirement(ligneMiseAdisposition, LigneMiseAdisposition.class);
		
		return ligneMiseAdisposition;
	}
	
	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		positionnement = (Positionnement) params.get("Positionnement");
		ligneMiseAdisposition = (LigneMiseAdisposition) params.get("ligneMiseAdisposition");
		// Requires executeBS to have stored the line in params first, and the positioning must
		// already carry its identifier.
		ligneMiseAdisposition.setIdPositionnement(positionnement.getIdentifiant());
	}
	
	private Date getDateEcheance() throws Exception
	{
		Calendar cal =  new  GregorianCalendar();
		//TODO Voir si on appel la methode grï¿½ace au Framework
		//ou on passe par un singleton des parametre (Application)
		ParametrageApplication parametrageApplication = manager.getParametrageApplication("P001");
		// The due date is today plus the day count from parameter P001, or 40 days when that
		// parameter is missing; a non-numeric value throws NumberFormatException. The lenient
		// calendar rolls past month end, e.g. 25 January plus 40 days gives 6 March in a non-leap
		// year. Counting starts from the current clock, not from dateDebutTraitement.
		int intNbrJour = 40;
		if (parametrageApplication != null)
		{
			intNbrJour = Integer.parseInt(parametrageApplication.getValeur());
		}
		else
		{
			System.err.println("Impossible de r\ufffdcup\ufffdrer le param\ufffdtre : P001 voir table ParametrageApplication");
		}
		
		cal.setLenient(true);
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) + intNbrJour);
		return cal.getTime();
	}

	@Override
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {
		MiseAdispositionSinistre miseAdispositionSinistre = (MiseAdispositionSinistre) params.get("MiseAdispositionSinistre"); 
		
		//TODO Voir pour verifier si l'etat etait valodï¿½,
		//Si oui mettre l'etat a non valodï¿½ et ajouter un sort avec l'etat 05 Annulï¿½
		//Sinon ajouter un sort avec l'etat 06 Annulï¿½ et non visible
		String etatSort = (String) params.get("sortMiseAJour");
		// Any value other than "06", null included, becomes "05".
		if (!"06".equals(etatSort))
		{
			etatSort = "05";
		}
		miseAdispositionSinistre.setEtat(etatSort);
		miseAdispositionSinistre.setDatAnnulation(dateDebutTraitement);
		Sort sort = referencementSortUC.specifierSort(miseAdispositionSinistre, false, etatSort, etatSort);
		dao.createObject(sort);
		
		// Only a 05 cancellation removes the bank-file line stored for idPositionnement; a 06
		// cancellation keeps it.
		if (!"06".equals(etatSort)) //Si on a fait une recuperation des donnï¿½es
		{
			
			Long idPositionnement = (Long) params.get("idPositionnement");
			manager.deleteLigneFileBanque(idPositionnement,LigneMiseAdisposition.class);
		}
		
		return params;
	}

	public void upDateLigneMiseADisposition(HashMap params) throws Exception {
		Long idPositionnement = (Long) params.get("idPositionnement");
		//TODO Penser à mettre à jour le libellé Mod de réglement dans la classe Positionnement
		LigneMiseAdisposition ligneMiseAdispositionDB = (LigneMiseAdisposition) manager.getLigneFileBanque(idPositionnement, LigneMiseAdisposition.class);
		// Setting the field first makes getLigneMiseAdisposition modify the stored line and keep
		// its refStructuree, instead of building a new line.
		ligneMiseAdisposition = ligneMiseAdispositionDB;
		
		MiseAdispositionSinistre miseAdispositionSinistre = (MiseAdispositionSinistre)params.get("MiseAdispositionSinistre");
		//On essait de garder le même objets
		ligneMiseAdispositionDB =  getLigneMiseAdisposition(miseAdispositionSinistre);
		dao.modifyObject(ligneMiseAdispositionDB);
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		params.put("sort","04");
		
		MoyenPaiement moyenPaiement = (MoyenPaiement) params.get("moyenPaiement");
		
		// Mode de reglement : mise a disposition
		moyenPaiement.setCode("1");
		
		// The current moment is passed as both dateDebut and dateFin to getListeMoyPai, along with
		// sort 04 and mode 1.
		params.put("dateDebut", new Date());
		params.put("dateFin", new Date());
		
		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(), params, moyenPaiement);
		
		this.params = params;
		
		// Each listed payment is synchronised, given sort 03 and saved; an exception stops the
		// loop and propagates.
		for (MoyenPaiement mad : listMoyPai) {
			syschroniseQuittance(mad);
			dao.createObject(referencementSortUC.specifierSort(mad, true, null,"03"));
			dao.modifyObject(mad);
		}
		
		return params;
	}
	
	@Override
	public String[] getSuffixTailleRefReglement() {
		// Unlike the seven-character suffix of the cheque and compensation modes, this one
		// declares a suffix size of 4 after the prefix MAD.
		return new String[]{"MAD","4"};
	}

}
