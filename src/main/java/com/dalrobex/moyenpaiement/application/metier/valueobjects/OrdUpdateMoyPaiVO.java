/*
 * Groups a user code, an ordonnancement id, a beneficiary name and type, an operation date, a
 * device string, a raw list of payment methods and a settlement amount, each with a plain getter
 * and setter. The fields have package access, so classes in the same package can read them without
 * the accessors.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class OrdUpdateMoyPaiVO implements IValueObject {
    @Validate(obligatoire = true,type=Validate.Type.STRING)
    String codeUser;
    @Validate(obligatoire = true,type=Validate.Type.LONG)
    Long idOrdonnancement;
    @Validate(obligatoire = true,type=Validate.Type.STRING)
    String nomBeneficiaire;
    TypeDestinataire typeBeneficiaire;
    @Validate(obligatoire = true,type=Validate.Type.STRING)
    Date dateOperation;
    /**
     * Mandatory; declared as STRING, matching the String field.
     */
    @Validate(obligatoire = true,type=Validate.Type.STRING)
    String device;
    List listMoypai;
    /**
     * mntReglement is a primitive double, so it defaults to 0.0 and can never be null; an unset
     * amount cannot be told apart from zero.
     */
    @Validate(obligatoire = true,type=Validate.Type.DOUBLE)
    double mntReglement;

    public enum TypeDestinataire {
        ASSURE,AUXILLIAIRE, INTERMEDIAIRE;
    }

    public String getCodeUser() {
        return codeUser;
    }

    public void setCodeUser(String codeUser) {
        this.codeUser = codeUser;
    }

    public Long getIdOrdonnancement() {
        return idOrdonnancement;
    }

    public void setIdOrdonnancement(Long idOrdonnancement) {
        this.idOrdonnancement = idOrdonnancement;
    }

    public String getNomBeneficiaire() {
        return nomBeneficiaire;
    }

    public void setNomBeneficiaire(String nomBeneficiaire) {
        this.nomBeneficiaire = nomBeneficiaire;
    }

    public TypeDestinataire getTypeBeneficiaire() {
        return typeBeneficiaire;
    }

    public void setTypeBeneficiaire(TypeDestinataire typeBeneficiaire) {
        this.typeBeneficiaire = typeBeneficiaire;
    }

    public Date getDateOperation() {
        return dateOperation;
    }

    public void setDateOperation(Date dateOperation) {
        this.dateOperation = dateOperation;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public List getListMoypai() {
        return listMoypai;
    }

    public void setListMoypai(List listMoypai) {
        this.listMoypai = listMoypai;
    }

    public double getMntReglement() {
        return mntReglement;
    }

    public void setMntReglement(double mntReglement) {
        this.mntReglement = mntReglement;
    }
}
