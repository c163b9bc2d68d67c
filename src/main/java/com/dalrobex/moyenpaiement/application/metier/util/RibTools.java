/*
 * Static helpers that cut a RIB at fixed offsets and rebuild it by concatenation, with no check on
 * the input.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

/**
 * RIB marocain de 24 chiffres : etablissement (3), localite (3), numero de compte (16), cle (2).
 */
public class RibTools {

	/**
	 * A string shorter than an offset throws StringIndexOutOfBoundsException, and longer strings
	 * are cut silently.
	 */
	public static String getCodeEtablissement(String rib) {
		return rib.substring(0, 3);
	}

	public static String getCodeLocalite(String rib) {
		return rib.substring(3, 6);
	}

	public static String getNumCompte(String rib) {
		return rib.substring(6, 22);
	}

	public static String getCodeCle(String rib) {
		return rib.substring(22, 24);
	}

	public static String construireRIB(String codeEtablissement, String codeLocalite, String numCompte, String cle) {
		return codeEtablissement + codeLocalite + numCompte + cle;
	}
}
