/*
 * Data for a direct-debit authorization document: debtor identity and address, debtor bank account
 * split into bank, locality, account and key, bank label and address, contract and frequency,
 * creditor and issuer national number, place and date of signature, and the produced PDF bytes.
 * Every value is text except the PDF, so no number or date is parsed or checked here. It is a
 * plain holder filled before the document is built, with the resulting bytes stored back into it.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class MppAutorisationPrelevement {
	
	/**
	 * Debtor identity and postal address.
	 */
	private String nomDebiteur;
	private String prenomDebiteur;
	private String adresseDebiteur;
	private String cpDebiteur;
	private String villeDebiteur;
	/**
	 * Debtor account in separate parts, all kept as text so leading zeros survive.
	 */
	private String codeBanqueDebiteur;
	private String codeLocaliteDebiteur;
	private String numCompteDebiteur;
	private String cleRibDebiteur;

	/**
	 * Debtor's bank as shown on the document: label and postal address.
	 */
	private String lblBanqueDebiteur;
	private String adresseBanqueDebiteur;
	private String cpBanqueDebiteur;
	private String villeBanqueDebiteur;

	/**
	 * Contract and debit frequency the authorization covers.
	 */
	private String numContrat;
	private String periodicite;
	
	/**
	 * Creditor side: name, address and national issuer number.
	 */
	private String nomCreancier;
	private String adresseCreancier;
	private String numNationalEmetteur;
	/**
	 * Place and date of signature, both plain text with no parsing.
	 */
	private String faitA;
	private String faitLe;
	
	/**
	 * Holds the rendered document; null until something sets it.
	 */
	private byte[] pdfBytes;
	
	/**
	 * Returns the stored array itself, not a copy, so changes made by the caller change this
	 * object's PDF too.
	 */
	public byte[] getPdfBytes() {
		return pdfBytes;
	}
	/**
	 * Keeps the caller's array reference; later changes to that array show through this object.
	 */
	public void setPdfBytes(byte[] pdfBytes) {
		this.pdfBytes = pdfBytes;
	}
	public String getAdresseBanqueDebiteur() {
		return adresseBanqueDebiteur;
	}
	public void setAdresseBanqueDebiteur(String adresseBanqueDebiteur) {
		this.adresseBanqueDebiteur = adresseBanqueDebiteur;
	}
	public String getAdresseCreancier() {
		return adresseCreancier;
	}
	public void setAdresseCreancier(String adresseCreancier) {
		this.adresseCreancier = adresseCreancier;
	}
	public String getAdresseDebiteur() {
		return adresseDebiteur;
	}
	public void setAdresseDebiteur(String adresseDebiteur) {
		this.adresseDebiteur = adresseDebiteur;
	}
	public String getCleRibDebiteur() {
		return cleRibDebiteur;
	}
	public void setCleRibDebiteur(String cleRibDebiteur) {
		this.cleRibDebiteur = cleRibDebiteur;
	}
	public String getCodeBanqueDebiteur() {
		return codeBanqueDebiteur;
	}
	public void setCodeBanqueDebiteur(String codeBanqueDebiteur) {
		this.codeBanqueDebiteur = codeBanqueDebiteur;
	}
	public String getCodeLocaliteDebiteur() {
		return codeLocaliteDebiteur;
	}
	public void setCodeLocaliteDebiteur(String codeLocaliteDebiteur) {
		this.codeLocaliteDebiteur = codeLocaliteDebiteur;
	}
	public String getCpBanqueDebiteur() {
		return cpBanqueDebiteur;
	}
	public void setCpBanqueDebiteur(String cpBanqueDebiteur) {
		this.cpBanqueDebiteur = cpBanqueDebiteur;
	}
	public String getCpDebiteur() {
		return cpDebiteur;
	}
	public void setCpDebiteur(String cpDebiteur) {
		this.cpDebiteur = cpDebiteur;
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
	public String getLblBanqueDebiteur() {
		return lblBanqueDebiteur;
	}
	public void setLblBanqueDebiteur(String lblBanqueDebiteur) {
		this.lblBanqueDebiteur = lblBanqueDebiteur;
	}
	public String getNomCreancier() {
		return nomCreancier;
	}
	public void setNomCreancier(String nomCreancier) {
		this.nomCreancier = nomCreancier;
	}
	public String getNomDebiteur() {
		return nomDebiteur;
	}
	public void setNomDebiteur(String nomDebiteur) {
		this.nomDebiteur = nomDebiteur;
	}
	public String getNumCompteDebiteur() {
		return numCompteDebiteur;
	}
	public void setNumCompteDebiteur(String numCompteDebiteur) {
		this.numCompteDebiteur = numCompteDebiteur;
	}
	public String getNumContrat() {
		return numContrat;
	}
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}
	public String getNumNationalEmetteur() {
		return numNationalEmetteur;
	}
	public void setNumNationalEmetteur(String numNationalEmetteur) {
		this.numNationalEmetteur = numNationalEmetteur;
	}
	public String getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}
	public String getPrenomDebiteur() {
		return prenomDebiteur;
	}
	public void setPrenomDebiteur(String prenomDebiteur) {
		this.prenomDebiteur = prenomDebiteur;
	}
	public String getVilleBanqueDebiteur() {
		return villeBanqueDebiteur;
	}
	public void setVilleBanqueDebiteur(String villeBanqueDebiteur) {
		this.villeBanqueDebiteur = villeBanqueDebiteur;
	}
	public String getVilleDebiteur() {
		return villeDebiteur;
	}
	public void setVilleDebiteur(String villeDebiteur) {
		this.villeDebiteur = villeDebiteur;
	}
	
	
}
