/*
 * A card-payment subtype of MppMoyenPaiementVO whose four fields are all Strings shown as text
 * inputs. Only numTransaction is marked required; numCarte, numAutorisation and stan are marked
 * optional with integer type. The getters and setters hold values as given without conversion, so
 * the integer rules exist only in the @Validate annotations.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppCarteMonetiqueVO extends MppMoyenPaiementVO{

	private static final long serialVersionUID = 3226434947705138385L;
	
	/**
	 * Length 16 is set without a lenghtPattern, so the annotation's default pattern applies rather
	 * than the EXACTE one used for RIB fields.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle="N&ordm; carte")
	@Validate(obligatoire = false, type = Validate.Type.INT, lenght=16)
	private String numCarte;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle="N&ordm; transaction")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght=16)
	private String numTransaction;
	
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle="N&ordm; autorisation")
	@Validate(obligatoire = false, type = Validate.Type.INT)
	private String numAutorisation;
	
	@Ecran(composant = Ecran.Composant.TEXT, libelle="STAN")
	@Validate(obligatoire = false, type = Validate.Type.INT)
	private String stan;
	
	public String getNumAutorisation() {
		return numAutorisation;
	}
	public void setNumAutorisation(String numAutorisation) {
		this.numAutorisation = numAutorisation;
	}
	public String getNumCarte() {
		return numCarte;
	}
	public void setNumCarte(String numCarte) {
		this.numCarte = numCarte;
	}
	public String getNumTransaction() {
		return numTransaction;
	}
	public void setNumTransaction(String numTransaction) {
		this.numTransaction = numTransaction;
	}
	public String getStan() {
		return stan;
	}
	public void setStan(String stan) {
		this.stan = stan;
	}
	@Override
	public String toString() {
		// Returns a fixed label whatever the fields hold.
		return "Carte monétique";
	}
	

}
