package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/**
 * 
 * La classe ModifierObjectUC et un use case permettant de traiter une operation de mise a jour d'un
 * objet.
 * 
 */

public class ModifierObjectUC extends FacadeServiceUseCase {

    /**
     * 
     * {@inheritDoc} Methode mettant a jour un objet
     */
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {

	// Only the "object" entry of params is persisted; the entite argument is not used.
	Object object = params.get("object");

	IPersistenceService dao = (IPersistenceService) ServicesFactory
		.getService(IPersistenceService.class);

	// A missing object is silently ignored, and the call still succeeds.
	if (object != null) {
	    dao.updateObject(object);
	}

    }

    /**
     * Declares the update as transactional for the framework.
     */
    public boolean isTransactionnal() {
	return true;
    }

}
