/*
 * Flattened, display-ready form of a receipt. It keeps Quittance's contract, receipt, dossier and
 * intermediary fields and adds the payment outcome (sort date, reason, amount, settlement date and
 * reference), intermediary labels and the beneficiary name, all as strings. It references no other
 * model object, only text and an identifier, so it can be serialized or shown on its own.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.io.Serializable;

public class QuittanceView implements Serializable{
	/**
	 * serialVersionUID is checked per class, so this value matching Quittance's ties the two
	 * classes together in no way.
	 */
	private static final long serialVersionUID = 5153802508646258827L;
	private Long identifiant ;
	private String numContrat;

	private String numQuittance;

	private String numDossier;
	private String typInterm;
	private String codInterm;
	/**
	 * The positioning appears here as a String id, where Quittance holds the Positionnement object
	 * itself, so reaching the full record means a separate lookup.
	 */
	private String idPos;
	/**
	 * Dates are plain text, so nothing here parses or checks them and their format is whatever the
	 * code that fills the view writes.
	 */
	private String dateSort;
	private String dateReglement;
	/**
	 * Label fields sit beside the raw codes (codInterm, typInterm), so a view can show readable
	 * names without looking the codes up again.
	 */
	private String lblInterm;
	private String lblTypInterm;
	private String nomBeneficiaire;
	private String motifSort;
	/**
	 * Amount is text rather than a number, so it arrives already formatted and cannot be summed or
	 * compared numerically without parsing.
	 */
	private String montant;
	private String refReglement;
	
	public String getCodInterm() {
		return codInterm;
	}
	public void setCodInterm(String codInterm) {
		this.codInterm = codInterm;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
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
	public String getTypInterm() {
		return typInterm;
	}
	public void setTypInterm(String typInterm) {
		this.typInterm = typInterm;
	}
	public String getNumDossier() {
		return numDossier;
	}
	public void setNumDossier(String numDossier) {
		this.numDossier = numDossier;
	}
	public String getLblInterm() {
		return lblInterm;
	}
	public void setLblInterm(String lblInterm) {
		this.lblInterm = lblInterm;
	}
	public String getIdPos() {
		return idPos;
	}
	public void setIdPos(String idPos) {
		this.idPos = idPos;
	}
	public String getLblTypInterm() {
		return lblTypInterm;
	}
	public void setLblTypInterm(String lblTypInterm) {
		this.lblTypInterm = lblTypInterm;
	}
	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}
	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}
	public String getMotifSort() {
		return motifSort;
	}
	public void setMotifSort(String motifSort) {
		this.motifSort = motifSort;
	}
	public String getMontant() {
		return montant;
	}
	public void setMontant(String montant) {
		this.montant = montant;
	}
	public String getRefReglement() {
		return refReglement;
	}
	public void setRefReglement(String refReglement) {
		this.refReglement = refReglement;
	}
	public String getDateSort() {
		return dateSort;
	}
	public void setDateSort(String dateSort) {
		this.dateSort = dateSort;
	}
	public String getDateReglement() {
		return dateReglement;
	}
	public void setDateReglement(String dateReglement) {
		this.dateReglement = dateReglement;
	}
	
	
}
