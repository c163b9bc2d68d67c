package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

/**
 * Mise a disposition pour un sinistre (pendant de MiseAdispositionSinistre).
 */
public class MiseAdispositionSinistreVO extends MoyenPaiementVO {

	private static final long serialVersionUID = 1L;

	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Cin B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String cinBeneficiaire;

	@Validate(obligatoire = false, type = Validate.Type.STRING)
	private String nomBeneficiaireMAD;

	public String getCinBeneficiaire() {
		return cinBeneficiaire;
	}
	public void setCinBeneficiaire(String cinBeneficiaire) {
		this.cinBeneficiaire = cinBeneficiaire;
	}
	public String getNomBeneficiaireMAD() {
		return nomBeneficiaireMAD;
	}
	public void setNomBeneficiaireMAD(String nomBeneficiaireMAD) {
		this.nomBeneficiaireMAD = nomBeneficiaireMAD;
	}

	@Override
	public String toString() {
		return "Mise &agrave; Disposition";
	}
}
