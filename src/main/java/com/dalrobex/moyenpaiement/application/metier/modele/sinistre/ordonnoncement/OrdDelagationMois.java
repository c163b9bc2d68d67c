/*
 * Holds one annee/mois entry with its own seuilmois and seuiloperation values for a single
 * OrdDelegation, which lists such entries in its ordDelagationMoises set. Every member is a plain
 * constructor or field accessor. The back reference to the delegation is set here only, so a
 * caller adding an entry must also place it in that delegation's set.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrdDelagationMois  implements Serializable {
	 private Long id;
	 private OrdDelegation ordDelegation;
	 /**
	  * annee and mois are BigDecimal: compareTo treats 2 and 2.0 as the same value while equals
	  * does not, so comparisons on them should use compareTo.
	  */
	 private BigDecimal annee;
	 private BigDecimal mois;
	 private BigDecimal seuilmois;
	 private BigDecimal seuiloperation;

	 public OrdDelagationMois() {
	 }

	public OrdDelagationMois(Long id, OrdDelegation ordDelegation) {
		this.id = id;
		this.ordDelegation = ordDelegation;
	}
	public OrdDelagationMois(Long id, OrdDelegation ordDelegation, BigDecimal annee, BigDecimal mois, BigDecimal seuilmois, BigDecimal seuiloperation) {

	    this.id = id;
	    this.ordDelegation = ordDelegation;
	    this.annee = annee;
	    this.mois = mois;
	    this.seuilmois = seuilmois;
	    this.seuiloperation = seuiloperation;
	}
	/**
	 * Takes every value except id, which stays null until setId is called.
	 */
	public OrdDelagationMois(OrdDelegation ordDelegation, BigDecimal annee, BigDecimal mois, BigDecimal seuilmois, BigDecimal seuiloperation) {

	    this.ordDelegation = ordDelegation;
	    this.annee = annee;
	    this.mois = mois;
	    this.seuilmois = seuilmois;
	    this.seuiloperation = seuiloperation;
	}
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public OrdDelegation getOrdDelegation() {
		return this.ordDelegation;
	}

	public void setOrdDelegation(OrdDelegation ordDelegation) {
		this.ordDelegation = ordDelegation;
	}
	public BigDecimal getAnnee() {
	    return this.annee;
	}

	public void setAnnee(BigDecimal annee) {
	    this.annee = annee;
	}

	public BigDecimal getMois() {
	    return this.mois;
	}

	public void setMois(BigDecimal mois) {
	    this.mois = mois;
	}

	public BigDecimal getSeuilmois() {
	    return this.seuilmois;
	}

	public void setSeuilmois(BigDecimal seuilmois) {
	    this.seuilmois = seuilmois;
	}

	public BigDecimal getSeuiloperation() {
	    return this.seuiloperation;
	}

	public void setSeuiloperation(BigDecimal seuiloperation) {
	    this.seuiloperation = seuiloperation;
	}




}
