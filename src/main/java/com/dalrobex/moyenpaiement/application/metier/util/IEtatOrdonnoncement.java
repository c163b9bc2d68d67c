/*
 * BigDecimal state codes from 1 to 6; BigDecimal.equals also compares scale, so a stored 3.0 is
 * not equal to EXECUTE while compareTo finds them equal.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.math.BigDecimal;

public interface IEtatOrdonnoncement {

	public static final BigDecimal  CREE = new BigDecimal(1);
	public static final BigDecimal  SOUMIS = new BigDecimal(2);
	public static final BigDecimal  EXECUTE = new BigDecimal(3);
	public static final BigDecimal  OBSOLETE = new BigDecimal(4);
	public static final BigDecimal  HIERARCHIQUE= new BigDecimal(5);
	public static final BigDecimal  ANNULE = new BigDecimal(6);
}
