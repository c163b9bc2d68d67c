/*
 * Serializable code and label pair with plain getters and setters; nothing is checked, so either
 * field may be null or empty.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;

/**
 * Libelle d'un sort (MPP_REF_SORT).
 */
public class MppRefSort implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String libelle;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLibelle() {
		return libelle;
	}
	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}
}
