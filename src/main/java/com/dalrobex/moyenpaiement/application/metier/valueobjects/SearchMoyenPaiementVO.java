/*
 * Carries search criteria for payment methods as a serializable IValueObject: free-text strings, a
 * PositionnementVO.TypeDestinataire value and a pair of java.util.Date bounds. Every member is a
 * bare field behind a getter and setter with no checks or defaults, so an unset criterion stays
 * null and callers decide how null is treated.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class SearchMoyenPaiementVO implements IValueObject {

	private static final long serialVersionUID = -3336101100755446112L;
	private String identifiant;
	private String garantie;
	private String referenceReglement;
	private PositionnementVO.TypeDestinataire typeDestinataire;
	private String numeroQuittance;
	private String numeroDossierSinistre;
	private String nomBenificiaire;
	private String moyenPaiement;
	/**
	 * dateDebut and dateFin are held as Date, unlike the String dates of SearchMadVO; the setters
	 * keep the reference passed in, so a later change to that Date object shows through here.
	 */
	private Date dateDebut;
	private Date dateFin;
	private String Sort;

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getGarantie() {
		return garantie;
	}

	public void setGarantie(String garantie) {
		this.garantie = garantie;
	}

	public String getReferenceReglement() {
		return referenceReglement;
	}

	public void setReferenceReglement(String referenceReglement) {
		this.referenceReglement = referenceReglement;
	}

	

	public String getNumeroQuittance() {
		return numeroQuittance;
	}

	public void setNumeroQuittance(String numeroQuittance) {
		this.numeroQuittance = numeroQuittance;
	}

	public String getNumeroDossierSinistre() {
		return numeroDossierSinistre;
	}

	public void setNumeroDossierSinistre(String numeroDossierSinistre) {
		this.numeroDossierSinistre = numeroDossierSinistre;
	}

	/**
	 * getNonBenificiaire and setNonBenificiaire read and write the same nomBenificiaire field as
	 * getNomBenificiaire and setNomBenificiaire below, so a value set through either pair is seen
	 * through both.
	 */
	public String getNonBenificiaire() {
		return nomBenificiaire;
	}

	public void setNonBenificiaire(String nomBenificiaire) {
		this.nomBenificiaire = nomBenificiaire;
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
	 * typeDestinataire is the enum nested in PositionnementVO, not a String;
	 * TypeDestinataireCustomConverter is the converter that turns text into this enum.
	 */
	public PositionnementVO.TypeDestinataire getTypeDestinataire() {
		return typeDestinataire;
	}

	public void setTypeDestinataire(PositionnementVO.TypeDestinataire typeDestinataire) {
		this.typeDestinataire = typeDestinataire;
	}

	public String getNomBenificiaire() {
		return nomBenificiaire;
	}

	public void setNomBenificiaire(String nomBenificiaire) {
		this.nomBenificiaire = nomBenificiaire;
	}
	
	

}
