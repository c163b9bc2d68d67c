/*
 * Plain IValueObject holding codBranche, codProduit and codGarantie, the four account parts
 * codEtablissement, codLocalite, numeroCompte and cleRib, and libAbregBanque, all as strings. It
 * has only accessors and does not override equals or hashCode, so instances compare by identity.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppCompteRmaVO implements IValueObject {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 8393640271331033260L;
	
	/**
	 * Of the three codes only codBranche carries a Validate annotation; codProduit and codGarantie
	 * declare none.
	 */
	@Validate(obligatoire = true,type = Validate.Type.STRING)
	private String codBranche;
	private String codProduit;
	private String codGarantie;

	/**
	 * All four account parts are obligatoire and typed LONG with lenght 3, 3, 16 and 2, 24
	 * characters in total; unlike MppChequeVO they set no lenghtPattern, and there is no combined
	 * RIB field here to keep in step.
	 */
	@Validate(obligatoire = true,type = Validate.Type.LONG,lenght = 3)
	private String codEtablissement;
	@Validate(obligatoire = true,type = Validate.Type.LONG,lenght = 3)
	private String codLocalite;
	@Validate(obligatoire = true,type = Validate.Type.LONG,lenght = 16)
	private String numeroCompte;
	@Validate(obligatoire = true,type = Validate.Type.LONG,lenght = 2)
	private String cleRib;

	/**
	 * libAbregBanque carries no annotation.
	 */
	private String libAbregBanque;

	public String getCleRib() {
		return cleRib;
	}

	public void setCleRib(String cleRib) {
		this.cleRib = cleRib;
	}

	public String getCodBranche() {
		return codBranche;
	}

	public void setCodBranche(String codBranche) {
		this.codBranche = codBranche;
	}

	public String getCodEtablissement() {
		return codEtablissement;
	}

	public void setCodEtablissement(String codEtablissement) {
		this.codEtablissement = codEtablissement;
	}

	public String getCodGarantie() {
		return codGarantie;
	}

	public void setCodGarantie(String codGarantie) {
		this.codGarantie = codGarantie;
	}

	public String getCodLocalite() {
		return codLocalite;
	}

	public void setCodLocalite(String codLocalite) {
		this.codLocalite = codLocalite;
	}

	public String getCodProduit() {
		return codProduit;
	}

	public void setCodProduit(String codProduit) {
		this.codProduit = codProduit;
	}

	public String getLibAbregBanque() {
		return libAbregBanque;
	}

	public void setLibAbregBanque(String libAbregBanque) {
		this.libAbregBanque = libAbregBanque;
	}

	public String getNumeroCompte() {
		return numeroCompte;
	}

	public void setNumeroCompte(String numeroCompte) {
		this.numeroCompte = numeroCompte;
	}
}
