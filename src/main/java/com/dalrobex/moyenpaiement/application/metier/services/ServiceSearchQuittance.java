/*
 * Searches receipts for a list of rejected payment references via action "116". It places a
 * Utilisateur under USER and the reference list under listRefPaiementRejet. Errors are appended to
 * the inherited res without resetting it.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchQuittanceUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceSearchQuittance extends ServiceMoyenPaiement implements ISearchQuittanceUC {

	@Override
	public IResult searchQuittance(List<String> listRefPaiementRejet, long idUser) throws Exception {
		try {
			HashMap params = new HashMap();

			Utilisateur utilisateur = new Utilisateur();
			// The user sent has the fixed matricule "00" and the caller's id; no lookup checks
			// that the user exists.
			utilisateur.setMatricule("00");
			utilisateur.setId(idUser);
			params.put("USER", utilisateur);
			// The list is stored as given, and null is accepted by the map.
			params.put("listRefPaiementRejet", listRefPaiementRejet);
			res = invokeBusiness(params, new GenericActionImpl("116"), idUser);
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
