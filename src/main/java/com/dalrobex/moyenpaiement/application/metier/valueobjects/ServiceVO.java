/*
 * Value object that exposes a service code and label through IEntiteVO; the accessors store and
 * return values unchanged, and both fields start null.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import eai.devass.referentiel.valueobjects.IEntiteVO;

/**
 * Service (pendant de modele.Service) : critere et resultat de la recherche d'entite.
 */
public class ServiceVO implements IEntiteVO {

	private static final long serialVersionUID = 1L;
	/**
	 * Code and label are independent, and nothing keeps them consistent.
	 */
	private String codeService;
	private String libService;

	public String getCodeService() {
		return codeService;
	}
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	public String getLibService() {
		return libService;
	}
	public void setLibService(String libService) {
		this.libService = libService;
	}
}
