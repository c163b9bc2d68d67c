// Stand-in for the absent reglement application: detail line of a settlement receipt.
package com.dalrobex.reglement.application.metier.valueobjects;

import java.io.Serializable;
import java.util.List;

public class DetailQuittanceVO implements Serializable {

	private String prestation;
	private String mntPrestation;
	private String codeGarantie;
	private String codePrestation;
	private String type;
	private List<TaxePrestationVO> refTaxePrestation;

	public String getPrestation() { return prestation; }
	public void setMntPrestation(String mntPrestation) { this.mntPrestation = mntPrestation; }
	public void setCodeGarantie(String codeGarantie) { this.codeGarantie = codeGarantie; }
	public void setCodePrestation(String codePrestation) { this.codePrestation = codePrestation; }
	public void setType(String type) { this.type = type; }
	public void setRefTaxePrestation(List<TaxePrestationVO> refTaxePrestation) { this.refTaxePrestation = refTaxePrestation; }
}
