/*
 * Defines a context key, the PRIME and RISTOURNE receipt types, and two codes, 9 and 11, each
 * paired with a label.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

public interface ITypeQuittance {

	String TYPE_QUITTANCE = "TYPE_QUITTANCE";
	public static enum TypeQuittance {
		PRIME, RISTOURNE
	};

	public static final String AUTO = "9";
	public static final String EPARGNE = "11";

	public static final String AUTO_LIB = "Automobile";
	public static final String EPARGNE_LIB = "Epargne";

}
