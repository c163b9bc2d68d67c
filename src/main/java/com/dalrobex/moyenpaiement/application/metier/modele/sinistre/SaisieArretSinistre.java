/*
 * Adds a single text reference to what MoyenPaiement holds; the accessors store and return it
 * unchanged, null included.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

/**
 * Reglement d'un sinistre par saisie arret.
 */
public class SaisieArretSinistre extends MoyenPaiement {

	private static final long serialVersionUID = 1L;
	private String referenceSaisie;

	public String getReferenceSaisie() {
		return referenceSaisie;
	}
	public void setReferenceSaisie(String referenceSaisie) {
		this.referenceSaisie = referenceSaisie;
	}
}
