/*
 * Carries one summary record of a generated file: its identifier, name, prefix, status, total
 * amount, line count, generation, settlement and rejection dates, plus the file's DetailLignes
 * entries and rejected-line totals. It holds no logic, and every accessor reads or writes its
 * field directly. All fields start null because there is no constructor. Getters hand back the
 * stored Date and List references themselves, so changes made through them alter this object.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SearchMadFile implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Double montantTotalFichier;
	private Long identifiant;
	private String nomFichier;
	private Date dateGeneration;
	private Integer nombreLigne;
	private String statut;
	private Date dateReglement;
	private String prefixeName;
	private Date dateRejet; 

	/**
	 * Holds the caller's list reference as passed to setRefLigneMAD, null included; no copy is
	 * taken.
	 */
	private List<DetailLignes> refLigneMAD;
	/**
	 * Set independently of refLigneMAD: nothing here recomputes this sum or the rejected-line
	 * count from the list, so callers must keep them consistent.
	 */
	private Double sommeLignesRejetes;
	private Integer nombreLignesRejetes; 
	
	public Double getMontantTotalFichier() {
		return montantTotalFichier;
	}
	public void setMontantTotalFichier(Double montantTotalFichier) {
		this.montantTotalFichier = montantTotalFichier;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}
	public String getNomFichier() {
		return nomFichier;
	}
	public void setNomFichier(String nomFichier) {
		this.nomFichier = nomFichier;
	}
	public Date getDateGeneration() {
		return dateGeneration;
	}
	public void setDateGeneration(Date dateGeneration) {
		this.dateGeneration = dateGeneration;
	}
	public Integer getNombreLigne() {
		return nombreLigne;
	}
	public void setNombreLigne(Integer nombreLigne) {
		this.nombreLigne = nombreLigne;
	}
	public String getStatut() {
		return statut;
	}
	public void setStatut(String statut) {
		this.statut = statut;
	}
	public Date getDateReglement() {
		return dateReglement;
	}
	public void setDateReglement(Date dateReglement) {
		this.dateReglement = dateReglement;
	}
	public String getPrefixeName() {
		return prefixeName;
	}
	public void setPrefixeName(String prefixeName) {
		this.prefixeName = prefixeName;
	}
	
	public List<DetailLignes> getRefLigneMAD() {
		return refLigneMAD;
	}
	public void setRefLigneMAD(List<DetailLignes> refLigneMAD) {
		this.refLigneMAD = refLigneMAD;
	}
	public Date getDateRejet() {
		return dateRejet;
	}
	public void setDateRejet(Date dateRejet) {
		this.dateRejet = dateRejet;
	}
	public Double getSommeLignesRejetes() {
		return sommeLignesRejetes;
	}
	public void setSommeLignesRejetes(Double sommeLignesRejetes) {
		this.sommeLignesRejetes = sommeLignesRejetes;
	}
	public Integer getNombreLignesRejetes() {
		return nombreLignesRejetes;
	}
	public void setNombreLignesRejetes(Integer nombreLignesRejetes) {
		this.nombreLignesRejetes = nombreLignesRejetes;
	}

}
