/*
 * Bean extending MoyenPaiement that holds company bank details split into separate string parts,
 * the beneficiary's identity and name, emission and due dates, and an operation nature. Its
 * accessors only store and return fields, with no validation or derived values, so any field may
 * be null and no call order matters. It has the same five company fields, the same beneficiary
 * identity field, and the same two date fields and nature field as MondatPostalSinistre, so a
 * change to one may need matching in the other.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import java.util.Date;

public class MiseAdispositionSinistre extends MoyenPaiement {
	
	/**
	 * Same stream version as MondatPostalSinistre and VirementSinistre; if instances are
	 * serialized, a change here stops data serialized earlier from loading.
	 */
	private static final long serialVersionUID = 1558029230026656684L;
	private String nomCompagnie;
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	
	private String cinBeneficiaire;
	private String nomBeneficiaireMAD;
	/**
	 * Both dates are mutable and shared by reference with callers, and nothing here checks that
	 * dateEcheance falls on or after dateEmission.
	 */
	private Date dateEmission;
	private Date dateEcheance;
	private String natureOperation;
	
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


	public String getNomBeneficiaireMAD() {
		return nomBeneficiaireMAD;
	}


	public void setNomBeneficiaireMAD(String nomBeneficiaireMAD) {
		this.nomBeneficiaireMAD = nomBeneficiaireMAD;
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

	
}
