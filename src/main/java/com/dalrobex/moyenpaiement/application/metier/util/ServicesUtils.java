package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.IActionSecurise;
import ma.co.omnidata.framework.services.securite.impl.OMNIUtilisateur;

public class ServicesUtils {
	/**
	 * This public field is never written by the methods shown; the instance method declares its
	 * own local res and returns that instead.
	 */
	public IResult res = new Result();

	/**
	 * 
	 * @param o
	 *            la VO d'entré qui représente les paramètre d'entré du cas
	 *            d'utilisation.
	 * @param req
	 *            HashMap les information de l'exécutant ainsi que la demande.
	 * @param devisService
	 *            : le cas d'utilisation de la demande
	 * @return IResult qui represente l'objet de retoure.
	 */
	protected static IResult invokeBusiness(IValueObject o, HashMap req, IActionSecurise devisService) throws Exception {

		// The facade is called with a null user, so the business call runs without caller
		// identity, and its messages are not run through traiterMessages.
		OMNIFacade facade = new OMNIFacade();
		return facade.invokeService(null, devisService, o, req);

	}

	/**
	 * 
	 * @param o
	 *            la VO d'entré qui représente les paramètre d'entré du cas
	 *            d'utilisation.
	 * @param req
	 *            HashMap les information de l'exécutant ainsi que la demande.
	 * @param devisService
	 *            : le cas d'utilisation de la demande
	 * @param codeUser
	 *            le code de l'utilisateur connecté.
	 * @return IResult qui represente l'objet de retoure.
	 */
	public IResult invokeBusiness(IValueObject o, HashMap req, IActionSecurise devisService, String codeUser) throws Exception {

		OMNIUtilisateur user = new OMNIUtilisateur();
		// codeUser must be a decimal number; a null or non-numeric value makes Long.valueOf throw
		// a NumberFormatException before the service is invoked.
		user.setId(Long.valueOf(codeUser));

		OMNIFacade facade = new OMNIFacade();
		IResult res = facade.invokeService(user, devisService, o, req);
		// Labels are filled in on the returned result itself, so callers get messages already
		// resolved from the bundles.
		traiterMessages(res);
		return res;

	}

	/**
	 * 
	 * @param res
	 *            : resultat d'entré à traiter aprés l'execution de l'action
	 */

	protected void traiterMessages(IResult res) {

		if (res.hasMessages()) {

			IMessageItem message;

			for (int i = 0; i < res.getMessagesItem().size(); i++) {

				message = (IMessageItem) (res.getMessagesItem().get(i));

				if (message instanceof ErrorMessageItem) {
					// The shared BundleTools instance is repointed for every message, so the error
					// and info bundles can be mixed in one result; each lookup must come right
					// after its own setPathProperties.
					BundleTools.getInstance().setPathProperties("msgErrors");
					((ErrorMessageItem) message).setLibelleMessage(BundleTools.getInstance().getMessage(message.getCodeMessage()));

				} else if (message instanceof InfoMessageItem) {
					BundleTools.getInstance().setPathProperties("msgInfos");
					((InfoMessageItem) message).setLibelleMessage(BundleTools.getInstance().getMessage(message.getCodeMessage()));

				}
			}
		}
	}

	


	/**
	 * Parcours la liste des message contenue dans le result passé en parametre
	 * et ajoute pour chaque message son code et son libelle
	 * 
	 * @param result
	 * @return
	 */

	public String getMessageFromResult(IResult result) {

		String messageResult = "";
		if (result == null) {
			messageResult = "result is null";
		} else {
			List<IMessageItem> listMessage = result.getMessagesItem();
			if (listMessage != null && !listMessage.isEmpty()) {

				StringBuilder msgOut = new StringBuilder();
				for (IMessageItem curMessageItem : listMessage) {
					// Null items and items without a code are skipped rather than failing the
					// whole summary.
					if (curMessageItem == null || curMessageItem.getCodeMessage() == null) {
						continue;
					}

					// The exception class prefixes are stripped, and the pieces are appended with
					// no separator: code, then label followed by " : ", then only the first value.
					msgOut.append(curMessageItem.getCodeMessage().replaceAll("java.lang.Exception: ", "")
							.replaceAll("ma.co.omnidata.framwork.services.validation.exception.ValidationException:", ""));

					if (curMessageItem.getLibelleMessage() != null) {
						msgOut.append(curMessageItem.getLibelleMessage()).append(" : ");
					}
					if (curMessageItem.getValues() != null && curMessageItem.getValues().length > 0 && curMessageItem.getValues()[0] != null) {
						msgOut.append((Object) curMessageItem.getValues()[0]);
					}

				}

				messageResult = msgOut.toString();
			} else {

				// A result with a null or empty message list yields this fixed text rather than an
				// empty string.
				messageResult = "ListMessage errors est vide !!!!";
			}
		}
		return messageResult;
	}

}
