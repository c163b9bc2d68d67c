/*
 * Handles cheque payment records read from the "MppCheque" parameter entry. executeBS assigns a
 * reference when none is set, splits the RIB into its parts for quittances of branch "11", and
 * registers a default sort with code "04". upDate moves an existing cheque to state "06" or "05"
 * and stores a matching sort record. cloner builds an id-less copy, and
 * getSuffixTailleRefReglement supplies the array used to compute the reference.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCheque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RibTools;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppChequeBS extends MppMoyenPaiementBS {

	@Override
	@SuppressWarnings("unchecked")
	public HashMap executeBS(HashMap params) throws Exception {
		MppCheque mppCheque = (MppCheque) params.get("MppCheque");
		if (mppCheque != null) {
			if (mppCheque.getReferenceMode() == null
					|| "".equals(mppCheque.getReferenceMode())) {
				StringBuffer sbRefMode = new StringBuffer();
				String seqValue = manager
						.getSequenceValue("SEQ_MPP_MODE_CHEQUE");
				sbRefMode.append("CHQ").append(
						Functions.completeLeft(seqValue, Integer
								.parseInt("10"), "0"));
				// The stored reference comes from the inherited getReferenceReglement, given the
				// inherited mppPositionnement and the array returned by
				// getSuffixTailleRefReglement.
				mppCheque.setReferenceMode(getReferenceReglement(
						mppPositionnement, this.getSuffixTailleRefReglement()));
			}
		}

		// A missing cheque ends the method here, before the positionnement chain is read.
		if (mppCheque == null) {
			return params;
		}

		// Only the first quittance of the positionnement is inspected, and get(0) throws if that
		// list is empty.
		MppQuittance quittance = (MppQuittance) mppCheque.getRefMppPositionnement().getRefMppQuittance().get(0);

		// For branch "11", the establishment code, locality code, account number and RIB key are
		// each derived from the single rib string through RibTools. For other branches these
		// fields are left as they came in.
		if (quittance.getBranche().equals("11")) {
			mppCheque.setCodEtablissement(RibTools.getCodeEtablissement(mppCheque.getRib()));
			mppCheque.setCodLocalite(RibTools.getCodeLocalite(mppCheque.getRib()));
			mppCheque.setNumCompte(RibTools.getNumCompte(mppCheque.getRib()));
			mppCheque.setCleRib(RibTools.getCodeCle(mppCheque.getRib()));
		}

		mppReferencementSortUC.defaultSort(mppCheque,
				"04");

		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return null;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		return;
	}

	@Override
	public HashMap upDate(HashMap params) throws Exception {
		String operation = (String) params.get("operation");
		MppCheque mppCheque = (MppCheque) params.get("MppCheque");
		// "update" and "cancel" differ only in the state code written to the cheque and to the new
		// sort. Both stamp the inherited processing start date as the cancellation date. Any other
		// or null operation leaves the cheque untouched and returns params unchanged.
		if ("update".equals(operation)) {
			mppCheque.setEtat("06");
			mppCheque.setDatAnnulation(dateDebutTraitement);
			// The sort record is dated with the current time, whereas the cancellation date uses
			// dateDebutTraitement.
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppCheque, false, "06", "06", new Date());
			dao.createObject(mppSort);
		} else if ("cancel".equals(operation)) {
			mppCheque.setEtat("05");
			mppCheque.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppCheque, false, "05", "05", new Date());
			dao.createObject(mppSort);
		}
		return params;
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp)
			throws Exception {
		MppCheque moyen = new MppCheque();
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception {
		return null;
	}
	
	/**
	 * A new two-element array is built on each call and passed to getReferenceReglement by
	 * executeBS.
	 */
	public String[] getSuffixTailleRefReglement() {
		return new String[]{"CHQ","8"};
	}
	
}
