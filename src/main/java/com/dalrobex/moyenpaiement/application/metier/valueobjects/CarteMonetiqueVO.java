/*
 * Holds card payment details for a MoyenPaiementVO. Its four String fields are each shown as a
 * text component and marked mandatory with INT type by Validate.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class CarteMonetiqueVO extends MoyenPaiementVO {
	
	private static final long serialVersionUID = 3226434947705138385L;
	

	
	/**
	 * Stored as a String though typed INT for validation, with lenght 16 as its length rule.
	 */
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.INT, lenght = 16)
	private  String numCarte;
	
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.INT)
	private  String numTransaction;
	
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.INT)
	private  String numAutorisation;
	
	/**
	 * Carries the same rules as numTransaction and numAutorisation.
	 */
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true, type = Validate.Type.INT)
	private  String stan;
	
	
	public String getNumAutorisation() {
		return numAutorisation;
	}
	public void setNumAutorisation(String numAutorisation) {
		this.numAutorisation = numAutorisation;
	}
	public String getNumCarte() {
		return numCarte;
	}
	public void setNumCarte(String numCarte) {
		this.numCarte = numCarte;
	}
	public String getNumTransaction() {
		return numTransaction;
	}
	public void setNumTransaction(String numTransaction) {
		this.numTransaction = numTransaction;
	}
	public String getStan() {
		return stan;
	}
	public void setStan(String stan) {
		this.stan = stan;
	}
	

}
