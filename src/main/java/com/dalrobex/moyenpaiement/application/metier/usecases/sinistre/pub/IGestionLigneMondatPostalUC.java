/*
 * Mandat postal variant of the shared bank-file line contract, adding only its service name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

public interface IGestionLigneMondatPostalUC extends IGestionLigneBanqueFile {

	public static final String SERVICE_NAME = "gestionLigneMondatPostal";	
		
}
