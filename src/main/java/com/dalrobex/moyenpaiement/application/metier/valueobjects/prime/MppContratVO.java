/*
 * Contract value object whose identity for equals and hashCode is the pair numContrat and
 * codgarantie. Every other field, id included, is a plain accessor-backed string that plays no
 * part in comparison. Instances used as keys in hash-based collections must not have those two
 * fields changed afterwards, or they will no longer be found.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import java.util.Objects;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppContratVO implements IValueObject {
	/**
	 * id is left out of equals and hashCode, so two instances with different ids but the same
	 * numContrat and codgarantie are equal.
	 */
	private String id;
	private static final long serialVersionUID = -76845550498425680L;
	/**
	 * numContrat, codgarantie and modePaiement are the only fields declared obligatoire = true.
	 */
	@Ecran(composant = Ecran.Composant.TEXT)
	@Validate(obligatoire = true,type = Validate.Type.LONG)
	private String numContrat;
	@Validate(obligatoire = true,type = Validate.Type.STRING)
	private String codgarantie;
	@Validate(obligatoire = true,type = Validate.Type.INT)
	private String modePaiement;
	private String datPrelevement;
	private String periodicite;
	private String ribClient;
	private String banqueClient;
	private String adresseBanqueClient;
	/**
	 * Instead of a fixed obligatoire flag, the INT check on moisPrelevement is declared as
	 * depending on modePaiement having the value "5".
	 */
	@Validate(attributsDependance = "modePaiement",
			  valeursAttributsDependance = "5", 
			  type = Validate.Type.INT)
	private String moisPrelevement;
	private String matricule;
	private String datOperation;
	private String utilisateur;
	private String libelleModePaiement;
	private String garantieLibelle;
	private String brancheLibelle;
	public String getLibelleModePaiement() {
		return libelleModePaiement;
	}
	public void setLibelleModePaiement(String libelleModePaiement) {
		this.libelleModePaiement = libelleModePaiement;
	}
	public String getModePaiement() {
		return modePaiement;
	}
	public void setModePaiement(String modePaiement) {
		this.modePaiement = modePaiement;
	}
	public String getNumContrat() {
		return numContrat;
	}
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}
	public String getCodgarantie() {
		return codgarantie;
	}
	public void setCodgarantie(String codgarantie) {
		this.codgarantie = codgarantie;
	}
	public String getDatOperation() {
		return datOperation;
	}
	public void setDatOperation(String datOperation) {
		this.datOperation = datOperation;
	}
	public String getDatPrelevement() {
		return datPrelevement;
	}
	public void setDatPrelevement(String datPrelevement) {
		this.datPrelevement = datPrelevement;
	}
	public String getMatricule() {
		return matricule;
	}
	public void setMatricule(String matricule) {
		this.matricule = matricule;
	}
	public String getMoisPrelevement() {
		return moisPrelevement;
	}
	public void setMoisPrelevement(String moisPrelevement) {
		this.moisPrelevement = moisPrelevement;
	}
	public String getPeriodicite() {
		return periodicite;
	}
	public void setPeriodicite(String periodicite) {
		this.periodicite = periodicite;
	}
	public String getRibClient() {
		return ribClient;
	}
	public void setRibClient(String ribClient) {
		this.ribClient = ribClient;
	}
	public String getUtilisateur() {
		return utilisateur;
	}
	public void setUtilisateur(String utilisateur) {
		this.utilisateur = utilisateur;
	}
	
	public String getGarantieLibelle() {
		return garantieLibelle;
	}
	public void setGarantieLibelle(String garantieLibelle) {
		this.garantieLibelle = garantieLibelle;
	}
	public String getBanqueClient() {
		return banqueClient;
	}
	public void setBanqueClient(String banqueClient) {
		this.banqueClient = banqueClient;
	}
	public String getAdresseBanqueClient() {
		return adresseBanqueClient;
	}
	public void setAdresseBanqueClient(String adresseBanqueClient) {
		this.adresseBanqueClient = adresseBanqueClient;
	}
	
	public String getBrancheLibelle() {
		return brancheLibelle;
	}
	public void setBrancheLibelle(String brancheLibelle) {
		this.brancheLibelle = brancheLibelle;
	}
	
	/**
	 * Mixes the two identity fields with the usual multiplier 31, counting null as 0; with both
	 * null the result is 31 * (31 * 1 + 0) + 0 = 961. It must stay in step with equals, so a field
	 * added to one needs adding to the other.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codgarantie == null) ? 0 : codgarantie.hashCode());
		result = prime * result + ((numContrat == null) ? 0 : numContrat.hashCode());
		return result;
	}
	/**
	 * Returns false for null or for any object that is not an MppContratVO, since instanceof is
	 * false for null; subclasses pass the check. Objects.equals treats two null numContrat values
	 * as equal, which matches the 0 hash given to nulls.
	 */
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof MppContratVO)){
			return false;
		}
		MppContratVO toBeCompared = (MppContratVO)o;
		return Objects.equals(this.numContrat, toBeCompared.getNumContrat()) &&  Objects.equals(this.codgarantie, toBeCompared.getCodgarantie());
	 	
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

}
