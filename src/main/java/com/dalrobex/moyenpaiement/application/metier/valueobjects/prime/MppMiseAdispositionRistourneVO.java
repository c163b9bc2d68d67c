/*
 * Adds two required strings, cinBeneficiaire and nomBeneficiaireMAD, to MppMoyenPaiementVO, each
 * with an Ecran TEXT component and a Validate obligatoire STRING rule, plus a fixed label.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppMiseAdispositionRistourneVO extends MppMoyenPaiementVO {
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Cin B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String cinBeneficiaire;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Nom B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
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
		// The label is written with HTML entities and never includes the beneficiary fields.
		return "Mise &agrave; Disposition";
	}
	
	
	
}
