/*
 * Extends MoyenPaiementVO with the fields of an effet, all held as strings: its number and due
 * date, the client's bank details split into establishment, locality, account and key, and a full
 * client RIB. Only numEffet, datEcheance and ribClient carry @Ecran, so only these three are
 * tagged with a screen component, TEXT or DATE.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

public class EffetVO extends MoyenPaiementVO  {
	
	@Ecran(composant = Ecran.Composant.TEXT)
	private String numEffet;
	@Ecran(composant = Ecran.Composant.DATE)
	private String datEcheance;
	private String codEtabliClient;
	private String codLocaliteClient;
	private String numCompteClient;
	private String cleRibClient ;
	@Ecran(composant = Ecran.Composant.TEXT)
	private String ribClient;
	
	
	
	public String getCleRibClient() {
		return cleRibClient;
	}
	public void setCleRibClient(String cleRibClient) {
		this.cleRibClient = cleRibClient;
	}
	public String getCodEtabliClient() {
		return codEtabliClient;
	}
	public void setCodEtabliClient(String codEtabliClient) {
		this.codEtabliClient = codEtabliClient;
	}
	public String getCodLocaliteClient() {
		return codLocaliteClient;
	}
	public void setCodLocaliteClient(String codLocaliteClient) {
		this.codLocaliteClient = codLocaliteClient;
	}
	public String getDatEcheance() {
		return datEcheance;
	}
	public void setDatEcheance(String datEcheance) {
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
