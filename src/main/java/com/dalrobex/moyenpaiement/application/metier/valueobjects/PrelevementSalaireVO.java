/*
 * Holds a salary deduction as two mandatory text fields, a matricule and the deduction month, both
 * tagged with @Ecran as text components.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;
import ma.co.omnidata.framwork.services.validation.util.Validate.Type;

public class PrelevementSalaireVO implements IValueObject {

    private static final long serialVersionUID = 2500316670408707000L;
    @Ecran(composant = Ecran.Composant.TEXT)
    @Validate(obligatoire = true, type = Type.INT, lenght = 3)
    private String matricule;
    @Ecran(composant = Ecran.Composant.TEXT)
    @Validate(obligatoire = true, type = Type.STRING)
    private String moisPrelevement;

    public String getMatricule() {
        return matricule;
    }

    public void setMatricule(String matricule) {
        this.matricule = matricule;
    }

    public String getMoisPrelevement() {
        return moisPrelevement;
    }

    public void setMoisPrelevement(String moisPrelevement) {
        this.moisPrelevement = moisPrelevement;
    }

}
