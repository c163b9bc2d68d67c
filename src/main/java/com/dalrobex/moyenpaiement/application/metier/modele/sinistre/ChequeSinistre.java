/*
 * Mutable bean that adds cheque fields to MoyenPaiement: payee and mailing details, bank codes,
 * cheque number, dates, request state and order, and a list of movements. Every getter and setter
 * just returns or stores its field, with no checks or derived values. All fields therefore start
 * null, any value including null is accepted, and the calls need no particular order.
 * getNameClassBC returns the constant "Cheque", and MouvementChequeSinistre points back to an
 * instance through its refChequeSinistre field.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.ISynchronize;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import java.util.Date;
import java.util.List;

public class ChequeSinistre extends MoyenPaiement implements ISynchronize{


	/**
	 * Fixed stream version: if instances are serialized, changing this value makes data serialized
	 * earlier fail to read back with InvalidClassException. MouvementChequeSinistre and
	 * VirementPrime declare the same number.
	 */
	private static final long serialVersionUID = -396786987309910770L;
	private String vosReference;
	private String compteDe;
	private String ville;
	private String adresse;
	private String envoyerA;
	private String barre;
	private String detailReglement;
	private String lblNature;
	private String nosReference;
	/**
	 * Boxed, so it may be null; any code that unboxes it to int, for example for arithmetic,
	 * throws NullPointerException while it is unset.
	 */
	private Integer numCheque;
	/**
	 * Date is mutable and the accessors keep the same reference, so changing a Date passed to a
	 * setter or taken from a getter also changes this object; the same holds for dateEmission.
	 */
	private Date dateSysteme;
	private String codeService;
	private Date dateEmission;
	/**
	 * Raw List, so its element type is not checked at compile time. The setter keeps the caller's
	 * list itself, so edits made to that list afterwards show through the getter.
	 */
	private List refMouvementChequeSinistre;
	private String etatDem;
	private String codeBanque;
	private String codeAgance;
	private String codeCompte;
	private String codeBranche;
	/**
	 * Boxed like numCheque and null until set.
	 */
	private Integer ordreDemande;
	
	
	public String getCompteDe() {
		return compteDe;
	}
	public void setCompteDe(String compteDe) {
		this.compteDe = compteDe;
	}
	
	public String getNosReference() {
		return nosReference;
	}
	public void setNosReference(String nosReference) {
		this.nosReference = nosReference;
	}
	
	public String getCodeService() {
		return codeService;
	}
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	public String getVosReference() {
		return vosReference;
	}
	public void setVosReference(String vosReference) {
		this.vosReference = vosReference;
	}
	/**
	 * @return the dateEmission
	 */
	public Date getDateEmission() {
		return dateEmission;
	}
	/**
	 * @param dateEmission the dateEmission to set
	 */
	public void setDateEmission(Date dateEmission) {
		this.dateEmission = dateEmission;
	}
	/**
	 * @return the numCheque
	 */
	public Integer getNumCheque() {
		return numCheque;
	}
	/**
	 * @param numCheque the numCheque to set
	 */
	public void setNumCheque(Integer numCheque) {
		this.numCheque = numCheque;
	}
	/**
	 * @return the dateSysteme
	 */
	public Date getDateSysteme() {
		return dateSysteme;
	}
	/**
	 * @param dateSysteme the dateSysteme to set
	 */
	public void setDateSysteme(Date dateSysteme) {
		this.dateSysteme = dateSysteme;
	}
	/**
	 * @return the refMouvementChequeSinistre
	 */
	public List getRefMouvementChequeSinistre() {
		return refMouvementChequeSinistre;
	}
	/**
	 * @param refMouvementChequeSinistre the refMouvementChequeSinistre to set
	 */
	public void setRefMouvementChequeSinistre(List refMouvementChequeSinistre) {
		this.refMouvementChequeSinistre = refMouvementChequeSinistre;
	}
	/**
	 * Constant name reported for this class. MouvementChequeSinistre returns the same string from
	 * getNameTableBC, so changing one without the other makes them differ.
	 */
	public String getNameClassBC(){
		return "Cheque";
	}
	/**
	 * @return the etatDem
	 */
	public String getEtatDem() {
		return etatDem;
	}
	/**
	 * @param etatDem the etatDem to set
	 */
	public void setEtatDem(String etatDem) {
		this.etatDem = etatDem;
	}
	
	public String getCodeAgance() {
		return codeAgance;
	}
	public void setCodeAgance(String codeAgance) {
		this.codeAgance = codeAgance;
	}
	public String getCodeBanque() {
		return codeBanque;
	}
	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}
	public String getCodeBranche() {
		return codeBranche;
	}
	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}
	public String getCodeCompte() {
		return codeCompte;
	}
	public void setCodeCompte(String codeCompte) {
		this.codeCompte = codeCompte;
	}
	public String getAdresse() {
		return adresse;
	}
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}
	/**
	 * @return the lblNature
	 */
	public String getLblNature() {
		return lblNature;
	}
	/**
	 * @param lblNature the lblNature to set
	 */
	public void setLblNature(String lblNature) {
		this.lblNature = lblNature;
	}
	public Integer getOrdreDemande() {
		return ordreDemande;
	}
	public void setOrdreDemande(Integer ordreDemande) {
		this.ordreDemande = ordreDemande;
	}
	
	public String getEnvoyerA() {
		return envoyerA;
	}

	public void setEnvoyerA(String envoyerA) {
		this.envoyerA = envoyerA;
	}

	public String getBarre() {
		return barre;
	}

	public void setBarre(String barre) {
		this.barre = barre;
	}

	public String getDetailReglement() {
		return detailReglement;
	}

	public void setDetailReglement(String detailReglement) {
		this.detailReglement = detailReglement;
	}

	public String getVille() {
		return ville;
	}

	public void setVille(String ville) {
		this.ville = ville;
	}

	
	
}
