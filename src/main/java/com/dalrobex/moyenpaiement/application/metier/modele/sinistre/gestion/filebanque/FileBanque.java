/*
 * Represents one generated bank file: its name and prefix, its generation and settlement dates,
 * its total amount, line count and status, its raw content bytes, the lines it contains, and
 * totals for rejected lines. The content is kept as a byte array, and getFileBlob and setFileBlob
 * convert it to and from a java.sql.Blob through the HibernateTools singleton. Lines are either
 * appended one at a time with addLigneFile, which creates the list on first use, or replaced all
 * at once with setRefLigneFile.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;

import java.io.Serializable;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileBanque implements Serializable{
	private static final long serialVersionUID = 1L;
	private Long identifiant;
	private String nomFichier;
	private Date dateGeneration;
	private Double montantTotalFichier;
	private Integer nombreLigne;
	private String statut;
	private byte[] file;
	private Date dateReglement;
	private String prefixeName;
	/**
	 * This list is null until the first addLigneFile or setRefLigneFile call, so getRefLigneFile
	 * can return null.
	 */
	private List<LigneFile> refLigneFile;
	
	/**
	 * These are kept separately from montantTotalFichier and nombreLigne; nothing here derives one
	 * from the other.
	 */
	private Double sommeLignesRejetes;
	private Integer nombreLignesRejetes;
	
	public Date getDateGeneration() {
		return dateGeneration;
	}
	public void setDateGeneration(Date dateGeneration) {
		this.dateGeneration = dateGeneration;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}
	public Double getMontantTotalFichier() {
		return montantTotalFichier;
	}
	public void setMontantTotalFichier(Double montantTotalFichier) {
		this.montantTotalFichier = montantTotalFichier;
	}
	public Integer getNombreLigne() {
		return nombreLigne;
	}
	public void setNombreLigne(Integer nombreLigne) {
		this.nombreLigne = nombreLigne;
	}
	public String getNomFichier() {
		return nomFichier;
	}
	public void setNomFichier(String nomFichier) {
		this.nomFichier = nomFichier;
	}
	public List<LigneFile> getRefLigneFile() {
		return refLigneFile;
	}
	public void setRefLigneFile(List<LigneFile> refLigneFile) {
		this.refLigneFile = refLigneFile;
	}
	public String getStatut() {
		return statut;
	}
	public void setStatut(String statut) {
		this.statut = statut;
	}
	public String getPrefixeName() {
		return prefixeName;
	}
	public void setPrefixeName(String prefixeName) {
		this.prefixeName = prefixeName;
	}
	public byte[] getFile() {
		return file;
	}
	public void setFile(byte[] file) {
		this.file = file;
	}
	public Date getDateReglement() {
		return dateReglement;
	}
	public void setDateReglement(Date dateReglement) {
		this.dateReglement = dateReglement;
	}
	
	/**
	 * After setRefLigneFile, this method appends to the caller's own list, because that setter
	 * stores the reference as given.
	 */
	public void addLigneFile(LigneFile ligneFile){
		if(refLigneFile==null){
			refLigneFile = new ArrayList<>();
		}
		refLigneFile.add(ligneFile);
	}
	/**
	 * Builds a Blob from the current bytes on every call rather than caching one.
	 */
	public Blob getFileBlob() {
		return HibernateTools.getInstance().createBlob(this.getFile());
	}
	/**
	 * Replaces the stored bytes with the Blob's content, as HibernateTools reads it.
	 */
	public void setFileBlob(Blob fileBlob) {
		this.setFile(HibernateTools.getInstance().toByteArray(fileBlob));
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
