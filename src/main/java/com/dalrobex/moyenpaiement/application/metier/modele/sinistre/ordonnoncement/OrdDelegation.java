/*
 * Models a delegation linked to one OrdUser, carrying a name, seuiloperation and seuilmois values,
 * a nombreintervenant count, the OrdOrdonnoncement records that reference it, and per-month
 * OrdDelagationMois entries. Instances are ordered by nombreintervenant through compareTo.
 * Collections are exposed as the live sets, and setters only assign one side. Links with
 * OrdOrdonnoncement.delegation or OrdDelagationMois.ordDelegation must therefore be kept in step
 * by the caller.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class OrdDelegation  implements Serializable, Comparable<OrdDelegation>{
	 private Long id;
	 private OrdUser ordUser;
	 private BigDecimal seuiloperation;
	 private String nom;
	 private BigDecimal seuilmois;
	 private BigDecimal nombreintervenant;

	 /**
	  * Starts as an empty set created with capacity 0. The full constructor replaces it with
	  * whatever set is passed, so a null argument leaves the field null.
	  */
	 private Set<OrdOrdonnoncement> ordOrdonnoncements = new HashSet<>(
			    0);
	 private Set<OrdDelagationMois> ordDelagationMoises = new HashSet<OrdDelagationMois>(
			    0);

	 public OrdDelegation() {
	 }

	public OrdDelegation(Long id) {
		this.id = id;
	}

	public OrdDelegation(Long id, OrdUser ordUser, BigDecimal seuiloperation,
			String nom, BigDecimal seuilmois, BigDecimal nombreintervenant,
			Set<OrdOrdonnoncement> ordOrdonnoncements,
			Set<OrdDelagationMois> ordDelagationMoises) {
		this.id = id;
		this.ordUser = ordUser;
		this.seuiloperation = seuiloperation;
		this.nom = nom;
		this.seuilmois = seuilmois;
		this.nombreintervenant = nombreintervenant;
		this.ordOrdonnoncements = ordOrdonnoncements;
		this.ordDelagationMoises = ordDelagationMoises;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public OrdUser getOrdUser() {
	    return this.ordUser;
	}

	public void setOrdUser(OrdUser ordUser) {
	    this.ordUser = ordUser;
	}


	public BigDecimal getSeuiloperation() {
	    return this.seuiloperation;
	}

	public void setSeuiloperation(BigDecimal seuiloperation) {
	    this.seuiloperation = seuiloperation;
	}

	public String getNom() {
	    return this.nom;
	}

	public void setNom(String nom) {
	    this.nom = nom;
	}

	public BigDecimal getSeuilmois() {
	    return this.seuilmois;
	}

	public void setSeuilmois(BigDecimal seuilmois) {
	    this.seuilmois = seuilmois;
	}

	public BigDecimal getNombreintervenant() {
	    return this.nombreintervenant;
	}

	public void setNombreintervenant(BigDecimal nombreintervenant) {
	    this.nombreintervenant = nombreintervenant;
	}

	public Set<OrdOrdonnoncement> getOrdOrdonnoncements() {
	    return this.ordOrdonnoncements;
	}

	public void setOrdOrdonnoncements(Set<OrdOrdonnoncement> ordOrdonnoncements) {
	    this.ordOrdonnoncements = ordOrdonnoncements;
	}

	public Set<OrdDelagationMois> getOrdDelagationMoises() {
	    return this.ordDelagationMoises;
	}

	public void setOrdDelagationMoises(Set<OrdDelagationMois> ordDelagationMoises) {
	    this.ordDelagationMoises = ordDelagationMoises;
	}

	/**
	 * Sorts ascending by nombreintervenant using BigDecimal.compareTo, which ignores scale. With
	 * counts 1 and 3, the delegation with 1 sorts first. Comparing 2 with 2.0 gives 0, so a sorted
	 * set keeps only one of them. A null nombreintervenant on either side throws
	 * NullPointerException.
	 */
	@Override
	public int compareTo(OrdDelegation o) {
		return this.nombreintervenant.compareTo(o.getNombreintervenant());
	}


}
