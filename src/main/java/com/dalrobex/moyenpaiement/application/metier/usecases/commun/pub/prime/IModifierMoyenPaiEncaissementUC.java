/*
 * Declares two updates on a collection payment method. Both take an MppPositionnementVO, a raw
 * HashMap context and a long operation id.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IModifierMoyenPaiEncaissementUC {
	String SERVICE_NAME = "modifierMoyenPaiEncaissement";

	public IResult modifierMoyenPaiEncaissement(
			MppPositionnementVO mppPositionnementVO, HashMap context, long idOperation) throws Exception;
	
	/**
	 * Same signature as the method above, so only the method name separates the sort update from
	 * the general update.
	 */
	public IResult modifierSortMoyenPaiEncaissement(
			MppPositionnementVO mppPositionnementVO, HashMap context, long idOperation) throws Exception;	
}
