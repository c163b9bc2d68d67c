/*
 * Bean extending MoyenPaiement with company bank details split into parts, beneficiary identity,
 * emission and due dates, operation nature and periodicite. Its accessors only store and return
 * fields, with no checks, so values may be null and no call order is needed. Apart from lacking
 * nomBeneficiaireMAD and adding periodicite, its fields match MiseAdispositionSinistre one for
 * one, so a change to the shared fields may need repeating there.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import java.util.Date;

public class MondatPostalSinistre extends MoyenPaiement {
	
	/**
	 * Same stream version as MiseAdispositionSinistre; if instances are serialized, altering it
	 * makes data written earlier unreadable.
	 */
	private static final long serialVersionUID = 1558029230026656684L;
	private String nomCompagnie;
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	
	private String cinBeneficiaire;
	/**
	 * Dates are held by reference, so changing a Date after passing it to a setter or taking it
	 * from a getter also changes this object.
	 */
	private Date dateEmission;
	private Date dateEcheance;
	private String natureOperation;
	/**
	 * Free string with no allowed set of values enforced here; VirementSinistre carries a field of
	 * the same name and type.
	 */
	private String periodicite;
	
	public String getCinBeneficiaire() {
		return cinBeneficiaire;
	}


	public void setCinBeneficiaire(String cinBeneficiaire) {
		this.cinBeneficiaire = cinBeneficiaire;
	}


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


	public String getNomCompagnie() {
		return nomCompagnie;
	}


	public void setNomCompagnie(String nomCompagnie) {
		this.nomCompagnie = nomCompagnie;
	}


	public String getNumCompteCompagnie() {
		return numCompteCompagnie;
	}


	public void setNumCompteCompagnie(String numCompteCompagnie) {
		this.numCompteCompagnie = numCompteCompagnie;
	}


	/**
	 * @return the dateEcheance
	 */
	public Date getDateEcheance() {
		return dateEcheance;
	}


	/**
	 * @param dateEcheance the dateEcheance to set
	 */
	public void setDateEcheance(Date dateEcheance) {
		this.dateEcheance = dateEcheance;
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
	 * @return the natureOperation
	 */
	public String getNatureOperation() {
		return natureOperation;
	}


	/**
	 * @param natureOperation the natureOperation to set
	 */
	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}


	public String getPeriodicite() {
		return periodicite;
	}


	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}

	
}
