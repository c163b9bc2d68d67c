/*
 * Records a payroll deduction for a receipt. executeBS stores or updates a mode "5" standing
 * contract unless the periodicity is "U", gives the deduction a "PRS" reference when it has none,
 * then persists an HR line with a first "EN INSTANCE" event and puts the line in params under
 * "MppLignePrelevRH". lastTraitementBS reads that line back to rewrite its reference, and upDate
 * deletes the line and its events before marking the deduction replaced or cancelled. The contract
 * number comes from the first receipt of the inherited mppPositionnement field.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevementSalaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLignePrelevRH;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppPrelevementSalaireBS extends MppMoyenPaiementBS {
	 
	DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
	DateFormat dateFormatSimt = new SimpleDateFormat("yyyyMMdd");
	FileGenerateTools fileGenerateTools = FileGenerateTools.getInstance(); 
	/**
	 * Holds the line built by getLignePrelevementRH or read from params by lastTraitementBS; each
	 * of those calls overwrites it.
	 */
	MppLignePrelevRH mppLignePrelevRH = null ;

	public MppPrelevementSalaireBS() {
		super();
	}

	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		MppPrelevementSalaire mppPrelevementSalaire = (MppPrelevementSalaire) params.get("MppPrelevementSalaire");
		QuittanceVO qtcVO = (QuittanceVO) params.get("QuittanceVO");
		
		// "U" marks a one-off deduction, which gets no standing contract; this call also needs a
		// non-null deduction in params.
		if(!mppPrelevementSalaire.getPeriodicite().equals("U")){
			MppContrat mppContrat = recuperMoyenParDefaut(mppPrelevementSalaire);
			// An existing contract for the same number and guarantee keeps its id and is updated;
			// otherwise a new row is created.
			MppContrat mppContratOld = manager.getContratByPoliceGarantie(mppContrat.getNumContrat(),mppContrat.getCodgarantie() ) ;
			if(mppContratOld!=null){
				mppContrat.setId(mppContratOld.getId());
				dao.updateObject(mppContrat) ;
			}else{
				dao.createObject(mppContrat) ;
			}
		}
		
		// Only an empty or null reference is replaced, by "PRS" and the sequence value passed
		// through completeLeft with width 10 and fill "0".
		if (mppPrelevementSalaire != null
				&& (mppPrelevementSalaire.getReferenceMode() == null || "".equals(mppPrelevementSalaire.getReferenceMode()))) {
			StringBuffer sbRefMode = new StringBuffer();
			String seqValue = manager.getSequenceValue("SEQ_MPP_MODE_PREL_SALAIRE");
			sbRefMode.append("PRS").append(Functions.completeLeft(seqValue, Integer.parseInt("10"), "0"));
			mppPrelevementSalaire.setReferenceMode(sbRefMode.toString());
		}

		// Stored before its event, which refers to it.
		mppLignePrelevRH = getLignePrelevementRH(mppPrelevementSalaire);
		dao.createObject(mppLignePrelevRH);
		
		MppEvenLigneRH mppEvenLigneRH = new MppEvenLigneRH();
		mppEvenLigneRH.setDateEvenement(dateDebutTraitement);
		mppEvenLigneRH.setStatut("EN INSTANCE");
		mppEvenLigneRH.setRefMppLignePrelevRH(mppLignePrelevRH);
		dao.createObject(mppEvenLigneRH);
		
		params.put("MppLignePrelevRH",mppLignePrelevRH);
		mppReferencementSortUC.defaultSort(mppPrelevementSalaire, "04");
		return params;
	}

	/**
	 * Builds a mode "5" contract carrying the month of deduction, the employee number and the
	 * periodicity, with the current time as operation date.
	 */
	private MppContrat recuperMoyenParDefaut(MppPrelevementSalaire mppPrelevementSalaire) {
		MppContrat mppContratBO = new MppContrat();
		mppContratBO.setNumContrat(((MppQuittance)mppPositionnement.getRefMppQuittance().get(0)).getNumContrat());
		mppContratBO.setModePaiement("5");
		mppContratBO.setMoisPrelevement(mppPrelevementSalaire.getMoisPrelevement());
		mppContratBO.setMatriculeSalarie(mppPrelevementSalaire.getMatricule());
		mppContratBO.setPeriodicite(mppPrelevementSalaire.getPeriodicite());
		mppContratBO.setDatOperation(new Date());
		return mppContratBO;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	/**
	 * Fills the HR line with the amount as text, contract number, employee number, month and
	 * reference; the object kept is the one returned by generateLigneVirement.
	 */
	private MppLignePrelevRH getLignePrelevementRH(MppPrelevementSalaire mppPrelevementSalaire) throws Exception {
		mppLignePrelevRH = new MppLignePrelevRH();
		mppLignePrelevRH.setRefMppMoyenPaiement(mppPrelevementSalaire);
		mppLignePrelevRH.setStatut("EN INSTANCE");
		mppLignePrelevRH.setMontantTransaction(String.valueOf(mppPrelevementSalaire.getMntEncaisser()));
		mppLignePrelevRH.setNumContrat(((MppQuittance)mppPositionnement.getRefMppQuittance().get(0)).getNumContrat());
		mppLignePrelevRH.setMatricule(mppPrelevementSalaire.getMatricule());
		mppLignePrelevRH.setMois(mppPrelevementSalaire.getMoisPrelevement());
		mppLignePrelevRH.setDateCreationLigne(dateDebutTraitement);
		mppLignePrelevRH.setReference(mppPrelevementSalaire.getReferenceMode());

		mppLignePrelevRH=(MppLignePrelevRH)fileGenerateTools.generateLigneVirement(mppLignePrelevRH, MppLignePrelevRH.class);
		return mppLignePrelevRH;
	}


	/**
	 * Replaces the reference of the line stored in params by the deduction's reference passed
	 * through appendWith with "0", 24 and 0; executeBS must have run first so "MppLignePrelevRH"
	 * is present.
	 */
	@Override
	public void lastTraitementBS(HashMap params) throws Exception  {
		mppPositionnement = (MppPositionnement)params.get("MppPositionnement");
		MppPrelevementSalaire mppPrelevementSalaire = (MppPrelevementSalaire) params.get("MppPrelevementSalaire");
		mppLignePrelevRH = (MppLignePrelevRH)params.get("MppLignePrelevRH");
		
		fileGenerateTools.appendWith(String.valueOf(mppPositionnement.getId()), "0", 24, 0);
		mppLignePrelevRH.setReference(fileGenerateTools.appendWith(mppPrelevementSalaire.getReferenceMode(), "0", 24, 0));
	}

	/**
	 * Removes the events before the line they refer to; a deduction without a stored line makes
	 * oldLigne.getId() throw NullPointerException. "update" then sets state 06 and "cancel" state
	 * 05, each with a cancellation date and an MppSort row; other operations only delete.
	 */
	@Override
	public HashMap upDate(HashMap params) throws Exception {
		String operation = (String)params.get("operation");
		MppPrelevementSalaire mppPrelevementSalaire = (MppPrelevementSalaire) params.get("MppPrelevementSalaire");
	
		MppLignePrelevRH oldLigne = manager.getLigneRHByIdPrelevRH(mppPrelevementSalaire.getId());
		manager.deleteLigne(oldLigne.getId(), MppEvenLigneRH.class);
		manager.deleteLigne(mppPrelevementSalaire.getId(), MppLignePrelevRH.class);
		
		if ("update".equals(operation)){
			mppPrelevementSalaire.setEtat("06");
			mppPrelevementSalaire.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppPrelevementSalaire, false, "06", "06",new Date());
			dao.createObject(mppSort);
		}else if ("cancel".equals(operation)){
			mppPrelevementSalaire.setEtat("05");
			mppPrelevementSalaire.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppPrelevementSalaire, false, "05", "05",new Date());
			dao.createObject(mppSort);
		}
		return params;
	}


	/**
	 * New instance filled from mp by BeanUtils with the id cleared, so the copy does not carry the
	 * source's identity.
	 */
	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
		MppPrelevementSalaire moyen = new MppPrelevementSalaire();
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}
	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		return null;
	}
	
}
