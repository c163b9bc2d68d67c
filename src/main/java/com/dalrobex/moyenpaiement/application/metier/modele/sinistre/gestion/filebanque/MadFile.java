/*
 * Subtype of FileBanque that adds only a fixed serialization version id.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

public class MadFile  extends FileBanque {

	private static final long serialVersionUID = 1L;

}
