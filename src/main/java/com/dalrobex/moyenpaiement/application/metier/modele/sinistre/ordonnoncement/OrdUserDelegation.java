/*
 * Pairs one OrdUser with one OrdDelegation under its own id. It keeps no collections, and setting
 * either side updates no set in OrdUser or OrdDelegation.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement;

import java.io.Serializable;

public class OrdUserDelegation  implements Serializable {
	 private Long id;
	 private OrdDelegation delegation;
	 private OrdUser user;

	 public OrdUserDelegation() {
	 }

	/**
	 * Sets only id; delegation and user stay null until set.
	 */
	public OrdUserDelegation(Long id) {
		this.id = id;
	}

	public OrdUserDelegation(Long id, OrdDelegation delegation, OrdUser user) {
		this.id = id;
		this.delegation = delegation;
		this.user = user;
	}
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public OrdDelegation getDelegation() {
		return this.delegation;
	}
	public void setDelegation(OrdDelegation delegation) {
		this.delegation = delegation;
	}

	public OrdUser getUser() {
	    return this.user;
	}
	public void setUser(OrdUser user) {
	    this.user = user;
	}


}
