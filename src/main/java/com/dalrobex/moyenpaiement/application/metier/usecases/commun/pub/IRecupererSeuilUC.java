/*
 * Declares two threshold lookups that share one signature, a raw HashMap context and a long
 * operation id. Each returns an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IRecupererSeuilUC {
    String SERVICE_NAME = "recupererSeuil";
	
	public IResult recupererSeuil(HashMap context, long idOperation) throws Exception;
	
    IResult recupererSeuilSubordonne(HashMap context, long idOperation) throws Exception;	
}
