/*
 * Holds cheque details for a MoyenPaiementVO, with validation and screen rules declared by
 * annotations on three of its four fields.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class ChequePrimeVO extends MoyenPaiementVO {

	private static final long serialVersionUID = -4257165503206286825L;

	/**
	 * Validate requires exactly 7 characters of LONG type here, and exactly 24 for ribClient
	 * below.
	 */
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.LONG, lenght = 7, lenghtPattern = Validate.LenghtPattern.EXACTE)
	private String numCheque;

	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 24, lenghtPattern = Validate.LenghtPattern.EXACTE)
	private String ribClient;

	/**
	 * Treated as a date by both its validation and its screen component, but stored as a String.
	 */
	@Ecran(composant = Ecran.Composant.DATE)
	@Validate(obligatoire = true, type = Validate.Type.DATE)
	private String dateEmission;

	/**
	 * Carries no Ecran or Validate annotation.
	 */
	private String numRemise;

	public String getNumRemise() {
		return numRemise;
	}

	public void setNumRemise(String numRemise) {
		this.numRemise = numRemise;
	}

	public String getNumCheque() {
		return numCheque;
	}

	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}

	/**
	 * Returns a fixed label, independent of the field values.
	 */
	@Override
	public String toString() {
		return "Ch\ufffdque R\ufffdcup\ufffdration";
	}

	public String getDateEmission() {
		return dateEmission;
	}

	public void setDateEmission(String dateEmission) {
		this.dateEmission = dateEmission;
	}

	public String getRibClient() {
		return ribClient;
	}

	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}


	
	
}
