// Stand-in for the absent quittancement application: user entity (HAB_UTILISATEUR).
package com.dalrobex.quittancement.application.metier.modele.auth;

import java.io.Serializable;

public class Utilisateur implements Serializable {

	private Long id;
	private String login;
	private String nom;
	private String prenom;
	private String matricule;
	private boolean blocked;
	private Profil refProfil;

	public Utilisateur() {
	}

	public Utilisateur(Long id) {
		this.id = id;
	}

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getLogin() { return login; }
	public void setLogin(String login) { this.login = login; }
	public String getNom() { return nom; }
	public void setNom(String nom) { this.nom = nom; }
	public String getPrenom() { return prenom; }
	public void setPrenom(String prenom) { this.prenom = prenom; }
	public String getMatricule() { return matricule; }
	public void setMatricule(String matricule) { this.matricule = matricule; }
	public boolean isBlocked() { return blocked; }
	public void setBlocked(boolean blocked) { this.blocked = blocked; }
	public Profil getRefProfil() { return refProfil; }
	public void setRefProfil(Profil refProfil) { this.refProfil = refProfil; }
}
