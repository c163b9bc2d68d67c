/*
 * A MoyenPaiementVO subtype that adds one client RIB field, drawn as a text input and validated as
 * a required string of exactly 24 characters.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class VirementPrimeVO extends MoyenPaiementVO{


	private static final long serialVersionUID = -8200036776962913154L;
	
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 24, lenghtPattern =Validate.LenghtPattern.EXACTE)
	private String ribClient;
	
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	/* (non-Javadoc)
	 * @see com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO#toString()
	 */
	@Override
	public String toString() {
		// Returns the same fixed label for every instance, whatever ribClient holds.
		return "Virement R\ufffdcup\ufffdration";
	}
}
