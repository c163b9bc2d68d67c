/*
 * Gives remote-service tests a shared RMI helper, a result field that subclasses fill in, and a
 * helper that extracts the error message from a result.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;

import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;

public abstract class TestServicesUC extends TestCase {
	/**
	 * Starts null; subclasses assign it from their service call before tearDown reads it.
	 */
	protected IResult result = null;
	public RmiTools rmiTools = RmiTools.getInstance();
	
	
	public static final String HOST_SERVICES_RMI = "203.0.113.10:1109";

	/**
	 * Récupère le dernier message d'erreur du résultat
	 * @param result
	 * @return Retourne le message d'erreur
	 */
	protected ErrorMessageItem getMessageErreur(IResult result){
		ErrorMessageItem errorMessageItem = null;
		List<MessageItem> list = result.getMessagesItem();
		Iterator<MessageItem> it = list.iterator();
		// Each error item overwrites the previous one, so the last wins: for messages [info, errA,
		// errB] it returns errB, and it returns null when there is none, so callers check
		// hasErrorMessages first.
		while(it.hasNext()){
			Object object = it.next();
			if (object instanceof ErrorMessageItem){
				errorMessageItem = (ErrorMessageItem)object;
			}
		}
		return errorMessageItem;
	}
}
