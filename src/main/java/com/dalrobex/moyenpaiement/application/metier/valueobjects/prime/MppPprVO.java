/*
 * Extends MppMoyenPaiementVO with one mandatory text field, numDossierPpr, whose Ecran annotation
 * asks for a TEXT component with a label containing an HTML entity, and fixes toString to the
 * constant "PPR".
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppPprVO extends MppMoyenPaiementVO{
    private static final long serialVersionUID = 8062783245444600570L;
    
    @Ecran(composant = Ecran.Composant.TEXT, libelle = "N&ordm; dossier PPR")
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String              numDossierPpr;
    

    public String getNumDossierPpr() {
        return numDossierPpr;
    }
    public void setNumDossierPpr(String numDossierPpr) {
        this.numDossierPpr = numDossierPpr;
    }
    
    @Override
    public String toString() {
        return "PPR";
    }

    
}
