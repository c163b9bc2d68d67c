/*
 * Base service that runs a numbered use case through the framework facade on behalf of a user id,
 * and looks up users through MoyenPaiManager. Each invokeBusiness call builds a user holding only
 * the id and calls the facade. Around that call it logs a start line and an end line with the
 * elapsed milliseconds, then hands the result to ExceptionTools before returning it. The public
 * res field is shared by subclasses: they assign each call's outcome to it and append error items
 * to it, so one instance keeps the last result it produced. getUtilisateur fails when no user is
 * found, while getUtilisateurNull returns null.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.util.IUseCases;
import com.dalrobex.moyenpaiement.application.metier.util.exceptiontools.ExceptionTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.rmi.server.RemoteServer;
import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.impl.OMNIUtilisateur;

import org.apache.log4j.Logger;

public class ServiceMoyenPaiement implements IUseCases {

	private static final long serialVersionUID = -6928638970819036456L;
	/**
	 * Shared by every method of one instance; subclasses overwrite it per call and add error
	 * message items to whatever it currently holds.
	 */
	public IResult res = new Result();
	protected Logger logger = Logger.getLogger(ServiceMoyenPaiement.class);

	/**
	 * The duration is t1 minus t in milliseconds, e.g. 1000 and 1250 give 250 ms; an exception
	 * from the facade propagates out, so the end line is not logged.
	 */
	public IResult invokeBusiness(IValueObject vo, HashMap map, IActionSecurise action, long idUser) throws Exception {
		OMNIUtilisateur user = new OMNIUtilisateur();
		user.setId(idUser);
		OMNIFacade facade = new OMNIFacade();
		logger.info("###### DEBUT d appel de service; UC numero ; " + action.getActionId() + "; THREAD ID ;"
				+ Thread.currentThread().getId());
		Date t = new Date();
		IResult result = facade.invokeService(user, action, vo, map);
		Date t1 = new Date();
		logger.info("###### FIN d appel de service ; UC numero ; " + action.getActionId() + " ; THREAD ID ;"
				+ Thread.currentThread().getId() + ";Duration ;" + (t1.getTime() - t.getTime()) + "; ms");
		// The return value of this call is not used here.
		ExceptionTools.getInstance().getListErrorMessageItem(result);
		return result;
	}

	/**
	 * Variant without a value object: an empty ParamVO is sent instead.
	 */
	public IResult invokeBusiness(HashMap map, IActionSecurise action, long idUser) throws Exception {
		OMNIUtilisateur user = new OMNIUtilisateur();
		user.setId(idUser);
		OMNIFacade facade = new OMNIFacade();
		logger.info("###### DEBUT d appel de service; UC numero ; " + action.getActionId() + "; THREAD ID ;"
				+ Thread.currentThread().getId());
		Date t = new Date();
		// The facade still receives a value object, a new ParamVO, so callers only supply the map.
		IResult result = facade.invokeService(user, action, new ParamVO(), map);
		Date t1 = new Date();
		logger.info("###### FIN d appel de service ; UC numero ; " + action.getActionId() + " ; THREAD ID ;"
				+ Thread.currentThread().getId() + ";Duration ;" + (t1.getTime() - t.getTime()) + "; ms");
		ExceptionTools.getInstance().getListErrorMessageItem(result);
		return result;
	}

	/**
	 * retourner l'utilisateur d'identifiant donné, exception s'il n'existe pas
	 */
	public Utilisateur getUtilisateur(long id) throws Exception {
		Utilisateur utilisateur = null;
		// The manager is fetched from ServicesFactory on every call.
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		try {
			utilisateur = manager.getUtilisateur(id);
			if (utilisateur == null)
				throw new Exception("Utiliateur non trouv\ufffd");
		} catch (Exception e) {
			// Rethrowing with only the message drops the original exception type and stack trace;
			// the not-found exception above also passes through here.
			throw new Exception(e.getMessage());
		}

		return utilisateur;
	}

	/**
	 * Same lookup as getUtilisateur, but an absent user comes back as null; only manager failures
	 * are rethrown, again with just their message.
	 */
	public Utilisateur getUtilisateurNull(long id) throws Exception {
		Utilisateur utilisateur = null;
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		try {
			utilisateur = manager.getUtilisateur(id);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return utilisateur;
	}

	/**
	 * affiche l'IP remote du client
	 * 
	 * @throws Exception
	 */
	public void controleIpRemoteClient() throws Exception {
		// RemoteServer.getClientHost throws ServerNotActiveException when the current thread is
		// not serving an RMI remote call; the address goes to standard output, not the logger.
		String ipRemoteClient = RemoteServer.getClientHost();
		System.out.println(ipRemoteClient);
	}

}
