package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Data for a transfer order: client, bank and beneficiary details, the amount both as figures and
 * in words, and the rendered document bytes. It declares no serialVersionUID, unlike the other
 * value objects here.
 */
public class MppOrdreVirementVO implements IValueObject {
    private String              nomClient;
    private String              adresseClient;
    private String              nomBanque;
    private String              adresseBanque;
    private String              numCompteClient;
    /**
     * The amount and its wording are set separately and nothing here keeps them in step, so
     * whoever fills one must fill the other.
     */
    private String              montant;
    private String              montantEnLettres;
    private String              periodicite;
    private String              dateDepart;
    private String              beneficiaire;
    private String              numContrat;
    /**
     * The beneficiary's bank code, locality code, account number and key are kept as separate
     * fields, so each must be set on its own.
     */
    private String codeBanqueBeneficiaire;
    private String codeLocaliteBeneficiaire;
    private String numCompteBeneficiaire;
    private String cleRibBeneficiaire;
    
    /**
     * faitA and faitLee are both plain strings, so their text and format come entirely from the
     * caller.
     */
    private String faitA;
    private String faitLee;
    /**
     * The PDF content is stored and returned as the same array reference with no copy, so a change
     * through either side shows in the object.
     */
    private byte[] pdfBytes;

    
    /**
     * @return the pdfBytes
     */
    public byte[] getPdfBytes() {
        // Returns the stored array itself, so a caller that writes into it changes this object's
        // content.
        return pdfBytes;
    }

    /**
     * @param pdfBytes the pdfBytes to set
     */
    public void setPdfBytes(byte[] pdfBytes) {
        this.pdfBytes = pdfBytes;
    }

    /**
     * @return the adresseBanque
     */
    public String getAdresseBanque() {
        return adresseBanque;
    }

    /**
     * @param adresseBanque the adresseBanque to set
     */
    public void setAdresseBanque(String adresseBanque) {
        this.adresseBanque = adresseBanque;
    }

    /**
     * @return the adresseClient
     */
    public String getAdresseClient() {
        return adresseClient;
    }

    /**
     * @param adresseClient the adresseClient to set
     */
    public void setAdresseClient(String adresseClient) {
        this.adresseClient = adresseClient;
    }

    /**
     * @return the beneficiaire
     */
    public String getBeneficiaire() {
        return beneficiaire;
    }

    /**
     * @param beneficiaire the beneficiaire to set
     */
    public void setBeneficiaire(String beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    /**
     * @return the cleRibBeneficiaire
     */
    public String getCleRibBeneficiaire() {
        return cleRibBeneficiaire;
    }

    /**
     * @param cleRibBeneficiaire the cleRibBeneficiaire to set
     */
    public void setCleRibBeneficiaire(String cleRibBeneficiaire) {
        this.cleRibBeneficiaire = cleRibBeneficiaire;
    }

    /**
     * @return the codeBanqueBeneficiaire
     */
    public String getCodeBanqueBeneficiaire() {
        return codeBanqueBeneficiaire;
    }

    /**
     * @param codeBanqueBeneficiaire the codeBanqueBeneficiaire to set
     */
    public void setCodeBanqueBeneficiaire(String codeBanqueBeneficiaire) {
        this.codeBanqueBeneficiaire = codeBanqueBeneficiaire;
    }

    /**
     * @return the codeLocaliteBeneficiaire
     */
    public String getCodeLocaliteBeneficiaire() {
        return codeLocaliteBeneficiaire;
    }

    /**
     * @param codeLocaliteBeneficiaire the codeLocaliteBeneficiaire to set
     */
    public void setCodeLocaliteBeneficiaire(String codeLocaliteBeneficiaire) {
        this.codeLocaliteBeneficiaire = codeLocaliteBeneficiaire;
    }

    /**
     * @return the dateDepart
     */
    public String getDateDepart() {
        return dateDepart;
    }

    /**
     * @param dateDepart the dateDepart to set
     */
    public void setDateDepart(String dateDepart) {
        this.dateDepart = dateDepart;
    }

    /**
     * @return the faitA
     */
    public String getFaitA() {
        return faitA;
    }

    /**
     * @param faitA the faitA to set
     */
    public void setFaitA(String faitA) {
        this.faitA = faitA;
    }

    /**
     * @return the faitLee
     */
    public String getFaitLee() {
        return faitLee;
    }

    /**
     * @param faitLee the faitLee to set
     */
    public void setFaitLee(String faitLee) {
        this.faitLee = faitLee;
    }

    /**
     * @return the montant
     */
    public String getMontant() {
        return montant;
    }

    /**
     * @param montant the montant to set
     */
    public void setMontant(String montant) {
        this.montant = montant;
    }

    /**
     * @return the montantEnLettres
     */
    public String getMontantEnLettres() {
        return montantEnLettres;
    }

    /**
     * @param montantEnLettres the montantEnLettres to set
     */
    public void setMontantEnLettres(String montantEnLettres) {
        this.montantEnLettres = montantEnLettres;
    }

    /**
     * @return the nomBanque
     */
    public String getNomBanque() {
        return nomBanque;
    }

    /**
     * @param nomBanque the nomBanque to set
     */
    public void setNomBanque(String nomBanque) {
        this.nomBanque = nomBanque;
    }

    /**
     * @return the nomClient
     */
    public String getNomClient() {
        return nomClient;
    }

    /**
     * @param nomClient the nomClient to set
     */
    public void setNomClient(String nomClient) {
        this.nomClient = nomClient;
    }

    /**
     * @return the numCompteBeneficiaire
     */
    public String getNumCompteBeneficiaire() {
        return numCompteBeneficiaire;
    }

    /**
     * @param numCompteBeneficiaire the numCompteBeneficiaire to set
     */
    public void setNumCompteBeneficiaire(String numCompteBeneficiaire) {
        this.numCompteBeneficiaire = numCompteBeneficiaire;
    }

    /**
     * @return the numCompteClient
     */
    public String getNumCompteClient() {
        return numCompteClient;
    }

    /**
     * @param numCompteClient the numCompteClient to set
     */
    public void setNumCompteClient(String numCompteClient) {
        this.numCompteClient = numCompteClient;
    }

    /**
     * @return the numContrat
     */
    public String getNumContrat() {
        return numContrat;
    }

    /**
     * @param numContrat the numContrat to set
     */
    public void setNumContrat(String numContrat) {
        this.numContrat = numContrat;
    }

    /**
     * @return the periodicite
     */
    public String getPeriodicite() {
        return periodicite;
    }

    /**
     * @param periodicite the periodicite to set
     */
    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }
    
}
