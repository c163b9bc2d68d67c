/*
 * Holds a MiseAdispositionRistourne payment on top of MppMoyenPaiement. It keeps the company's
 * name and bank account parts, the beneficiary's CIN and name, the emission and due dates, and a
 * nature of operation. Fields start null and are set one by one through plain setters, with no
 * validation and no link between them, so dateEcheance is not checked to fall after dateEmission.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

public class MppMiseAdispositionRistourne extends MppMoyenPaiement {

	/**
	 * Serialization version id that Java serialization compares on read, together with the class
	 * name, so changing it makes earlier serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = 1558029230026656684L;

	private String nomCompagnie;
	private String codEtabliCompagnie;
	private String codLocaliteCompagnie;
	private String numCompteCompagnie;
	private String cleRibCompagnie;
	private String cinBeneficiaire;
	private String nomBeneficiaireMAD;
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

	public Date getDateEcheance() {
		return dateEcheance;
	}

	public void setDateEcheance(Date dateEcheance) {
		this.dateEcheance = dateEcheance;
	}

	/**
	 * Returns the stored Date itself, not a copy; the same holds for getDateEcheance.
	 */
	public Date getDateEmission() {
		return dateEmission;
	}

	public void setDateEmission(Date dateEmission) {
		this.dateEmission = dateEmission;
	}

	public String getNomBeneficiaireMAD() {
		return nomBeneficiaireMAD;
	}

	public void setNomBeneficiaireMAD(String nomBeneficiaireMAD) {
		this.nomBeneficiaireMAD = nomBeneficiaireMAD;
	}

	public String getNatureOperation() {
		return natureOperation;
	}

	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}
}
