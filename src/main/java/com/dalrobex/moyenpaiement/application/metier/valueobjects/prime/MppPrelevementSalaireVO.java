/*
 * Extends MppMoyenPaiementVO with three fields, each annotated for on-screen rendering through
 * Ecran and for checking through Validate. matricule is a mandatory text field, moisPrelevement is
 * a mandatory month picked from a static list, and periodicite is optional, picked from another
 * static list, with moyPaiParDefaut set to NO. toString returns a fixed label written with HTML
 * entities, like the Ecran labels.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppPrelevementSalaireVO extends MppMoyenPaiementVO {
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Matricule")
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String              matricule;
    /**
     * The options string lists value;label pairs separated by '|'. The stored value is the
     * two-digit code, such as "03", which is kept as a String even though it is validated as INT.
     */
    @Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "Mois du pr&eacute;l&egrave;vement", options = "01;Janvier|02;Fevrier|03;Mars|04;Avril|05;May|06;Juin|07;Juillet|08;Aout|09;Septembre|10;Octobre|11;Novembre|12;Decembre")
    @Validate(obligatoire = true, type = Validate.Type.INT)
    private String              moisPrelevement;
    @Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "P&eacute;riodicit&eacute;", options = "U;Unique|M;Mensuelle|T;Trimestrielle|A;Annuelle", moyPaiParDefaut = Ecran.MoyPaiParDefaut.NO )
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String              periodicite;
    
    
    /**
     * @return the matricule
     */
    public String getMatricule() {
        return matricule;
    }

    /**
     * @param matricule the matricule to set
     */
    public void setMatricule(String matricule) {
        this.matricule = matricule;
    }

    /**
     * @return the moisPrelevement
     */
    public String getMoisPrelevement() {
        return moisPrelevement;
    }

    /**
     * @param moisPrelevement the moisPrelevement to set
     */
    public void setMoisPrelevement(String moisPrelevement) {
        this.moisPrelevement = moisPrelevement;
    }

    @Override
    public String toString() {
        return "pr&eacute;l&egrave;vement sur salaire";
    }

    public String getPeriodicite() {
        return periodicite;
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }
}
