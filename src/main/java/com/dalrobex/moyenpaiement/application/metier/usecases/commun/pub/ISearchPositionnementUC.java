/*
 * Declares a positioning search bounded by start and end dates and filtered by a raw Class
 * argument that gives the positioning type.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ISearchPositionnementUC {
    String SERVICE_NAME = "searchPositionnement";
	
	public IResult searchPositionnement(Date dateDebut, Date dateFin, Class typePositionement, long idOperation) throws Exception;	
}
