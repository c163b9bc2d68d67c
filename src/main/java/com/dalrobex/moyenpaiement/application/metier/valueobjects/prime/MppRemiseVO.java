/*
 * Describes one remise by its date, its number and a free comment, through plain accessors and no
 * logic.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class MppRemiseVO implements IValueObject{
	
	private static final long serialVersionUID = -2255964979985535010L;

	/**
	 * Unlike the date fields of the payment VOs, which are Strings, dateRemise holds a
	 * java.util.Date.
	 */
	private Date dateRemise;
	private String numRemise;
	private String commentaire;
	
	public String getCommentaire() {
		return commentaire;
	}
	public void setCommentaire(String commentaire) {
		this.commentaire = commentaire;
	}
	public Date getDateRemise() {
		return dateRemise;
	}
	public void setDateRemise(Date dateRemise) {
		this.dateRemise = dateRemise;
	}
	public String getNumRemise() {
		return numRemise;
	}
	public void setNumRemise(String numRemise) {
		this.numRemise = numRemise;
	}
	

}
