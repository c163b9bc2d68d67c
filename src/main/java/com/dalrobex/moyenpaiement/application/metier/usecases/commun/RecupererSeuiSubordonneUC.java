/*
 * Returns the delegations of the subordinates of the user given by the "userId" parameter. The id
 * is looked up as a SAS code through OrdonnoncementManager, and the resulting OrdUser is passed to
 * getDelegationUserSubordonne. The list is added unchanged as the single result item, and the use
 * case declares itself non-transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelegation;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class RecupererSeuiSubordonneUC extends FacadeServiceUseCase {
	

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		 OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
		 OrdUser ordUser = new OrdUser();
		 String codeSas = (String) params.get("userId");
		 // The lookup result replaces the empty OrdUser built just above, and that result is what
		 // the delegation query receives.
		 ordUser = manager.getUserByCodeSas(codeSas);
		 List<OrdDelegation> delegations = manager.getDelegationUserSubordonne(ordUser);
		addResultItem(delegations);
	}
	
	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
