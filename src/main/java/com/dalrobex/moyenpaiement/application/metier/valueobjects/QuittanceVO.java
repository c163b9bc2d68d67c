/*
 * Carries one quittance: contract, dossier, guarantee, product, intermediary and branch codes,
 * their labels, emission date, settlement state and amount, beneficiary name, state code and
 * nature. It implements only Serializable, unlike the IValueObject beans beside it, and holds no
 * logic beyond its constructors and accessors. Validation rules are declared per field with
 * @Validate. numQuittance, numDossier and natureQuittance are the mandatory fields, and the label
 * and settlement fields carry no rule.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance;

import java.io.Serializable;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class QuittanceVO implements Serializable {

    private static final long serialVersionUID = -42914005720761903L;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String numContrat;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String numQuittance;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String numDossier;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String garantie;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String codProduit;
    /**
     * Optional, with a declared length of 3; codInterm below declares 4.
     */
    @Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 3)
    private String typInterm;
    @Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 4)
    private String codInterm;
    private String lblGarantie;
    private String lblInterm;
    private String lblTypInterm;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String codeBranche;
    private String dateEmission;
    private String etatQuittanceRgl;
    /**
     * The settlement amount is kept as text and has no numeric validation rule here.
     */
    private String mntQuittanceRgl;
    private String nomBeneficiaire;
    private String codeEtatQuittance;
    /**
     * Mandatory and validated as ENUM; its type is the NatureQuittance nested in INatureQuittance.
     */
    @Validate(obligatoire = true, type = Validate.Type.ENUM)
    private NatureQuittance natureQuittance;

    /**
     * Leaves every field null; bean tools that instantiate the class by reflection rely on this
     * no-argument form.
     */
    public QuittanceVO() {
        super();
    }

    /**
     * The parameters come in the order numQuittance, numContrat, numDossier, which differs from
     * the field declaration order. All three are Strings, so swapping the first two arguments
     * stores a contract number as the quittance number without any compile error.
     */
    public QuittanceVO(String numQuittance, String numContrat, String numDossier) {
        super();
        this.numContrat = numContrat;
        this.numQuittance = numQuittance;
        this.numDossier = numDossier;
    }

    public String getCodInterm() {
        return codInterm;
    }

    public void setCodInterm(String codInterm) {
        this.codInterm = codInterm;
    }

    public String getCodProduit() {
        return codProduit;
    }

    public void setCodProduit(String codProduit) {
        this.codProduit = codProduit;
    }

    public String getGarantie() {
        return garantie;
    }

    public void setGarantie(String garantie) {
        this.garantie = garantie;
    }

    public String getNumContrat() {
        return numContrat;
    }

    public void setNumContrat(String numContrat) {
        this.numContrat = numContrat;
    }

    public String getNumDossier() {
        return numDossier;
    }

    public void setNumDossier(String numDossier) {
        this.numDossier = numDossier;
    }

    public String getNumQuittance() {
        return numQuittance;
    }

    public void setNumQuittance(String numQuittance) {
        this.numQuittance = numQuittance;
    }

    public String getTypInterm() {
        return typInterm;
    }

    public void setTypInterm(String typInterm) {
        this.typInterm = typInterm;
    }

    public String getLblGarantie() {
        return lblGarantie;
    }

    public void setLblGarantie(String lblGarantie) {
        this.lblGarantie = lblGarantie;
    }

    public String getLblInterm() {
        return lblInterm;
    }

    public void setLblInterm(String lblInterm) {
        this.lblInterm = lblInterm;
    }

    public String getLblTypInterm() {
        return lblTypInterm;
    }

    public void setLblTypInterm(String lblTypInterm) {
        this.lblTypInterm = lblTypInterm;
    }

    public String getCodeBranche() {
        return codeBranche;
    }

    public void setCodeBranche(String codeBranche) {
        this.codeBranche = codeBranche;
    }

    public String getDateEmission() {
        return dateEmission;
    }

    public void setDateEmission(String dateEmission) {
        this.dateEmission = dateEmission;
    }

    public String getEtatQuittanceRgl() {
        return etatQuittanceRgl;
    }

    public void setEtatQuittanceRgl(String etatQuittanceRgl) {
        this.etatQuittanceRgl = etatQuittanceRgl;
    }

    public String getMntQuittanceRgl() {
        return mntQuittanceRgl;
    }

    public void setMntQuittanceRgl(String mntQuittanceRgl) {
        this.mntQuittanceRgl = mntQuittanceRgl;
    }

    public String getNomBeneficiaire() {
        return nomBeneficiaire;
    }

    public void setNomBeneficiaire(String nomBeneficiaire) {
        this.nomBeneficiaire = nomBeneficiaire;
    }

    public String getCodeEtatQuittance() {
        return codeEtatQuittance;
    }

    public void setCodeEtatQuittance(String codeEtatQuittance) {
        this.codeEtatQuittance = codeEtatQuittance;
    }

    public NatureQuittance getNatureQuittance() {
        return natureQuittance;
    }

    public void setNatureQuittance(NatureQuittance natureQuittance) {
        this.natureQuittance = natureQuittance;
    }
}
