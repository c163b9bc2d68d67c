/*
 * Holds the data of an effet payment on top of MppMoyenPaiement: its number, its due date, and the
 * client's bank details both as separate parts and as one ribClient String. Each field starts null
 * and has only a plain getter and setter.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

public class MppEffet extends MppMoyenPaiement{
   
	private String numEffet;
    private Date datEcheance;
    private String codEtablissementClient;
    private String codLocaliteClient;
    private String numCompteClient;
    private String cleRibClient;
    /**
     * Stored independently of the four parts above; no code here builds it from them or checks
     * that they agree.
     */
    private String ribClient;
	public String getCleRibClient() {
		return cleRibClient;
	}
	public void setCleRibClient(String cleRibClient) {
		this.cleRibClient = cleRibClient;
	}
	public String getCodEtablissementClient() {
		return codEtablissementClient;
	}
	public void setCodEtablissementClient(String codEtablissementClient) {
		this.codEtablissementClient = codEtablissementClient;
	}
	public String getCodLocaliteClient() {
		return codLocaliteClient;
	}
	public void setCodLocaliteClient(String codLocaliteClient) {
		this.codLocaliteClient = codLocaliteClient;
	}
	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getDatEcheance() {
		return datEcheance;
	}
	public void setDatEcheance(Date datEcheance) {
		this.datEcheance = datEcheance;
	}
	public String getNumCompteClient() {
		return numCompteClient;
	}
	public void setNumCompteClient(String numCompteClient) {
		this.numCompteClient = numCompteClient;
	}
	public String getNumEffet() {
		return numEffet;
	}
	public void setNumEffet(String numEffet) {
		this.numEffet = numEffet;
	}
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	
}
