/*
 * Value object that adds the beneficiary's CIN to MoyenPaiementVO; its annotations describe the
 * screen field and its mandatory check.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

/**
 * Mise a disposition pour un sinistre (pendant de MiseAdispositionSinistre).
 */
public class MiseAdispositionSinistreVO extends MoyenPaiementVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Shown as a text field and declared to the framework as a required string.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Cin B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String cinBeneficiaire;

	public String getCinBeneficiaire() {
		return cinBeneficiaire;
	}
	public void setCinBeneficiaire(String cinBeneficiaire) {
		this.cinBeneficiaire = cinBeneficiaire;
	}

	@Override
	public String toString() {
		// Returns the same HTML-escaped label whatever the field values.
		return "Mise &agrave; Disposition";
	}
}
