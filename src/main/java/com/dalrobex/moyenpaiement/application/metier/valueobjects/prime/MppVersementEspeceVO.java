/*
 * Carries a cash deposit as a payment-method value object extending MppMoyenPaiementVO. It holds
 * the client name, the deposit date, the client's bank and that bank's address, and a receipt
 * number. Each field has both an @Ecran screen entry and a @Validate rule. Only nomClient and
 * dateVersement are obligatoire.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

/**
 * @description : Attributs du versement en esp&egrave;ces
 */
public class MppVersementEspeceVO extends MppMoyenPaiementVO {

    private static final long serialVersionUID = 8062783245444600570L;

    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Nom client") @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String nomClient;
    @Ecran(composant = Ecran.Composant.DATE, libelle = "Date du versement") @Validate(obligatoire = true, type = Validate.Type.DATE)
    private String dateVersement;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Banque client") @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String banqueClient;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Adresse banque") @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String adresseBanque;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Num\ufffdro du re\ufffdu") @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String numRecu;

    public String getNomClient() {
        return nomClient;
    }

    public void setNomClient(String nomClient) {
        this.nomClient = nomClient;
    }

    public String getDateVersement() {
        return dateVersement;
    }

    public void setDateVersement(String dateVersement) {
        this.dateVersement = dateVersement;
    }

    public String getBanqueClient() {
        return banqueClient;
    }

    public void setBanqueClient(String banqueClient) {
        this.banqueClient = banqueClient;
    }

    public String getAdresseBanque() {
        return adresseBanque;
    }

    public void setAdresseBanque(String adresseBanque) {
        this.adresseBanque = adresseBanque;
    }

    public String getNumRecu() {
        return numRecu;
    }

    public void setNumRecu(String numRecu) {
        this.numRecu = numRecu;
    }

    /**
     * Every instance returns this same fixed label, independent of its field values.
     */
    @Override
    public String toString() {
        return "Versement Espece";
    }
}
