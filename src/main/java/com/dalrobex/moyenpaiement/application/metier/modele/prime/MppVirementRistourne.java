/*
 * Stores a transfer payment record with a label, an integer periodicity, a beneficiary name, and
 * client and company bank details. The bank details are kept only as separate parts
 * (establishment, locality, account number, key). Unlike MppVirement, it holds no whole account
 * string and rebuilds none, so a combined value has to be joined from the parts.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class MppVirementRistourne  extends MppMoyenPaiement{
	
	/**
	 * Explicit serialization id. Changing it stops instances serialized under the current value
	 * from being read back. VirementPrime declares the same number, which has no effect because
	 * the id is checked per class.
	 */
	private static final long	serialVersionUID	= 1558029230026656684L;
	
	/**
	 * Integer here, whereas MppVirement keeps its periodicity as a String, so values do not move
	 * between the two by plain assignment.
	 */
	private Integer		periodicite;
	private String 		libVirement;
	/**
	 * Every bank part is a String, so leading zeros in codes are kept as entered, unlike the
	 * Integer parts of VirementPrime.
	 */
	private String	codEtabliClient;
	private String codLocaliteClient;
	private String numCompteClient;
	private String cleRibClient;
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	private	String	 nomBeneficiairePaiement;
	
	public String getNomBeneficiairePaiement() {
		return nomBeneficiairePaiement;
	}
	public void setNomBeneficiairePaiement(String nomBeneficiairePaiement) {
		this.nomBeneficiairePaiement = nomBeneficiairePaiement;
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
	
}
