/*
 * Builds and stores the bank transfer file line for a claim payment, and handles the later
 * cancellation, update and synchronisation of such payments. executeBS fills the company account
 * fields, either checked from the request or taken from the first account listed for the service.
 * It then splits the client RIB and has getLigneVirement assemble a LigneVirement, which is saved
 * and put into params for lastTraitementBS to link to the positionnement identifier. The
 * ligneVirement field is state shared across calls: getLigneVirement reuses it when it is not
 * null. For that reason upDateLigneVirement loads the stored line into it before rebuilding.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneVirement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VirementSinistreBS  extends MoyenPaiementBS{
	/**
	 * Day, month and four-digit year with no separators. It formats the transfer creation,
	 * exchange and compensation dates.
	 */
	DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
	/**
	 * Year-first variant, used only for the settlement date.
	 */
	DateFormat dateFormat_yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
	FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance();
	/**
	 * Keeps the line being built between calls. getLigneVirement edits this instance when it is
	 * not null, so a reference that is already set is kept.
	 */
	LigneVirement ligneVirement = null;	
	@Override
	public  HashMap executeBS(HashMap params) throws Exception {

		VirementSinistre virementSinistre  = (VirementSinistre)params.get("VirementSinistre");
		String service= positionnement.getCodeService();
			
		// Both flags must be exactly the string "1". Any other value, including a missing key,
		// goes to the else branch, which overwrites the four company account fields.
		if("1".equals((String)params.get("SANS_QUITTANCE")) && "1".equals((String)params.get("AVEC_RIB"))){
			// Each company field must be non-null and non-blank after trim. The first empty field
			// found stops processing with its own message.
			if(virementSinistre.getCodEtabliCompagnie() == null ||	 "".equals(virementSinistre.getCodEtabliCompagnie().trim())){
				throw new Exception("Le CodEtabliCompagnie ne peut \ufffdtre vide pour un pos sans quittance avec Rib emetteur");
			}
			if(virementSinistre.getCodLocaliteCompagnie() == null ||	 "".equals(virementSinistre.getCodLocaliteCompagnie().trim())){
				throw new Exception("Le CodLocaliteCompagnie ne peut \ufffdtre vide pour un pos sans quittance avec Rib emetteur");
			}
			if(virementSinistre.getCleRibCompagnie() == null ||	 "".equals(virementSinistre.getCleRibCompagnie().trim())){
				throw new Exception("Le CleRibCompagnie ne peut \ufffdtre vide pour un pos sans quittance avec Rib emetteur");
			}
			if(virementSinistre.getNumCompteCompagnie() == null || "".equals(virementSinistre.getNumCompteCompagnie().trim())){
				throw new Exception("Le NumCompteCompagnie ne peut \ufffdtre vide pour un pos sans quittance avec Rib emetteur");
			}
				
		}else{
			// Uses the first account listed for the positionnement's service code. An empty list
			// makes get(0) throw IndexOutOfBoundsException.
			List<CompteBancaireRma> listCompteBancaireRMA = numChequeBS.getListCompteBancaireRMA(service);
			CompteBancaireRma compteBancaireRma = listCompteBancaireRMA.get(0);
			virementSinistre.setCodEtabliCompagnie(compteBancaireRma.getCodeBanque());				
			virementSinistre.setCodLocaliteCompagnie(compteBancaireRma.getCodeAgance());
			virementSinistre.setCleRibCompagnie(compteBancaireRma.getCleRib());
			virementSinistre.setNumCompteCompagnie(compteBancaireRma.getNumeroCompte());
		}		
		virementSinistre.setModReglement("3");
		virementSinistre.setNomBeneficiairePaiement(positionnement.getNomBeneficiaire());
		// decoupage du RIB client : etablissement, localite, compte, cle
		String ribClient= virementSinistre.getRibClient();
		// The client RIB must be at least 24 characters long. It splits into a 3-character
		// establishment (0-2), a 3-character locality (3-5), a 16-character account (6-21) and a
		// 2-character key (22-23). A shorter string makes substring throw.
		String codEtabliClient = ribClient.substring(0,3);
		String codLocaliteClient = ribClient.substring(3,6);
		String numCompteClient = ribClient.substring(6,22);
		String cleRibClient = ribClient.substring(22,24);	
		
		virementSinistre.setCodEtabliClient(codEtabliClient);
		virementSinistre.setCodLocaliteClient(codLocaliteClient);
		virementSinistre.setNumCompteClient(numCompteClient);
		virementSinistre.setCleRibClient(cleRibClient);
		
		// Also replaces the ligneVirement field, and the line's reference is copied back onto the
		// payment just below.
		ligneVirement = getLigneVirement(virementSinistre);	
	
		virementSinistre.setRefReglement(ligneVirement.getReferenceClientDonneurOrdre());
		
		// The line is persisted before it is returned under "ligneVirement", the key that
		// lastTraitementBS reads.
		dao.createObject(ligneVirement);
		params.put("ligneVirement", ligneVirement);
		moyenPaiement =  virementSinistre;	
		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		// No checks are performed; params is returned unchanged.
		return params;
	}
	

	private LigneVirement getLigneVirement(VirementSinistre virementSinistre) throws Exception {			
		// When a line is already held, its fields are overwritten rather than a new one being
		// created. This keeps its id and its reference.
		if(ligneVirement ==null) {
			ligneVirement = new LigneVirement();
		}		
        ligneVirement.setMontantTransaction( String.valueOf(virementSinistre.getMntRegle()));		
		ligneVirement.setCodeEtablissementRMA(virementSinistre.getCodEtabliCompagnie());
		ligneVirement.setCodeLocaliteRMA(virementSinistre.getCodLocaliteCompagnie());
		ligneVirement.setNumeroCompteRMA(virementSinistre.getNumCompteCompagnie());
		ligneVirement.setCleRibRMA(virementSinistre.getCleRibCompagnie());
		
		ligneVirement.setCodeEtablissementClient(virementSinistre.getCodEtabliClient());
		ligneVirement.setCodeLocaliteClient(virementSinistre.getCodLocaliteClient());
		ligneVirement.setNumeroCompteClient(virementSinistre.getNumCompteClient());
		ligneVirement.setCleRibClient(virementSinistre.getCleRibClient());
		
		ligneVirement.setNomClientCredite(virementSinistre.getNomBeneficiairePaiement());
		
		ligneVirement.setDateCreationVirement(dateFormat.format(virementSinistre.getDatOperation()));
		// The line creation date is stored as the raw date, while the other dates below are
		// formatted strings.
		ligneVirement.setDateCreationLigne(dateDebutTraitement);
		
		ligneVirement.setLblClientDestinataire1(virementSinistre.getLibVirement());
		
		ligneVirement.setDateEchange(dateFormat.format(dateDebutTraitement));
		ligneVirement.setDateCompensation(dateFormat.format(dateDebutTraitement));
		ligneVirement.setDateReglement(dateFormat_yyyyMMdd.format(dateDebutTraitement));
		
		// A reference is generated only when none exists. An update of a stored line therefore
		// keeps its original reference.
		if(ligneVirement.getReferenceClientDonneurOrdre() == null) {
			ligneVirement.setReferenceClientDonneurOrdre(this.getReferenceReglement(this));
		}
	
		// The object returned by generateLigneVirement replaces the field and becomes the result.
		ligneVirement = (LigneVirement)fileGenerateTools.generateLigneVirement(ligneVirement,LigneVirement.class);
		return  ligneVirement;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		// Expects "ligneVirement" to be in params, as executeBS puts it there. Only the in-memory
		// line gets the positionnement id; nothing is saved here.
		positionnement =	(Positionnement)params.get("Positionnement");
		ligneVirement = (LigneVirement)params.get("ligneVirement");
		ligneVirement.setIdPositionnement(positionnement.getIdentifiant());
	}

	@Override
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {
		VirementSinistre virementSinistre  = (VirementSinistre)params.get("VirementSinistre");
		String etatSort=(String)params.get("sortMiseAJour");
		
		// "06" is kept as it is. Any other value, null included, becomes "05"; for example "02" is
		// recorded as "05".
		if("06".equals(etatSort)){
		
		}else{
			etatSort = "05";
		}
		
		virementSinistre.setEtat(etatSort);
		virementSinistre.setDatAnnulation(dateDebutTraitement);
		// The same code is passed as both sort arguments.
		Sort sort = referencementSortUC.specifierSort(virementSinistre, false, etatSort, etatSort);
		
		dao.createObject(sort);
		
		// Only the "05" case deletes the bank file line of the positionnement. A "06" cancellation
		// leaves it in place.
		if(!"06".equals(etatSort) ){	
			 Long idPositionnement  =   (Long)params.get("idPositionnement");
			 manager.deleteLigneFileBanque(idPositionnement, LigneVirement.class);
		}
		
		return params;
		
	}

	public void upDateLigneVirement(HashMap params) throws Exception {
		Long idPositionnement  =   (Long)params.get("idPositionnement");
		// The stored line is loaded into the shared field so that getLigneVirement modifies it
		// instead of creating a new one. The saved line keeps its reference.
		LigneVirement ligneVirementDB= (LigneVirement)manager.getLigneFileBanque(idPositionnement,LigneVirement.class);
		//Modifier la ligneVirement existante
		ligneVirement = ligneVirementDB;
		VirementSinistre virementSinistre  = (VirementSinistre)params.get("VirementSinistre");
		ligneVirementDB = getLigneVirement(virementSinistre);	
		dao.modifyObject(ligneVirementDB);

	}

	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		
		// The query parameters carry sort "04" and a start and end date both set to the current
		// time, and the payment criterion gets code "3".
		params.put("sort", "04");
		
		MoyenPaiement moyenPaiement = (MoyenPaiement)params.get("moyenPaiement");
		moyenPaiement.setCode("3");
		params.put("dateDebut", new Date());
		params.put("dateFin", new Date());
		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(), params,  moyenPaiement);
		// The parameters are kept on the instance before the per-payment calls that follow.
		this.params = params;
		for( MoyenPaiement virement :listMoyPai) {
			// si l'utilisateur n'est pas GF on fait la synchronisation des quittances
			if(virement.getUtilisateur()!=null && !virement.getUtilisateur().equals("GF")) {
				syschroniseQuittance(virement);
			};	
			dao.createObject(referencementSortUC.specifierSort(virement,true, null,"03"));			
			// Pauses one second for each payment, so the two sorts of a payment are created at
			// least a second apart. N payments take at least N seconds.
			Thread.sleep(1000);
			if(virement.getUtilisateur()!=null && !virement.getUtilisateur().equals("GF")) {
				dao.createObject(referencementSortUC.specifierSort(virement,true, null,"01"));		
			};
			dao.modifyObject(virement);
		}	
		
		return params;
	}

	@Override
	public String[] getSuffixTailleRefReglement() {
		   return new String[] {"VIR" , "13"};
	}

	
}
