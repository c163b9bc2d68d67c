/*
 * Provides the Mad operations on bank files, plus a search of prelevement RH lines. Each
 * dispatching method packs its arguments into a HashMap and sends it through the inherited
 * invokeBusiness under a GenericActionImpl code. The result lands in the shared res field and is
 * returned, and exceptions from the dispatch are appended to res as error items rather than
 * rethrown. The search, persistence and name-check calls reuse action codes shared with the MP and
 * virement services, differing only in the Mad-specific class or file object they pass. Both
 * traitementRetourLigneBanqueFile overloads dispatch to action 1127.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppMadFile;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppGestionLigneMadUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppGestionMad extends ServiceMoyenPaiement implements IMppGestionLigneMadUC {
	
	@Override
	public IResult searchLigneMad(Date dateCreation, long idUser) throws Exception {
		
		return null ;
	}
	/**
	 * Identical to the MP service's date-range search on action 3001, except for
	 * MppLigneMiseAdisposition.class under clazzLigneFile. Null dates are stored as null values,
	 * since HashMap permits them.
	 */
	@Override
	public IResult searchLigneFileBanque(Date dateCreationDebut, Date dateCreationFin, long idUser) throws Exception {
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("dateCreationDebut", dateCreationDebut) ;
			params.put("dateCreationFin", dateCreationFin) ;
			params.put("clazzLigneFile", MppLigneMiseAdisposition.class) ;
			res = invokeBusiness(params, new GenericActionImpl("3001"), idUser) ;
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
	 * Looks up prelevement RH lines for one creation date through action 2108. It uses the same
	 * single dateCreation key that the virement service uses for its own search on 1109.
	 */
	@Override
	public IResult searchLignePrelevementRH(Date dateCreation, long idUser) throws Exception {
		
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("dateCreation", dateCreation) ;
			// res is replaced only when invokeBusiness returns normally; on an exception, the
			// earlier res receives the error item below.
			res = invokeBusiness(params, new GenericActionImpl("2108"), idUser) ;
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
	 * Forwards the file object unchanged under mppFileBanque to action 1118, the same call the MP
	 * and virement services make.
	 */
	@Override
	public IResult persisteFileBanque(MppFileBanque mppFileBanque, long idUser) throws Exception {
		
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("mppFileBanque", mppFileBanque) ;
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
	 * Passes rejected and accepted lines under separate keys to action 1127, whereas the virement
	 * service sends the same pair of lists to 1112.
	 */
	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneRejets, List<Object[]> listLigneAcceptes,
			long idUser) throws Exception {
	
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("listLigneRejets", listLigneRejets) ;
			params.put("listLigneAcceptes", listLigneAcceptes) ;
			
			res = invokeBusiness(params, new GenericActionImpl("1127"), idUser) ;
		} catch ( ValidationUnitaireException e) {
			// Both catch blocks build the same error item from the exception message, so
			// separating ValidationUnitaireException does not change the outcome.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);				
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);	
		}
		return res ;
	}
	
	/**
	 * Name check on action 1111; a fresh MppMadFile under fileBanque is the only value that
	 * differs from the sibling services' calls.
	 */
	@Override
	public IResult checkNameFileBanque(String nameFileBanque, long idUser) throws Exception {

		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("nameFileBanque", nameFileBanque) ;
			params.put("fileBanque", new MppMadFile()) ;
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
	/**
	 * Targets the same action 1127 as the two-list overload but supplies only listAllLignes. From
	 * this call the action therefore receives neither a listLigneRejets nor a listLigneAcceptes
	 * key.
	 */
	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("listAllLignes", listAllLignes) ;
			res = invokeBusiness(params, new GenericActionImpl("1127"), idUser) ;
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
