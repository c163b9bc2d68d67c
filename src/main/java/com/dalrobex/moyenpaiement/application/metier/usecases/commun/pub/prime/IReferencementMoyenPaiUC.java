package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Cette interface regroupe les services qui permet de recupere les 
 * moyens de paiement pour le reglement et la ristourne (prime).
 * 
 */
public interface IReferencementMoyenPaiUC {
	/**
	 * The same keys and values as the non-prime interface of the same name, but a distinct
	 * SERVICE_NAME.
	 */
	String MODE_PAI_TYPE = "typeModePai";
	String MODE_PAI_SINISTRE = "SINISTRE";
	String MODE_PAI_PRIME = "PRIME";
	
	String SERVICE_NAME = "mppListMoyenPaiement";

	IResult listMoyenPaiementRistourne(long idOperation)
			throws Exception;

	IResult listMoyenPaiementPrime(long idOperation) throws Exception;

}
