/*
 * Adds a single client name to the fields inherited from MoyenPaiementVO.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class EspeceVO extends MoyenPaiementVO  {
	
	private static final long serialVersionUID = 3140189870716442720L;

	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true,type=Validate.Type.STRING)
	private String nomClient;

	public String getNomClient() {
		return nomClient;
	}

	public void setNomClient(String nomClient) {
		this.nomClient = nomClient;
	}
	
	

}
