/*
 * Validates the synchronisation of one payment mean read from the "moyenPaiement" parameter. It
 * gets the type-specific MoyenPaiementBS from the factory and hands it the params map, with the
 * payment also stored under its simple class name. It then copies the error and info messages that
 * the business service left under "result". isTransactionnal reads the params that doExecuter
 * stored, so its answer depends on whether the use case has already run.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/**
 *	Description = PMF - GESTION : validation de la synchronisation d'un mode de paiement
 */
public class ValidationSynchronisationUC  extends FacadeServiceUseCase{

	
	BusinessServiceFactory businessServiceFactory  = BusinessServiceFactory.getInstance();
	
	/**
	 * Set by doExecuter and read later by isTransactionnal.
	 */
	private HashMap params = null;
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		//1) Validation
		MoyenPaiement moyenPaiement = (MoyenPaiement)params.get("moyenPaiement");
		// Stored before validation so isTransactionnal can see the payment even if validation
		// throws.
		this.params = params;
		
		MoyenPaiementBS moyenPaiementBS  =  businessServiceFactory.getMoyenPaiementBS(moyenPaiement);
		
		// e.g. a ChequeSinistre is also put under the key "ChequeSinistre" for the business
		// service to read.
		params.put(moyenPaiement.getClass().getSimpleName(), moyenPaiement);
		moyenPaiementBS.validateSynchroniseMoyPaiement(params);
		
		// Only ErrorMessageItem and InfoMessageItem entries are copied; other kinds are ignored,
		// and a missing result adds nothing.
		IResult result = (IResult)params.get("result");
		if ( result != null ){
			for (Object messageItem :  result.getMessagesItem()){
		        if (messageItem instanceof ErrorMessageItem) {
		        	addMessageItem((ErrorMessageItem)messageItem);
		        }
		        else if (messageItem instanceof InfoMessageItem){
		        	addMessageItem((InfoMessageItem)messageItem);
		        }
		        
			}
		}
		
	}
	
	@Override
	public boolean isTransactionnal() {
		// Before doExecuter has run this returns true; afterwards it returns false only for a
		// ChequeSinistre.
		if (params == null){
			return true;
		}
		
		MoyenPaiement moyenPaiement = (MoyenPaiement)params.get("moyenPaiement");
		if (moyenPaiement instanceof ChequeSinistre){
			return false;
		}
		else {
			return true;
		}
	}

}
