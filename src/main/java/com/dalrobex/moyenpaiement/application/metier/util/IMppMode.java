/*
 * Payment mode codes for bank and salary direct debit, held as strings.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

public interface IMppMode {
  public static final String PRELEVEMENT_BANCAIRE  = "4";

  public static final String PRELEVEMENT_SALAIRE  = "5";
}
