/*
 * Status labels for bank files; EN_INSTANCE contains a space, so compare against the constant
 * rather than retyped text.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

public interface IStatutFileBanque {

	public static final String ENVOYER = "ENVOYER";
	public static final String REJETER = "REJETER";
	public static final String ACCEPTER = "ACCEPTER";
	public static final String RETOURNER = "RETOURNER";
	public static final String EN_INSTANCE = "EN INSTANCE";
	
}
