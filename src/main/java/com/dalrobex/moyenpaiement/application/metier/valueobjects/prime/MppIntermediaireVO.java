/*
 * Adds typIntermediaire, codIntermediaire and libIntermediaire to MppMoyenPaiementVO, all three
 * declared obligatoire STRING, plus a fixed toString label.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppIntermediaireVO extends MppMoyenPaiementVO {
	private static final long serialVersionUID = 5177336370224015417L;

	/**
	 * The options string lists the codes A, B and C after a blank first entry, and the Ecran
	 * settings bind ChangeIntermediairePrimeDynamic to onchange with the selected value.
	 */
	@Validate(obligatoire = true,type = Validate.Type.STRING)
	@Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "Type Intermediare",options = " ;********|A;Agence|B;BGD|C;Courtier",jsFunctions = Ecran.JsFunctions.onchange, jsMethodToInvoke = "ChangeIntermediairePrimeDynamic(this.value)")
	private String typIntermediaire;
	/**
	 * codIntermediaire is also a SELECT_STATIC component but declares no options here.
	 */
	@Validate(obligatoire = true,type = Validate.Type.STRING)
	@Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "Intermediare")
	private String codIntermediaire;
	/**
	 * libIntermediaire is obligatoire yet has no Ecran annotation.
	 */
	@Validate(obligatoire = true,type = Validate.Type.STRING)
	private String libIntermediaire;
	
	public String getCodIntermediaire() {
		return codIntermediaire;
	}
	public void setCodIntermediaire(String codIntermediaire) {
		this.codIntermediaire = codIntermediaire;
	}
	public String getLibIntermediaire() {
		return libIntermediaire;
	}
	public void setLibIntermediaire(String libIntermediaire) {
		this.libIntermediaire = libIntermediaire;
	}
	public String getTypIntermediaire() {
		return typIntermediaire;
	}
	public void setTypIntermediaire(String typIntermediaire) {
		this.typIntermediaire = typIntermediaire;
	}
	@Override
	public String toString() {
		return "Intermediaire";
	}

	
	
}
