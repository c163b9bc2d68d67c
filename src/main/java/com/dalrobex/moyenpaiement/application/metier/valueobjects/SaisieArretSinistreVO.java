/*
 * Extends MoyenPaiementVO with one mandatory, screen-labelled reference field for a saisie arrêt
 * and a fixed display name.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class SaisieArretSinistreVO extends MoyenPaiementVO {

    @Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro de la saisie arr&ecirc;t")
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String referenceSaisie;

    public String getReferenceSaisie() {
        return referenceSaisie;
    }

    public void setReferenceSaisie(String referenceSaisie) {
        this.referenceSaisie = referenceSaisie;
    }

    @Override
    public String toString() {
        // Returns text written with HTML entities, which shows accented letters only where the
        // output is read as HTML; the @Ecran label above uses the same encoding.
        return "Saisie Arr&ecirc;t";
    }

}
