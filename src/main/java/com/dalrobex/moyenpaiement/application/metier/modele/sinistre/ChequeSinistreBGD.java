package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import java.util.Date;

/**
 * Cheque sinistre BGD : un cheque sinistre avec sa date de reglement.
 */
public class ChequeSinistreBGD extends ChequeSinistre {

	private static final long serialVersionUID = 1L;
	/**
	 * This is the only field added to ChequeSinistre.
	 */
	private Date dateReglement;

	public Date getDateReglement() {
		return dateReglement;
	}
	public void setDateReglement(Date dateReglement) {
		this.dateReglement = dateReglement;
	}
}
