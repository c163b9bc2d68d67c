/*
 * Holds the data of one cheque payment for a MoyenPaiementVO. Fields with Ecran annotations carry
 * their screen component and label, and fields with Validate annotations carry mandatory, type and
 * length rules. The remaining fields have neither annotation. All state is reached only through
 * plain getters and setters.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class ChequeSinistreVO extends MoyenPaiementVO {

	private static final long serialVersionUID = 7374996884690559809L;


	/**
	 * vosReference and nosReference are separate fields, and only vosReference is annotated.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Vos R&eacute;f&eacute;rence")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 40)
	private String vosReference;


	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Pour le compte de")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 256)
	private String compteDe;

	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Raison sociale destinataire")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 100 )
	private String envoyerA;
	
	/**
	 * Validated, but it has no Ecran annotation, unlike the fields above.
	 */
	@Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 50 )
	private String nomBeneficiaire;
	
	/**
	 * Offered as a static choice with the options text O;Oui|N;Non. The exact length of 1 fits the
	 * stored codes O and N.
	 */
	@Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "Ch&eacute;que barr&eacute;", options = "O;Oui|N;Non")
	@Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 1 , lenghtPattern = Validate.LenghtPattern.EXACTE)
	private String barre;
	
	/**
	 * Shown as a text area with no Validate annotation, like ville with its text field.
	 */
	@Ecran(composant = Ecran.Composant.TEXTAREA, libelle = "D&eacute;tail Reglement")
	private String detailReglement;
	
	
	@Ecran(composant = Ecran.Composant.TEXTAREA, libelle = "Adresse destinataire")
	@Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 100 )
	private String adresse;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Ville destinataire" )
	private String ville;
	
	
	/**
	 * lblNature and codeService carry no annotation.
	 */
	private String lblNature;
	
	/**
	 * Validated as DOUBLE but held as a Double object, so it can hold null. It has no Ecran
	 * annotation.
	 */
	@Validate(obligatoire = false, type = Validate.Type.DOUBLE)
	private Double montant;
	
	private String codeService;



	/**
	 * numCheque, nosReference and dateEmission carry no annotation, and dateEmission is kept as a
	 * String.
	 */
	private String numCheque;
	
	private String nosReference;
	
	private String dateEmission;

	public String getNosReference() {
		return nosReference;
	}

	public void setNosReference(String nosReference) {
		this.nosReference = nosReference;
	}

	public String getCompteDe() {
		return compteDe;
	}

	public void setCompteDe(String compteDe) {
		this.compteDe = compteDe;
	}

	public String getDateEmission() {
		return dateEmission;
	}

	public void setDateEmission(String dateEmission) {
		this.dateEmission = dateEmission;
	}

	public Double getMontant() {
		return montant;
	}

	public void setMontant(Double montant) {
		this.montant = montant;
	}
	
	
	
	public String getNumCheque() {
		return numCheque;
	}

	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}

	public String getVosReference() {
		return vosReference;
	}

	public void setVosReference(String vosReference) {
		this.vosReference = vosReference;
	}



	public String getCodeService() {
		return codeService;
	}


	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}


	public String getLblNature() {
		return lblNature;
	}

	public void setLblNature(String lblNature) {
		this.lblNature = lblNature;
	}

	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}

	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}

	public String getBarre() {
		return barre;
	}

	public void setBarre(String barre) {
		this.barre = barre;
	}

	public String getEnvoyerA() {
		return envoyerA;
	}

	public void setEnvoyerA(String envoyerA) {
		this.envoyerA = envoyerA;
	}

	public String getDetailReglement() {
		return detailReglement;
	}

	public void setDetailReglement(String detailReglement) {
		this.detailReglement = detailReglement;
	}

	public String getAdresse() {
		return adresse;
	}

	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	/**
	 * Returns a fixed label written with an HTML entity, not the field values.
	 */
	@Override
	public String toString() {
		return "Ch&egrave;que";
	}

	public String getVille() {
		return ville;
	}

	public void setVille(String ville) {
		this.ville = ville;
	}

	
}
