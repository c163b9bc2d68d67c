/*
 * Bank direct-debit payment that adds to MoyenPaiement a debit date and two parallel sets of bank
 * coordinates, one for the client and one for the beneficiary. Each set is split into
 * establishment code, locality code, account number, RIB key and full RIB string. Setters store
 * each value independently, so nothing checks that the split parts agree with ribClient or
 * ribBenef. Building and keeping them consistent is left to callers.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.util.Date;

public class PrelevementBancaire extends MoyenPaiement {
    /**
     * Declared per class, separate from the base class's value, since Java compares it for each
     * class when deserializing.
     */
    private static final long serialVersionUID = -6762952411943984742L;

    private Date    datPrelevement;
    /**
     * Codes and key are Integer, so any leading zeros are lost, while the account number and full
     * RIB stay Strings.
     */
    private Integer codEtabliClient;
    private Integer codLocaliteClient;
    private String  numCompteClient;
    private Integer cleRibClient;
    private String  ribClient;
    /**
     * Beneficiary coordinates mirror the client ones field for field, with the same types.
     */
    private Integer codEtabliBenef;
    private Integer codLocaliteBenef;
    private String  numCompteBenef;
    private Integer cleRibBenef;
    private String  ribBenef;

    public Integer getCleRibBenef() {
	return cleRibBenef;
    }

    public void setCleRibBenef(Integer cleRibBenef) {
	this.cleRibBenef = cleRibBenef;
    }

    public Integer getCleRibClient() {
	return cleRibClient;
    }

    public void setCleRibClient(Integer cleRibClient) {
	this.cleRibClient = cleRibClient;
    }

    public Integer getCodEtabliBenef() {
	return codEtabliBenef;
    }

    public void setCodEtabliBenef(Integer codEtabliBenef) {
	this.codEtabliBenef = codEtabliBenef;
    }

    public Integer getCodEtabliClient() {
	return codEtabliClient;
    }

    public void setCodEtabliClient(Integer codEtabliClient) {
	this.codEtabliClient = codEtabliClient;
    }

    public Integer getCodLocaliteBenef() {
	return codLocaliteBenef;
    }

    public void setCodLocaliteBenef(Integer codLocaliteBenef) {
	this.codLocaliteBenef = codLocaliteBenef;
    }

    public Integer getCodLocaliteClient() {
	return codLocaliteClient;
    }

    public void setCodLocaliteClient(Integer codLocaliteClient) {
	this.codLocaliteClient = codLocaliteClient;
    }

    public Date getDatPrelevement() {
	return datPrelevement;
    }

    public void setDatPrelevement(Date datPrelevement) {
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
