/*
 * Bank-card payment method extending MppMoyenPaiement with card number, transaction number,
 * authorization number and stan. It only stores the values through getters and setters.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

public class MppCarteMonetique extends MppMoyenPaiement{

	/**
	 * Card number held as a Long, so any leading zeros are lost.
	 */
	private Long numCarte;
	private String numTransaction;
	private Integer numAutorisation;
	
	/**
	 * Integer wrapper; null until a value is set.
	 */
	private Integer stan;

	public Integer getNumAutorisation() {
		return numAutorisation;
	}

	public void setNumAutorisation(Integer numAutorisation) {
		this.numAutorisation = numAutorisation;
	}

	public Long getNumCarte() {
		return numCarte;
	}

	public void setNumCarte(Long numCarte) {
		this.numCarte = numCarte;
	}

	public String getNumTransaction() {
		return numTransaction;
	}

	public void setNumTransaction(String numTransaction) {
		this.numTransaction = numTransaction;
	}

	public Integer getStan() {
		return stan;
	}

	public void setStan(Integer stan) {
		this.stan = stan;
	}
	
	
	
	
}
