package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import eai.devass.referentiel.valueobjects.IEntiteVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Looks up an entity. The entity VO carries either a particular code or an office code.
 */
public interface ISearchEntiteUC {	
	String SERVICE_NAME = "searchEntite";	
	
	/**
	 * Cette service permet de recuperer un Entite suivant :
	 * - un code particulier
	 * - un code bureau
	 * @param entiteVO
	 * @return
	 * @throws Exception
	 */	
	public IResult searchEntite(IEntiteVO entiteVO) throws Exception;		

}
