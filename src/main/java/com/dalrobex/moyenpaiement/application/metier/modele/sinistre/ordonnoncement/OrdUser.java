/*
 * Represents a user identified by id, with prenom, nom and codesas. It also holds live sets of the
 * OrdOrdonnoncementLigne rows, OrdDelegation records and OrdOrdonnonceur entries that refer to it.
 * Equality rests on id alone, so two separately built instances with the same id are equal.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class OrdUser  implements Serializable {
	 private Long id;
	 private String prenom;
	 private String nom;
	 private String codesas;
	 /**
	  * All three sets start empty. The setters and the six-argument constructor store the caller's
	  * set as given.
	  */
	 private Set<OrdOrdonnoncementLigne> ordOrdonnoncementLignes = new HashSet<OrdOrdonnoncementLigne>(
			    0);
	 private Set<OrdDelegation> ordDelegations = new HashSet<OrdDelegation>(
			    0);
	 private Set<OrdOrdonnonceur> ordOrdonnonceurs = new HashSet<OrdOrdonnonceur>(
			    0);

	 public OrdUser() {
	 }

	public OrdUser(Long id) {
		this.id = id;
	}
	/**
	 * Sets only codesas, so id stays null. Such an instance is equal to no other user.
	 */
	public OrdUser(String codesas) {
		this.codesas = codesas;
	}

	/**
	 * Takes no ordOrdonnonceurs argument, so that set keeps its empty default.
	 */
	public OrdUser(Long id, String prenom, String nom, String codesas,
			Set<OrdOrdonnoncementLigne> ordOrdonnoncementLignes,
			Set<OrdDelegation> ordDelegations){
		this.id = id;
		this.prenom = prenom;
		this.nom = nom;
		this.codesas = codesas;
		this.ordOrdonnoncementLignes = ordOrdonnoncementLignes;
		this.ordDelegations = ordDelegations;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPrenom() {
	    return this.prenom;
	}

	public void setPrenom(String prenom) {
	    this.prenom = prenom;
	}

	public String getNom() {
	    return this.nom;
	}

	public void setNom(String nom) {
	    this.nom = nom;
	}

	public String getCodesas() {
	    return this.codesas;
	}

	public void setCodesas(String codesas) {
	    this.codesas = codesas;
	}

	public Set<OrdOrdonnoncementLigne> getOrdOrdonnoncementLignes() {
	    return this.ordOrdonnoncementLignes;
	}

	public void setOrdOrdonnoncementLignes(
			Set<OrdOrdonnoncementLigne> ordOrdonnoncementLignes) {
	    this.ordOrdonnoncementLignes = ordOrdonnoncementLignes;
	}

	public Set<OrdDelegation> getOrdDelegations() {
	    return this.ordDelegations;
	}

	public void setOrdDelegations(Set<OrdDelegation> ordDelegations) {
	    this.ordDelegations = ordDelegations;
	}

	public Set<OrdOrdonnonceur> getOrdOrdonnonceurs() {
	    return this.ordOrdonnonceurs;
	}

	public void setOrdOrdonnonceurs(Set<OrdOrdonnonceur> ordOrdonnonceurs) {
	    this.ordOrdonnonceurs = ordOrdonnonceurs;
	}

	/**
	 * Rejects null and non-OrdUser arguments through instanceof, then compares ids with
	 * Long.equals. Users with ids 5 and 5 are equal, while 5 and 6 are not. prenom, nom and
	 * codesas play no part.
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof OrdUser))return false;
		OrdUser ordUser=((OrdUser)obj);
		// Returns false when the other user's id is null.
		return ordUser.getId() != null && ordUser.getId().equals(getId());
	}


}
