/*
 * Header data with the same fields as EnteteMad: a positioning id, due and issue dates, the
 * company's RIB key, establishment, locality and account number, and a nature of operation. All of
 * it is held in plain getters and setters.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and a field
 * change makes instances serialized before it incompatible.
 */
public class EnteteMp implements Serializable{
	private String idPositionnement;
	/**
	 * Dates are stored and returned as the same mutable Date object, so a caller that modifies a
	 * returned date changes this header too.
	 */
	private Date datEcheance;
	private String cleRibCompagnie;
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private Date datEmission;
	private String natureOperation;
	
	public String getCleRibCompagnie() {
		return cleRibCompagnie;
	}
	public void setCleRibCompagnie(String cleRibCompagnie) {
		this.cleRibCompagnie = cleRibCompagnie;
	}
	public String getCodEtabliCompagnie() {
		return codEtabliCompagnie;
	}
	public void setCodEtabliCompagnie(String codEtabliCompagnie) {
		this.codEtabliCompagnie = codEtabliCompagnie;
	}
	public String getCodLocaliteCompagnie() {
		return codLocaliteCompagnie;
	}
	public void setCodLocaliteCompagnie(String codLocaliteCompagnie) {
		this.codLocaliteCompagnie = codLocaliteCompagnie;
	}
	public Date getDatEcheance() {
		return datEcheance;
	}
	public void setDatEcheance(Date datEcheance) {
		this.datEcheance = datEcheance;
	}
	public Date getDatEmission() {
		return datEmission;
	}
	public void setDatEmission(Date datEmission) {
		this.datEmission = datEmission;
	}
	public String getIdPositionnement() {
		return idPositionnement;
	}
	public void setIdPositionnement(String idPositionnement) {
		this.idPositionnement = idPositionnement;
	}
	public String getNatureOperation() {
		return natureOperation;
	}
	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}
	public String getNumCompteCompagnie() {
		return numCompteCompagnie;
	}
	public void setNumCompteCompagnie(String numCompteCompagnie) {
		this.numCompteCompagnie = numCompteCompagnie;
	}
}
