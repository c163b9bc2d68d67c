/*
 * Cheque payment method extending MppMoyenPaiement, with cheque number, bank, locality, account,
 * RIB key, full RIB and issue date, all text except the date. clone builds a copy through
 * BeanUtils property copying and then sets its id to 0, so the copy is a separate record from the
 * source.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

public class MppCheque extends MppMoyenPaiement {

	private static final long serialVersionUID = -1205801095707717873L;

	private String numCheque;
	private String codEtablissement;
	private String codLocalite;
	private String numCompte;
	private String cleRib;
	private String rib;
	private Date datEmission;

	/**
	 * Static logger shared by all instances; clone uses it to report copy failures.
	 */
	protected static Logger logger = Logger.getLogger(MppCheque.class);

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

	public Date getDatEmission() {
		return datEmission;
	}

	public void setDatEmission(Date datEmission) {
		this.datEmission = datEmission;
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

	/**
	 * Does not call super.clone, so the declared CloneNotSupportedException is never thrown from
	 * this body.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {

		MppCheque mp = new MppCheque();
		// copyProperties(dest, source) copies readable properties of this onto mp; if it throws,
		// only the message is logged and the partly filled copy is still returned.
		try {
			BeanUtils.copyProperties(mp, this);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		// Runs after the copy, so the id copied from the source is replaced by 0.
		mp.setId(0l);

		return mp;
	}

	public String getNumCheque() {
		return numCheque;
	}

	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}

}
