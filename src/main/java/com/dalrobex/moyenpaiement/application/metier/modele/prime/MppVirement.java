/*
 * Stores a transfer payment with client and company bank details held two ways: as separate parts
 * (establishment code, locality code, account number, key) and as whole account strings. The two
 * whole-string getters prefer the parts. Once the matching account number is non-empty, they
 * rebuild the string from the four parts. Otherwise they return what the matching setter stored.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

public class MppVirement extends MppMoyenPaiement{
	
	private String periodicite;
	private Date datDebutVirement;
	private String banqueClient;
	private String adresseBanqueClient;
	private String codEtablissementClient;
	private String codLocaliteClient;
	private String numCompteClient;
	private String cleRibClient;
	private String codEtablissementCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	private String nomClient;
	private String adresseClient;
	/**
	 * Fallback value for getRibClient, returned only while numCompteClient is null or empty.
	 */
	private String ribClient;
	/**
	 * Same fallback role on the company side, keyed on numCompteCompagnie.
	 */
	private String ribCompagnie;
	
	/**
	 * Joins the parts by plain concatenation with no separator or padding. Parts 12345, 67890,
	 * 00011122233 and 44 give 12345678900001112223344.
	 */
	public String getRibClient() {
		// An empty string counts as unset, the same as null, and sends control to the stored
		// ribClient.
		if(numCompteClient != null && !"".equals(numCompteClient)){
			return codEtablissementClient+codLocaliteClient+numCompteClient+cleRibClient;
		}
		return ribClient;
	}
	/**
	 * Has no visible effect on getRibClient while numCompteClient is non-empty, because the getter
	 * then ignores this field.
	 */
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	/**
	 * Same rule as getRibClient, built from the four company-side parts whenever
	 * numCompteCompagnie is non-empty.
	 */
	public String getRibCompagnie() {
		if(numCompteCompagnie != null && !"".equals(numCompteCompagnie)){
			return codEtablissementCompagnie+codLocaliteCompagnie+numCompteCompagnie+cleRibCompagnie;
		}
		return ribCompagnie;
	}
	public void setRibCompagnie(String ribCompagnie) {
		this.ribCompagnie = ribCompagnie;
	}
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
	public String getNomClient() {
		return nomClient;
	}
	public void setNomClient(String nomClient) {
		this.nomClient = nomClient;
	}
	public String getNumCompteClient() {
		return numCompteClient;
	}
	/**
	 * Setting a non-empty value switches getRibClient from the stored ribClient to the rebuilt
	 * string.
	 */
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
	public String getAdresseClient() {
		return adresseClient;
	}
	public void setAdresseClient(String adresseClient) {
		this.adresseClient = adresseClient;
	}
	public Date getDatDebutVirement() {
		return datDebutVirement;
	}
	public void setDatDebutVirement(Date datDebutVirement) {
		this.datDebutVirement = datDebutVirement;
	}
	

}
