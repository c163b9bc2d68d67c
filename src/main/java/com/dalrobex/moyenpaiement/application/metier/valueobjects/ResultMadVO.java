/*
 * Describes one result row: the insured's name, beneficiary CIN, claim and quittance numbers,
 * settlement date, amount, the statutSort, codeSort, idSort and dateSort fields, structure and
 * credit advice references, and validation date. It also holds row-level state: a selection flag,
 * an error message, and read-only and active flags. It implements the IValueObject of the
 * prestataire package rather than the one used by the neighbouring beans, and it contains only
 * fields and accessors.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.prestataire.service.common.IValueObject;

public class ResultMadVO implements IValueObject {

    private static final long serialVersionUID = 1L;
    private String identifiant;
    private String nomAssure;
    private String cinBenef;
    private String numSinistre;
    private String numQuittance;
    private String dateReglement;
    private String statutSort;
    private String codeSort;
    private String idSort;
    private String referenceStructure;
    private String refAvisCredit;
    private String dateValidation;
    private String dateSort;
    /**
     * Boxed Boolean with no default, so it starts as null, a third state next to true and false
     * that callers must handle before unboxing.
     */
    private Boolean selected;
    private String errorMsg;
    /**
     * The amount is kept as text, with no parsing or format rule in this class.
     */
    private String montant;
    /**
     * The only field with an initial value. It is the string "true" rather than a boolean, so
     * consumers compare text; isActive below has no default and starts as null.
     */
    private String readOnly = "true";
    private String isActive;

    public String getNomAssure() {
        return nomAssure;
    }

    public void setNomAssure(String nomAssure) {
        this.nomAssure = nomAssure;
    }

    public String getNumSinistre() {
        return numSinistre;
    }

    public void setNumSinistre(String numSinistre) {
        this.numSinistre = numSinistre;
    }

    public String getNumQuittance() {
        return numQuittance;
    }

    public void setNumQuittance(String numQuittance) {
        this.numQuittance = numQuittance;
    }

    public String getDateReglement() {
        return dateReglement;
    }

    public void setDateReglement(String dateReglement) {
        this.dateReglement = dateReglement;
    }

    public String getStatutSort() {
        return statutSort;
    }

    public void setStatutSort(String statutSort) {
        this.statutSort = statutSort;
    }

    public String getReferenceStructure() {
        return referenceStructure;
    }

    public void setReferenceStructure(String referenceStructure) {
        this.referenceStructure = referenceStructure;
    }

    public String getRefAvisCredit() {
        return refAvisCredit;
    }

    public void setRefAvisCredit(String refAvisCredit) {
        this.refAvisCredit = refAvisCredit;
    }

    public String getDateValidation() {
        return dateValidation;
    }

    public void setDateValidation(String dateValidation) {
        this.dateValidation = dateValidation;
    }

    public String getDateSort() {
        return dateSort;
    }

    public void setDateSort(String dateSort) {
        this.dateSort = dateSort;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getCinBenef() {
        return cinBenef;
    }

    public void setCinBenef(String cinBenef) {
        this.cinBenef = cinBenef;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getCodeSort() {
        return codeSort;
    }

    public void setCodeSort(String codeSort) {
        this.codeSort = codeSort;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIdSort() {
        return idSort;
    }

    public void setIdSort(String idSort) {
        this.idSort = idSort;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

}
