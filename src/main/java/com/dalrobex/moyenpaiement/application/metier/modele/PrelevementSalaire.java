/*
 * Salary-deduction payment that adds a Long matricule and the deduction month to MoyenPaiement.
 * The month is a free-form String that nothing here parses or validates.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

public class PrelevementSalaire extends MoyenPaiement {
    private static final long serialVersionUID = -5086245325523500411L;
    private Long              matricule;
    private String            moisPrelevement;

    public Long getMatricule() {
	return matricule;
    }

    public void setMatricule(Long matricule) {
	this.matricule = matricule;
    }

    public String getMoisPrelevement() {
	return moisPrelevement;
    }

    public void setMoisPrelevement(String moisPrelevement) {
	this.moisPrelevement = moisPrelevement;
    }
}
