/*
 * Serializable holder for an ordonnancement summary: the referenced PositionnementVO, plus a date,
 * a creator and a delegation stored as strings. OrdOrdonnoncementVO holds a Date and a delegation
 * id instead, and unlike it, this class does not implement IValueObject.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.io.Serializable;

public class OrdonnoncementVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private PositionnementVO refPositionnement;
    /**
     * dateOrdonnoncement accepts any text; no date format is enforced here.
     */
    private String dateOrdonnoncement;
    private String createur;
    private String delegation;

    public PositionnementVO getRefPositionnement() {
        return refPositionnement;
    }

    public void setRefPositionnement(PositionnementVO refPositionnement) {
        this.refPositionnement = refPositionnement;
    }

    public String getDateOrdonnoncement() {
        return dateOrdonnoncement;
    }

    public void setDateOrdonnoncement(String dateOrdonnoncement) {
        this.dateOrdonnoncement = dateOrdonnoncement;
    }

    public String getCreateur() {
        return createur;
    }

    public void setCreateur(String createur) {
        this.createur = createur;
    }

    public String getDelegation() {
        return delegation;
    }

    public void setDelegation(String delegation) {
        this.delegation = delegation;
    }
}
