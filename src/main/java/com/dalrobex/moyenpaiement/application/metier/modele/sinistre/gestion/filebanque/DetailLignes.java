/*
 * Serializable holder for the details of one payment line: request and receipt numbers, ordering
 * service code, amount, beneficiary name, receipt type and sub-type code, and settlement
 * reference. Values go in and out through plain getters and setters with no validation or derived
 * values.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import java.io.Serializable;

public class DetailLignes implements Serializable{
	/**
	 * The serialization id is fixed, so adding a field does not by itself change it, and instances
	 * serialized earlier stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;
	private String 	numDemande;
	private String 	numQuittance;
	private String 	codeServiceOrdonnateur;
	/**
	 * This is a boxed Double, so an unset amount stays null and callers must check it before
	 * unboxing.
	 */
	private Double montant;
	private String nomBeneficiaire;
	private String 	typeQuittance;
	private String refReglement;
	private String codeSousTypeQtc;
	
	public String getRefReglement() {
		return refReglement;
	}
	public void setRefReglement(String refReglement) {
		this.refReglement = refReglement;
	}
	public String getCodeSousTypeQtc() {
		return codeSousTypeQtc;
	}
	public void setCodeSousTypeQtc(String codeSousTypeQtc) {
		this.codeSousTypeQtc = codeSousTypeQtc;
	}
	public String getTypeQuittance() {
		return typeQuittance;
	}
	public void setTypeQuittance(String typeQuittance) {
		this.typeQuittance = typeQuittance;
	}
	public Double getMontant() {
		return montant;
	}
	public void setMontant(Double montant) {
		this.montant = montant;
	}
	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}
	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}
	public String getNumDemande() {
		return numDemande;
	}
	public void setNumDemande(String numDemande) {
		this.numDemande = numDemande;
	}
	public String getCodeServiceOrdonnateur() {
		return codeServiceOrdonnateur;
	}
	public void setCodeServiceOrdonnateur(String codeServiceOrdonnateur) {
		this.codeServiceOrdonnateur = codeServiceOrdonnateur;
	}
	public String getNumQuittance() {
		return numQuittance;
	}
	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}
}
