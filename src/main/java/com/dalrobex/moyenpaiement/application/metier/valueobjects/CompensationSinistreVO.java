/*
 * Holds a mandatory numeroRemise and an optional mntRegle for a MoyenPaiementVO.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class CompensationSinistreVO extends MoyenPaiementVO {

	private static final long serialVersionUID = 1L;

	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro de remise")
	@Validate(obligatoire = true, type = Validate.Type.STRING)
	private String numeroRemise;

	/**
	 * Kept as a String while validated as DOUBLE.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Montant r&eacute;glement")
	@Validate(obligatoire = false, type = Validate.Type.DOUBLE)
	private String mntRegle;

	public String getNumeroRemise() {
		return numeroRemise;
	}

	public void setNumeroRemise(String numeroRemise) {
		this.numeroRemise = numeroRemise;
	}

	@Override
	public String toString() {
		return "Compensation Interm&eacute;diaire";
	}

	/**
	 * These accessors override the MoyenPaiementVO ones, so calls made through the parent type
	 * read and write this class's own field.
	 */
	@Override
	public String getMntRegle() {
		return mntRegle;
	}

	@Override
	public void setMntRegle(String mntRegle) {
		this.mntRegle = mntRegle;
	}


	

}
