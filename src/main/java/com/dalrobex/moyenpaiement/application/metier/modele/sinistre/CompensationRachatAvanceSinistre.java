/*
 * Plain bean extending MoyenPaiement with three more fields: two identifiers kept as String and a
 * Date. The accessors store and return values as given, so all start null and the Date reference
 * is shared with callers.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import java.util.Date;

public class CompensationRachatAvanceSinistre extends MoyenPaiement{
	private String numeroRemise;
	private String numQuittanceAvance;
	private Date dateRemise;


	public String getNumeroRemise() {
		return numeroRemise;
	}

	public void setNumeroRemise(String numeroRemise) {
		this.numeroRemise = numeroRemise;
	}
	public String getNumQuittanceAvance() {
		return numQuittanceAvance;
	}

	public void setNumQuittanceAvance(String numQuittanceAvance) {
		this.numQuittanceAvance = numQuittanceAvance;
	}

	public Date getDateRemise() {
		return dateRemise;
	}

	public void setDateRemise(Date dateRemise) {
		this.dateRemise = dateRemise;
	}
	
}
