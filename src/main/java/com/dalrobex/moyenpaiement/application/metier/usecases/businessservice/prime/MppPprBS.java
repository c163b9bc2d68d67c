/*
 * Manages PPR payment means. executeBS gives a payment that has no reference a sequence-based one
 * prefixed "PPR" and records its default sort. upDate changes the state for an update or cancel
 * operation and logs a matching sort, and cloner copies a payment into a new MppPpr without an id.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPpr;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppPprBS extends MppMoyenPaiementBS {
	
	@Override
	public HashMap executeBS(HashMap params) throws Exception { 
		MppPpr mppPpr = (MppPpr) params.get("MppPpr");
		// Only a null or empty reference is replaced, so a payment that already has one keeps it.
		// The sequence value goes to completeLeft with length 10 and fill character "0".
		if (mppPpr != null && (mppPpr.getReferenceMode() == null || "".equals(mppPpr.getReferenceMode()))){
			StringBuffer sbRefMode = new StringBuffer();
			String seqValue =  manager.getSequenceValue("SEQ_MPP_MODE_PPR");
			sbRefMode.append("PPR").append(Functions.completeLeft(seqValue, Integer.parseInt("10"), "0"));
			mppPpr.setReferenceMode(sbRefMode.toString());
		}
		mppReferencementSortUC.defaultSort(mppPpr, "04");
		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return null;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		
	}

	/**
	 * An unknown or missing operation leaves the payment untouched and just returns params. Both
	 * branches stamp the cancellation date with the processing start date and persist the sort
	 * built with the new state code.
	 */
	@Override
	public HashMap upDate(HashMap params) throws Exception {
		
		String operation = (String) params.get("operation");
		MppPpr mppPpr = (MppPpr) params.get(MppPpr.class.getSimpleName());
		if ("update".equals(operation)) {
			mppPpr.setEtat("06");
			mppPpr.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppPpr, false, "06", "06", new Date());
			dao.createObject(mppSort);
		}else if("cancel".equals(operation)){
			mppPpr.setEtat("05");
			mppPpr.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppPpr, false, "05", "05", new Date());
			dao.createObject(mppSort);
		}
		return params;
	}

	/**
	 * BeanUtils.copyProperties copies the readable properties of the source into the new MppPpr.
	 * The id is then cleared so the copy does not carry the source's identifier.
	 */
	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
		MppPpr moyen = new MppPpr();
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}
	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		return null;
	}
	
}
