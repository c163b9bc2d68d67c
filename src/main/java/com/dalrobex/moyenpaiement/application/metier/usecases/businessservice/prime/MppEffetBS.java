/*
 * Handles MppEffet records read from the "MppEffet" parameter entry. executeBS splits the client
 * RIB into its four parts, assigns a sequence-based reference when none is set, and registers
 * default sort "04". upDate moves the record to state "06" or "05" and creates a matching sort
 * record. cloner builds an id-less copy, while validate and validateSynchroniseMoyPaiement return
 * null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppEffet;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RibTools;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppEffetBS extends MppMoyenPaiementBS  {

	@Override
	@SuppressWarnings("unchecked")
	public HashMap executeBS(HashMap params) throws Exception {
		MppEffet mppEffet= (MppEffet) params.get("MppEffet");
		// The four client RIB fields are recomputed from ribClient on every call, so earlier
		// values are always overwritten.
		mppEffet.setCodEtablissementClient(RibTools.getCodeEtablissement(mppEffet.getRibClient()));
		mppEffet.setCodLocaliteClient(RibTools.getCodeLocalite(mppEffet.getRibClient()));
		mppEffet.setNumCompteClient(RibTools.getNumCompte(mppEffet.getRibClient()));
		mppEffet.setCleRibClient(RibTools.getCodeCle(mppEffet.getRibClient()));
		if (mppEffet != null) {
			if (mppEffet.getReferenceMode() == null
					|| "".equals(mppEffet.getReferenceMode())) {
				StringBuffer sbRefMode = new StringBuffer();
				String seqValue = manager
						.getSequenceValue("SEQ_MPP_MODE_EFFET");
				// The reference is "EFF" plus what Functions.completeLeft returns for the
				// SEQ_MPP_MODE_EFFET value with 10 and "0". It is only built when the current
				// reference is null or empty.
				sbRefMode.append("EFF").append(
						Functions.completeLeft(seqValue, Integer
								.parseInt("10"), "0"));
				mppEffet.setReferenceMode(sbRefMode.toString());
			}
		}

		mppReferencementSortUC.defaultSort(mppEffet,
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
		MppEffet mppEffet = (MppEffet) params.get("MppEffet");
		// "update" writes state "06" and "cancel" writes "05". Each sets the cancellation date to
		// the processing start date and creates a sort carrying the same code. Any other or null
		// operation changes nothing.
		if ("update".equals(operation)) {
			mppEffet.setEtat("06");
			mppEffet.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppEffet, false, "06", "06", new Date());
			dao.createObject(mppSort);
		} else if ("cancel".equals(operation)) {
			mppEffet.setEtat("05");
			mppEffet.setDatAnnulation(dateDebutTraitement);
			MppSort mppSort = mppReferencementSortUC.specifierSort(mppEffet, false, "05", "05", new Date());
			dao.createObject(mppSort);
		}
		return params;
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp)
			throws Exception {
		MppEffet moyen = new MppEffet();
		// copyProperties copies the same-named properties from mp, and the id is then cleared so
		// the copy does not reuse the source's identifier.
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
