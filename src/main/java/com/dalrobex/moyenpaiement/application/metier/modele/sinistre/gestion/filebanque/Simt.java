/*
 * Subclass of FileBanque that adds no fields or methods of its own.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

public class Simt extends FileBanque {

	
}
