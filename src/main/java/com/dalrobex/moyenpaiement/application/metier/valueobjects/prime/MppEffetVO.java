/*
 * Holds the details of an Effet payment on top of MppMoyenPaiementVO: a number, a client RIB
 * string, a due date and the four client account parts, all strings, with accessors and a fixed
 * label. No field here carries a Validate annotation.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

public class MppEffetVO extends MppMoyenPaiementVO {
	
	/**
	 * Only numEffet, ribClient and datEcheance carry Ecran annotations; datEcheance is a String
	 * shown as a DATE component, so any date parsing happens outside this class.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "N&ordm; lettre de change")
	private String numEffet;
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "RIB client")
	private String ribClient;
	@Ecran(composant = Ecran.Composant.DATE, libelle = "Date d'&eacute;ch&egrave;ance")
	private String datEcheance;
	/**
	 * The four client account parts are stored apart from ribClient, and nothing here keeps them
	 * consistent with it.
	 */
	private String codEtabliClient;
	private String codLocaliteClient;
	private String numCompteClient;
	private String cleRibClient;
	
	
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
	@Override
	public String toString() {
		// Constant label that ignores every field.
		return "Effet";
	}
	
	
	
}
