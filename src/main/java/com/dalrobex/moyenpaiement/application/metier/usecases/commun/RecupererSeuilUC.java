/*
 * Returns the delegations of the user whose SAS code arrives as "userId". It uses the same user
 * lookup as the subordinate variant but calls getDelegation for the user itself. The list is added
 * as the single result item, and the use case declares itself non-transactional.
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

public class RecupererSeuilUC extends FacadeServiceUseCase {
	
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		 OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
		 OrdUser ordUser = new OrdUser();
		 String codeSas = (String) params.get("userId");
		 ordUser = manager.getUserByCodeSas(codeSas);
		 List<OrdDelegation> delegations = manager.getDelegation(ordUser);
		 // Guards the get(0) below, so a null or empty list skips the console print and is still
		 // returned as it is.
		 if (delegations != null && !delegations.isEmpty()) {
			 System.out.println(delegations.get(0).getOrdUser().getCodesas());
		 }
		
		addResultItem(delegations);
	}
	
	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
