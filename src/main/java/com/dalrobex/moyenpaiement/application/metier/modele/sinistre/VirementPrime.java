/*
 * Extends MoyenPaiement with just one String field, ribClient, which its setter stores and its
 * getter returns without checks, so it stays null until set.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

public class VirementPrime extends MoyenPaiement {

	private static final long serialVersionUID = -396786987309910770L;
	private String ribClient;
	/**
	 * @return the ribClient
	 */
	public String getRibClient() {
		return ribClient;
	}
	/**
	 * @param ribClient the ribClient to set
	 */
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	
	
}
