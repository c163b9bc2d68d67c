/*
 * Service parameter entry extending ParamVO. It stores its own code, label, owning entity and bank
 * details (bank, agency, account and bank label). It maps ParamVO's generic code/libelle accessors
 * onto codeService and libService, so generic parameter screens and this class's own accessors
 * read and write the same two fields.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

public class Service extends ParamVO {

	private static final long serialVersionUID = 6749660066859302115L;
	/**
	 * Technical identifier, distinct from the business code returned by getCode.
	 */
	private Long identifiant ;
	private String codeService;

	private String libService;
	
	/**
	 * Entity code and label pair; nothing links them, so each must be set separately to stay
	 * consistent.
	 */
	private String codEntite;
	private String libEntite;
	
	/**
	 * Bank coordinates are kept as separate text parts; libBanque is the bank's display label, set
	 * apart from codeBanque.
	 */
	private String codeBanque;
	private String codeAgence;
	private String codeCompte;
	
	private String libBanque ;
	
	public String getCodEntite() {
		return codEntite;
	}
	public void setCodEntite(String codEntite) {
		this.codEntite = codEntite;
	}
	public String getCodeService() {
		return codeService;
	}
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}
	public String getLibEntite() {
		return libEntite;
	}
	public void setLibEntite(String libEntite) {
		this.libEntite = libEntite;
	}
	public String getLibService() {
		return libService;
	}
	public void setLibService(String libService) {
		this.libService = libService;
	}
	public Long getIdentifiant() {
		return identifiant;
	}
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}
	public String getCodeAgence() {
		return codeAgence;
	}
	public void setCodeAgence(String codeAgence) {
		this.codeAgence = codeAgence;
	}
	public String getCodeBanque() {
		return codeBanque;
	}
	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}
	public String getCodeCompte() {
		return codeCompte;
	}
	public void setCodeCompte(String codeCompte) {
		this.codeCompte = codeCompte;
	}
	public String getLibBanque() {
		return libBanque;
	}
	public void setLibBanque(String libBanque) {
		this.libBanque = libBanque;
	}
	
	/**
	 * Overrides delegate to codeService and libService, so setCode("S1") followed by
	 * getCodeService() gives "S1"; ParamVO's generic code and label fields are never touched here.
	 */
	@Override
	public String getCode() {
		return getCodeService();
	}
	
	@Override
	public String getLibelle() {
		return getLibService();
	}
	
	@Override
	public void setCode(String code) {
		setCodeService(code);
	}
	
	@Override
	public void setLibelle(String libelle) {
		setLibService(libelle);
	}
	

}
