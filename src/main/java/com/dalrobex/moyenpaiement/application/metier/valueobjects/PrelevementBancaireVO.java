/*
 * Holds a bank direct debit: a debit date plus, for both the client and the beneficiary, the
 * account split into establishment code, locality code, account number and key, alongside the full
 * RIB string. Every field except the date carries a mandatory exact-length @Validate rule, and two
 * fields are also tagged with @Ecran as text components. The class is a plain bean: it neither
 * assembles the parts into the RIB nor compares them with it.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;
import ma.co.omnidata.framwork.services.validation.util.Validate.LenghtPattern;
import ma.co.omnidata.framwork.services.validation.util.Validate.Type;

public class PrelevementBancaireVO implements IValueObject {

    private static final long serialVersionUID = -438343881243139261L;
    private String datPrelevement;
    /**
     * The four client parts have exact lengths 3, 3, 16 and 2, which sum to 24, the exact length
     * declared for ribClient.
     */
    @Validate(obligatoire = true, type = Type.INT, lenghtPattern = LenghtPattern.EXACTE, lenght = 3)
    private String codEtabliClient;
    @Validate(obligatoire = true, type = Type.INT, lenghtPattern = LenghtPattern.EXACTE, lenght = 3)
    private String codLocaliteClient;
    /**
     * Validated as LONG while stored as a String; a 16-digit number fits in a long, whose maximum
     * has 19 digits.
     */
    @Validate(obligatoire = true, type = Type.LONG, lenghtPattern = LenghtPattern.EXACTE, lenght = 16)
    private String numCompteClient;
    @Validate(obligatoire = true, type = Type.INT, lenghtPattern = LenghtPattern.EXACTE, lenght = 2)
    private String cleRibClient;
    @Ecran(composant = Ecran.Composant.TEXT)
    @Validate(obligatoire = true, type = Type.STRING, lenghtPattern = LenghtPattern.EXACTE, lenght = 24)
    private String ribClient;
    /**
     * The beneficiary parts mirror the client ones: 3 + 3 + 16 + 2 = 24 characters, the exact
     * length declared for ribBenef.
     */
    @Validate(obligatoire = true, type = Type.INT, lenghtPattern = LenghtPattern.EXACTE, lenght = 3)
    private String codEtabliBenef;
    @Validate(obligatoire = true, type = Type.INT, lenghtPattern = LenghtPattern.EXACTE, lenght = 3)
    private String codLocaliteBenef;
    @Validate(obligatoire = true, type = Type.LONG, lenghtPattern = LenghtPattern.EXACTE, lenght = 16)
    private String numCompteBenef;
    @Ecran(composant = Ecran.Composant.TEXT)
    @Validate(obligatoire = true, type = Type.INT, lenghtPattern = LenghtPattern.EXACTE, lenght = 2)
    private String cleRibBenef;
    @Validate(obligatoire = true, type = Type.STRING, lenghtPattern = LenghtPattern.EXACTE, lenght = 24)
    private String ribBenef;

    public String getCleRibBenef() {
        return cleRibBenef;
    }

    public void setCleRibBenef(String cleRibBenef) {
        this.cleRibBenef = cleRibBenef;
    }

    public String getCleRibClient() {
        return cleRibClient;
    }

    public void setCleRibClient(String cleRibClient) {
        this.cleRibClient = cleRibClient;
    }

    public String getCodEtabliBenef() {
        return codEtabliBenef;
    }

    public void setCodEtabliBenef(String codEtabliBenef) {
        this.codEtabliBenef = codEtabliBenef;
    }

    public String getCodEtabliClient() {
        return codEtabliClient;
    }

    public void setCodEtabliClient(String codEtabliClient) {
        this.codEtabliClient = codEtabliClient;
    }

    public String getCodLocaliteBenef() {
        return codLocaliteBenef;
    }

    public void setCodLocaliteBenef(String codLocaliteBenef) {
        this.codLocaliteBenef = codLocaliteBenef;
    }

    public String getCodLocaliteClient() {
        return codLocaliteClient;
    }

    public void setCodLocaliteClient(String codLocaliteClient) {
        this.codLocaliteClient = codLocaliteClient;
    }

    public String getDatPrelevement() {
        return datPrelevement;
    }

    public void setDatPrelevement(String datPrelevement) {
        this.datPrelevement = datPrelevement;
    }

    public String getNumCompteBenef() {
        return numCompteBenef;
    }

    public void setNumCompteBenef(String numCompteBenef) {
        this.numCompteBenef = numCompteBenef;
    }

    public String getNumCompteClient() {
        return numCompteClient;
    }

    public void setNumCompteClient(String numCompteClient) {
        this.numCompteClient = numCompteClient;
    }

    public String getRibBenef() {
        return ribBenef;
    }

    public void setRibBenef(String ribBenef) {
        this.ribBenef = ribBenef;
    }

    public String getRibClient() {
        return ribClient;
    }

    public void setRibClient(String ribClient) {
        this.ribClient = ribClient;
    }
}
