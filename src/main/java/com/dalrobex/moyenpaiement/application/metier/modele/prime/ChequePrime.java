/*
 * Cheque payment method for premiums, extending MoyenPaiement with cheque number, bank, locality,
 * account, RIB key, full RIB and issue date. It only stores values; getting or setting a field
 * does nothing else.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import java.util.Date;

public class ChequePrime  extends MoyenPaiement {

	private Long numCheque;
	/**
	 * Bank, locality and RIB key are numeric here, so leading zeros in those codes are not kept,
	 * unlike MppCheque which stores the same data as text.
	 */
	private Integer codEtablissement;
	private Integer codLocalite;
	private String numCompte;
	private Integer cleRib;
	/**
	 * Full RIB text kept beside its separate parts; nothing here keeps the two in agreement.
	 */
	private String rib;
	private Date datEmission;
	
	
	public Integer getCleRib() {
		return cleRib;
	}
	public void setCleRib(Integer cleRib) {
		this.cleRib = cleRib;
	}
	public Integer getCodEtablissement() {
		return codEtablissement;
	}
	public void setCodEtablissement(Integer codEtablissement) {
		this.codEtablissement = codEtablissement;
	}
	public Integer getCodLocalite() {
		return codLocalite;
	}
	public void setCodLocalite(Integer codLocalite) {
		this.codLocalite = codLocalite;
	}
	public Date getDatEmission() {
		return datEmission;
	}
	public void setDatEmission(Date datEmission) {
		this.datEmission = datEmission;
	}
	public Long getNumCheque() {
		return numCheque;
	}
	public void setNumCheque(Long numCheque) {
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
	
	
}
