package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable outcome (sort) record for a payment means. It holds a date, a state, an amount, a
 * reason code with its labels, a processed flag with its processing date, and a link to the
 * MppMoyenPaiement it concerns.
 */
public class MppSort implements Serializable {

	private static final long serialVersionUID = 3292141357321558164L;
	private Long id;
	private Date datSort;
	private String etat;
	private Double montant;
	private String motif;
	private String lblSort;
	private String lblMotif;
	/**
	 * Boolean object, so it has three states: true, false, or null when never set. Unboxing a null
	 * value throws NullPointerException.
	 */
	private Boolean traiter;
	private Date dateTraitement;
	private MppMoyenPaiement refMppMoyenPaiement;
	
	public MppSort(){
		
	}
	
	/**
	 * Sets only the date, the amount and the payment link. The id, state, reason, labels, traiter
	 * and dateTraitement stay null until they are set.
	 */
	public MppSort(Date datSort, Double montant, MppMoyenPaiement refMppMoyenPaiement) {
		this.datSort = datSort;
		this.montant = montant;
		this.refMppMoyenPaiement = refMppMoyenPaiement;
	}

	public Date getDatSort() {
		return datSort;
	}
	public void setDatSort(Date datSort) {
		this.datSort = datSort;
	}
	public String getEtat() {
		return etat;
	}
	public void setEtat(String etat) {
		this.etat = etat;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getLblMotif() {
		return lblMotif;
	}
	public void setLblMotif(String lblMotif) {
		this.lblMotif = lblMotif;
	}
	public String getLblSort() {
		return lblSort;
	}
	public void setLblSort(String lblSort) {
		this.lblSort = lblSort;
	}
	public Double getMontant() {
		return montant;
	}
	public void setMontant(Double montant) {
		this.montant = montant;
	}
	public String getMotif() {
		return motif;
	}
	public void setMotif(String motif) {
		this.motif = motif;
	}
	public MppMoyenPaiement getRefMppMoyenPaiement() {
		return refMppMoyenPaiement;
	}
	public void setRefMppMoyenPaiement(MppMoyenPaiement refMppMoyenPaiement) {
		this.refMppMoyenPaiement = refMppMoyenPaiement;
	}

	public Boolean getTraiter() {
		return traiter;
	}

	public void setTraiter(Boolean traiter) {
		this.traiter = traiter;
	}

	public Date getDateTraitement() {
		return dateTraitement;
	}

	public void setDateTraitement(Date dateTraitement) {
		this.dateTraitement = dateTraitement;
	}
	
}
