/*
 * Serializable carrier of a user's id, first name, last name and codesas, with plain accessors and
 * no checks.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.io.Serializable;

/**
 * Utilisateur de l'ordonnancement (pendant de OrdUser).
 */
public class OrdUserVO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed Long, so null is a possible value and must be handled by readers.
	 */
	private Long id;
	private String prenom;
	private String nom;
	private String codesas;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getPrenom() {
		return prenom;
	}
	public void setPrenom(String prenom) {
		this.prenom = prenom;
	}
	public String getNom() {
		return nom;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}
	public String getCodesas() {
		return codesas;
	}
	public void setCodesas(String codesas) {
		this.codesas = codesas;
	}
}
