/*
 * Groups the values used to search a memo: a transaction number, two remise ids and a transaction
 * amount, all as Strings. Each value is reached through a plain getter and setter.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class MppRechercheMemoVO  implements IValueObject{
    private static final long serialVersionUID = 7054407578260274482L;

    private String numeroTransaction;
    private String idRemiseGlobale;
    private String idRemiseCompensation;
    private String MontanTransaction;

    public String getNumeroTransaction() {
        return numeroTransaction;
    }
    public void setNumeroTransaction(String numeroTransaction) {
        this.numeroTransaction = numeroTransaction;
    }
    public String getIdRemiseGlobale() {
        return idRemiseGlobale;
    }
    public void setIdRemiseGlobale(String idRemiseGlobale) {
        this.idRemiseGlobale = idRemiseGlobale;
    }
    public String getIdRemiseCompensation() {
        return idRemiseCompensation;
    }
    public void setIdRemiseCompensation(String idRemiseCompensation) {
        this.idRemiseCompensation = idRemiseCompensation;
    }
    public String getMontanTransaction() {
        return MontanTransaction;
    }
    /**
     * The field name MontanTransaction differs from the parameter name by its first letter's case,
     * so the assignment needs no this. qualifier to reach the field.
     */
    public void setMontanTransaction(String montanTransaction) {
        MontanTransaction = montanTransaction;
    }
}
