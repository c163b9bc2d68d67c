package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Search for premium payment modes.
 */
public interface IMppSearchMoyPaiUC {
	String SERVICE_NAME = "mppSearchMoyenPaiement";
	String REFERENCE_REGLEMENT = "referenceReglement";
	String SORT = "sort";
	String DATE_DEBUT_OPERATION = "dateDebut";
	String DATE_FIN_OPERATION = "dateFin";
	String MOYEN_PAIEMENT = "moyPai";
	String CONTEXT = "context";
	String SERVICE = "service";
	String MODE = "mode";
	/**
	 * Value "prv" goes under the MODE key to select direct debit.
	 */
	String PRELEVEMENT = "prv";

	String LIST_NUM_QUITTANCE = "LIST_NUM_QUITTANCE";
	/**
	 * Key names used in the map returned by searchMoyenPaiemenyBy.
	 */
	String LBL_ERROR = "ERROR_";
	String LBL_EXP = "EXP";
	String LBL_RESULT = "RESULT";

	/**
	 * Cette service permet de recuperer les quittances à partir de la reference
	 * du reglement
	 * 
	 * @param mppQuittanceVO
	 *            l'objet mppQuittanceVO contient :
	 * @return positionnement l'objet qui contient la liste des quittances
	 * @throws Exception
	 */
	public IResult searchMoyenPaiement(MppQuittanceVO mppQuittanceVO,
			HashMap context, long idOperation) throws Exception;
	
	public IResult multipleSearchMoyenPaiement(MppMoyenPaiementSearchVO mppMoyenPaiementSearchVO,
			HashMap context, long idOperation) throws Exception;

	
	/**
	 * Returns a plain map rather than an IResult, keyed by the labels above.
	 */
	public Map<String,Object> searchMoyenPaiemenyBy(List<String> listNumQuittance) throws Exception;

	
}
