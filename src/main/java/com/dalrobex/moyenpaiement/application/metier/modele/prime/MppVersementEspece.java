/*
 * Stores one payment record that adds a client name, deposit date, client bank, bank address and
 * receipt number to the fields inherited from MppMoyenPaiement. It can also produce a copy of
 * itself with the id reset.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.util.Date;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

public class MppVersementEspece extends MppMoyenPaiement{

	protected static Logger			logger	= Logger.getLogger(MppCheque.class);
	private String nomClient;
	private Date dateVersement;
	private String banqueClient;
	private String adresseBanque;
	private String numRecu;
	
	public String getNomClient() {
		return nomClient;
	}
	public void setNomClient(String nomClient) {
		this.nomClient = nomClient;
	}
	public Date getDateVersement() {
		return dateVersement;
	}
	public void setDateVersement(Date dateVersement) {
		this.dateVersement = dateVersement;
	}
	
	public String getBanqueClient() {
		return banqueClient;
	}
	public void setBanqueClient(String banqueClient) {
		this.banqueClient = banqueClient;
	}
	public String getAdresseBanque() {
		return adresseBanque;
	}
	public void setAdresseBanque(String adresseBanque) {
		this.adresseBanque = adresseBanque;
	}
	public String getNumRecu() {
		return numRecu;
	}
	public void setNumRecu(String numRecu) {
		this.numRecu = numRecu;
	}
	/**
	 * Builds the copy by copying each bean property readable on this and writable on a fresh
	 * instance. A copy failure is only logged, so the result may be partly filled.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		MppVersementEspece mp = new MppVersementEspece();
		try {
			BeanUtils.copyProperties(mp, this);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		// Runs whether or not copying failed, so the copy's id is 0 in both outcomes and never
		// equals the source's id.
		mp.setId((long) 0);
		return mp;
	}
	
}
