/*
 * Defines the outcome codes for a payment sort as two-digit strings from 00 to 07. It also defines
 * upper-case labels for codes 01 to 07.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

public interface ITypeSort {
	/**
	 * Codes are zero-padded strings, so compare them with equals, not as numbers. Code 00 has no
	 * matching label constant.
	 */
	public static final String NON_ENCORE_RENSIGNE = "00";
	public static final String POSITIF = "01";
	public static final String NEGATIF = "02";
	public static final String EXECUTE = "03";
	public static final String SOUMIS = "04";
	public static final String ANNULER = "05";
	public static final String OBSOLETE = "06";
	public static final String REPRESENTE = "07";	
	
	public static final String POSITIF_LIBELLE = "POSITIF";
	public static final String NEGATIF_LIBELLE = "NEGATIF";
	public static final String EXECUTE_LIBELLE = "EXECUTE";
	public static final String SOUMIS_LIBELLE = "SOUMIS";
	public static final String ANNULER_LIBELLE = "ANNULER";
	public static final String OBSOLETE_LIBELLE = "OBSOLETE";
	public static final String REPRESENTE_LIBELLE = "REPRESENTE";
	
	/**
	 * This value has three digits, so it lies outside the two-digit code range above.
	 */
	public static final String STAUTS_SORT_CONTESTE = "030";
}
