/*
 * Bundles the criteria of a positionnement search: text identifiers, a client code, an
 * intermediary, a payment-method code, a date range and a sort value, passed around as a framework
 * value object.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class SearchPositionnementVO implements IValueObject{

	private static final long serialVersionUID = 8204407578260274482L;
	private String identifiant;
	private String referencePaiement;
	private String numeroContrat;
	private String numeroQuittance;
	/**
	 * A primitive starting at 0, so an unset client code reads as 0 and cannot be told apart from
	 * an explicit 0.
	 */
	private int codeClient = 0;
	
	private String intermediare;
	private String moyenPaiement;
	/**
	 * Getters return the stored Date itself, so a caller that mutates it also changes this
	 * object's criteria.
	 */
	private Date dateDebut;
	private Date dateFin;
	/**
	 * Capitalised field name; the setter assigns it without this. because its parameter name
	 * differs only in case.
	 */
	private String Sort;
	
	public String getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}
	public String getReferencePaiement() {
		return referencePaiement;
	}
	public void setReferencePaiement(String referencePaiement) {
		this.referencePaiement = referencePaiement;
	}
	public String getNumeroContrat() {
		return numeroContrat;
	}
	public void setNumeroContrat(String numeroContrat) {
		this.numeroContrat = numeroContrat;
	}
	public String getNumeroQuittance() {
		return numeroQuittance;
	}
	public void setNumeroQuittance(String numeroQuittance) {
		this.numeroQuittance = numeroQuittance;
	}
	public String getIntermediare() {
		return intermediare;
	}
	public void setIntermediare(String intermediare) {
		this.intermediare = intermediare;
	}
	
	
	public String getMoyenPaiement() {
		return moyenPaiement;
	}
	public void setMoyenPaiement(String moyenPaiement) {
		this.moyenPaiement = moyenPaiement;
	}
	public Date getDateDebut() {
		return dateDebut;
	}
	public void setDateDebut(Date dateDebut) {
		this.dateDebut = dateDebut;
	}
	public Date getDateFin() {
		return dateFin;
	}
	public void setDateFin(Date dateFin) {
		this.dateFin = dateFin;
	}
	public String getSort() {
		return Sort;
	}
	public void setSort(String sort) {
		Sort = sort;
	}
	/**
	 * @return the codeClient
	 */
	public int getCodeClient() {
		return codeClient;
	}
	/**
	 * @param codeClient the codeClient to set
	 */
	public void setCodeClient(int codeClient) {
		this.codeClient = codeClient;
	}
}
