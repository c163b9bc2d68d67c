/*
 * Holds one contract's payment details as a serializable bean. Its fields are the contract number,
 * the guarantee code and label, the payment mode and its label, and the levy date, month and
 * periodicity. It also keeps the client RIB, bank and bank address, the employee matricule, and
 * the operation date and user. Each field is independent and starts null. Setters store values as
 * given without checking formats or relations, so moisPrelevement is a free String kept apart from
 * the Date datPrelevement and nothing keeps the two in step.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;

public class MppContrat implements Serializable{
	/**
	 * Serialization version id that Java serialization compares on read, so changing it makes
	 * earlier serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = -4673732187692291945L;
	
	/**
	 * Boxed, so it holds null until setId is called.
	 */
	private Long id;
	/**
	 * Le numéro contrat
	 */
	private String numContrat;
	/**
	 * Le code garantie
	 */
	private String codgarantie;
	/**
	 * Mode paiement
	 */
	private String modePaiement;
	/**
	 * Le date prélèvement
	 */
	private Date datPrelevement;
	/**
	 * Le périodicité
	 */
	private String periodicite;
	/**
	 * Le RIB du client
	 */
	private String ribClient;
	/**
	 * Le mois prélèvement
	 */
	private String moisPrelevement;
	/**
	 * Le matricule du salarié
	 */
	private String matriculeSalarie;
	/**
	 * La date d'opération
	 */
	private Date datOperation;
	/**
	 * L'utilisateur
	 */
	private String utilisateur;
	/**
	 * Le libellé garantie
	 */
	private String garantieLibelle;
	/**
	 * La banque du client
	 */
	private String banqueClient;
	/**
	 * l'adresse de la banque du client
	 */
	private String adresseBanqueClient;
	/**
	 * libelle mode paiement
	 */
	private String libelleModePaiement;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNumContrat() {
		return numContrat;
	}
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}
	public String getModePaiement() {
		return modePaiement;
	}
	public void setModePaiement(String modePaiement) {
		this.modePaiement = modePaiement;
	}
	public String getUtilisateur() {
		return utilisateur;
	}
	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}
	public String getLibelleModePaiement() {
		return libelleModePaiement;
	}
	public void setLibelleModePaiement(String libelleModePaiement) {
		this.libelleModePaiement = libelleModePaiement;
	}
	/**
	 * The accessor names use the field spelling codgarantie as is, so bean tools see the property
	 * as codgarantie.
	 */
	public String getCodgarantie() {
		return codgarantie;
	}
	public void setCodgarantie(String codgarantie) {
		this.codgarantie = codgarantie;
	}
	public Date getDatOperation() {
		return datOperation;
	}
	public void setDatOperation(Date datOperation) {
		this.datOperation = datOperation;
	}
	/**
	 * Returns the stored Date object rather than a copy, so changing it through the result alters
	 * this contract too; getDatOperation behaves the same way.
	 */
	public Date getDatPrelevement() {
		return datPrelevement;
	}
	public void setDatPrelevement(Date datPrelevement) {
		this.datPrelevement = datPrelevement;
	}
	public String getMatriculeSalarie() {
		return matriculeSalarie;
	}
	public void setMatriculeSalarie(String matriculeSalarie) {
		this.matriculeSalarie = matriculeSalarie;
	}
	public String getMoisPrelevement() {
		return moisPrelevement;
	}
	public void setMoisPrelevement(String moisPrelevement) {
		this.moisPrelevement = moisPrelevement;
	}
	public String getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}

	/**
	 * The RIB is held as one unsplit String, stored exactly as passed to the setter with no format
	 * or key check.
	 */
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	
	public String getGarantieLibelle() {
		return garantieLibelle;
	}
	public void setGarantieLibelle(String garantieLibelle) {
		this.garantieLibelle = garantieLibelle;
	}
	public String getBanqueClient() {
		return banqueClient;
	}
	public void setBanqueClient(String banqueClient) {
		this.banqueClient = banqueClient;
	}
	public String getAdresseBanqueClient() {
		return adresseBanqueClient;
	}
	public void setAdresseBanqueClient(String adresseBanqueClient) {
		this.adresseBanqueClient = adresseBanqueClient;
	}
}
