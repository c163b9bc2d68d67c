/*
 * Records a cash payment: executeBS gives it an "ESP" reference when it has none and passes it to
 * defaultSort with code "04", and upDate marks it replaced or cancelled. No bank or HR line is
 * produced, so lastTraitementBS has nothing to do.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVersementEspece;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppVersementEspeceBS extends MppMoyenPaiementBS{
	
	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		MppVersementEspece mppEspece = (MppVersementEspece) params.get("MppVersementEspece");
		
		// A null payment skips the reference and still reaches defaultSort; otherwise an empty or
		// null reference becomes "ESP" followed by the sequence value passed through completeLeft
		// with width 10 and fill "0".
		if (mppEspece != null && (mppEspece.getReferenceMode() == null || "".equals(mppEspece.getReferenceMode()))) {
			StringBuffer sbRefMode = new StringBuffer();
			String seqValue = manager.getSequenceValue("SEQ_MPP_MODE_ESPECE");
			sbRefMode.append("ESP").append(Functions.completeLeft(seqValue, Integer.parseInt("10"), "0"));
			mppEspece.setReferenceMode(sbRefMode.toString());
		}
		mppReferencementSortUC.defaultSort(mppEspece, "04");
		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return null;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception  {
	
	}

	/**
	 * "update" sets state 06 and "cancel" state 05, each with a cancellation date and an MppSort
	 * row; any other operation leaves the payment unchanged. A null payment in params makes
	 * setEtat throw NullPointerException.
	 */
	@Override
	public HashMap upDate(HashMap params) throws Exception {
		String operation = (String)params.get("operation");
		MppVersementEspece mppEspece = (MppVersementEspece) params.get("MppVersementEspece");
		
		if ("update".equals(operation)){
			mppEspece.setEtat("06");
			mppEspece.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppEspece, false, "06", "06",new Date());//code cause par --> 06
			dao.createObject(mppSort);
		}else if ("cancel".equals(operation)){
			mppEspece.setEtat("05");
			mppEspece.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppEspece, false, "05", "05",new Date());
			dao.createObject(mppSort);
		}
		return params;
	}

	
	/**
	 * Copies mp's properties into a new MppVersementEspece and clears the id, so the copy does not
	 * carry the source's identity.
	 */
	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
		MppVersementEspece moyen = new MppVersementEspece();
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}
	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		return null;
	}
}
