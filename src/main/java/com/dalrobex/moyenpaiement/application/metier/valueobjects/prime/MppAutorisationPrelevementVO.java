package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Data for a direct-debit authorisation: the debtor, the debtor's bank, the contract, the creditor
 * and where and when it was signed, plus the rendered PDF.
 */
public class MppAutorisationPrelevementVO implements IValueObject {

	private static final long	serialVersionUID	= -5412119345754996311L;

	/**
	 * Explicit no-argument constructor, so frameworks can create the object by reflection.
	 */
	public MppAutorisationPrelevementVO() {
		super();
	}

	// Partie debiteur
	private String				nomDebiteur;
	private String				prenomDebiteur;
	private String				adresseDebiteur;
	private String				cpDebiteur;
	private String				villeDebiteur;

	// Banque debiteur
	private String				codeBanqueDebiteur;
	private String				codeLocaliteDebiteur;
	private String				numCompteDebiteur;
	private String				cleRibDebiteur;
	private String				lblBanqueDebiteur;
	private String				adresseBanqueDebiteur;
	private String				cpBanqueDebiteur;
	private String				villeBanqueDebiteur;

	// Type et date
	private String				numContrat;
	private String				periodicite;

	// Creancier
	private String				nomCreancier;
	private String				adresseCreancier;
	private String				numNationalEmetteur;

	// Emission a
	private String				faitA;
	private String				faitLe;

	/**
	 * The generated document, kept as a raw byte array. The getter and setter hand over the same
	 * array with no copy, so changes made by a caller show up here.
	 */
	private byte[]				pdfBytes;

	/**
	 * @return the pdfBytes
	 */
	public byte[] getPdfBytes() {
		return pdfBytes;
	}

	/**
	 * @param pdfBytes
	 *            the pdfBytes to set
	 */
	public void setPdfBytes(byte[] pdfBytes) {
		this.pdfBytes = pdfBytes;
	}

	/**
	 * @return the adresseBanqueDebiteur
	 */
	public String getAdresseBanqueDebiteur() {
		return adresseBanqueDebiteur;
	}

	/**
	 * @param adresseBanqueDebiteur
	 *            the adresseBanqueDebiteur to set
	 */
	public void setAdresseBanqueDebiteur(String adresseBanqueDebiteur) {
		this.adresseBanqueDebiteur = adresseBanqueDebiteur;
	}

	/**
	 * @return the adresseCreancier
	 */
	public String getAdresseCreancier() {
		return adresseCreancier;
	}

	/**
	 * @param adresseCreancier
	 *            the adresseCreancier to set
	 */
	public void setAdresseCreancier(String adresseCreancier) {
		this.adresseCreancier = adresseCreancier;
	}

	/**
	 * @return the adresseDebiteur
	 */
	public String getAdresseDebiteur() {
		return adresseDebiteur;
	}

	/**
	 * @param adresseDebiteur
	 *            the adresseDebiteur to set
	 */
	public void setAdresseDebiteur(String adresseDebiteur) {
		this.adresseDebiteur = adresseDebiteur;
	}

	/**
	 * @return the cleRibDebiteur
	 */
	public String getCleRibDebiteur() {
		return cleRibDebiteur;
	}

	/**
	 * @param cleRibDebiteur
	 *            the cleRibDebiteur to set
	 */
	public void setCleRibDebiteur(String cleRibDebiteur) {
		this.cleRibDebiteur = cleRibDebiteur;
	}

	/**
	 * @return the codeBanqueDebiteur
	 */
	public String getCodeBanqueDebiteur() {
		return codeBanqueDebiteur;
	}

	/**
	 * @param codeBanqueDebiteur
	 *            the codeBanqueDebiteur to set
	 */
	public void setCodeBanqueDebiteur(String codeBanqueDebiteur) {
		this.codeBanqueDebiteur = codeBanqueDebiteur;
	}

	/**
	 * @return the codeLocaliteDebiteur
	 */
	public String getCodeLocaliteDebiteur() {
		return codeLocaliteDebiteur;
	}

	/**
	 * @param codeLocaliteDebiteur
	 *            the codeLocaliteDebiteur to set
	 */
	public void setCodeLocaliteDebiteur(String codeLocaliteDebiteur) {
		this.codeLocaliteDebiteur = codeLocaliteDebiteur;
	}

	/**
	 * @return the cpBanqueDebiteur
	 */
	public String getCpBanqueDebiteur() {
		return cpBanqueDebiteur;
	}

	/**
	 * @param cpBanqueDebiteur
	 *            the cpBanqueDebiteur to set
	 */
	public void setCpBanqueDebiteur(String cpBanqueDebiteur) {
		this.cpBanqueDebiteur = cpBanqueDebiteur;
	}

	/**
	 * @return the cpDebiteur
	 */
	public String getCpDebiteur() {
		return cpDebiteur;
	}

	/**
	 * @param cpDebiteur
	 *            the cpDebiteur to set
	 */
	public void setCpDebiteur(String cpDebiteur) {
		this.cpDebiteur = cpDebiteur;
	}

	/**
	 * @return the faitA
	 */
	public String getFaitA() {
		return faitA;
	}

	/**
	 * @param faitA
	 *            the faitA to set
	 */
	public void setFaitA(String faitA) {
		this.faitA = faitA;
	}

	/**
	 * @return the faitLe
	 */
	public String getFaitLe() {
		return faitLe;
	}

	/**
	 * @param faitLe
	 *            the faitLe to set
	 */
	public void setFaitLe(String faitLe) {
		this.faitLe = faitLe;
	}

	/**
	 * @return the lblBanqueDebiteur
	 */
	public String getLblBanqueDebiteur() {
		return lblBanqueDebiteur;
	}

	/**
	 * @param lblBanqueDebiteur
	 *            the lblBanqueDebiteur to set
	 */
	public void setLblBanqueDebiteur(String lblBanqueDebiteur) {
		this.lblBanqueDebiteur = lblBanqueDebiteur;
	}

	/**
	 * @return the nomCreancier
	 */
	public String getNomCreancier() {
		return nomCreancier;
	}

	/**
	 * @param nomCreancier
	 *            the nomCreancier to set
	 */
	public void setNomCreancier(String nomCreancier) {
		this.nomCreancier = nomCreancier;
	}

	/**
	 * @return the nomDebiteur
	 */
	public String getNomDebiteur() {
		return nomDebiteur;
	}

	/**
	 * @param nomDebiteur
	 *            the nomDebiteur to set
	 */
	public void setNomDebiteur(String nomDebiteur) {
		this.nomDebiteur = nomDebiteur;
	}

	/**
	 * @return the numCompteDebiteur
	 */
	public String getNumCompteDebiteur() {
		return numCompteDebiteur;
	}

	/**
	 * @param numCompteDebiteur
	 *            the numCompteDebiteur to set
	 */
	public void setNumCompteDebiteur(String numCompteDebiteur) {
		this.numCompteDebiteur = numCompteDebiteur;
	}

	/**
	 * @return the numContrat
	 */
	public String getNumContrat() {
		return numContrat;
	}

	/**
	 * @param numContrat
	 *            the numContrat to set
	 */
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}

	/**
	 * @return the numNationalEmetteur
	 */
	public String getNumNationalEmetteur() {
		return numNationalEmetteur;
	}

	/**
	 * @param numNationalEmetteur
	 *            the numNationalEmetteur to set
	 */
	public void setNumNationalEmetteur(String numNationalEmetteur) {
		this.numNationalEmetteur = numNationalEmetteur;
	}

	/**
	 * @return the périodicité
	 */
	public String getPeriodicite() {
		return periodicite;
	}

	/**
	 * @param periodicite
	 *            the périodicité to set
	 */
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}

	/**
	 * @return the prenomDebiteur
	 */
	public String getPrenomDebiteur() {
		return prenomDebiteur;
	}

	/**
	 * @param prenomDebiteur
	 *            the prenomDebiteur to set
	 */
	public void setPrenomDebiteur(String prenomDebiteur) {
		this.prenomDebiteur = prenomDebiteur;
	}

	/**
	 * @return the villeBanqueDebiteur
	 */
	public String getVilleBanqueDebiteur() {
		return villeBanqueDebiteur;
	}

	/**
	 * @param villeBanqueDebiteur
	 *            the villeBanqueDebiteur to set
	 */
	public void setVilleBanqueDebiteur(String villeBanqueDebiteur) {
		this.villeBanqueDebiteur = villeBanqueDebiteur;
	}

	/**
	 * @return the villeDebiteur
	 */
	public String getVilleDebiteur() {
		return villeDebiteur;
	}

	/**
	 * @param villeDebiteur
	 *            the villeDebiteur to set
	 */
	public void setVilleDebiteur(String villeDebiteur) {
		this.villeDebiteur = villeDebiteur;
	}

}
