/*
 * Serializable record of a bank account: bank, agency and account codes, a branch code, the bank's
 * abbreviated label, an effective date, the account number with its RIB key, and a list of
 * TrancheNumeroCheque entries. Every accessor reads or writes the field directly, so the Date and
 * the list are shared with callers rather than copied. Changing either after passing it in changes
 * this object too.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.TrancheNumeroCheque;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CompteBancaireRma implements Serializable {

	/**
	 * Java compares this value on deserialization, so altering it makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 7353035195252453593L;
	private Long identifiant;
	private String codeBanque;
	private String codeAgance;
	private String codeCompte;
	private String codeBranche;
	private String libAbregBanque;
	private Date dateEffet;
	private String numeroCompte;
	private String cleRib;

	/**
	 * Holds TrancheNumeroCheque elements and stays null until its setter is called, so callers
	 * must null-check before iterating.
	 */
	private List<TrancheNumeroCheque> listTrancheNumeroCompte;

	public Long getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}

	public String getCodeAgance() {
		return codeAgance;
	}

	public void setCodeAgance(String codeAgance) {
		this.codeAgance = codeAgance;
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

	public String getLibAbregBanque() {
		return libAbregBanque;
	}

	public void setLibAbregBanque(String libAbregBanque) {
		this.libAbregBanque = libAbregBanque;
	}

	public String getCodeBranche() {
		return codeBranche;
	}

	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}

	public Date getDateEffet() {
		return dateEffet;
	}

	public void setDateEffet(Date dateEffet) {
		this.dateEffet = dateEffet;
	}

	public String getCleRib() {
		return cleRib;
	}

	public void setCleRib(String cleRib) {
		this.cleRib = cleRib;
	}

	public String getNumeroCompte() {
		return numeroCompte;
	}

	public void setNumeroCompte(String numeroCompte) {
		this.numeroCompte = numeroCompte;
	}

	public List<TrancheNumeroCheque> getListTrancheNumeroCompte() {
		return listTrancheNumeroCompte;
	}

	public void setListTrancheNumeroCompte(List<TrancheNumeroCheque> listTrancheNumeroCompte) {
		this.listTrancheNumeroCompte = listTrancheNumeroCompte;
	}

}
