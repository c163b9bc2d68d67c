/*
 * Parameter codes P001 and P002 naming the due-date validity counts for MAD and MP.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

public interface IParamAppliModule {
	public static final String NBR_VALIDITE_DATE_ECHEANCE_MAD  = "P001";
	public static final String NBR_VALIDITE_DATE_ECHEANCE_MP  = "P002";
}
