/*
 * Bank file variant whose line count and total amount are read from its header (tete) fields
 * instead of the inherited ones.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

public class MppFileRH extends MppFileBanque{
    private Double teteMontantTotal;
    private Integer teteNombreOperation;
    /**
     * Header creation date and time are kept as text and are not parsed into a Date.
     */
    private String teteDatCreation;
    private String teteHeurCreation;
    
    public String getTeteDatCreation() {
        return teteDatCreation;
    }

    public void setTeteDatCreation(String teteDatCreation) {
        this.teteDatCreation = teteDatCreation;
    }

    public String getTeteHeurCreation() {
        return teteHeurCreation;
    }

    public void setTeteHeurCreation(String teteHeurCreation) {
        this.teteHeurCreation = teteHeurCreation;
    }
    

    public Double getTeteMontantTotal() {
        return teteMontantTotal;
    }

    public void setTeteMontantTotal(Double teteMontantTotal) {
        this.teteMontantTotal = teteMontantTotal;
    }

    public Integer getTeteNombreOperation() {
        return teteNombreOperation;
    }

    public void setTeteNombreOperation(Integer teteNombreOperation) {
        this.teteNombreOperation = teteNombreOperation;
    }

    /**
     * Returns the header operation count, so a value given to setNombreLigne is stored but not
     * read back here. The result is null until setTeteNombreOperation is called.
     */
    @Override
    public Integer getNombreLigne() {
      return getTeteNombreOperation();
    }

    /**
     * Same substitution for the total: returns teteMontantTotal and ignores what
     * setMontantTotalFichier stored.
     */
    @Override
    public Double getMontantTotalFichier() {
       return getTeteMontantTotal();
    }
}
