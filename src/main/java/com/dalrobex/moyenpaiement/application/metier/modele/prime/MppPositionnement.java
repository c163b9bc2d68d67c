/*
 * Serializable header of a positioning. It stores the total of the receipts being settled and the
 * total to collect. It owns the lists of payment means and receipts, each of which points back
 * through its own refMppPositionnement field. The two totals are stored values; nothing here
 * recomputes them from the lists, so callers must keep them in step. Because the children
 * reference this object and it references them, serializing any one of them writes the whole
 * graph.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MppPositionnement implements Serializable {

	private static final long serialVersionUID = -3508220614945910837L;
	private Long id; // id de positionnement
	/**
	 * Both totals are Double objects, so they may be null and need a check before arithmetic.
	 */
	private Double mntTotalQuittance; // montant total des quittances
	private Double mntEncaisserTotal; // montant total a encaisser
	private String devise; // devise
	private String etat; // état du positionnement
	private Date datOperation; // date encours
	private Date datAnnulation; // date d'annulation
	private String utilisateur; // identifiant de l'utilisateur connecté
	private String typeQuittance; // type de quittance
	private List<MppMoyenPaiement> refMppMoyenPaiement; // liste des moyens de paiement
	private List<MppQuittance> refMppQuittance; // liste des quittances du positionnement
	/**
	 * Declared without private, so this field and codeClient are package-private: classes in this
	 * package can read or write them directly as well as through the accessors.
	 */
	String typeClient; // type de client
	String codeClient; // code du client
	private Long idPositionnementReplacement; // id du positionnement remplacé
	private String codeService;
	// getters and setters
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getDevise() {
		return devise;
	}
	public void setDevise(String devise) {
		this.devise = devise;
	}
	public String getCodeClient() {
		return codeClient;
	}
	public void setCodeClient(String codeClient) {
		this.codeClient = codeClient;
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
	public Long getIdPositionnementReplacement() {
		return idPositionnementReplacement;
	}
	public void setIdPositionnementReplacement(
			Long idPositionnementReplacement) {
		this.idPositionnementReplacement = idPositionnementReplacement;
	}
	public Double getMntEncaisserTotal() {
		return mntEncaisserTotal;
	}
	public void setMntEncaisserTotal(Double mntEncaisserTotal) {
		this.mntEncaisserTotal = mntEncaisserTotal;
	}
	public Double getMntTotalQuittance() {
		return mntTotalQuittance;
	}
	public void setMntTotalQuittance(Double mntTotalQuittance) {
		this.mntTotalQuittance = mntTotalQuittance;
	}
	/**
	 * Returns the list itself, so changes made through it change this positioning.
	 */
	public List<MppMoyenPaiement> getRefMppMoyenPaiement() {
		return refMppMoyenPaiement;
	}
	public void setRefMppMoyenPaiement(List<MppMoyenPaiement> refMppMoyenPaiement) {
		this.refMppMoyenPaiement = refMppMoyenPaiement;
	}
	public List<MppQuittance> getRefMppQuittance() {
		return refMppQuittance;
	}
	public void setRefMppQuittance(List<MppQuittance> refMppQuittance) {
		this.refMppQuittance = refMppQuittance;
	}
	public String getTypeClient() {
		return typeClient;
	}
	public void setTypeClient(String typeClient) {
		this.typeClient = typeClient;
	}
	public String getTypeQuittance() {
		return typeQuittance;
	}
	public void setTypeQuittance(String typeQuittance) {
		this.typeQuittance = typeQuittance;
	}
	public String getUtilisateur() {
		return utilisateur;
	}
	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}
	public String getCodeService() {
		return codeService;
	}
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	
}
