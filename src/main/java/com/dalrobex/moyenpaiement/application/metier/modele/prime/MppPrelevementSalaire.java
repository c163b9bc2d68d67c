/*
 * Salary-deduction payment means. It adds the employee number, the month of deduction and a
 * periodicity, all as text, to the inherited payment fields and changes no inherited behaviour.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class MppPrelevementSalaire extends MppMoyenPaiement{
	
	private String matricule;
	private String moisPrelevement;
	private String periodicite;
	
	public String getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}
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
