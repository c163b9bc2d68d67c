/*
 * Holds three String fields for a MoyenPaiementVO: a mandatory numeroRemise and the optional
 * numQuittanceAvance and dateRemise. Each is shown as a text component with the label given in its
 * Ecran annotation.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class CompensationRachatAvanceSinistreVO extends MoyenPaiementVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Only numeroRemise is mandatory. dateRemise is entered through a TEXT component, not DATE,
	 * and kept as a String.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro de remise")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String numeroRemise;

	/**
	 * The field holds an advance receipt number.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro quittance avance")
	@Validate(obligatoire = false, type = Validate.Type.STRING)
	private String numQuittanceAvance;

	/**
	 * Validated as a date.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Date de remise")
	@Validate(obligatoire = false, type = Validate.Type.DATE)
	private String dateRemise;

	public String getNumeroRemise() {
		return numeroRemise;
	}

	public void setNumeroRemise(String numeroRemise) {
		this.numeroRemise = numeroRemise;
	}

	/**
	 * Returns the same fixed label as CompensationSinistreVO, not field values.
	 */
	@Override
	public String toString() {
		return "Compensation Interm&eacute;diaire";
	}

	public String getNumQuittanceAvance() {
		return numQuittanceAvance;
	}

	public void setNumQuittanceAvance(String numQuittanceAvance) {
		this.numQuittanceAvance = numQuittanceAvance;
	}

	public String getDateRemise() {
		return dateRemise;
	}

	public void setDateRemise(String dateRemise) {
		this.dateRemise = dateRemise;
	}

}
