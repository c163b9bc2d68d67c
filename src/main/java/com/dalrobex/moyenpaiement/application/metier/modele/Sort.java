/*
 * Records the outcome (sort) of a payment method: its date, state, amount and reason, plus display
 * labels for the outcome and the reason. Each instance points back to the MoyenPaiement it
 * concerns. The three-argument constructor fills date, amount and payment link; the other fields
 * are filled through setters afterwards.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.io.Serializable;
import java.util.Date;

public class Sort implements Serializable {

	private static final long serialVersionUID = 9040033611473806560L;

	private Long identifiant;

	private Date datSort;

	private String etat;

	/**
	 * Double wrapper, so an amount that is not known reads as null; being floating point, it is
	 * not exact for decimal values.
	 */
	private Double montant;

	private String motif;

	/**
	 * Label fields carry readable text next to the raw etat and motif codes.
	 */
	private String lblSort;

	private String lblMotif;

	private MoyenPaiement refMoyenPaiement;

	/**
	 * Empty constructor for tools that build the bean and fill it through setters.
	 */
	public Sort() {
	}

	/**
	 * Sets only date, amount and payment method; identifiant, etat, motif and the labels stay
	 * null.
	 */
	public Sort(Date datSort, Double montant, MoyenPaiement refMoyenPaiement) {
		this.datSort = datSort;
		this.montant = montant;
		this.refMoyenPaiement = refMoyenPaiement;
	}

	public Date getDatSort() {
		return this.datSort;
	}

	public void setDatSort(Date datSort) {
		this.datSort = datSort;
	}

	public String getEtat() {
		return this.etat;
	}

	public void setEtat(String etat) {
		this.etat = etat;
	}

	public Long getIdentifiant() {
		return this.identifiant;
	}

	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}

	public Double getMontant() {
		return this.montant;
	}

	public void setMontant(Double montant) {
		this.montant = montant;
	}

	public String getMotif() {
		return this.motif;
	}

	public void setMotif(String motif) {
		this.motif = motif;
	}

	public MoyenPaiement getRefMoyenPaiement() {
		return this.refMoyenPaiement;
	}

	public void setRefMoyenPaiement(MoyenPaiement refMoyenPaiement) {
		this.refMoyenPaiement = refMoyenPaiement;
	}

	public String getLblSort() {
		return lblSort;
	}

	public void setLblSort(String lblSort) {
		this.lblSort = lblSort;
	}

	public String getLblMotif() {
		return lblMotif;
	}

	public void setLblMotif(String lblMotif) {
		this.lblMotif = lblMotif;
	}

}
