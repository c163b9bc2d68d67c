/*
 * Holds a cheque number, a bank code and dateReglement for a MoyenPaiementVO, with labels and
 * validation rules set by annotations.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import java.util.Date;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class ChequeSinistreBGDVO extends MoyenPaiementVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Both String fields are mandatory, with lenght 40 here and 25 for codeBanque.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro de ch&egrave;que")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 40)
	private String numCheque;

	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Code Banque")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 25)
	private String codeBanque;

	/**
	 * A java.util.Date shown with a DATE component; unlike the other fields, it has no Validate
	 * annotation.
	 */
	@Ecran(composant = Ecran.Composant.DATE, libelle = "Date de R&eacute;glement")
	private Date dateReglement;

	public String getNumCheque() {
		return numCheque;
	}

	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}

	public String getCodeBanque() {
		return codeBanque;
	}

	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}

	/**
	 * Returns a fixed label rather than field values.
	 */
	@Override
	public String toString() {
		return "Ch\ufffdque BGD";
	}

	public Date getDateReglement() {
		return dateReglement;
	}

	public void setDateReglement(Date dateReglement) {
		this.dateReglement = dateReglement;
	}

	

	
}
