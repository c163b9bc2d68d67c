package com.dalrobex.moyenpaiement.application.metier.modele.prime;

/**
 * A compensation payment means, keyed by its own Long identifiant rather than by anything in the
 * parent class.
 */
public class MppCompensationRistourne extends MppMoyenPaiement {
    
    /**
     * The identifiant stays null until it is assigned.
     */
    private Long identifiant;
    private String numeroRemise;
    
    
    /**
     * @return the identifiant
     */
    public Long getIdentifiant() {
        return identifiant;
    }
    /**
     * @param identifiant the identifiant to set
     */
    public void setIdentifiant(Long identifiant) {
        this.identifiant = identifiant;
    }
    /**
     * @return the numeroRemise
     */
    public String getNumeroRemise() {
        return numeroRemise;
    }
    /**
     * @param numeroRemise the numeroRemise to set
     */
    public void setNumeroRemise(String numeroRemise) {
        this.numeroRemise = numeroRemise;
    }

}
