/*
 * Extends MppMoyenPaiementVO with a single numeroRemise string, declared obligatoire with type
 * LONG, and a fixed toString label.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppCompensationRistourneVO extends MppMoyenPaiementVO {

	private static final long serialVersionUID = -2796540297193127597L;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro de la remise")
	@Validate(obligatoire = true,type = Validate.Type.LONG)
	private String numeroRemise;

	
	public String getNumeroRemise() {
		return numeroRemise;
	}

	public void setNumeroRemise(String numeroRemise) {
		this.numeroRemise = numeroRemise;
	}

	@Override
	public String toString() {
		// The label is constant, so instances with different numeroRemise values print alike.
		return "Compensation RISTOURNE";
	}
	
	

}
