/*
 * Describes a state by code and libelle. OrdOrdonnoncement.etatOrd and
 * OrdOrdonnonceur.etatOrdonnoncement both point to it, but its own set tracks only
 * OrdOrdonnoncement records.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class OrdEtatOrdonnoncement  implements Serializable{
	 private BigDecimal code;
	 private String libelle;
	
	 /**
	  * The getter returns this live set. The three-argument constructor and the setter store the
	  * caller's set as given, so passing null leaves it null.
	  */
	 private Set<OrdOrdonnoncement> ordOrdonnoncements = new HashSet<OrdOrdonnoncement>(
			    0);
	
	 public OrdEtatOrdonnoncement() {
	 }
	
	/**
	 * Sets only code; libelle stays null and the set stays empty.
	 */
	public OrdEtatOrdonnoncement(BigDecimal code) {
		this.code = code;
	}
	
	public OrdEtatOrdonnoncement(BigDecimal code, String libelle,
			Set<OrdOrdonnoncement> ordOrdonnoncements) {
		this.code = code;
		this.libelle = libelle;
		this.ordOrdonnoncements = ordOrdonnoncements;
	}
	
	public BigDecimal getCode() {
		return this.code;
	}
	
	public void setCode(BigDecimal code) {
		this.code = code;
	}
	
	public String getLibelle() {
	    return this.libelle;
	}
	
	public void setLibelle(String libelle) {
	    this.libelle = libelle;
	}
	
	public Set<OrdOrdonnoncement> getOrdOrdonnoncements() {
	    return this.ordOrdonnoncements;
	}
	
	public void setOrdOrdonnoncements(Set<OrdOrdonnoncement> ordOrdonnoncements) {
	    this.ordOrdonnoncements = ordOrdonnoncements;
	}


}
