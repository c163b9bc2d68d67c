// Stand-in for the absent quittancement application: commission fee of a premium receipt.
package com.dalrobex.quittancement.application.metier.valueobjects;

import java.io.Serializable;

public class FraisCommissionQuittanceVO implements Serializable {

	private String codeDeviseCommission;
	private String codeTypeCommission;
	private String codePays;
	private String codeSociete;
	private String garantie;
	private String modePrelevement;
	private String montantCommission;
	private String numeroQuittance;

	public void setCodeDeviseCommission(String codeDeviseCommission) { this.codeDeviseCommission = codeDeviseCommission; }
	public void setCodeTypeCommission(String codeTypeCommission) { this.codeTypeCommission = codeTypeCommission; }
	public void setCodePays(String codePays) { this.codePays = codePays; }
	public void setCodeSociete(String codeSociete) { this.codeSociete = codeSociete; }
	public void setGarantie(String garantie) { this.garantie = garantie; }
	public void setModePrelevement(String modePrelevement) { this.modePrelevement = modePrelevement; }
	public void setMontantCommission(String montantCommission) { this.montantCommission = montantCommission; }
	public void setNumeroQuittance(String numeroQuittance) { this.numeroQuittance = numeroQuittance; }
}
