/*
 * Carries the data of a bank-transfer payment method as a plain bean that extends the generic
 * payment-method value object. Every field is a String, even dates and numeric codes, and each has
 * an optional validation rule giving its expected type and, for the bank codes, an exact length. A
 * subset also carries an Ecran annotation that declares the screen component and label used to
 * edit it. The accessors hold no logic, and toString returns a fixed type label rather than any
 * field content.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;
import ma.co.omnidata.framwork.services.validation.util.Validate.LenghtPattern;
import ma.co.omnidata.framwork.services.validation.util.Validate.Type;

/**
 * Virement VO 
 */
public class MppVirementVO extends MppMoyenPaiementVO {

	/**
	 * Fixed serialization id: changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -8200036776962913154L;
	
	/**
	 * The free-text client fields have no length rule and no Ecran annotation, so only the
	 * annotated fields further down declare an on-screen component.
	 */
	@Validate(obligatoire=false,type = Type.STRING)
	private String nomClient;
	@Validate(obligatoire=false,type = Type.STRING)
	private String adresseClient;
	@Validate(obligatoire=false,type = Type.STRING)
	private String libVirement;
	/**
	 * Numeric bank code held as a String: declared as INT with exactly 3 characters, so a value
	 * such as 7 must be written 007 to meet the length.
	 */
	@Validate(obligatoire=false,type = Type.INT,lenght=3,lenghtPattern=LenghtPattern.EXACTE)
	private String codEtablissementClient;
	@Validate(obligatoire=false,type = Type.INT,lenght=3,lenghtPattern=LenghtPattern.EXACTE)
    private String codLocaliteClient;
	/**
	 * Declared as a LONG of exactly 16 characters; keeping it as a String preserves leading zeros
	 * that a numeric type would drop.
	 */
	@Validate(obligatoire=false,type = Type.LONG,lenght=16,lenghtPattern=LenghtPattern.EXACTE)
	private String numCompteClient;
	@Validate(obligatoire=false,type = Type.INT,lenght=2,lenghtPattern=LenghtPattern.EXACTE)
	private String cleRibClient;
	/**
	 * Unlike ribCompagnie, the client RIB declares no length, so nothing here ties it to the 24
	 * characters of its parts.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Rib client")
	@Validate(obligatoire=false,type = Type.STRING)
	private String ribClient;
	/**
	 * Declared as a DATE but stored as a String; the accepted text format is left to the
	 * validator.
	 */
	@Ecran(composant = Ecran.Composant.DATE, libelle = "Date d&eacute;but de virement")
	@Validate(obligatoire=false,type = Type.DATE)
	private String datDebutVirement;
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Banque du client")
	@Validate(obligatoire=false,type = Type.STRING)
	private String banqueClient;
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Adresse de la banque du client")
	@Validate(obligatoire=false,type = Type.STRING)
	private String adresseBanqueClient;
	/**
	 * The company account mirrors the client one field for field: 3 + 3 + 16 + 2 characters add up
	 * to the exact 24 declared for ribCompagnie.
	 */
	@Validate(obligatoire=false,type = Type.INT,lenght=3,lenghtPattern=LenghtPattern.EXACTE)
	private String codEtablissementCompagnie;
	@Validate(obligatoire=false,type = Type.INT,lenght=3,lenghtPattern=LenghtPattern.EXACTE)
    private String codLocaliteCompagnie;
	@Validate(obligatoire=false,type = Type.LONG,lenght=16,lenghtPattern=LenghtPattern.EXACTE)
	private String numCompteCompagnie;
	@Validate(obligatoire=false,type = Type.INT,lenght=2,lenghtPattern=LenghtPattern.EXACTE)
	private String cleRibCompagnie;
	@Validate(obligatoire=false,type = Type.STRING,lenght=24,lenghtPattern=LenghtPattern.EXACTE)
	private String ribCompagnie;
	/**
	 * The options string lists code;label pairs separated by |, giving four choices whose
	 * one-letter codes are U, M, T and A; labels in this class contain HTML entities such as
	 * &eacute;, so they are written for HTML output.
	 */
	@Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "P&eacute;riodicit&eacute;", options = "U;Unique|M;Mensuelle|T;Trimestrielle|A;Annuelle")
	@Validate(obligatoire=false,type = Type.STRING)
	private String periodicite;
	
	
	/**
	 * Setters store whatever they receive, including null or text of the wrong length; the rules
	 * above are only declared through annotations, not checked here.
	 */
	public String getAdresseBanqueClient() {
		return adresseBanqueClient;
	}
	public void setAdresseBanqueClient(String adresseBanqueClient) {
		this.adresseBanqueClient = adresseBanqueClient;
	}
	public String getBanqueClient() {
		return banqueClient;
	}
	public void setBanqueClient(String banqueClient) {
		this.banqueClient = banqueClient;
	}
	public String getDatDebutVirement() {
		return datDebutVirement;
	}
	public void setDatDebutVirement(String datDebutVirement) {
		this.datDebutVirement = datDebutVirement;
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
	public String getCodEtablissementClient() {
		return codEtablissementClient;
	}
	public void setCodEtablissementClient(String codEtablissementClient) {
		this.codEtablissementClient = codEtablissementClient;
	}
	public String getCodEtablissementCompagnie() {
		return codEtablissementCompagnie;
	}
	public void setCodEtablissementCompagnie(String codEtablissementCompagnie) {
		this.codEtablissementCompagnie = codEtablissementCompagnie;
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
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	public String getRibCompagnie() {
		return ribCompagnie;
	}
	public void setRibCompagnie(String ribCompagnie) {
		this.ribCompagnie = ribCompagnie;
	}
	public String getAdresseClient() {
		return adresseClient;
	}
	public void setAdresseClient(String adresseClient) {
		this.adresseClient = adresseClient;
	}
	
	@Override
	public String toString()
	{
		// Returns the same text for every instance, so lists or logs that print this object show
		// only the payment type, never which client or account it holds.
		return "Virement";
	}
    
}
