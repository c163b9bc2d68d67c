/*
 * Records a bank direct debit for a positioning of receipts. executeBS stores or updates the
 * standing contract for each receipt, gives the debit a "PRB" reference when it has none, fills in
 * the company account chosen by branch or intermediary and the client account split from the RIB,
 * then persists a bank line with a first "EN INSTANCE" event and puts the line in params under
 * "MppLigneSimt". lastTraitementBS later reads that line back from params, and upDate removes the
 * line and its events before marking the debit replaced or cancelled.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompteRma;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RibTools;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

public class MppPrelevementBS extends MppMoyenPaiementBS{
	DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
	DateFormat dateFormatSimt = new SimpleDateFormat("yyyyMMdd");
	FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance(); 
	/**
	 * Holds the line last built by getLignePrelevement or read from params by lastTraitementBS;
	 * each of those calls overwrites it.
	 */
	MppLigneSimt mppLigneSimt = null ;

	public MppPrelevementBS() {
		super();
	}

	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		MppPrelevement mppPrelevement = (MppPrelevement) params.get("MppPrelevement");
		MppPositionnement mppPositionnement = (MppPositionnement)params.get("MppPositionnement");
		
		List <MppQuittance> listMppQuittance =mppPositionnement.getRefMppQuittance();
		for (MppQuittance mppQuittance : listMppQuittance) {
			//pour la premiere utilisation du mode de paiement, on cree son contract dans le repository
			List tempContract = manager.getListeMoyPaiByContract(mppQuittance.getNumContrat(), 4);
			if(tempContract.size()==0){//premiere utilisation du mode de paiement : creation du contract (sauf periodicite unique)
				params.put("firstTimeContract", "Prelevement");
				// A periodicity of "U" keeps the debit one-off, so neither branch writes a
				// standing contract for it.
				if(!mppPrelevement.getPeriodicite().equals("U")){
					MppContrat mppContratBO = recuperMoyenParDefaut(mppPrelevement);
					dao.createObject(mppContratBO) ;
				}
			}else{
				if(!mppPrelevement.getPeriodicite().equals("U")){
					MppContrat mppContrat = recuperMoyenParDefaut(mppPrelevement);
					// Looks up an existing contract by number and guarantee; when one is found its
					// id is reused so the row is updated instead of duplicated.
					MppContrat mppContratOld = manager.getContratByPoliceGarantie(mppContrat.getNumContrat(),mppContrat.getCodgarantie() ) ;
					if(mppContratOld!=null){
						mppContrat.setId(mppContratOld.getId());
						dao.updateObject(mppContrat) ;
					}else{
						dao.createObject(mppContrat) ;
					}
				}
			}
		}
		
		// Only an empty or null reference gets a new one, so a debit that already carries a
		// reference keeps it; the new value is "PRB" followed by the sequence value passed through
		// completeLeft with width 10 and fill "0".
		if (mppPrelevement != null
				&& (mppPrelevement.getReferenceMode() == null || "".equals(mppPrelevement.getReferenceMode()))) {
			StringBuffer sbRefMode = new StringBuffer();
			String seqValue = manager.getSequenceValue("SEQ_MPP_MODE_PREL_BANQUE");
			sbRefMode.append("PRB").append(Functions.completeLeft(seqValue, Integer.parseInt("10"), "0"));
			mppPrelevement.setReferenceMode(sbRefMode.toString());
		}
		String codeIntermediaire = getCodeIntermediaire(listMppQuittance);
		String codeBranche=getCodeBranche(listMppQuittance);
		 
		// Branch 11 picks the company account by branch alone; any other branch, including a null
		// one, picks it by intermediary, narrowed by branch when the branch is known. A missing
		// account stops the operation with an exception, after the contracts above have already
		// been written.
		if("11".equals(codeBranche)){//Branches epargnes  : l'attribution du compte se fait par branche 11
			MppCompteRma compteRmaEpargne = manager.getCompteRMA(codeBranche, null, null);
			if(compteRmaEpargne==null){
				throw new Exception("Aucun compte ALPHA n'est configuré pour la banche :"+codeBranche);
			}
			mppPrelevement.setCodEtablissementCompagnie(compteRmaEpargne.getCodEtablissement());
			mppPrelevement.setCodLocaliteCompagnie(compteRmaEpargne.getCodLocalite());
			mppPrelevement.setNumCompteCompagnie(compteRmaEpargne.getNumCompte());
			mppPrelevement.setCleRibCompagnie(compteRmaEpargne.getCleRib());
		}else{//Autres branches : l'attribution du compte se fait par intermediaire
			MppCompteRma compteRma = null ;
			if (codeBranche !=null) {
				compteRma = manager.getCompteRMA(codeBranche, null, codeIntermediaire);
			} else {
				compteRma = manager.getCompteRMA(null, null, codeIntermediaire);
			}
			if(compteRma==null){
				throw new Exception("Aucun compte ALPHA n'est configuré pour l'intermediaire: "+codeIntermediaire);
			}
			mppPrelevement.setCodEtablissementCompagnie(compteRma.getCodEtablissement());
			mppPrelevement.setCodLocaliteCompagnie(compteRma.getCodLocalite());
			mppPrelevement.setNumCompteCompagnie(compteRma.getNumCompte());
			mppPrelevement.setCleRibCompagnie(compteRma.getCleRib());
		}
		
		// The client RIB is cut into bank code, branch code, account number and key, which become
		// the debited side of the line.
		String rib = mppPrelevement.getRibClient();
		mppPrelevement.setCodEtablissementClient(RibTools.getCodeEtablissement(rib));
		mppPrelevement.setCodLocaliteClient(RibTools.getCodeLocalite(rib));
		mppPrelevement.setNumCompteClient(RibTools.getNumCompte(rib));
		mppPrelevement.setCleRibClient(RibTools.getCodeCle(rib));
		
		//recuperation du numero de contrat 
		String NumContrat = getNumContrat(mppPositionnement);
		
		// The line is stored before its event, since the event refers to it.
		mppLigneSimt = getLignePrelevement(mppPrelevement,NumContrat);
		dao.createObject(mppLigneSimt);
		
		MppEvenLigneSimt mppEvenLigneSimt = new MppEvenLigneSimt();
		mppEvenLigneSimt.setDateEvenement(dateDebutTraitement);
		mppEvenLigneSimt.setStatut("EN INSTANCE");
		mppEvenLigneSimt.setRefMppLigneSimt(mppLigneSimt);
		dao.createObject(mppEvenLigneSimt);
		
		// Exposed under this key so lastTraitementBS can find the same line.
		params.put("MppLigneSimt",mppLigneSimt);
		mppReferencementSortUC.defaultSort(mppPrelevement, "04");
		return params;
	}
	

	/**
	 * Takes the contract number from the first receipt only; an empty receipt list makes get(0)
	 * throw IndexOutOfBoundsException.
	 */
	private String getNumContrat(MppPositionnement mppPositionnement) {
			List <MppQuittance> listQuitance = mppPositionnement.getRefMppQuittance();
			MppQuittance quittance = listQuitance.get(0);
			return quittance.getNumContrat();
		}


	/**
	 * Builds a mode "4" contract from the debit's date, periodicity and RIB; the contract number
	 * comes from the first receipt of the inherited mppPositionnement field, not from the
	 * positioning in params, so that field must already be set.
	 */
	private MppContrat recuperMoyenParDefaut(MppPrelevement mppPrelevement) {
			MppContrat mppContratBO = new MppContrat();
			mppContratBO.setNumContrat(((MppQuittance)mppPositionnement.getRefMppQuittance().get(0)).getNumContrat());
			mppContratBO.setModePaiement("4");
			mppContratBO.setDatPrelevement(mppPrelevement.getDatPrelevement());
			mppContratBO.setPeriodicite(mppPrelevement.getPeriodicite());
			mppContratBO.setRibClient(mppPrelevement.getRibClient());
			mppContratBO.setDatOperation(new Date());
			return mppContratBO;
		}


	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}
	 
	/**
	 * Builds the bank line with the company account as beneficiary and the client account as
	 * debited party, both dates written as yyyyMMdd text, and the contract number and debit
	 * reference identifying the order. A null debit date or operation date makes format throw. The
	 * object kept is the one returned by generateLigneVirement, which also replaces the field.
	 */
	private MppLigneSimt getLignePrelevement(MppPrelevement mppPrelevement,String NumContrat) throws Exception {
		mppLigneSimt = new MppLigneSimt();
		mppLigneSimt.setType("Prelevement");
		mppLigneSimt.setRefMppMoyenPaiement(mppPrelevement);
		mppLigneSimt.setStatut("EN INSTANCE");
		mppLigneSimt.setMontantTransaction(String.valueOf(mppPrelevement.getMntEncaisser()));
		mppLigneSimt.setCodeEtablissementBenif(mppPrelevement.getCodEtablissementCompagnie());
		mppLigneSimt.setCodeLocaliteBenif(mppPrelevement.getCodLocaliteCompagnie());
		mppLigneSimt.setNumeroCompteBenif(mppPrelevement.getNumCompteCompagnie());
		mppLigneSimt.setCleRibBenif(mppPrelevement.getCleRibCompagnie());
		
		mppLigneSimt.setCodeEtablissementTire(mppPrelevement.getCodEtablissementClient());
		mppLigneSimt.setCodeLocaliteTire(mppPrelevement.getCodLocaliteClient());
		mppLigneSimt.setNumeroCompteTire(mppPrelevement.getNumCompteClient());
		mppLigneSimt.setCleRibTire(mppPrelevement.getCleRibClient());	
		mppLigneSimt.setNomClientTire(mppPrelevement.getNomClient());
		mppLigneSimt.setDateReglement(dateFormatSimt.format(mppPrelevement.getDatPrelevement()));
		mppLigneSimt.setDateCreationPrelevement(dateFormatSimt.format(mppPrelevement.getDatOperation()));
		mppLigneSimt.setDateCreationLigne(dateDebutTraitement);
		
		mppLigneSimt.setNomClientEmetteurOrdre("ALPHA ASSURANCES");
		mppLigneSimt.setReferenceClientDonneurOrdre(NumContrat);
		mppLigneSimt.setReferenceInterne(mppPrelevement.getReferenceMode());
		
		mppLigneSimt=(MppLigneSimt)fileGenerateTools.generateLigneVirement(mppLigneSimt, MppLigneSimt.class);
		return mppLigneSimt;
	}


	/**
	 * Rewrites the donor reference of the line stored in params as the contract number passed
	 * through appendWith with "0", 20 and 0; executeBS must have put "MppLigneSimt" in params
	 * first, or the setter is called on null. It also sets the inherited mppPositionnement field
	 * from params.
	 */
	@Override
	public void lastTraitementBS(HashMap params) throws Exception  {
		mppPositionnement = (MppPositionnement)params.get("MppPositionnement");
		MppPrelevement mppPrelevement = (MppPrelevement) params.get("MppPrelevement");
		String numContrat = getNumContrat(mppPositionnement);
		mppLigneSimt = (MppLigneSimt)params.get("MppLigneSimt");
		
		fileGenerateTools.appendWith(String.valueOf(mppPositionnement.getId()), "0", 24, 0);

		mppLigneSimt.setReferenceClientDonneurOrdre(fileGenerateTools.appendWith(numContrat, "0", 20, 0));
	}

	/**
	 * Deletes the debit's events before the bank line they refer to; a debit with no stored line
	 * makes oldLigne.getId() throw NullPointerException. Then "update" sets state 06 and "cancel"
	 * state 05, each with a cancellation date and a matching MppSort row; any other operation only
	 * deletes.
	 */
	@Override
	public HashMap upDate(HashMap params) throws Exception {
		String operation = (String)params.get("operation");
		MppPrelevement mppPrelevement = (MppPrelevement) params.get("MppPrelevement");
	
		MppLigneSimt oldLigne = manager.getLigneSimtByIdPrelevement(mppPrelevement.getId());
		manager.deleteLigne(oldLigne.getId(), MppEvenLigneSimt.class);
		manager.deleteLigne(mppPrelevement.getId(), MppLigneSimt.class);
		
		if ("update".equals(operation)){
			mppPrelevement.setEtat("06");
			mppPrelevement.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppPrelevement, false, "06", "06",new Date());
			dao.createObject(mppSort);
		}else if ("cancel".equals(operation)){
			mppPrelevement.setEtat("05");
			mppPrelevement.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppPrelevement, false, "05", "05",new Date());
			dao.createObject(mppSort);
		}
		return params;
	}

	
	/**
	 * Copies every readable property of mp into a new MppPrelevement with BeanUtils, then clears
	 * the id so the copy does not carry the source's identity.
	 */
	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
		MppPrelevement moyen = new MppPrelevement();
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}
	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		return null;
	}
    
	/**
	 * Joins type and code of the first receipt's intermediary, e.g. type "A" and code "123" give
	 * "A123"; a null part appears as the text "null".
	 */
	String getCodeIntermediaire(List <MppQuittance> listMppQuittance){
    		MppQuittance mppQuittance=listMppQuittance.get(0);
    		String codeTypeIntermediaire=mppQuittance.getTypIntermediaire();
    		String numIntermediaire=mppQuittance.getCodIntermediaire();
    		return codeTypeIntermediaire+numIntermediaire;
    }
    
    /**
     * Branch of the first receipt; it may be null, which executeBS handles by searching on
     * intermediary only.
     */
    String getCodeBranche(List <MppQuittance> listMppQuittance){
        MppQuittance mppQuittance=listMppQuittance.get(0);
        String codeBranche=mppQuittance.getBranche();
        return codeBranche;
}
}
