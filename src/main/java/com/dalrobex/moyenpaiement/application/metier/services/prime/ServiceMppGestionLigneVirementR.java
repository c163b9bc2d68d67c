/*
 * Exposes virement-line operations as thin wrappers over the inherited invokeBusiness dispatcher.
 * Each method that dispatches puts its arguments into a string-keyed HashMap, picks a business
 * action with a GenericActionImpl code, and passes both with the user id. The returned IResult is
 * stored in the inherited res field and handed back, so that field is state shared by every call
 * on the same instance. Exceptions raised during the dispatch are not rethrown; their messages are
 * appended to res as error items. The action receives the arguments only through these keys, so a
 * renamed key is no longer found under its old name.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppVirementFile;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppGestionLigneVirementRUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppGestionLigneVirementR extends ServiceMoyenPaiement implements IMppGestionLigneVirementRUC {

	/**
	 * Looks up virement lines for one creation date through action 1109. HashMap accepts null
	 * values, so a null date reaches the action as a present dateCreation key holding null.
	 */
	public IResult searchLigneVirementR(Date dateCreation, long idUser) throws Exception {
		
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("dateCreation", dateCreation) ;
			// Assigning the shared field means this call's result replaces the result left by the
			// previous call on this instance.
			res = invokeBusiness(params, new GenericActionImpl("1109"), idUser) ;
		} catch ( ValidationUnitaireException e) {
			// When invokeBusiness throws, the assignment above never completes, so the message is
			// added to whatever result res held before this call. ValidationUnitaireException and
			// every other Exception end the same way: the exception message becomes an error item
			// instead of being rethrown.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);				
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);	
		}
		return res ;
	}

	/**
	 * Passes the bank file object to action 1118 under the key mppFileBanque. The parameter is
	 * typed MppFileBanque, so any subtype is accepted, and the MP and Mad services make the same
	 * call for their own file types.
	 */
	public IResult persisteFileBanque(MppFileBanque mppVirementFile, long idUser) throws Exception {

		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("mppFileBanque", mppVirementFile) ;
			res = invokeBusiness(params, new GenericActionImpl("1118"), idUser) ;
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
	 * Sends rejected and accepted lines as two separate lists of Object arrays to action 1112.
	 * Each list goes under its own key, so one being null or empty does not change the other
	 * entry.
	 */
	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneRejets, List<Object[]> listLigneAcceptes,
			long idUser) throws Exception {

		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("listLigneRejets", listLigneRejets) ;
			params.put("listLigneAcceptes", listLigneAcceptes) ;
			res = invokeBusiness(params, new GenericActionImpl("1112"), idUser) ;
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
	 * Checks a bank file name through action 1111, which the MP and Mad services also use. The
	 * fresh MppVirementFile under fileBanque is the only value that differs from their calls,
	 * which pass their own file types beside the same name key.
	 */
	@Override
	public IResult checkNameFileBanque(String nameFileBanque, long idUser) throws Exception {

		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("nameFileBanque", nameFileBanque) ;
			params.put("fileBanque", new MppVirementFile()) ;
			res = invokeBusiness(params, new GenericActionImpl("1111"), idUser) ;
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
	public IResult searchLigneFileBanque(Date dateCreationDebut, Date dateCreationFin, long idUser) throws Exception {
		return null;
	}

	/**
	 * Sends all return lines in a single list to action 1119, unlike the two-list overload, which
	 * receives rejects and acceptances already split and uses action 1112.
	 */
	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("listAllLignes", listAllLignes) ;
			res = invokeBusiness(params, new GenericActionImpl("1119"), idUser) ;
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
