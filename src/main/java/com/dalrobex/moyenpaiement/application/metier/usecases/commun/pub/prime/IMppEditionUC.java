package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Cette interface regroupe les services qui permet d'éditer les documents sur
 * les positionnements (sinistre & prime)
 * 
 */
public interface IMppEditionUC {
	/**
	 * Produces documents for positionings.
	 */
	String SERVICE_NAME = "mppEdition";

	/**
	 * Cette service permet d'éditer la quittance sur une forme documentaire.
	 * Parametres (context) :
	 * 	- POS_NUM_ADH : numero adherent
	 * 	- POS_NOM_ADH : nom | prenom adherent
	 * 	- POS_TEL_ADH : telephone adherent
	 * 	- EXPERTISE : liste expertise
	 * 		- EXP_LIBELLE
	 * 		- EXP_MONTANT
	 * @param mppOrdreVirementVO
	 * @param context
	 * @param idOperation
	 * @return
	 * @throws Exception
	 */
	IResult editionOrdreVirement(MppOrdreVirementVO mppOrdreVirementVO, HashMap context, Long idOperation) throws Exception;

	/**
	 * Edits a direct-debit authorisation document. The context keys follow the same pattern as
	 * editionOrdreVirement.
	 */
	IResult editionAutorisationPrelevement(MppAutorisationPrelevementVO mppAutorisationPrelevementVO, HashMap context, Long idOperation) throws Exception;	
}
