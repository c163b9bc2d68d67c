/*
 * Loyalty-point payment that adds a Long card number, a point count and a Double amount to
 * MoyenPaiement. The amount is stored on its own and is never derived from nbrPoint here.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

public class PointFidelite extends MoyenPaiement {

    private Long    numCarte;
    private Integer nbrPoint;
    private Double mntPoint;

    public Double getMntPoint() {
        return mntPoint;
    }

    public void setMntPoint(Double mntPoint) {
        this.mntPoint = mntPoint;
    }

    public Integer getNbrPoint() {
        return nbrPoint;
    }

    public void setNbrPoint(Integer nbrPoint) {
        this.nbrPoint = nbrPoint;
    }

    public Long getNumCarte() {
        return numCarte;
    }

    public void setNumCarte(Long numCarte) {
        this.numCarte = numCarte;
    }

}
