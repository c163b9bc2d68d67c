/*
 * Mirrors MppMiseAdispositionRistourneVO: two required strings, cinBeneficiaire and
 * nomBeneficiairePaiement, with the same Ecran and Validate settings, but a differently named
 * second field and its own label.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppMondatPostalRistourneVO extends MppMoyenPaiementVO {

	private static final long serialVersionUID = 1L;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Cin B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String cinBeneficiaire;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Nom B&eacute;n&eacute;ficiaire")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String nomBeneficiairePaiement;

	public String getCinBeneficiaire() {
		return cinBeneficiaire;
	}

	public void setCinBeneficiaire(String cinBeneficiaire) {
		this.cinBeneficiaire = cinBeneficiaire;
	}

	/**
	 * The bean property here is nomBeneficiairePaiement, not nomBeneficiaireMAD, so copying
	 * between the two classes by property name will not carry this field across.
	 */
	public String getNomBeneficiairePaiement() {
		return nomBeneficiairePaiement;
	}

	public void setNomBeneficiairePaiement(String nomBeneficiairePaiement) {
		this.nomBeneficiairePaiement = nomBeneficiairePaiement;
	}

	@Override
	public String toString() {
		// Constant label, the same for every instance.
		return "Mondat Postal";
	}
	
	
	

}
