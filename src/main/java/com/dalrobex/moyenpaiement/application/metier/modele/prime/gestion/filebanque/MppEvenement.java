/*
 * Serializable bean for one event: its date, status, reason and free comment. The setters store
 * values as given, so no field is checked and each may be null.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import java.io.Serializable;
import java.util.Date;

/**
 * Evenement survenu sur une ligne de fichier banque.
 */
public class MppEvenement implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Date dateEvenement;
	/**
	 * Status and reason are free text; no set of allowed values is enforced here.
	 */
	private String statut;
	private String motif;
	private String commentaire;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getDateEvenement() {
		return dateEvenement;
	}
	public void setDateEvenement(Date dateEvenement) {
		this.dateEvenement = dateEvenement;
	}
	public String getStatut() {
		return statut;
	}
	public void setStatut(String statut) {
		this.statut = statut;
	}
	public String getMotif() {
		return motif;
	}
	public void setMotif(String motif) {
		this.motif = motif;
	}
	public String getCommentaire() {
		return commentaire;
	}
	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}
}
