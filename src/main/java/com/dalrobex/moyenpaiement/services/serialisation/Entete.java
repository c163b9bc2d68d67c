package com.dalrobex.moyenpaiement.services.serialisation;

import java.io.Serializable;

/**
 * En-tete du flux : fonction (action) et administrateur en entree, code et libelle d'erreur en
 * retour. Les identifiants arrivent en texte, a la difference de XmlEnteteObject.
 */
public class Entete implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Request fields have only getters and error fields only setters: input is read, and errors
	 * are written back into the same header.
	 */
	private String fonction;

	private String idnAdministrateur;

	private String idnGrgAdministrateur;

	private String idsAdministrateur;

	private String idsGrgAdministrateur;

	private String codErreur;

	private String libErreur;

	public String getFonction() {
		return fonction;
	}

	public String getIdnAdministrateur() {
		return idnAdministrateur;
	}

	public String getIdnGrgAdministrateur() {
		return idnGrgAdministrateur;
	}

	public String getIdsAdministrateur() {
		return idsAdministrateur;
	}

	public String getIdsGrgAdministrateur() {
		return idsGrgAdministrateur;
	}

	public void setCodErreur(String codErreur) {
		this.codErreur = codErreur;
	}

	public void setLibErreur(String libErreur) {
		this.libErreur = libErreur;
	}
}
