/*
 * A MoyenPaiementVO subtype holding transfer details for a client and a company. Screen and
 * validation rules come from annotations: libVirement and the full 24-character ribClient are
 * required text inputs, periodicite and nomClient are optional strings with no screen annotation,
 * the client RIB parts are hidden inputs, and the company RIB parts carry no annotation at all.
 * The accessors only store and return values; nothing derives one field from another.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class VirementSinistreVO extends MoyenPaiementVO{

	private static final long serialVersionUID = 615549311216161627L;
	
	/**
	 * Marked as not required with type STRING and no length given.
	 */
	@Validate(obligatoire = false, type = Validate.Type.STRING)
	private String periodicite;
	
	@Validate(obligatoire = false, type = Validate.Type.STRING)
	private String nomClient;
	
	/**
	 * &eacute; is an HTML entity, so this label reads correctly only where it is rendered as HTML.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle="Libell&eacute; virement")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String libVirement;
	
	/**
	 * These split RIB parts carry no validation, and nothing here keeps them in step with
	 * ribClient. Hidden on screen, they are copied when a positionnement is updated.
	 */
	@Ecran(composant = Ecran.Composant.HIDDEN)
	private String codEtabliClient;
	@Ecran(composant = Ecran.Composant.HIDDEN)
	private String codLocaliteClient;
	@Ecran(composant = Ecran.Composant.HIDDEN)
	private String numCompteClient;
	@Ecran(composant = Ecran.Composant.HIDDEN)
	private String cleRibClient;
	
	/**
	 * Same exact 24-character rule as VirementPrimeVO.ribClient; this libelle starts with a space.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle=" RIB")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 24, lenghtPattern =Validate.LenghtPattern.EXACTE)
	private String ribClient;
	
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	
	
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	public String getCleRibClient() {
		return cleRibClient;
	}
	public void setCleRibClient(String cleRibClient) {
		this.cleRibClient = cleRibClient;
	}
	public String getCleRibCompagnie() {
		return cleRibCompagnie;
	}
	public void setCleRibCompagnie(String cleRibCompagnie) {
		this.cleRibCompagnie = cleRibCompagnie;
	}
	public String getCodEtabliClient() {
		return codEtabliClient;
	}
	public void setCodEtabliClient(String codEtabliClient) {
		this.codEtabliClient = codEtabliClient;
	}
	public String getCodEtabliCompagnie() {
		return codEtabliCompagnie;
	}
	public void setCodEtabliCompagnie(String codEtabliCompagnie) {
		this.codEtabliCompagnie = codEtabliCompagnie;
	}
	public String getCodLocaliteClient() {
		return codLocaliteClient;
	}
	public void setCodLocaliteClient(String codLocaliteClient) {
		this.codLocaliteClient = codLocaliteClient;
	}
	public String getCodLocaliteCompagnie() {
		return codLocaliteCompagnie;
	}
	public void setCodLocaliteCompagnie(String codLocaliteCompagnie) {
		this.codLocaliteCompagnie = codLocaliteCompagnie;
	}
	public String getLibVirement() {
		return libVirement;
	}
	public void setLibVirement(String libVirement) {
		this.libVirement = libVirement;
	}
	public String getNomClient() {
		return nomClient;
	}
	public void setNomClient(String nomClient) {
		this.nomClient = nomClient;
	}
	public String getNumCompteClient() {
		return numCompteClient;
	}
	public void setNumCompteClient(String numCompteClient) {
		this.numCompteClient = numCompteClient;
	}
	public String getNumCompteCompagnie() {
		return numCompteCompagnie;
	}
	public void setNumCompteCompagnie(String numCompteCompagnie) {
		this.numCompteCompagnie = numCompteCompagnie;
	}
	public String getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}
	/* (non-Javadoc)
	 * @see com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO#toString()
	 */
	@Override
	public String toString() {
		// Returns the fixed label Virement whatever the fields hold.
		return "Virement";
	}
	

}
