/*
 * Base value object for payment methods, extended by EffetVO, EspeceVO and MondatPostalSinistreVO.
 * Every field is a String with a plain getter and setter, so dates, amounts and identifiers are
 * stored as text. Only mntRegle carries a @Validate rule.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MoyenPaiementVO implements IValueObject {
	private static final long serialVersionUID = -7189327519632824434L;
	
	/**
	 * code and libelle mirror the pair declared in IParamVO, though this class does not implement
	 * that interface.
	 */
	private String code;
	private String libelle;
	/**
	 * Kept as a string but declared to the validation framework as DOUBLE with obligatoire =
	 * false.
	 */
	@Validate(obligatoire = false,type=Validate.Type.DOUBLE)
	private String mntRegle;
	private String identifiant;
	private String numClient;
	private String datOperation;
	
	//Bordereau de sort
	private String sort;
	private String motif ;
	private String dateSort;
	private String refReglement;
	private String typeDestinataire;
	private String nomBeneficiairePaiement;
	private String modeReglement;
	
	private String devise;
	
	/**
	 * codeSort is kept separately from sort, and their setters are independent, so a caller that
	 * needs both must set both.
	 */
	private String codeSort;
	
	/**
	 * idPositionnement is a String here, while OrdOrdonnoncementVO holds a full PositionnementVO;
	 * nothing in this class links the two.
	 */
	private String idPositionnement;
	
	private String numeroDemande;

	/**
	 * The accessors below only read and write their field; none trims, normalizes or checks its
	 * value.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLibelle() {
		return libelle;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public String getMntRegle() {
		return mntRegle;
	}

	public void setMntRegle(String mntRegle) {
		this.mntRegle = mntRegle;
	}

	public String getDatOperation() {
		return datOperation;
	}

	public void setDatOperation(String datOperation) {
		this.datOperation = datOperation;
	}

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getNumClient() {
		return numClient;
	}

	public void setNumClient(String numClient) {
		this.numClient = numClient;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getMotif() {
		return motif;
	}

	public void setMotif(String motif) {
		this.motif = motif;
	}

	public String getRefReglement() {
		return refReglement;
	}

	public void setRefReglement(String refReglement) {
		this.refReglement = refReglement;
	}

	public String getTypeDestinataire() {
		return typeDestinataire;
	}

	public void setTypeDestinataire(String typeDestinataire) {
		this.typeDestinataire = typeDestinataire;
	}

	public String getDateSort() {
		return dateSort;
	}

	public void setDateSort(String dateSort) {
		this.dateSort = dateSort;
	}

	public String getNomBeneficiairePaiement() {
		return nomBeneficiairePaiement;
	}

	public void setNomBeneficiairePaiement(String nomBeneficiairePaiement) {
		this.nomBeneficiairePaiement = nomBeneficiairePaiement;
	}

	public String getDevise() {
		return devise;
	}

	public void setDevise(String devise) {
		this.devise = devise;
	}

	public String getModeReglement() {
		return modeReglement;
	}

	public void setModeReglement(String modeReglement) {
		this.modeReglement = modeReglement;
	}

	public String getCodeSort() {
		return codeSort;
	}

	public void setCodeSort(String codeSort) {
		this.codeSort = codeSort;
	}

	public String getIdPositionnement() {
		return idPositionnement;
	}

	public void setIdPositionnement(String idPositionnement) {
		this.idPositionnement = idPositionnement;
	}

	public String getNumeroDemande() {
		return numeroDemande;
	}

	public void setNumeroDemande(String numeroDemande) {
		this.numeroDemande = numeroDemande;
	}
}
