/*
 * Logs one operation by an OrdUser on an OrdOrdonnoncement, recording the OrdEtatOrdonnoncement it
 * set and when. Instances sort by id in descending order.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;
import java.util.Date;

public class OrdOrdonnonceur  implements Serializable, Comparable<OrdOrdonnonceur>{
	 private Long id;
	 private OrdUser user;
	 private OrdOrdonnoncement ordonnoncement;
	 private OrdEtatOrdonnoncement etatOrdonnoncement;
	 private Date dateoperation;
	 
	 /**
	  * The no-argument constructor leaves every field null.
	  */
	 public OrdOrdonnonceur() {
	 }
	
	public OrdOrdonnonceur(Long id, OrdUser user,
			OrdOrdonnoncement ordonnoncement,
			OrdEtatOrdonnoncement etatOrdonnoncement, Date dateoperation) {
		this.id = id;
		this.user = user;
		this.ordonnoncement = ordonnoncement;
		this.etatOrdonnoncement = etatOrdonnoncement;
		this.dateoperation = dateoperation;
	}

	public Long getId() {
		return this.id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public OrdUser getUser() {
	    return this.user;
	}
	
	public void setUser(OrdUser user) {
	    this.user = user;
	}
	
	public OrdOrdonnoncement getOrdonnoncement() {
		return this.ordonnoncement;
	}
	
	public void setOrdonnoncement(OrdOrdonnoncement ordonnoncement) {
		this.ordonnoncement = ordonnoncement;
	}
	
	public OrdEtatOrdonnoncement getEtatOrdonnoncement() {
		return this.etatOrdonnoncement;
	}
	
	public void setEtatOrdonnoncement(OrdEtatOrdonnoncement etatOrdonnoncement) {
		this.etatOrdonnoncement = etatOrdonnoncement;
	}
	
	public Date getDateoperation() {
	    return this.dateoperation;
	}
	
	public void setDateoperation(Date dateoperation) {
	    this.dateoperation = dateoperation;
	}

	/**
	 * Compares the argument's id with this id, which reverses the order. With ids 3 and 7, the
	 * call on 3 returns a positive value, so 7 sorts first. Equal ids compare as 0. A null id on
	 * either side throws NullPointerException.
	 */
	@Override
	public int compareTo(OrdOrdonnonceur o) {
		return o.getId().compareTo(id);
	}


}
