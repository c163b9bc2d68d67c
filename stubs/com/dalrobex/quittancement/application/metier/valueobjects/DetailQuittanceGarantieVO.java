// Stand-in for the absent quittancement application: guarantee line of a premium receipt.
package com.dalrobex.quittancement.application.metier.valueobjects;

import java.io.Serializable;

public class DetailQuittanceGarantieVO implements Serializable {

	private String lblGarantie;
	private String codGarantie;
	private String tauCommission;
	private String tauTaxe;
	private String primeGarantie;
	private String mntTaxeGarantie;
	private String mntComisGarantie;
	private String mntTaxeCommission;

	public String getLblGarantie() { return lblGarantie; }
	public void setCodGarantie(String codGarantie) { this.codGarantie = codGarantie; }
	public void setTauCommission(String tauCommission) { this.tauCommission = tauCommission; }
	public void setTauTaxe(String tauTaxe) { this.tauTaxe = tauTaxe; }
	public void setPrimeGarantie(String primeGarantie) { this.primeGarantie = primeGarantie; }
	public void setMntTaxeGarantie(String mntTaxeGarantie) { this.mntTaxeGarantie = mntTaxeGarantie; }
	public void setMntComisGarantie(String mntComisGarantie) { this.mntComisGarantie = mntComisGarantie; }
	public void setMntTaxeCommission(String mntTaxeCommission) { this.mntTaxeCommission = mntTaxeCommission; }
}
