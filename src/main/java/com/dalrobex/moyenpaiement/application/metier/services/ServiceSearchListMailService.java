/*
 * Retrieves a list of mail services by running action "120" with a map whose only entry is a fixed
 * context value. No value object is given, so an empty ParamVO is sent. Errors are appended to the
 * inherited res without resetting it first.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.ISearchListMailServiceUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceSearchListMailService extends ServiceMoyenPaiement implements ISearchListMailServiceUC {
	@Override
	public IResult searchListMailService(long idUser) throws Exception {
		try {
			HashMap params = new HashMap();
			// The context string is fixed, so every call sends the same parameters apart from the
			// user id.
			params.put("context", "doGetListServiceSeuilCritique");
			res = invokeBusiness(params, new GenericActionImpl("120"), idUser);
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
