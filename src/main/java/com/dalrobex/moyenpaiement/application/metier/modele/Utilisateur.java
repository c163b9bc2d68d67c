/*
 * Extends the quittancement authentication user with a user code, a job title, a label and a raw
 * list of receipts. Each constructor fills a different starting field: the user code, the
 * superclass id, or nothing.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.util.List;

/**
 * Same simple name as the superclass, so the parent is written fully qualified.
 */
public class Utilisateur extends com.dalrobex.quittancement.application.metier.modele.auth.Utilisateur {

	private static final long serialVersionUID = -5619942086778040859L;
	private String codUser;
	private String fonction;
	private String libUser ;
	/**
	 * Raw List: element type is not enforced, so callers cast entries themselves.
	 */
	private List refQuittances;

	/**
	 * Sets only codUser; the superclass is built through its no-argument constructor.
	 */
	public Utilisateur(String codUser) {
		this.codUser = codUser;

	}


	/**
	 * Constructeur par défaut.
	 */
	public Utilisateur() {
	}


	/**
	 * Passes the id to the superclass; codUser stays null.
	 */
	public Utilisateur(Long id) {
		super(id);
	}

	

	public String getCodUser() {
		return this.codUser;
	}

	public void setCodUser(String codUser) {
		this.codUser = codUser;
	}

	public String getFonction() {
		return this.fonction;
	}

	public void setFonction(String fonction) {
		this.fonction = fonction;
	}

	public String getLibUser() {
		return libUser;
	}

	public void setLibUser(String libUser) {
		this.libUser = libUser;
	}

	public List getRefQuittances() {
		return refQuittances;
	}


	public void setRefQuittances(List refQuittances) {
		this.refQuittances = refQuittances;
	}


	

}
