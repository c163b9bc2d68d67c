/*
 * Holds the cheque details of a payment as strings on top of MppMoyenPaiementVO, with Ecran and
 * Validate annotations on the fields; besides plain accessors its only behaviour is a fixed
 * toString label.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppChequeVO extends MppMoyenPaiementVO {

	private static final long serialVersionUID = -2796540297193127597L;
	
	/**
	 * numCheque and datEmission are the only fields here declared obligatoire = true; every other
	 * field declares obligatoire = false with an EXACTE length.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Num&eacute;ro du ch&egrave;que")
	@Validate(obligatoire = true,type = Validate.Type.LONG)
	private String numCheque;
	/**
	 * codEtablissement, codLocalite, numCompte and cleRib declare exact lengths 3, 3, 16 and 2,
	 * which sum to 24, the exact length declared for rib; the class never joins or splits them, so
	 * setting the parts does not update rib and setting rib does not update the parts.
	 */
	@Validate(obligatoire = false,type = Validate.Type.INT,lenghtPattern = Validate.LenghtPattern.EXACTE, lenght = 3)
	private String codEtablissement;
	@Validate(obligatoire = false,type = Validate.Type.INT,lenghtPattern = Validate.LenghtPattern.EXACTE, lenght = 3)
	private String codLocalite;
	@Validate(obligatoire = false,type = Validate.Type.STRING,lenghtPattern = Validate.LenghtPattern.EXACTE, lenght = 16)
	private String numCompte;
	@Validate(obligatoire = false,type = Validate.Type.INT,lenghtPattern = Validate.LenghtPattern.EXACTE, lenght = 2)
	private String cleRib;
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "RIB")
	@Validate(obligatoire = false,type = Validate.Type.STRING,lenghtPattern = Validate.LenghtPattern.EXACTE, lenght = 24)
	private String rib;
	@Ecran(composant = Ecran.Composant.DATE, libelle = "Date d'&eacute;mission")
	@Validate(obligatoire = true,type = Validate.Type.DATE)
	private String datEmission;
	
	public String getCleRib() {
		return cleRib;
	}
	public void setCleRib(String cleRib) {
		this.cleRib = cleRib;
	}
	public String getCodEtablissement() {
		return codEtablissement;
	}
	public void setCodEtablissement(String codEtablissement) {
		this.codEtablissement = codEtablissement;
	}
	public String getCodLocalite() {
		return codLocalite;
	}
	public void setCodLocalite(String codLocalite) {
		this.codLocalite = codLocalite;
	}
	public String getDatEmission() {
		return datEmission;
	}
	public void setDatEmission(String datEmission) {
		this.datEmission = datEmission;
	}
	public String getNumCheque() {
		return numCheque;
	}
	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}
	public String getNumCompte() {
		return numCompte;
	}
	public void setNumCompte(String numCompte) {
		this.numCompte = numCompte;
	}
	public String getRib() {
		return rib;
	}
	public void setRib(String rib) {
		this.rib = rib;
	}
	@Override
	public String toString() {
		// Returns a constant label written with HTML entities, the same for every cheque whatever
		// its fields hold, so it reads correctly only where rendered as HTML.
		return "Ch&egrave;que";
	}
	
	
	

}
