/*
 * Serializable bean that pairs a code with a text value; the setters check nothing, so both fields
 * start null and may stay null or empty.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.io.Serializable;

/**
 * Parametre de l'application (MPS_PARAM_APPLI) : une valeur par code.
 */
public class ParametrageApplication implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String valeur;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getValeur() {
		return valeur;
	}
	public void setValeur(String valeur) {
		this.valeur = valeur;
	}
}
