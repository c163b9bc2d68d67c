/*
 * Lists payment means for one receipt nature by sending action "105" a new map whose only entry is
 * NATURE_QUITTANCE. Recovery and settlement differ only in that value. Errors are appended to the
 * inherited res, which is not reset before the call, so a failure adds to the previous result held
 * by the instance.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IReferencementMoyenPaiUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceReferencementMoyenPai extends ServiceMoyenPaiement implements IReferencementMoyenPaiUC {

	@Override
	public IResult listMoyenPaiementRecuperation(long idUser) throws Exception {
		try {
			HashMap params = new HashMap();
			// The map is built fresh each call, so no entry from another call reaches the facade.
			params.put("NATURE_QUITTANCE", INatureQuittance.NatureQuittance.RECUPERATION);
			res = invokeBusiness(params, new GenericActionImpl("105"), idUser);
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
	public IResult listMoyenPaiementReglement(long idUser) throws Exception {
		try {
			HashMap params = new HashMap();
			// Same action "105" as the recovery listing; only the nature value changes the result.
			params.put("NATURE_QUITTANCE", INatureQuittance.NatureQuittance.REGLEMENT);
			res = invokeBusiness(params, new GenericActionImpl("105"), idUser);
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
