/*
 * Serializable root of an exchanged message, holding one Entete and one IValueObject that are set
 * and read through plain accessors.
 */
package com.dalrobex.moyenpaiement.services.serialisation;

import java.io.Serializable;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Racine du flux XML ("flux") : l'en-tete et l'objet metier echange.
 */
public class GlobalVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Entete entete;

	/**
	 * Typed as the interface, so any value object, such as MppTransactionMemoVO, can be carried
	 * here; it may be null.
	 */
	private IValueObject object;

	public Entete getEntete() {
		return entete;
	}

	public void setEntete(Entete entete) {
		this.entete = entete;
	}

	public IValueObject getObject() {
		return object;
	}

	public void setObject(IValueObject object) {
		this.object = object;
	}
}
