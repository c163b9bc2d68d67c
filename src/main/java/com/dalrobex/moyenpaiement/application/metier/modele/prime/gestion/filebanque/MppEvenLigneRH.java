/*
 * Records an event (date, status, and optionally motif and commentaire) against a line. The line
 * is referenced through a new MppLignePrelevRH that carries only the given id.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import java.util.Date;

public class MppEvenLigneRH extends MppEvenement {

	private static final long serialVersionUID = 5781383816236746937L;

	private MppLignePrelevRH refMppLignePrelevRH;

	public MppEvenLigneRH(Long id, Date dateEvenement, String statut) {
		// Only the id is set, so the reference identifies the line by id alone and its other
		// fields stay unset.
		MppLignePrelevRH ligneRH = new MppLignePrelevRH();
		ligneRH.setId(id);
		this.setRefMppLignePrelevRH(ligneRH);
		this.setDateEvenement(dateEvenement);
		this.setStatut(statut);
	}

	public MppEvenLigneRH(Long id, Date dateEvenement, String statut, String motif, String commentaire) {
		MppLignePrelevRH ligneRH = new MppLignePrelevRH();
		ligneRH.setId(id);
		this.setRefMppLignePrelevRH(ligneRH);
		this.setDateEvenement(dateEvenement);
		this.setStatut(statut);
		this.setMotif(motif);
		this.setCommentaire(commentaire);
		
	}

	/**
	 * Leaves the reference null until setRefMppLignePrelevRH is called.
	 */
	public MppEvenLigneRH() {
		super();
	}

	public MppLignePrelevRH getRefMppLignePrelevRH() {
		return refMppLignePrelevRH;
	}

	public void setRefMppLignePrelevRH(MppLignePrelevRH refMppLignePrelevRH) {
		this.refMppLignePrelevRH = refMppLignePrelevRH;
	}

}
