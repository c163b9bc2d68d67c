/*
 * Two synchronized searches over payment means: action "104" with a PositionnementVO and action
 * "131" with a SearchMoyenPaiementVO. A null map is replaced by an empty one, and no keys are
 * added. res is not reset first, so an error is appended to the previous result held by the
 * instance.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SearchMoyenPaiementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceSearchMoyPai extends ServiceMoyenPaiement implements ISearchMoyPaiUC {
	@SuppressWarnings("unused")
	public synchronized IResult searchMoyenPaiement(PositionnementVO positionnementVO, long idUser, HashMap params) throws Exception {		
		try {
			// Replacing null keeps the facade from receiving a null map; a non-null map is passed
			// on unchanged.
			if (params == null)
				params = new HashMap();
			res = invokeBusiness(positionnementVO, params, new GenericActionImpl("104"),idUser);
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);
		}
		return res;
	}

	@SuppressWarnings("unused")
	public synchronized IResult searchNewMoyenPaiement(SearchMoyenPaiementVO searchVO, long idUser, HashMap params) throws Exception {		
		try {
			if (params == null)
				params = new HashMap();
			// Same pattern as searchMoyenPaiement, differing in the value object type and action
			// "131".
			res = invokeBusiness(searchVO, params, new GenericActionImpl("131"), idUser);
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
