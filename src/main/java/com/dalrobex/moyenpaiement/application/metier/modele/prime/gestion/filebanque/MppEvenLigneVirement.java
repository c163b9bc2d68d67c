/*
 * Records a dated event with a status, and optionally motif and commentaire, against a line. The
 * line is referenced through a new MppLigneVirementRistourne that holds only the given id.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import java.util.Date;

public class MppEvenLigneVirement extends MppEvenement {

	private static final long serialVersionUID = 3850603009894009856L;

	/**
	 * Typed as MppLigneVirementRistourne, so events here attach only to lines of that class.
	 */
	private MppLigneVirementRistourne refMppLigneVirement;

	public MppEvenLigneVirement(Long id, Date dateEvenement, String statut) {
		MppLigneVirementRistourne ligne = new MppLigneVirementRistourne();
		ligne.setId(id);
		this.setRefMppLigneVirement(ligne);
		this.setDateEvenement(dateEvenement);
		this.setStatut(statut);
	}

	/**
	 * Same as the three-argument constructor plus motif and commentaire. The id passed in is the
	 * referenced line's, not the event's own.
	 */
	public MppEvenLigneVirement(Long idLigneVirementRistourne, Date dateEvenement, String statut, String motif, String commentaire) {
		MppLigneVirementRistourne ligne = new MppLigneVirementRistourne();
		ligne.setId(idLigneVirementRistourne);
		this.setRefMppLigneVirement(ligne);
		this.setDateEvenement(dateEvenement);
		this.setStatut(statut);
		this.setMotif(motif);
		this.setCommentaire(commentaire);

	}

	public MppEvenLigneVirement() {
		super();
	}

	public MppLigneVirementRistourne getRefMppLigneVirement() {
		return refMppLigneVirement;
	}

	public void setRefMppLigneVirement(MppLigneVirementRistourne refMppLigneVirement) {
		this.refMppLigneVirement = refMppLigneVirement;
	}

}
