/*
 * Declares three positioning searches: one by date range and Class type, one by an
 * MppPositionnementVO plus a string id, and one by a SearchPositionnementVO with a raw HashMap
 * context.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppSearchPositionnementUC {
	String SERVICE_NAME = "mppSearchPositionnement";
	/**
	 * This second service name equals the by-id method's name, unlike SERVICE_NAME.
	 */
	String SERVICE_NAME_SEARCH = "searchPositionnementById";

	/**
	 * Uses the same parameter order as ISearchPositionnementUC: start date, end date, type Class,
	 * operation id.
	 */
	public IResult searchPositionnement(Date date_debut, Date date_fin,
			Class typePositionnement, long idOperation) throws Exception;

	public IResult searchPositionnementById(
			MppPositionnementVO mppPositionnementVO, String id, long idOperation)
			throws Exception;

	public IResult searchPositionnementByVO(SearchPositionnementVO searchPositionnementVO, HashMap context, long idOperation)
			throws Exception;

}
