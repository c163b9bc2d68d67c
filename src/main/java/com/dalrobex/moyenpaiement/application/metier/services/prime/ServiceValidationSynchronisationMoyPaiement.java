/*
 * Builds a parameter map for validating and synchronising a premium payment method, then runs it
 * through the inherited invokeBusiness under action code "1128" and returns the inherited res. A
 * missing user id falls back to 1. Exceptions are not propagated: their message is added to res as
 * an error item, so callers must inspect the result's messages.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppValidationSynchronisationMoyPaiUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceValidationSynchronisationMoyPaiement extends
		ServiceMoyenPaiement implements
		IMppValidationSynchronisationMoyPaiUC {

	public IResult validateSynchroniseMoyPaiement(
			MppMoyenPaiement moyenPaiement, Long idUser) throws Exception {
		try {
			Utilisateur utilisateur = new Utilisateur();
			utilisateur.setMatricule("00");
			// With no user id, 1 is used both as the Utilisateur id and as the id passed to
			// invokeBusiness.
			if(idUser==null){idUser = new Long(1);
			
			}
			utilisateur.setId(idUser);
			// The business step invoked below reads the keys "USER" and "moyenPaiement" from this
			// map.
			HashMap params = new HashMap();
			params.put("USER", utilisateur);
			params.put("moyenPaiement",moyenPaiement);
			res = invokeBusiness(params,
					new GenericActionImpl("1128"), idUser.longValue());

		} catch (ValidationUnitaireException e) {
			// Validation errors and any other exception are handled the same way: the exception
			// message becomes an ErrorMessageItem appended to res.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		}
		return res;
	}
}
