/*
 * Direct-debit payment means. It adds the debit date, the desired periodicity, the client's bank
 * name and address, and the account details of both the client and the company. Each side's RIB
 * can be stored whole or as four parts. The two RIB getters build the RIB from the parts whenever
 * that side's account number is present.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

public class MppPrelevement extends MppMoyenPaiement{
	private Date datPrelevement;
	private String periodicite; // pour la periodicite souhaitee
	/**
	 * Whole RIB as stored; getRibClient returns it only when numCompteClient is null or empty.
	 */
	private String ribClient;
	private String banqueClient;
	private String adresseBanqueClient;
	private String nomClient;
	private String codEtablissementClient;
	private String codLocaliteClient;
	private String numCompteClient;
	private String cleRibClient;
	private String codEtablissementCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	private String ribCompagnie;
	
	
	/**
	 * With a non-null, non-empty account number, this joins establishment, locality, account and
	 * key in that order; for example "01"+"002"+"12345"+"67" gives "010021234567". Otherwise it
	 * returns the stored ribClient. A null part inside the join appears as the text "null",
	 * because Java string concatenation renders null that way.
	 */
	public String getRibClient() {
		if(this.numCompteClient!=null && !"".equals(this.numCompteClient))
			return this.codEtablissementClient+this.codLocaliteClient+this.numCompteClient+this.cleRibClient;
		return ribClient;
	}
	/**
	 * The value set here is ignored by getRibClient while numCompteClient holds a non-empty value.
	 */
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	/**
	 * Same rule as getRibClient, applied to the company fields: the four company parts are joined
	 * when numCompteCompagnie is non-empty, otherwise the stored ribCompagnie is returned.
	 */
	public String getRibCompagnie() {
		if(this.numCompteCompagnie!=null && !"".equals(this.numCompteCompagnie))
			return this.codEtablissementCompagnie+this.codLocaliteCompagnie+this.numCompteCompagnie+this.cleRibCompagnie;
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
	public String getNomClient() {
		return nomClient;
	}
	public void setNomClient(String nomClient) {
		this.nomClient = nomClient;
	}
	public String getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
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
	public Date getDatPrelevement() {
		return datPrelevement;
	}
	public void setDatPrelevement(Date datPrelevement) {
		this.datPrelevement = datPrelevement;
	}
	
}
