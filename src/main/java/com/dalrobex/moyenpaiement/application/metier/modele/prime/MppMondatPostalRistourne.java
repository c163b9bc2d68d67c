/*
 * Holds a MondatPostalRistourne payment on top of MppMoyenPaiement. It keeps the company name and
 * account parts, the beneficiary's CIN and nomBeneficiairePaiement, the emission and due dates,
 * and natureOperation. Each field starts null and is written only by its own setter, with no
 * checks and no relation enforced between fields, so dateEcheance may be set before, after or
 * without dateEmission.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

public class MppMondatPostalRistourne extends MppMoyenPaiement {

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
	/**
	 * Beneficiary name as free text, stored as given; it is independent of cinBeneficiaire and
	 * nothing checks that the two belong together.
	 */
	private String nomBeneficiairePaiement;
	private Date dateEmission;
	private Date dateEcheance;
	private String natureOperation;
	

	public String getNomBeneficiairePaiement() {
		return nomBeneficiairePaiement;
	}

	public void setNomBeneficiairePaiement(String nomBeneficiairePaiement) {
		this.nomBeneficiairePaiement = nomBeneficiairePaiement;
	}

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
	 * Returns the stored Date itself, not a copy, so changes through the result alter this object.
	 */
	public Date getDateEmission() {
		return dateEmission;
	}

	public void setDateEmission(Date dateEmission) {
		this.dateEmission = dateEmission;
	}

	public String getNatureOperation() {
		return natureOperation;
	}

	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}
}
