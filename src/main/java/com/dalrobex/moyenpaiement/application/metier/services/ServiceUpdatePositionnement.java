/*
 * Updates a positionnement through action "121" with the caller's id under userContainer. Unlike
 * the sibling services, it keeps its result in a local variable, so errors go onto a fresh Result
 * and the inherited res field is left untouched. It throws nothing: every failure becomes an error
 * message item.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IUpdatePositionnement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceUpdatePositionnement extends ServiceMoyenPaiement implements IUpdatePositionnement {
	@Override
	public IResult updatePositionnement(PositionnementVO pos, HashMap params, long idUser) {
		// This local shadows the inherited field, so concurrent calls on one instance do not share
		// a result.
		IResult res = new Result();

		try {
			if (params == null)
				params = new HashMap();
			// Adds to the caller's map in place when one is passed.
			params.put("userContainer", idUser);
			res = invokeBusiness(pos, params, new GenericActionImpl("121"), idUser);
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);

		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		}
		return res;
	}
}
