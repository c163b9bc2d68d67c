/*
 * Holds a card number, a point count and an amount, all as strings and each tagged as a TEXT
 * screen field. It extends nothing and implements no interface, unlike the other value objects
 * here.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class PointFideliteVO  {
	
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true,type=Validate.Type.INT)
	private String numCarte;
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true,type=Validate.Type.DOUBLE)
	private String nbrPoint;
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true,type=Validate.Type.DOUBLE)
	private String mntPoint;
	 
	
	public String getMntPoint() {
		return mntPoint;
	}
	public void setMntPoint(String mntPoint) {
		this.mntPoint = mntPoint;
	}
	public String getNbrPoint() {
		return nbrPoint;
	}
	public void setNbrPoint(String nbrPoint) {
		this.nbrPoint = nbrPoint;
	}
	public String getNumCarte() {
		return numCarte;
	}
	public void setNumCarte(String numCarte) {
		this.numCarte = numCarte;
	}
}
