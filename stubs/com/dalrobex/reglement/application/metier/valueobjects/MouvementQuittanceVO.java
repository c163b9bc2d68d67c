// Stand-in for the absent reglement application: settlement movement of a receipt.
package com.dalrobex.reglement.application.metier.valueobjects;

import java.io.Serializable;

public class MouvementQuittanceVO implements Serializable {

	private String numQuittance;
	private String motifEtat;
	private String datEtat;
	private String refReglement;
	private String modReglement;

	public String getNumQuittance() { return numQuittance; }
	public void setNumQuittance(String numQuittance) { this.numQuittance = numQuittance; }
	public String getMotifEtat() { return motifEtat; }
	public void setMotifEtat(String motifEtat) { this.motifEtat = motifEtat; }
	public String getDatEtat() { return datEtat; }
	public void setDatEtat(String datEtat) { this.datEtat = datEtat; }
	public void setRefReglement(String refReglement) { this.refReglement = refReglement; }
	public void setModReglement(String modReglement) { this.modReglement = modReglement; }
}
