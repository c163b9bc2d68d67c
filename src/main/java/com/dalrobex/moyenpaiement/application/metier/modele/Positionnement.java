/*
 * Groups one positioning operation: a total quittance amount in a currency, state, operation and
 * cancellation dates, user, beneficiary, destination and service code. Three lists link it to
 * OrdOrdonnoncement, MoyenPaiement and Quittance objects. MoyenPaiement holds a refPositionnement
 * back to this class, forming a two-way link that callers keep consistent by hand. All accessors
 * pass references through unchanged, so lists and dates are shared with callers. mntTotalQuittance
 * is stored, not summed from refQuittance, so the two agree only if callers set them together.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Positionnement implements Serializable {

	/**
	 * Checked by Java when deserializing; a new value rejects previously serialized Positionnement
	 * objects.
	 */
	private static final long serialVersionUID = 833380428112020938L;
	/*
	 * Attribut identification
	 */
	private Long identifiant;
	/**
	 * No method here recomputes this from the quittances in refQuittance.
	 */
	private Double mntTotalQuittance;
	private String codDevise;
	private String etat;
	private Date datOperation;
	private Date datAnnulation;
	private String utilisateur;
	private String nomBeneficiaire;
	private List<OrdOrdonnoncement> refOrdonnoncement;
	/**
	 * Elements keep their concrete subclass, so callers can test instanceof to reach card, debit
	 * or deduction fields.
	 */
	private List<MoyenPaiement> refMoyenPaiement;
	private List<Quittance> refQuittance;

	/**
	 * Kept as a plain Long id rather than a Positionnement reference, so reaching that object
	 * needs a separate lookup.
	 */
	private Long idPositionnementReplacement;
	private String codeService;

	public String getCodDevise() {
		return codDevise;
	}

	public void setCodDevise(String codDevise) {
		this.codDevise = codDevise;
	}

	public Date getDatAnnulation() {
		return datAnnulation;
	}

	public void setDatAnnulation(Date datAnnulation) {
		this.datAnnulation = datAnnulation;
	}

	public Date getDatOperation() {
		return datOperation;
	}

	public void setDatOperation(Date datOperation) {
		this.datOperation = datOperation;
	}

	public String getEtat() {
		return etat;
	}

	public void setEtat(String etat) {
		this.etat = etat;
	}

	public Double getMntTotalQuittance() {
		return mntTotalQuittance;
	}

	public void setMntTotalQuittance(Double mntTotalQuittance) {
		this.mntTotalQuittance = mntTotalQuittance;
	}

	public List<MoyenPaiement> getRefMoyenPaiement() {
		return refMoyenPaiement;
	}

	public void setRefMoyenPaiement(List<MoyenPaiement> refMoyenPaiement) {
		this.refMoyenPaiement = refMoyenPaiement;
	}

	public List<Quittance> getRefQuittance() {
		return refQuittance;
	}

	public void setRefQuittance(List<Quittance> refQuittance) {
		this.refQuittance = refQuittance;
	}

	public String getUtilisateur() {
		return utilisateur;
	}

	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}

	/** Attribut Destinataire. */
	String typeDestinataire;
	/**
	 * Unlike the other fields, typeDestinataire and codeDestinataire have package access, so
	 * classes in this package can write them without going through the setters.
	 */
	String codeDestinataire;

	/**
	 * Get code destinataire.
	 *
	 * @return code destinataire.
	 */
	public String getCodeDestinataire() {
		return codeDestinataire;
	}

	/**
	 * Set code destinataire.
	 *
	 * @param codeDestinataire
	 *          code destinataire.
	 */
	public void setCodeDestinataire(final String codeDestinataire) {
		this.codeDestinataire = codeDestinataire;
	}

	/**
	 * Get type destinataire.
	 *
	 * @return type destinataire.
	 */
	public String getTypeDestinataire() {
		return typeDestinataire;
	}

	/**
	 * Set type destinataire.
	 *
	 * @param typeDestinataire
	 *          type destinataire.
	 */
	public void setTypeDestinataire(final String typeDestinataire) {
		this.typeDestinataire = typeDestinataire;
	}

	public Long getIdentifiant() {
		return this.identifiant;
	}

	public void setIdentifiant(final Long identifiant) {
		this.identifiant = identifiant;
	}

	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}

	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}

	public Long getIdPositionnementReplacement() {
		return idPositionnementReplacement;
	}

	public void setIdPositionnementReplacement(Long idPositionnementReplacement) {
		this.idPositionnementReplacement = idPositionnementReplacement;
	}

	public String getCodeService() {
		return codeService;
	}

	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}

	public List<OrdOrdonnoncement> getRefOrdonnoncement() {
		return refOrdonnoncement;
	}

	public void setRefOrdonnoncement(List<OrdOrdonnoncement> refOrdonnoncement) {
		this.refOrdonnoncement = refOrdonnoncement;
	}

}
