/*
 * Declares a search for claim cheques driven by a PositionnementVO, taking the acting user's id
 * and returning an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ISearchChequeSinistreSynchroUC { 
	
	public static final String SERVICE_NAME = "searchChequeSinistreSynchro";
	
	public IResult searchChequeSinistre(PositionnementVO positionnementVO, long idUtilisateur ) throws Exception;

}
