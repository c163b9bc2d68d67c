/*
 * Serializable bean for one memorised transaction: an id, its creation date, the intermediary, two
 * remittance identifiers, two amounts and the transaction number. The accessors only read or write
 * the fields, and every field may be null.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;

/**
 * Transaction memorisee (suivi de la memoisation CMI).
 */
public class MppTransactionMemo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Identity of the record; MppTransactionMemoVO declares no matching field.
	 */
	private Long id;
	private Date dateCreation;
	private String intermediaire;
	private String idRemiseGlobale;
	private String idRemiseCompensation;
	/**
	 * Boxed Double, so null means no amount, which is distinct from zero; nothing ties this value
	 * to montantTransaction.
	 */
	private Double montant;
	private Double montantTransaction;
	private String numeroTransaction;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getDateCreation() {
		return dateCreation;
	}
	public void setDateCreation(Date dateCreation) {
		this.dateCreation = dateCreation;
	}
	public String getIntermediaire() {
		return intermediaire;
	}
	public void setIntermediaire(String intermediaire) {
		this.intermediaire = intermediaire;
	}
	public String getIdRemiseGlobale() {
		return idRemiseGlobale;
	}
	public void setIdRemiseGlobale(String idRemiseGlobale) {
		this.idRemiseGlobale = idRemiseGlobale;
	}
	public String getIdRemiseCompensation() {
		return idRemiseCompensation;
	}
	public void setIdRemiseCompensation(String idRemiseCompensation) {
		this.idRemiseCompensation = idRemiseCompensation;
	}
	public Double getMontant() {
		return montant;
	}
	public void setMontant(Double montant) {
		this.montant = montant;
	}
	public Double getMontantTransaction() {
		return montantTransaction;
	}
	public void setMontantTransaction(Double montantTransaction) {
		this.montantTransaction = montantTransaction;
	}
	/**
	 * Kept as text, so leading zeros or letters in the number are preserved as given.
	 */
	public String getNumeroTransaction() {
		return numeroTransaction;
	}
	public void setNumeroTransaction(String numeroTransaction) {
		this.numeroTransaction = numeroTransaction;
	}
}
