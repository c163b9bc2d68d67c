/*
 * Saves and looks up contract payment methods through the inherited invokeBusiness, with the user
 * wrapped as a Utilisateur under USER in the parameter map. Results go into the shared res field,
 * and exceptions become error items appended to it.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMoyenPaiementContratUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppMoyenPaiementContrat extends ServiceMoyenPaiement implements IMppMoyenPaiementContratUC {

	/**
	 * Saving sends the whole list inside the map under listMppContratVO to action 1205, with no
	 * separate value object. A caller's map is mutated in place and keeps the added keys, while a
	 * null map is replaced by a new one.
	 */
	@Override
	public IResult enregitrerMoyenContrat(List<MppContratVO> listMppContratVO, HashMap params,long idUser) throws Exception {
		
		try {
			if (params == null) {
				params = new HashMap<>() ;
			}
			params.put("USER", new Utilisateur(idUser)) ;
			params.put("listMppContratVO", listMppContratVO) ;
			res = invokeBusiness(params, new GenericActionImpl("1205"), idUser) ;
		} catch ( ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);				
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);	
		}
		return res ;
	}

	/**
	 * Consultation passes the single MppContratVO as the value object beside the map to action
	 * 2205. It adds no key other than USER, so any further entries come from the caller's map.
	 */
	@Override
	public IResult consulterMoyenContrat(MppContratVO mppContratVO, HashMap params, long idUser)
			throws Exception {
		try {
			if (params == null) {
				params = new HashMap<>() ;
			}
			params.put("USER", new Utilisateur(idUser)) ;
			res = invokeBusiness(mppContratVO, params, new GenericActionImpl("2205"), idUser) ;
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
