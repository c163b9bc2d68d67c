/*
 * Serializable receipt (quittance) attached to a positioning: contract and receipt numbers,
 * branch, product, client, intermediary type and code, amount and currency, operation date, and
 * the client's address and town. Codes sit beside display labels (lbl*) for branch, currency,
 * intermediary and intermediary type, plus a guarantee label. The bean keeps codes and labels
 * separately and never derives one from the other. Its back-reference mirrors
 * MppPositionnement.refMppQuittance, and setting one side does not set the other.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;

public class MppQuittance implements Serializable {

	private static final long serialVersionUID = 4806885544561598728L;
	/**
	 * No equals or hashCode is defined, so collections compare receipts by identity, not by id or
	 * number.
	 */
	private Long id;
	private String numContrat;
	private String numQuittance;
	private String branche;
	private String produit;
	private String codClient;
	private String typIntermediaire;
	private String codIntermediaire;
	/**
	 * May be null. MppPositionnement.mntTotalQuittance is stored separately and is not summed from
	 * these amounts.
	 */
	private Double mntQuittance;
	private String devise;
	private Date datOperation; // dateEncours
	/**
	 * Label only, with no matching code field in this class.
	 */
	private String lblGarantie;
	private String lblInterm;
	private String lblTypInterm;
	private String lblBranche;
	private String lblDevise;
	/**
	 * Held as a String, with no set of allowed values enforced here.
	 */
	private String update; // indicateur de mise a jour
	
	private String adresse;
	private String ville;
	private MppPositionnement refMppPositionnement;
	
	public String getAdresse() {
		return adresse;
	}
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}
	public String getVille() {
		return ville;
	}
	public void setVille(String ville) {
		this.ville = ville;
	}
	public String getBranche() {
		return branche;
	}
	public void setBranche(String branche) {
		this.branche = branche;
	}
	public String getCodClient() {
		return codClient;
	}
	public void setCodClient(String codClient) {
		this.codClient = codClient;
	}
	public String getCodIntermediaire() {
		return codIntermediaire;
	}
	public void setCodIntermediaire(String codIntermediaire) {
		this.codIntermediaire = codIntermediaire;
	}
	public Date getDatOperation() {
		return datOperation;
	}
	public void setDatOperation(Date datOperation) {
		this.datOperation = datOperation;
	}
	public String getDevise() {
		return devise;
	}
	public void setDevise(String devise) {
		this.devise = devise;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Double getMntQuittance() {
		return mntQuittance;
	}
	public void setMntQuittance(Double mntQuittance) {
		this.mntQuittance = mntQuittance;
	}
	public String getNumContrat() {
		return numContrat;
	}
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}
	public String getNumQuittance() {
		return numQuittance;
	}
	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}
	public String getProduit() {
		return produit;
	}
	public void setProduit(String produit) {
		this.produit = produit;
	}
	public MppPositionnement getRefMppPositionnement() {
		return refMppPositionnement;
	}
	public void setRefMppPositionnement(MppPositionnement refMppPositionnement) {
		this.refMppPositionnement = refMppPositionnement;
	}
	public String getTypIntermediaire() {
		return typIntermediaire;
	}
	public void setTypIntermediaire(String typIntermediaire) {
		this.typIntermediaire = typIntermediaire;
	}
	public String getLblGarantie() {
		return lblGarantie;
	}
	public void setLblGarantie(String lblGarantie) {
		this.lblGarantie = lblGarantie;
	}
	public String getLblInterm() {
		return lblInterm;
	}
	public void setLblInterm(String lblInterm) {
		this.lblInterm = lblInterm;
	}
	public String getLblTypInterm() {
		return lblTypInterm;
	}
	public void setLblTypInterm(String lblTypInterm) {
		this.lblTypInterm = lblTypInterm;
	}
	public String getUpdate() {
		return update;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	public String getLblBranche() {
		return lblBranche;
	}
	public void setLblBranche(String lblBranche) {
		this.lblBranche = lblBranche;
	}
	public String getLblDevise() {
		return lblDevise;
	}
	public void setLblDevise(String lblDevise) {
		this.lblDevise = lblDevise;
	}
	
}
