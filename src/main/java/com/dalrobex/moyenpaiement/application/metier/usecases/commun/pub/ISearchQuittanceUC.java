/*
 * Declares a receipt search over a list of positioning strings. Its SERVICE_NAME value,
 * searchQuittancePos, differs from the method name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ISearchQuittanceUC {
    String SERVICE_NAME = "searchQuittancePos";
	
	public IResult searchQuittance(List<String> positionnements, long idOperation) throws Exception;
}
