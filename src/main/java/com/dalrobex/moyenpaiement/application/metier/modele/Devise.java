/*
 * Currency parameter with a numeric code, a label and an abbreviated label, each annotated with
 * screen settings. It overrides neither equals nor hashCode, so instances compare by identity.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

import java.io.Serializable;

public class Devise implements Serializable {
    @Ecran(search = false)
    @Composant(obligatoire = true, lenght = 3, readonly = "readonly", type = Composant.Type.INT)
    private String code;
    @Ecran
    @Composant(obligatoire = true, lenght = 2, lenghtPattern = Composant.LenghtPattern.MIN)
    private String libelle;
    /**
     * Uses the EXACTE pattern with lenght 3, whereas libelle uses MIN with lenght 2.
     */
    @Ecran
    @Composant(obligatoire = true, lenght = 3, lenghtPattern = Composant.LenghtPattern.EXACTE)
    private String libAbreg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLibAbreg() {
        return libAbreg;
    }

    public void setLibAbreg(String libAbreg) {
        this.libAbreg = libAbreg;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
