/*
 * PPR-kind payment means that adds a dossier number. Its clone creates an MppPpr, so numDossierPpr
 * is copied along with the inherited properties and the id is then reset.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

public class MppPpr extends MppMoyenPaiement{
	protected static Logger logger = Logger.getLogger(MppPpr.class);
	private String numDossierPpr;

	public String getNumDossierPpr() {
		return numDossierPpr;
	}

	public void setNumDossierPpr(String numDossierPpr) {
		this.numDossierPpr = numDossierPpr;
	}

	/**
	 * If the property copy throws, only the message is logged and a partly filled copy is still
	 * returned with id 0.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// copie superficielle des proprietes, avec id remis a zero
		MppPpr mp=new MppPpr();
		try{
			BeanUtils.copyProperties(mp, this);
		}catch(Exception e){
			logger.error(e.getMessage());
		}
		mp.setId(new Long(0));
		return mp;
	}
}
