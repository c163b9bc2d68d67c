/*
 * Payment-method value object that adds a beneficiary CIN, a nomBeneficiaireMAD and a periodicite
 * to the fields of MoyenPaiementVO.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MondatPostalSinistreVO extends MoyenPaiementVO {
	private static final long serialVersionUID = 1L;

	/**
	 * Only this field has a screen label. It is validated as an obligatoire STRING, whereas
	 * nomBeneficiaireMAD is declared with obligatoire = false.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Cin B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true,type=Validate.Type.STRING)
	private String cinBeneficiaire;

	@Validate(obligatoire = false,type=Validate.Type.STRING)
	private String nomBeneficiaireMAD;
	
	private String periodicite;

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
	
	/**
	 * Returns a fixed text whatever the field values, so every instance prints the same.
	 */
	@Override
	public String toString() {
		return "Mondat Postal";
	}

	public String getPeriodicite() {
		return periodicite;
	}

	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}
}
