/*
 * Adds one remittance number, kept as text, to what MoyenPaiement holds; the setter accepts any
 * value, null included.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

/**
 * Reglement d'un sinistre par compensation sur une remise.
 */
public class CompensationSinistre extends MoyenPaiement {

	private static final long serialVersionUID = 1L;
	private String numeroRemise;

	public String getNumeroRemise() {
		return numeroRemise;
	}
	public void setNumeroRemise(String numeroRemise) {
		this.numeroRemise = numeroRemise;
	}
}
