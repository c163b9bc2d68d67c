/*
 * Adds to MppMoyenPaiement three String fields for an intermediary (its type, code and label),
 * each null until set and stored as given with no check.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class MppIntermediaire extends MppMoyenPaiement {
    
    /**
     * Held as free text; nothing here limits it to a fixed set of types.
     */
    private String typIntermediaire;
    private String codIntermediaire;
    private String libIntermediaire;
    public String getCodIntermediaire() {
        return codIntermediaire;
    }
    public void setCodIntermediaire(String codIntermediaire) {
        this.codIntermediaire = codIntermediaire;
    }
    public String getLibIntermediaire() {
        return libIntermediaire;
    }
    public void setLibIntermediaire(String libIntermediaire) {
        this.libIntermediaire = libIntermediaire;
    }
    public String getTypIntermediaire() {
        return typIntermediaire;
    }
    public void setTypIntermediaire(String typIntermediaire) {
        this.typIntermediaire = typIntermediaire;
    }
    
    

}
