/*
 * Base of the five payment types in this package (CarteMonetique, Effet, PointFidelite,
 * PrelevementBancaire, PrelevementSalaire), holding what they share. That covers identifier,
 * owning Positionnement, dates, state, user, settled amount, request number, code, label,
 * settlement reference and mode, and beneficiary name. It has only plain accessors and overrides
 * neither equals nor hashCode, so instances compare by identity. Positionnement keeps a list of
 * MoyenPaiement while each MoyenPaiement points back to it, and nothing here keeps the two sides
 * in step.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MoyenPaiement implements Serializable {

    private static final long serialVersionUID = 1826822242617679965L;
    private Long               identifiant;
    /**
     * Setting this does not add the object to that Positionnement's refMoyenPaiement list, so
     * callers must update both sides together.
     */
    private Positionnement     refPositionnement;
    private Date               datOperation;
    private String             etat;
    private Date               datAnnulation;
    private String             utilisateur;
    /**
     * Boxed Double: null means no amount set, and arithmetic unboxes it, so check for null first.
     */
    private Double             mntRegle;
    /**
     * Raw List with no element type; elements come out as Object and must be cast by callers.
     */
    private List               refSort;
    private String             numeroDemande;
    private String             code;
    private String             libelle;
    private String             refReglement;
    private String             modReglement;
    private String             nomBeneficiairePaiement;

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

    public Long getIdentifiant() {
	return identifiant;
    }

    public void setIdentifiant(Long identifiant) {
	this.identifiant = identifiant;
    }

    public Positionnement getRefPositionnement() {
	return refPositionnement;
    }

    public void setRefPositionnement(Positionnement refPositionnement) {
	this.refPositionnement = refPositionnement;
    }

    public List getRefSort() {
	return refSort;
    }

    public void setRefSort(List refSort) {
	this.refSort = refSort;
    }

    public String getUtilisateur() {
	return utilisateur;
    }

    public void setUtilisateur(String utilisateur) {
	this.utilisateur = utilisateur;
    }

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

    public Double getMntRegle() {
	return mntRegle;
    }

    public void setMntRegle(Double mntRegle) {
	this.mntRegle = mntRegle;
    }

    public String getRefReglement() {
        return refReglement;
    }

    public void setRefReglement(String refReglement) {
        this.refReglement = refReglement;
    }

    public String getModReglement() {
        return modReglement;
    }

    public void setModReglement(String modReglement) {
        this.modReglement = modReglement;
    }

    /**
     * @return the nomBeneficiairePaiement
     */
    public String getNomBeneficiairePaiement() {
        return nomBeneficiairePaiement;
    }

    /**
     * @param nomBeneficiairePaiement the nomBeneficiairePaiement to set
     */
    public void setNomBeneficiairePaiement(String nomBeneficiairePaiement) {
        this.nomBeneficiairePaiement = nomBeneficiairePaiement;
    }

    public String getNumeroDemande() {
	return numeroDemande;
    }

    public void setNumeroDemande(String numeroDemande) {
	this.numeroDemande = numeroDemande;
    }

}
