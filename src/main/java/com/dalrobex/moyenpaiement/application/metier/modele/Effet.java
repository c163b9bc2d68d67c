/*
 * Adds to MoyenPaiement a payment with its own number and due date plus the client's bank
 * coordinates. These are split into establishment code, locality code, account number and RIB key,
 * alongside a full RIB string. Each setter stores its value independently, so nothing ties the
 * split fields to ribClient; keeping them consistent is up to the caller.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.util.Date;

public class Effet extends MoyenPaiement {

    private String numEffet;
    /**
     * Stored by reference, so later changes to the passed Date show through here.
     */
    private Date datEcheance;
    private Integer codEtabliClient;
    private Integer codLocaliteClient;
    private String numCompteClient;
    /**
     * Integer key and codes drop any leading zeros, while the account number and full RIB stay
     * Strings.
     */
    private Integer cleRibClient;
    private String ribClient;

    public Integer getCleRibClient() {
        return cleRibClient;
    }

    public void setCleRibClient(Integer cleRibClient) {
        this.cleRibClient = cleRibClient;
    }

    public Integer getCodEtabliClient() {
        return codEtabliClient;
    }

    public void setCodEtabliClient(Integer codEtabliClient) {
        this.codEtabliClient = codEtabliClient;
    }

    public Integer getCodLocaliteClient() {
        return codLocaliteClient;
    }

    public void setCodLocaliteClient(Integer codLocaliteClient) {
        this.codLocaliteClient = codLocaliteClient;
    }

    public Date getDatEcheance() {
        return datEcheance;
    }

    public void setDatEcheance(Date datEcheance) {
        this.datEcheance = datEcheance;
    }

    public String getNumCompteClient() {
        return numCompteClient;
    }

    public void setNumCompteClient(String numCompteClient) {
        this.numCompteClient = numCompteClient;
    }

    public String getNumEffet() {
        return numEffet;
    }

    public void setNumEffet(String numEffet) {
        this.numEffet = numEffet;
    }

    public String getRibClient() {
        return ribClient;
    }

    public void setRibClient(String ribClient) {
        this.ribClient = ribClient;
    }

}
