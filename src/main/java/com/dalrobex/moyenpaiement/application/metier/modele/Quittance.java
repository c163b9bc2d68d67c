/*
 * Holds one receipt (quittance) record as a plain serializable bean: contract, dossier, product
 * and branch codes, intermediary type and code, and a link to a Positionnement object. Every field
 * is set and read through the accessors, with no checks, so any field may be null. The one
 * exception to plain state is typeQuittance, which is transient and so exists only on the live
 * object.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import java.io.Serializable;

public class Quittance implements Serializable{
	private static final long serialVersionUID = 5153802508646258827L;
	/**
	 * Wrapper Long rather than long, so a receipt not yet given an identifier reads as null rather
	 * than 0.
	 */
	private Long identifiant ;
	private String numContrat;

	private String numQuittance;

	private String codProduit;
	private String numDossier;
	private String typInterm;
	private String codInterm;
	/**
	 * Holds the whole Positionnement object rather than its id, so serializing a Quittance also
	 * writes the object graph reached through this reference.
	 */
	private Positionnement refPositionnement;
	private String codeBranche;
	private String natureQuittance;
	/**
	 * Transient: left out of Java serialization, so a deserialized Quittance always comes back
	 * with null here and callers must set it again.
	 */
	private transient String typeQuittance; 
	
	
	public String getCodInterm() {
		return codInterm;
	}
	public void setCodInterm(String codInterm) {
		this.codInterm = codInterm;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}
	
	public String getNumContrat() {
		return numContrat;
	}
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}
	public String getNumQuittance() {
		return numQuittance;
	}
	public void setNumQuittance(String numQuittance) {
		this.numQuittance = numQuittance;
	}
	public String getTypInterm() {
		return typInterm;
	}
	public void setTypInterm(String typInterm) {
		this.typInterm = typInterm;
	}
	
	public Positionnement getRefPositionnement() {
		return refPositionnement;
	}
	public void setRefPositionnement(Positionnement refPositionnement) {
		this.refPositionnement = refPositionnement;
	}
	public String getNumDossier() {
		return numDossier;
	}
	public void setNumDossier(String numDossier) {
		this.numDossier = numDossier;
	}
	public String getCodeBranche() {
		return codeBranche;
	}
	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}
	public String getCodProduit() {
		return codProduit;
	}
	public void setCodProduit(String codProduit) {
		this.codProduit = codProduit;
	}
	public String getNatureQuittance() {
		return natureQuittance;
	}
	public void setNatureQuittance(String natureQuittance) {
		this.natureQuittance = natureQuittance;
	}
	public String getTypeQuittance() {
		return typeQuittance;
	}
	public void setTypeQuittance(String typeQuittance) {
		this.typeQuittance = typeQuittance;
	}
	
	
	

}
