/*
 * Represents one record tied to an OrdDelegation, holding its current OrdEtatOrdonnoncement,
 * creation date and Positionnement. It also holds the OrdOrdonnoncementLigne and OrdOrdonnonceur
 * rows that point back to it through their ordOrdonnoncement and ordonnoncement fields. Setters
 * here only assign, so a caller linking a child must set both the child's field and this record's
 * set.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OrdOrdonnoncement  implements Serializable {
	 private Long id;
	 private OrdEtatOrdonnoncement etatOrd;
	 private OrdDelegation delegation;
	 private Date datecreation;
	 private Positionnement positionnement;
	 
	 /**
	  * Both child sets start empty and no constructor takes them. They change only through the
	  * setters or by adding to the set a getter returns.
	  */
	 private Set<OrdOrdonnoncementLigne> ordOrdonnoncementLignes = new HashSet<OrdOrdonnoncementLigne>(
			    0);
	 private Set<OrdOrdonnonceur> ordOrdonnonceurs = new HashSet<OrdOrdonnonceur>(
			    0);

	 public OrdOrdonnoncement() {
	 }

	public OrdOrdonnoncement(Long id) {
		this.id = id;
	}

	/**
	 * Sets the five scalar links; nothing here checks them, so etatOrd and delegation may be null.
	 */
	public OrdOrdonnoncement(Long id, OrdEtatOrdonnoncement etatOrd,
			OrdDelegation delegation, Date datecreation,
			Positionnement positionnement) {
		this.id = id;
		this.etatOrd = etatOrd;
		this.delegation = delegation;
		this.datecreation = datecreation;
		this.positionnement = positionnement;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public OrdEtatOrdonnoncement getEtatOrd() {
	    return this.etatOrd;
	}

	public void setEtatOrd(OrdEtatOrdonnoncement etatOrd) {
	    this.etatOrd = etatOrd;
	}

	public OrdDelegation getDelegation() {
	    return this.delegation;
	}

	public void setDelegation(OrdDelegation delegation) {
	    this.delegation = delegation;
	}

	public Date getDatecreation() {
	    return this.datecreation;
	}

	public void setDatecreation(Date datecreation) {
	    this.datecreation = datecreation;
	}

	public Positionnement getPositionnement() {
	    return this.positionnement;
	}

	public void setPositionnement(Positionnement positionnement) {
	    this.positionnement = positionnement;
	}

	public Set<OrdOrdonnoncementLigne> getOrdOrdonnoncementLignes() {
	    return this.ordOrdonnoncementLignes;
	}

	public void setOrdOrdonnoncementLignes(
			Set<OrdOrdonnoncementLigne> ordOrdonnoncementLignes) {
	    this.ordOrdonnoncementLignes = ordOrdonnoncementLignes;
	}

	public Set<OrdOrdonnonceur> getOrdOrdonnonceurs() {
	    return this.ordOrdonnonceurs;
	}

	public void setOrdOrdonnonceurs(Set<OrdOrdonnonceur> ordOrdonnonceurs) {
	    this.ordOrdonnonceurs = ordOrdonnonceurs;
	}


}
