/*
 * Searches entities by passing the IEntiteVO and an empty map to action "5032" through the
 * three-argument invokeBusiness inherited from ServicesUtils, with no user id. Any exception
 * becomes an error message item on the res field from ServicesUtils, which is then returned.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchEntiteUC;
import com.dalrobex.moyenpaiement.application.metier.util.IUseCases;
import com.dalrobex.moyenpaiement.application.metier.util.ServicesUtils;

import eai.devass.referentiel.valueobjects.IEntiteVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;

public class ServiceSearchEntite extends ServicesUtils implements ISearchEntiteUC, IUseCases {
	@Override
	public IResult searchEntite(IEntiteVO entiteVO) throws Exception {
		try {
			// A new empty map is sent each time, so the value object alone carries the search
			// criteria.
			res = invokeBusiness(entiteVO, new HashMap(), new GenericActionImpl("5032"));
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		}
		return res;
	}
}
