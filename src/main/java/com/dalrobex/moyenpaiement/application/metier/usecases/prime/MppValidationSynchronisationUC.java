/*
 * Validates and synchronises one payment means. The MppMoyenPaiement comes from the
 * "moyenPaiement" parameter. BusinessServiceFactory picks the business service for that object,
 * and the whole params map is handed to the service. Messages the service leaves in params under
 * "result" are copied onto this use case.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;

/*******************************************************************************
	*
	*	Classe spécifique du UseCase : [ Validation et synchronisation Moyen Paiement ]
	*	Use Case generique de la classe [ MppMoyenPaiement ]
	*/

public class MppValidationSynchronisationUC extends FacadeServiceUseCase
{
	BusinessServiceFactory businessServiceFactory = BusinessServiceFactory.getInstance();
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		MppMoyenPaiement moyenPaiement = (MppMoyenPaiement)params.get("moyenPaiement");
		
		MppMoyenPaiementBS moyenPaiementBS = businessServiceFactory.getMppMoyenPaiementBS(moyenPaiement);
		
		// Also stores the object under its class's simple name. A plain MppMoyenPaiement would be
		// stored under "MppMoyenPaiement", giving the service a second key to the same instance.
		params.put(moyenPaiement.getClass().getSimpleName(), moyenPaiement);
		//On valide et on synchronise le moyen de paiement
		moyenPaiementBS.validateSynchroniseMoyPaiement(params);
		
		// Without a "result" entry, no message is copied. Each item present must be an
		// ErrorMessageItem, or the cast throws ClassCastException.
		IResult result = (IResult) params.get("result");
		if(result!=null){
			for (Object messageItem : result.getMessagesItem()) {
				addMessageItem((ErrorMessageItem) messageItem);
		}

		}
	}
	
	@Override
	public boolean isTransactionnal()
	{
		return true;
	}
}
