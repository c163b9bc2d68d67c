/*
 * Carries a rebate transfer as a payment-method value object extending MppMoyenPaiementVO. It
 * holds a transfer label, the client's account split into four parts, the matching company parts,
 * a beneficiary name, and an optional client name and periodicity. The client parts, libVirement
 * and nomBeneficiairePaiement are obligatoire and shown on screen. The four company parts carry no
 * annotation at all. Unlike MppPrelevementVO, this class has no full RIB field, only the split
 * parts.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

/**
 * @description : Attributs du virement de ristourne
 */
public class MppVirementRistourneVO extends MppMoyenPaiementVO {

    private static final long serialVersionUID = 615549311216161627L;

    @Validate(obligatoire = false, type = Validate.Type.INT)
    private String periodicite;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String nomClient;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Libell&eacute; virement") @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String libVirement;
    /**
     * The four obligatoire client parts have exact lengths 3, 3, 16 and 2, which add up to 24, the
     * length that MppPrelevementVO requires for a full RIB. The 16-digit account number is typed
     * LONG because it is too long for an int.
     */
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Code etablissement") @Validate(obligatoire = true, type = Validate.Type.INT, lenght = 3, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String codEtabliClient;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Code localit&eacute;") @Validate(obligatoire = true, type = Validate.Type.INT, lenght = 3, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String codLocaliteClient;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro de compte") @Validate(obligatoire = true, type = Validate.Type.LONG, lenght = 16, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String numCompteClient;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Cl&eacute; RIB") @Validate(obligatoire = true, type = Validate.Type.INT, lenght = 2, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String cleRibClient;

    private String codEtabliCompagnie;
    private String codLocaliteCompagnie;
    private String numCompteCompagnie;
    private String cleRibCompagnie;

    //    Ristourne
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Nom b&eacute;nificiaire Paiement") @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String nomBeneficiairePaiement;

    /**
     * nomBeneficiairePaiement is obligatoire and has a screen entry. It is kept apart from the
     * optional nomClient, so the beneficiary name can differ from the client name.
     */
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

    /**
     * This returns the same fixed label for every instance, like the other payment VOs' toString
     * methods.
     */
    @Override
    public String toString() {
        return "Virement";
    }
}
