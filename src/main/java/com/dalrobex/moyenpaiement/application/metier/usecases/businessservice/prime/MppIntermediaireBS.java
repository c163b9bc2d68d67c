/*
 * Handles MppIntermediaire records read from the "MppIntermediaire" parameter entry. executeBS
 * assigns a reference built from the SEQ_MPP_MODE_INTERMEDIAIRE sequence when none is set, then
 * registers default sort "01". upDate moves an existing record to state "06" or "05" and creates a
 * matching sort. cloner builds an id-less copy of any payment bean.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppIntermediaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppIntermediaireBS extends MppMoyenPaiementBS {

	@Override
	@SuppressWarnings("unchecked")
	public HashMap executeBS(HashMap params) throws Exception {
		MppIntermediaire mppIntermediaire = (MppIntermediaire) params.get("MppIntermediaire");
		if (mppIntermediaire != null) {
			// Only a null or empty reference draws a sequence value, so a record that already has
			// a reference keeps it.
			if (mppIntermediaire.getReferenceMode() == null
					|| "".equals(mppIntermediaire.getReferenceMode())) {
				StringBuffer sbRefMode = new StringBuffer();
				String seqValue = manager
						.getSequenceValue("SEQ_MPP_MODE_INTERMEDIAIRE");
				// The reference is "INT" followed by what Functions.completeLeft returns for the
				// sequence value, the width 10 and the fill "0".
				sbRefMode.append("INT").append(
						Functions.completeLeft(seqValue, Integer
								.parseInt("10"), "0"));
				mppIntermediaire.setReferenceMode(sbRefMode.toString());
			}
		}

		// The sort code here is "01", as for card payments, whereas cheques and MppEffet use "04".
		mppReferencementSortUC.defaultSort(mppIntermediaire,
				"01");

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
		MppIntermediaire mppIntermediaire = (MppIntermediaire) params.get("MppIntermediaire");
		// "update" writes state "06" and "cancel" writes "05". Both stamp dateDebutTraitement as
		// the cancellation date and create a sort with the same code, dated now. Other operations
		// return params untouched.
		if ("update".equals(operation)) {
			mppIntermediaire.setEtat("06");
			mppIntermediaire.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppIntermediaire, false, "06", "06", new Date());
			dao.createObject(mppSort);
		} else if ("cancel".equals(operation)) {
			mppIntermediaire.setEtat("05");
			mppIntermediaire.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppIntermediaire, false, "05", "05", new Date());
			dao.createObject(mppSort);
		}
		return params;
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp)
			throws Exception {
		MppIntermediaire moyen = new MppIntermediaire();
		// Same-named properties are copied from mp, and the id is cleared so the new record does
		// not share the source's identifier.
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception {
		return null;
	}
}
