/*
 * Records a dated event with a status, and optionally motif and commentaire, against a line. The
 * line is referenced through a new MppLigneSimt holding only the given id.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import java.util.Date;

public class MppEvenLigneSimt extends MppEvenement {

	private static final long serialVersionUID = 3850603009894009856L;
	private MppLigneSimt refMppLigneSimt;

	public MppEvenLigneSimt(Long id, Date dateEvenement, String statut) {
		// The referenced line gets only its id, so the event points to that line without carrying
		// any of its other data.
		MppLigneSimt ligne = new MppLigneSimt();
		ligne.setId(id);
		this.setRefMppLigneSimt(ligne);
		this.setDateEvenement(dateEvenement);
		this.setStatut(statut);
	}

	public MppEvenLigneSimt(Long id, Date dateEvenement, String statut, String motif, String commentaire) {
		MppLigneSimt ligne = new MppLigneSimt();
		ligne.setId(id);
		this.setRefMppLigneSimt(ligne);
		this.setDateEvenement(dateEvenement);
		this.setStatut(statut);
		this.setMotif(motif);
		this.setCommentaire(commentaire);
		
	}

	public MppEvenLigneSimt() {
		super();
	}

	public MppLigneSimt getRefMppLigneSimt() {
		return refMppLigneSimt;
	}

	public void setRefMppLigneSimt(MppLigneSimt refMppLigneSimt) {
		this.refMppLigneSimt = refMppLigneSimt;
	}

}
