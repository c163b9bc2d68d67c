package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import java.io.Serializable;

/**
 * Rule saying whether moving from an initial code to a target code is allowed. Equality uses only
 * the two codes, not the labels or authorise.
 */
public class PermissionSort implements Serializable {
	private String codeSortInitial;
	private String codeSortCible;
	/**
	 * Boolean wrapper, so an unset rule reads as null rather than false.
	 */
	private Boolean authorise;
	private String lblSortInitial;
	private String lblSortCible;
	
	
	/**
	 * @return the authorise
	 */
	public Boolean getAuthorise() {
		return authorise;
	}
	/**
	 * @param authorise the authorise to set
	 */
	public void setAuthorise(Boolean authorise) {
		this.authorise = authorise;
	}
	/**
	 * @return the codeSortCible
	 */
	public String getCodeSortCible() {
		return codeSortCible;
	}
	/**
	 * @param codeSortCible the codeSortCible to set
	 */
	public void setCodeSortCible(String codeSortCible) {
		this.codeSortCible = codeSortCible;
	}
	/**
	 * @return the codeSortInitial
	 */
	public String getCodeSortInitial() {
		return codeSortInitial;
	}
	/**
	 * @param codeSortInitial the codeSortInitial to set
	 */
	public void setCodeSortInitial(String codeSortInitial) {
		this.codeSortInitial = codeSortInitial;
	}
	/**
	 * @return the lblSortCible
	 */
	public String getLblSortCible() {
		return lblSortCible;
	}
	/**
	 * @param lblSortCible the lblSortCible to set
	 */
	public void setLblSortCible(String lblSortCible) {
		this.lblSortCible = lblSortCible;
	}
	/**
	 * @return the lblSortInitial
	 */
	public String getLblSortInitial() {
		return lblSortInitial;
	}
	/**
	 * @param lblSortInitial the lblSortInitial to set
	 */
	public void setLblSortInitial(String lblSortInitial) {
		this.lblSortInitial = lblSortInitial;
	}

	
	/**
	 * Compares codeSortInitial, then codeSortCible. A code that is null on this object is not
	 * compared, so it matches any value on the other object.
	 */
	public boolean equals(Object other) {
		if ( (other == null ) ) return false;
		if ( !(other instanceof PermissionSort) ) return false;
		PermissionSort castOther = ( PermissionSort ) other; 
		
		if((this.getCodeSortInitial()!= null)&&(!this.getCodeSortInitial().equals(castOther.getCodeSortInitial())))return false;
		if((this.getCodeSortCible()!= null)&&(!this.getCodeSortCible().equals(castOther.getCodeSortCible())))return false;
		return true;
		}
	
	/**
	 * Hashes only codeSortInitial. For a null code the result is 37 * 17 = 629.
	 */
	public int hashCode(){
		int result = 17;
		result = 37 * result + (getCodeSortInitial() == null ? 0 : this.getCodeSortInitial().hashCode() );
		return result;
	}
	
}
