/*
 * Searches positionnements in a date range for one payment means class by putting DATE_DEBUT,
 * DATE_FIN and classMoyenPaiement in a new map and running action "110". Errors are appended to
 * the inherited res, which is not reset first.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchPositionnementUC;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceSearchPositionnement extends ServiceMoyenPaiement implements ISearchPositionnementUC {

	@Override
	public IResult searchPositionnement(Date dateDebut, Date dateFin, Class classMoyenPaiement, long idUser) throws Exception {
		try {
			HashMap params = new HashMap();
			// HashMap accepts null values, so null dates or a null class are passed on as they
			// are.
			params.put("DATE_DEBUT", dateDebut);
			params.put("DATE_FIN", dateFin);
			params.put("classMoyenPaiement", classMoyenPaiement);
			res = invokeBusiness(params, new GenericActionImpl("110"), idUser);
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
