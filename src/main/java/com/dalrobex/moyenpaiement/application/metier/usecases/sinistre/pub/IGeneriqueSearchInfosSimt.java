/*
 * Declares a search for SIMT payment information keyed by entity, agency, account and beneficiary
 * codes, taking the acting user's id and returning an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IGeneriqueSearchInfosSimt {

	public static final String SERVICE_NAME = "generiqueSearchInfosSimt";

	/**
	 * permet de chercher les infos Simt date paiement/numero
	 */
	public IResult searchInfosSimt(String codeEntite, String codeAgence, String codeCompte, String codeBeneficiare, long idUtilisateur)
			throws Exception;
		
}
