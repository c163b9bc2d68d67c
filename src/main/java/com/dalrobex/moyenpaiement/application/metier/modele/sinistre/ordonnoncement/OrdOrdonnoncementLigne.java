/*
 * Records one OrdUser's row within an OrdOrdonnoncement, with an isvalidated value and its
 * generation and validation dates. OrdUser and OrdOrdonnoncement each keep an
 * ordOrdonnoncementLignes set of these rows. Nothing here updates those sets when ordUser or
 * ordOrdonnoncement is assigned.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrdOrdonnoncementLigne  implements Serializable {
	 private Long id;
	 private OrdUser ordUser;	
	 private OrdOrdonnoncement ordOrdonnoncement;
	 /**
	  * Held as BigDecimal rather than boolean; this class gives its values no meaning and applies
	  * no range check.
	  */
	 private BigDecimal isvalidated;
	 /**
	  * datevalidation and dategeneration are stored as given, with no ordering enforced between
	  * them.
	  */
	 private Date datevalidation;
	 private Date dategeneration;
	 
	 public OrdOrdonnoncementLigne() {
	 }

	/**
	 * Sets only id; every link and date stays null.
	 */
	public OrdOrdonnoncementLigne(Long id){
		this.id = id;
	}
	public OrdOrdonnoncementLigne(Long id, OrdUser ordUser,
			OrdOrdonnoncement ordOrdonnoncement, BigDecimal isvalidated,
			Date datevalidation, Date dategeneration) {

		this.id = id;
		this.ordUser = ordUser;
		this.ordOrdonnoncement = ordOrdonnoncement;
		this.isvalidated = isvalidated;
		this.datevalidation = datevalidation;
		this.dategeneration = dategeneration;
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

	public OrdOrdonnoncement getOrdOrdonnoncement() {
		return this.ordOrdonnoncement;
	}

	public void setOrdOrdonnoncement(OrdOrdonnoncement ordOrdonnoncement) {
		this.ordOrdonnoncement = ordOrdonnoncement;
	}

	public BigDecimal getIsvalidated() {
	    return this.isvalidated;
	}

	public void setIsvalidated(BigDecimal isvalidated) {
	    this.isvalidated = isvalidated;
	}

	public Date getDatevalidation() {
	    return this.datevalidation;
	}

	public void setDatevalidation(Date datevalidation) {
	    this.datevalidation = datevalidation;
	}

	public Date getDategeneration() {
	    return this.dategeneration;
	}

	public void setDategeneration(Date dategeneration) {
	    this.dategeneration = dategeneration;
	}


}
