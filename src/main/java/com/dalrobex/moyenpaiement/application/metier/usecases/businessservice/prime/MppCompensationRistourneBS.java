/*
 * Handles rebate compensation records. executeBS gives the "MppCompensationRistourne" entry a
 * reference from getReferenceReglement, using the positionnement in the map and the {"COM","7"}
 * pair. It then sets payment mode "9" with the RISTOURNE type and registers default sort "04".
 * validateSynchroniseMoyPaiement loads the matching payments through the manager and, for each
 * one, records a sort "01" and then saves the payment. cloner and upDate return null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompensationRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MppCompensationRistourneBS extends MppMoyenPaiementBS {

	@Override
	@SuppressWarnings("unchecked")
	public HashMap executeBS(HashMap params) throws Exception {
		
		MppCompensationRistourne compensation= (MppCompensationRistourne) params.get("MppCompensationRistourne");
		MppPositionnement mppPositionnement = (MppPositionnement) params.get("MppPositionnement");
		// This array repeats the value of getSuffixTailleRefReglement literally, so both must be
		// changed together.
		String refReglement = getReferenceReglement(mppPositionnement, new String[]{"COM","7"});
		compensation.setReferenceMode(refReglement);
		compensation.setRefMppModePaiement(new MppModePaiement("9", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
		mppReferencementSortUC.defaultSort(compensation,
				"04");

		return params;
	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {
		
		return;
	}
	
	public String[] getSuffixTailleRefReglement() {
		return new String[]{"COM","7"};
	}

	@Override
	public MppMoyenPaiement cloner(MppMoyenPaiement mp) throws Exception {
		return null;
	}

	@Override
	public HashMap upDate(HashMap params) throws Exception {
		return null;
	}
	
	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception {
		MppMoyenPaiement moyenPaiement = (MppMoyenPaiement) params
					.get("moyenPaiement");
			// The state "04" and mode "9" set on this template are what manager.getListeMoyPai
			// receives alongside params.
			moyenPaiement.setEtat("04");
			moyenPaiement.setRefMppModePaiement(new MppModePaiement("9", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));			
			List<MppMoyenPaiement> listMoyPai = manager.getListeMoyPai(params,
					moyenPaiement);
		 // Nothing is caught inside this loop, so the first failing payment ends the method with
		 // an exception. Payments already processed have had their sort created and been modified,
		 // and no "result" entry is added.
		 for (MppMoyenPaiement moyPai : listMoyPai) {
				dao.createObject(mppReferencementSortUC.specifierSort(moyPai, true,
						null, "01",
						new Date()));
				dao.modifyObject(moyPai);
		 }
     return params;
  	}

}
