/*
 * Defines a context key name and the two receipt natures, REGLEMENT and RECUPERATION.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

public interface INatureQuittance {
	String NATURE_QUITTANCE = "NATURE_QUITTANCE";
	public static enum NatureQuittance {
		REGLEMENT, RECUPERATION
	};

}
