/*
 * Prepares a card payment record taken from the "MppCarteMonetique" entry of the parameter map.
 * executeBS gives it a reference built from a database sequence when it has none, then passes it
 * to the inherited sort use case with code "01". cloner copies any payment bean into a new card
 * record with no id. validate, upDate and validateSynchroniseMoyPaiement return null, and
 * lastTraitementBS does nothing.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCarteMonetique;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;

import java.util.HashMap;

import org.apache.commons.beanutils.BeanUtils;

public class MppCarteMonetiqueBS extends MppMoyenPaiementBS {

	@Override
	@SuppressWarnings("unchecked")
	public HashMap executeBS(HashMap params) throws Exception {
		MppCarteMonetique mppCarteMonetique = (MppCarteMonetique) params.get("MppCarteMonetique");
		if (mppCarteMonetique != null) {
			// An existing non-empty reference is kept, so running executeBS again on the same
			// record draws no new sequence value.
			if (mppCarteMonetique.getReferenceMode() == null
					|| "".equals(mppCarteMonetique.getReferenceMode())) {
				StringBuffer sbRefMode = new StringBuffer();
				String seqValue = manager
						.getSequenceValue("SEQ_MPP_MODE_CARTE_MON");
				// The reference is "CM" followed by what Functions.completeLeft returns for the
				// sequence value, the width 10 and the fill "0".
				sbRefMode.append("CM").append(
						Functions.completeLeft(seqValue, Integer
								.parseInt("10"), "0"));
				mppCarteMonetique.setReferenceMode(sbRefMode.toString());
			}
		}

		mppReferencementSortUC.defaultSort(mppCarteMonetique,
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
		return null;
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp)  throws Exception{
		MppCarteMonetique  moyen = new MppCarteMonetique();
		// BeanUtils copies the same-named properties of mp onto the new card. The id is then
		// cleared so the copy does not carry the source's identifier.
		BeanUtils.copyProperties(moyen, mp);
		moyen.setId(null);
		return moyen;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		return null;
	}
}
