package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Contract for fetching the mail addresses of every service; SERVICE_NAME is its lookup key.
 */
public interface ISearchListMailServiceUC {

	public static final String SERVICE_NAME = "searchListMailService";
	/**
	 * permet de récuperer la liste de tout les mail de toutes les service
	 */
	public IResult searchListMailService(long idUtilisateur)
			throws Exception;
		
}
