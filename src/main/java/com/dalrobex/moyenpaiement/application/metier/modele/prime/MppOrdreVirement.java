/*
 * Holds the printable fields of a transfer order as text: the ordering client and bank, the
 * client's account, the amount in figures and in words, periodicity, start date, beneficiary and
 * beneficiary bank details, contract number, and the place and date of signing. Every value is a
 * String, so amounts and dates arrive already formatted and nothing here checks or converts them.
 * Unlike the other beans in this package, it does not implement Serializable.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class MppOrdreVirement {

	private String nomClient;
	private String adresseClient;
	private String nomBanque;
	private String adresseBanque;
	private String numCompteClient;
	/**
	 * Amount kept as text; nothing links it to montantEnLettres, so callers must set both to the
	 * same value.
	 */
	private String montant;
	private String montantEnLettres;
	private String periodicite;
	/**
	 * Start date as free text, read together with periodicite.
	 */
	private String dateDepart;
	private String beneficiaire;
	private String numContrat;
	/**
	 * The beneficiary's bank code, locality code, account number and key are held as four separate
	 * fields. Unlike MppPrelevement, no getter here joins them into one RIB.
	 */
	private String codeBanqueBeneficiaire;
	private String codeLocaliteBeneficiaire;
	private String numCompteBeneficiaire;
	private String cleRibBeneficiaire;
	private String faitA;
	private String faitLe;

	/**
	 * Leaves every field null; values come only through the setters.
	 */
	public MppOrdreVirement() {
	}

	public String getAdresseBanque() {
		return this.adresseBanque;
	}

	public void setAdresseBanque(String padresseBanque) {
		this.adresseBanque = padresseBanque;
	}

	public String getAdresseClient() {
		return this.adresseClient;
	}

	public void setAdresseClient(String padresseClient) {
		this.adresseClient = padresseClient;
	}

	public String getBeneficiaire() {
		return this.beneficiaire;
	}

	public void setBeneficiaire(String pbeneficiaire) {
		this.beneficiaire = pbeneficiaire;
	}

	public String getCleRibBeneficiaire() {
		return this.cleRibBeneficiaire;
	}

	public void setCleRibBeneficiaire(String pcleRib) {
		this.cleRibBeneficiaire = pcleRib;
	}

	public String getCodeBanqueBeneficiaire() {
		return this.codeBanqueBeneficiaire;
	}

	public void setCodeBanqueBeneficiaire(String pcodeBanque) {
		this.codeBanqueBeneficiaire = pcodeBanque;
	}

	public String getCodeLocaliteBeneficiaire() {
		return this.codeLocaliteBeneficiaire;
	}

	public void setCodeLocaliteBeneficiaire(String pcodeLocalite) {
		this.codeLocaliteBeneficiaire = pcodeLocalite;
	}

	public String getDateDepart() {
		return this.dateDepart;
	}

	public void setDateDepart(String pdateDepart) {
		this.dateDepart = pdateDepart;
	}

	public String getFaitA() {
		return faitA;
	}

	public void setFaitA(String faitA) {
		this.faitA = faitA;
	}

	public String getFaitLe() {
		return faitLe;
	}

	public void setFaitLe(String faitLe) {
		this.faitLe = faitLe;
	}

	public String getMontant() {
		return this.montant;
	}

	public void setMontant(String pmontant) {
		this.montant = pmontant;
	}

	public String getMontantEnLettres() {
		return this.montantEnLettres;
	}

	public void setMontantEnLettres(String pmontantEnLettres) {
		this.montantEnLettres = pmontantEnLettres;
	}

	public String getNomBanque() {
		return this.nomBanque;
	}

	public void setNomBanque(String pnomBanque) {
		this.nomBanque = pnomBanque;
	}

	public String getNomClient() {
		return this.nomClient;
	}

	public void setNomClient(String pnomClient) {
		this.nomClient = pnomClient;
	}

	public String getNumCompteBeneficiaire() {
		return this.numCompteBeneficiaire;
	}

	public void setNumCompteBeneficiaire(String pnumeroCompte) {
		this.numCompteBeneficiaire = pnumeroCompte;
	}

	public String getNumCompteClient() {
		return this.numCompteClient;
	}

	public void setNumCompteClient(String pnumCompte) {
		this.numCompteClient = pnumCompte;
	}

	public String getNumContrat() {
		return this.numContrat;
	}

	public void setNumContrat(String pnumContrat) {
		this.numContrat = pnumContrat;
	}

	public String getPeriodicite() {
		return this.periodicite;
	}

	public void setPeriodicite(String pperiodicite) {
		this.periodicite = pperiodicite;
	}

}
