/*
 * Updates and searches positionnement through the same business action, 1121, and tells the two
 * calls apart by the context value placed in the parameter map. Both methods add the current user
 * as a Utilisateur under USER. Each passes a value object alongside the map to the inherited
 * invokeBusiness, whose result is stored in the shared res field and returned. Exceptions become
 * error items appended to res.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppMajPositionnement extends ServiceMoyenPaiement implements IMppMajPositionnementUC {

	/**
	 * A null params is replaced by a fresh map. A map supplied by the caller is modified in place,
	 * gaining or overwriting the USER and context keys, so the caller still sees those keys after
	 * the call.
	 */
	public IResult updatePositionnement(MppPositionnementVO mppPositionnementVO, HashMap params,long idUser) throws Exception {
		
		try {
			if (params == null) {
				params = new HashMap<>() ;
			}
			params.put("USER", new Utilisateur(idUser)) ;
			// Apart from the value object type, doUpDate here versus doCherche in
			// recherchePositionnement is the only difference between the two dispatches to 1121.
			params.put("context", "doUpDate") ;
			res = invokeBusiness(mppPositionnementVO, params, new GenericActionImpl("1121"), idUser) ;
		} catch ( ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);				
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);	
		}
		return res ;
	}

	@Override
	public IResult recherchePositionnement(MppQuittanceVO mppQuittanceVO, HashMap params, long idUser)
			throws Exception {
		try {
			if (params == null) {
				params = new HashMap<>() ;
			}
			params.put("USER", new Utilisateur(idUser)) ;
			params.put("context", "doCherche") ;
			res = invokeBusiness(mppQuittanceVO, params, new GenericActionImpl("1121"), idUser) ;
		} catch ( ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);				
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);	
		}
		return res ;
	}
}
