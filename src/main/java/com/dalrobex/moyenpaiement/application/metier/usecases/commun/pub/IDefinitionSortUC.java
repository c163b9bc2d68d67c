/*
 * Declares the sort-definition operation. It takes a raw HashMap context and a boxed Long
 * operation id, and returns an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IDefinitionSortUC {
    String SERVICE_NAME = "definitionSort";
    String ENTITE_NAME_MOY_PAI = "entiteMoyPai";	
	
	public IResult definitionSort(HashMap context, Long idOperation) throws Exception;
}
