/*
 * Stores a transfer payment built on MoyenPaiement rather than MppMoyenPaiement. It carries a
 * label, a client name, an integer periodicity, and client and company bank details. Codes and
 * keys are Integer, while account numbers and whole account strings are String. The whole strings
 * are plain stored values: nothing here rebuilds them from the parts, so the two forms can
 * disagree.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

public class VirementPrime extends MoyenPaiement {
	
	/**
	 * Changing this id stops previously serialized instances from being read back.
	 */
	private static final long	serialVersionUID	= 1558029230026656684L;
	
	private Integer		periodicite;
	private String 		nomClient;
	private String 		libVirement;
	/**
	 * Integer parts drop leading zeros: a code entered as 00123 is held and returned as 123, so a
	 * fixed-width account string built from it comes out shorter.
	 */
	private Integer	codEtabliClient;
	private Integer codLocaliteClient;
	private String numCompteClient;
	private Integer cleRibClient;
	/**
	 * Set independently of the parts and returned exactly as stored.
	 */
	private String ribClient;
	private Integer codEtabliCompagnie;
	private Integer codLocaliteCompagnie;
	private String numCompteCompagnie;
	private Integer cleRibCompagnie;
	private String ribCompagnie;
	
	
	public Integer getCleRibClient() {
		return cleRibClient;
	}
	public void setCleRibClient(Integer cleRibClient) {
		this.cleRibClient = cleRibClient;
	}
	public Integer getCleRibCompagnie() {
		return cleRibCompagnie;
	}
	public void setCleRibCompagnie(Integer cleRibCompagnie) {
		this.cleRibCompagnie = cleRibCompagnie;
	}
	public Integer getCodEtabliClient() {
		return codEtabliClient;
	}
	public void setCodEtabliClient(Integer codEtabliClient) {
		this.codEtabliClient = codEtabliClient;
	}
	public Integer getCodEtabliCompagnie() {
		return codEtabliCompagnie;
	}
	public void setCodEtabliCompagnie(Integer codEtabliCompagnie) {
		this.codEtabliCompagnie = codEtabliCompagnie;
	}
	public Integer getCodLocaliteClient() {
		return codLocaliteClient;
	}
	public void setCodLocaliteClient(Integer codLocaliteClient) {
		this.codLocaliteClient = codLocaliteClient;
	}
	public Integer getCodLocaliteCompagnie() {
		return codLocaliteCompagnie;
	}
	public void setCodLocaliteCompagnie(Integer codLocaliteCompagnie) {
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
	public Integer getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(Integer periodicite) {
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
	
}
