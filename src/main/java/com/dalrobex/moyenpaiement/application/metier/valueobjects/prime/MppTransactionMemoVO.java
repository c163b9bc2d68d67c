/*
 * Value object holding the same transaction data as MppTransactionMemo except its id. As an
 * IValueObject, it can be carried in a GlobalVO. The accessors only store and return values; the
 * amounts are boxed Doubles where null differs from zero, and nothing ties montant to
 * montantTransaction.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Transaction memorisee, cote client (voir MppTransactionMemo).
 */
public class MppTransactionMemoVO implements IValueObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Date is mutable, and the getter returns the stored instance itself, so a caller that changes
	 * it also changes this object.
	 */
	private Date dateCreation;
	private String intermediaire;
	private String idRemiseGlobale;
	private String idRemiseCompensation;
	private Double montant;
	private Double montantTransaction;
	private String numeroTransaction;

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
	public String getNumeroTransaction() {
		return numeroTransaction;
	}
	public void setNumeroTransaction(String numeroTransaction) {
		this.numeroTransaction = numeroTransaction;
	}
}
