package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Validation contract for synchronised payment means, with separate entry points for the standard
 * case and the GF case.
 */
public interface IValidationSynchronisationMoyPaiUC {

	public static final String SERVICE_NAME = "validationSynchronisationMoyPai";
	/**
	 * recheche regelement 
	 * @param moyenpaiement
	 * @param idUserWeb
	 * @return
	 * @throws Exception
	 */
	public IResult validateSynchroniseMoyPaiement(MoyenPaiement moyenpaiement,Long idUserWeb) throws Exception;

	/**
	 * recheche regelement Garantigé Financière
	 * @param moyenpaiement
	 * @param idUserWeb
	 * @return
	 * @throws Exception
	 */
	public IResult validateSynchroniseMoyPaiementGF(MoyenPaiement moyenpaiement,
			Long idUserWeb) throws Exception;
}
