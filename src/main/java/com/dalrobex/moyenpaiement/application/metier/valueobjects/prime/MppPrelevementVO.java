/*
 * Carries the data of one direct debit as a payment-method value object extending
 * MppMoyenPaiementVO: its date and periodicity, the client's bank and RIB, and the company's RIB.
 * Every field is a String that is read and written only through its plain getter and setter, with
 * no logic between them. Only the first five fields carry @Ecran, which gives them a screen
 * component and label. The remaining fields carry @Validate alone. toString returns a fixed label
 * rather than any field value.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

/**
 * @description : Attributs du pr&eacute;l&egrave;vement
 */
public class MppPrelevementVO extends MppMoyenPaiementVO {
    @Ecran(composant = Ecran.Composant.DATE, libelle = "Date du pr&eacute;l&egrave;vement", moyPaiParDefaut = Ecran.MoyPaiParDefaut.NO)
    @Validate(obligatoire = true, type = Validate.Type.DATE)
    private String datPrelevement ;
    /**
     * The options string holds four code;label pairs separated by '|', so a stored value is
     * expected to be one of the codes U, M, T or A rather than its label.
     */
    @Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "P&eacute;riodicit&eacute;", options="U;Unique|M;Mensuelle|T;Trimestrielle|A;Annuelle")
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String periodicite;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Banque du client")
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String banqueClient;
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Adresse de la banque du client")
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String adresseBanqueClient;
    /**
     * ribClient is the only obligatoire field among the client bank fields, and it must be exactly
     * 24 characters long. The four optional client parts declared below have exact lengths 3, 3,
     * 16 and 2, which add up to 24. Nothing in this class keeps the full RIB and its parts in
     * step, so setting one neither fills nor checks the other.
     */
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "RIB client")
    @Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 24, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String ribClient;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String nomClient;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String libPrelevement;
    /**
     * The client and the company each get the same four-part layout: two 3-character codes, a
     * 16-character account number and a 2-character key. The company block starting at
     * codEtablissementCompagnie mirrors this client block field for field, with the same types and
     * lengths.
     */
    @Validate(obligatoire = false, type = Validate.Type.INT, lenght = 3, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String codEtablissementClient;
    @Validate(obligatoire = false, type = Validate.Type.INT, lenght = 3, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String codLocaliteClient;
    /**
     * The account number is typed LONG rather than INT because of its length. A 16-digit number is
     * beyond the int range, which tops out at 10 digits, but it fits in a long, which holds up to
     * 19 digits.
     */
    @Validate(obligatoire = false, type = Validate.Type.LONG, lenght = 16, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String numCompteClient;
    @Validate(obligatoire = false, type = Validate.Type.INT, lenght = 2, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String cleRibClient;
    @Validate(obligatoire = false, type = Validate.Type.INT, lenght = 3, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String codEtablissementCompagnie;
    @Validate(obligatoire = false, type = Validate.Type.INT, lenght = 3, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String codLocaliteCompagnie;
    @Validate(obligatoire = false, type = Validate.Type.LONG, lenght = 16, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String numCompteCompagnie;
    @Validate(obligatoire = false, type = Validate.Type.INT, lenght = 2, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String cleRibCompagnie;
    @Validate(obligatoire = false, type = Validate.Type.STRING,lenght = 24, lenghtPattern = Validate.LenghtPattern.EXACTE)
    private String ribCompagnie;


    /**
     * This is the fixed serialization version id. Changing it makes previously serialized
     * instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = -8200036776962913154L;

    public String getAdresseBanqueClient() {
        return adresseBanqueClient;
    }


    public void setAdresseBanqueClient( String adresseBanqueClient ) {
        this.adresseBanqueClient = adresseBanqueClient;
    }


    public String getBanqueClient() {
        return banqueClient;
    }


    public void setBanqueClient( String banqueClient ) {
        this.banqueClient = banqueClient;
    }


    public String getCleRibClient() {
        return cleRibClient;
    }


    public void setCleRibClient( String cleRibClient ) {
        this.cleRibClient = cleRibClient;
    }


    public String getCleRibCompagnie() {
        return cleRibCompagnie;
    }


    public void setCleRibCompagnie( String cleRibCompagnie ) {
        this.cleRibCompagnie = cleRibCompagnie;
    }


    public String getCodEtablissementClient() {
        return codEtablissementClient;
    }


    public void setCodEtablissementClient( String codEtablissementClient ) {
        this.codEtablissementClient = codEtablissementClient;
    }


    public String getCodEtablissementCompagnie() {
        return codEtablissementCompagnie;
    }


    public void setCodEtablissementCompagnie( String codEtablissementCompagnie ) {
        this.codEtablissementCompagnie = codEtablissementCompagnie;
    }


    public String getCodLocaliteClient() {
        return codLocaliteClient;
    }


    public void setCodLocaliteClient( String codLocaliteClient ) {
        this.codLocaliteClient = codLocaliteClient;
    }


    public String getCodLocaliteCompagnie() {
        return codLocaliteCompagnie;
    }


    public void setCodLocaliteCompagnie( String codLocaliteCompagnie ) {
        this.codLocaliteCompagnie = codLocaliteCompagnie;
    }


    public String getLibPrelevement() {
        return libPrelevement;
    }


    public void setLibPrelevement( String libPrelevement ) {
        this.libPrelevement = libPrelevement;
    }


    public String getNomClient() {
        return nomClient;
    }


    public void setNomClient( String nomClient ) {
        this.nomClient = nomClient;
    }


    public String getNumCompteClient() {
        return numCompteClient;
    }


    public void setNumCompteClient( String numCompteClient ) {
        this.numCompteClient = numCompteClient;
    }


    public String getNumCompteCompagnie() {
        return numCompteCompagnie;
    }


    public void setNumCompteCompagnie( String numCompteCompagnie ) {
        this.numCompteCompagnie = numCompteCompagnie;
    }


    public String getPeriodicite() {
        return periodicite;
    }


    public void setPeriodicite( String periodicite ) {
        this.periodicite = periodicite;
    }


    public String getRibClient() {
        return ribClient;
    }


    public void setRibClient( String ribClient ) {
        this.ribClient = ribClient;
    }


    public String getRibCompagnie() {
        return ribCompagnie;
    }


    public void setRibCompagnie( String ribCompagnie ) {
        this.ribCompagnie = ribCompagnie;
    }


    public String getDatPrelevement() {
        return datPrelevement;
    }


    public void setDatPrelevement( String datPrelevement ) {
        this.datPrelevement = datPrelevement;
    }


    /**
     * Every instance returns the same fixed HTML-escaped label, whatever its fields hold, so two
     * debits cannot be told apart through this string.
     */
    @Override
    public String toString() {
        return "Pr&eacute;l&egrave;vement bancaire";
    }

}
