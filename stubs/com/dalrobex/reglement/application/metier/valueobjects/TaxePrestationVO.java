// Stand-in for the absent reglement application: tax of a receipt detail line.
package com.dalrobex.reglement.application.metier.valueobjects;

import java.io.Serializable;

public class TaxePrestationVO implements Serializable {

	private String deviseTaxe;
	private String mntTaxePrestation;
	private String tauxTaxe;
	private String typeTaxe;

	public void setDeviseTaxe(String deviseTaxe) { this.deviseTaxe = deviseTaxe; }
	public void setMntTaxePrestation(String mntTaxePrestation) { this.mntTaxePrestation = mntTaxePrestation; }
	public void setTauxTaxe(String tauxTaxe) { this.tauxTaxe = tauxTaxe; }
	public void setTypeTaxe(String typeTaxe) { this.typeTaxe = typeTaxe; }
}
