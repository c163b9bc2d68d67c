/*
 * Declares a positioning search driven by an MppQuittanceVO and an update of an
 * MppPositionnementVO. Each takes a raw HashMap context and a long operation id.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppMajPositionnementUC {
	String SERVICE_NAME = "mppMajPositionnement";
	/**
	 * These ETAT_ values are lower-case and match IMppPositionnementUC, but not the upper-case
	 * labels in IPositionnementUC.
	 */
	String ETAT = "etat";
	String ETAT_VALIDER = "valider";
	String ETAT_ANNULER = "annuler";

	public IResult recherchePositionnement(MppQuittanceVO mppQuittanceVO,
			HashMap context, long idOperation) throws Exception;

	public IResult updatePositionnement(
			MppPositionnementVO mppPositionnementVO, HashMap context,
			long idOperation) throws Exception;
}
