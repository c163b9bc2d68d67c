/*
 * Mutable header record holding a function name, its type, and two pairs of administrator fields,
 * each pair a long and a String. Plain getters and setters expose every field, and deserialize
 * explicitly allows this type.
 */
package com.dalrobex.moyenpaiement.services.serialisation;

/**
 * XStream's default converter reads and writes these private fields directly by name, so renaming
 * a field changes its XML element name.
 */
public class XmlEnteteObject {
	
	private String fonction;
	
	/**
	 * Primitive long, so it reads 0 rather than null when never set.
	 */
	private long idnAdministrateur;
	
	private long idnGrgAdministrateur;
	
	private String idsAdministrateur;
	
	private String idsGrgAdministrateur;
	
	private String typeFonction;
	

	public String getFonction() {
		return fonction;
	}

	public long getIdnAdministrateur() {
		return idnAdministrateur;
	}

	public long getIdnGrgAdministrateur() {
		return idnGrgAdministrateur;
	}

	public String getIdsAdministrateur() {
		return idsAdministrateur;
	}

	public String getIdsGrgAdministrateur() {
		return idsGrgAdministrateur;
	}

	public String getTypeFonction() {
		return typeFonction;
	}

	public void setFonction(String fonction) {
		this.fonction = fonction;
	}

	public void setIdnAdministrateur(long idnAdministrateur) {
		this.idnAdministrateur = idnAdministrateur;
	}

	public void setIdnGrgAdministrateur(long idnGrgAdministrateur) {
		this.idnGrgAdministrateur = idnGrgAdministrateur;
	}

	public void setIdsAdministrateur(String idsAdministrateur) {
		this.idsAdministrateur = idsAdministrateur;
	}

	public void setIdsGrgAdministrateur(String idsGrgAdministrateur) {
		this.idsGrgAdministrateur = idsGrgAdministrateur;
	}

	public void setTypeFonction(String typeFonction) {
		this.typeFonction = typeFonction;
	}


}
