/*
 * Fetches thresholds for a user (action "1000") or for that user's subordinates (action "1001").
 * Both methods take the String under "userId", store an OrdUser built from it under USER, and send
 * the map with an empty ParamVO. The facade receives user id 1 in both cases, not idUser. Errors
 * become message items on the inherited res, which is not reset first.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IRecupererSeuilUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceRecupererSeuil extends ServiceMoyenPaiement implements IRecupererSeuilUC {

	@Override
	public IResult recupererSeuil(HashMap params, long idUser) throws Exception {
		try {
			// params must be non-null with a String under userId; a null map or a non-String value
			// throws, and the catch appends the error to whatever res held from an earlier call on
			// this instance.
			String userId = (String) params.get("userId");
			params.put("USER", new OrdUser(userId));
			// The user id passed is the literal 1, so idUser does not reach the facade.
			res = invokeBusiness(params, new GenericActionImpl("1000"), 1l);

		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		}
		return res;
	}

	@Override
	public IResult recupererSeuilSubordonne(HashMap params, long idUser) throws Exception {
		try {
			String userId = (String) params.get("userId");
			params.put("USER", new OrdUser(userId));
			// Same flow as recupererSeuil, differing only in action "1001".
			res = invokeBusiness(params, new GenericActionImpl("1001"), 1l);

		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		}
		return res;
	}
}
