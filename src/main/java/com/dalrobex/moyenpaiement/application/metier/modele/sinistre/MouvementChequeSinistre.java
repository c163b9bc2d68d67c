package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.ISynchronize;

import java.util.Date;

/**
 * One movement on a claim cheque. It references its ChequeSinistre directly and is synchronized as
 * "Mouvement_Cheque".
 */
public class MouvementChequeSinistre implements ISynchronize {
	
	/**
	 * This matches the ChequeSinistre value. Changing it breaks deserialization of stored
	 * movements.
	 */
	private static final long serialVersionUID = -396786987309910770L;
	/**
	 * The name is spelled "indentifiant", and getIndentifiant and setIndentifiant follow that
	 * spelling.
	 */
	private Long indentifiant;
	private String cleMouvement;
	private String codeMouvement;
	private Date dateMouvement;
	/**
	 * Nullable Double. Binary floating point cannot represent every decimal amount exactly, for
	 * example 0.1.
	 */
	private Double montantCheque;
	/**
	 * A movement points to one cheque. The cheque's raw list is not updated when this is set.
	 */
	private ChequeSinistre refChequeSinistre;
	
	/**
	 * @return the indentifiant
	 */
	public Long getIndentifiant() {
		return indentifiant;
	}
	/**
	 * @param indentifiant the indentifiant to set
	 */
	public void setIndentifiant(Long indentifiant) {
		this.indentifiant = indentifiant;
	}
	/**
	 * @return the cleMouvement
	 */
	public String getCleMouvement() {
		return cleMouvement;
	}
	/**
	 * @param cleMouvement the cleMouvement to set
	 */
	public void setCleMouvement(String cleMouvement) {
		this.cleMouvement = cleMouvement;
	}
	/**
	 * @return the codeMouvement
	 */
	public String getCodeMouvement() {
		return codeMouvement;
	}
	/**
	 * @param codeMouvement the codeMouvement to set
	 */
	public void setCodeMouvement(String codeMouvement) {
		this.codeMouvement = codeMouvement;
	}
	/**
	 * @return the dateMouvement
	 */
	public Date getDateMouvement() {
		return dateMouvement;
	}
	/**
	 * @param dateMouvement the dateMouvement to set
	 */
	public void setDateMouvement(Date dateMouvement) {
		this.dateMouvement = dateMouvement;
	}
	/**
	 * @return the montantCheque
	 */
	public Double getMontantCheque() {
		return montantCheque;
	}
	/**
	 * @param montantCheque the montantCheque to set
	 */
	public void setMontantCheque(Double montantCheque) {
		this.montantCheque = montantCheque;
	}
	/**
	 * @return the refChequeSinistre
	 */
	public ChequeSinistre getRefChequeSinistre() {
		return refChequeSinistre;
	}
	/**
	 * @param refChequeSinistre the refChequeSinistre to set
	 */
	public void setRefChequeSinistre(ChequeSinistre refChequeSinistre) {
		this.refChequeSinistre = refChequeSinistre;
	}
	public String getNameClassBC() {
		return "Mouvement_Cheque";
	}	
	
	/**
	 * Returns "Cheque", the name that ChequeSinistre gives from getNameClassBC, not this class's
	 * own "Mouvement_Cheque".
	 */
	public String getNameTableBC(){
		return "Cheque";
	}
	
}
