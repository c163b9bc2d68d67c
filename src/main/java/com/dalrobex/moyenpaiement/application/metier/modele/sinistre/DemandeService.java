package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import java.io.Serializable;

/**
 * Service code paired with an order number. Its serialVersionUID is fixed, so serialized forms
 * survive class recompilation.
 */
public class DemandeService implements Serializable {


	private static final long serialVersionUID = -8582112915239569960L;
	private String codeService;
	/**
	 * Nullable Integer. An unset order reads as null, not 0.
	 */
	private Integer numOrdre;
	/**
	 * @return the codeService
	 */
	public String getCodeService() {
		return codeService;
	}
	/**
	 * @param codeService the codeService to set
	 */
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	/**
	 * @return the numOrdre
	 */
	public Integer getNumOrdre() {
		return numOrdre;
	}
	/**
	 * @param numOrdre the numOrdre to set
	 */
	public void setNumOrdre(Integer numOrdre) {
		this.numOrdre = numOrdre;
	}
	
}
