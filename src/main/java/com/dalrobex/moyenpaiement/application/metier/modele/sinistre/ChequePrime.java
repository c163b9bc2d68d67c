/*
 * Adds a cheque number, a client RIB, an issue date and a remittance number to what MoyenPaiement
 * holds. The accessors do no checking.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import java.util.Date;

/**
 * Cheque de recuperation d'une prime (pendant de ChequePrimeVO).
 */
public class ChequePrime extends MoyenPaiement {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Long, so a cheque number with leading zeros loses them, and null means none.
	 */
	private Long numCheque;
	/**
	 * Stored as one string; RibTools can split a 24-character value into its parts.
	 */
	private String ribClient;
	private Date dateEmission;
	private String numRemise;

	public Long getNumCheque() {
		return numCheque;
	}
	public void setNumCheque(Long numCheque) {
		this.numCheque = numCheque;
	}
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	public Date getDateEmission() {
		return dateEmission;
	}
	public void setDateEmission(Date dateEmission) {
		this.dateEmission = dateEmission;
	}
	public String getNumRemise() {
		return numRemise;
	}
	public void setNumRemise(String numRemise) {
		this.numRemise = numRemise;
	}
}
