/*
 * Provides the mondat-postal counterpart of the bank-file operations, following the same pattern
 * as the other prime services. Arguments go into a HashMap, a GenericActionImpl code selects the
 * business action, and invokeBusiness's result is stored in the inherited res field and returned.
 * Several action codes are shared with sibling services. The MP-specific part of each call is the
 * class or file object placed in the map, such as MppLigneMondatPostal for date searches and
 * MppMondatPostalFile for name checks. Exceptions from the dispatch are caught, and their messages
 * are appended to res as error items.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppMondatPostalFile;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppGestionLigneMPUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppGestionMP extends ServiceMoyenPaiement implements IMppGestionLigneMPUC {

	@Override
	public IResult searchLigneMP(Date dateCreationDebut, long idUser) throws Exception {
		return null;
	}

	/**
	 * Searches lines between two creation dates with action 3001. This call matches the Mad
	 * service's date search except for the Class object under clazzLigneFile, so that object is
	 * what separates MP lines from Mad lines.
	 */
	@Override
	public IResult searchLigneFileBanque(Date dateCreationDebut, Date dateCreationFin, long idUser) throws Exception {
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("dateCreationDebut", dateCreationDebut) ;
			params.put("dateCreationFin", dateCreationFin) ;
			params.put("clazzLigneFile", MppLigneMondatPostal.class) ;
			// Both bounds are passed as given, including null values, so their ordering and
			// presence are left to the action to judge.
			res = invokeBusiness(params, new GenericActionImpl("3001"), idUser) ;
		} catch ( ValidationUnitaireException e) {
			// A failed dispatch leaves res as it was before this call, and the exception message
			// is appended to that earlier result rather than rethrown.
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);				
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);	
		}
		return res ;
	}

	/**
	 * Uses the same action 1118 and key as the virement and Mad services, so the concrete
	 * MppFileBanque subtype passed in is the only thing that varies between them.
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

	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneRejets, List<Object[]> listLigneAcceptes,
			long idUser) throws Exception {

		return res  ;
	}

	/**
	 * Same action 1111 and nameFileBanque key as the virement and Mad services; a fresh
	 * MppMondatPostalFile under fileBanque is the argument that differs from theirs.
	 */
	@Override
	public IResult checkNameFileBanque(String nameFileBanque, long idUser) throws Exception {

		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("nameFileBanque", nameFileBanque) ;
			params.put("fileBanque", new MppMondatPostalFile()) ;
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
	 * Sends every return line in one list to action 1129. This code is distinct from the 1119 used
	 * by the virement service and the 1127 used by the Mad service for the same overload.
	 */
	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {
		try {
			final HashMap<String, Object> params = new HashMap<>() ; 
			params.put("listAllLignes", listAllLignes) ;
			res = invokeBusiness(params, new GenericActionImpl("1129"), idUser) ;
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
