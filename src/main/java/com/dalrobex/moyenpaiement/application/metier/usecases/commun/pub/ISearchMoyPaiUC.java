package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SearchMoyenPaiementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * The two searches are registered under different names. SERVICE_NAME_NEW belongs to
 * searchNewMoyenPaiement.
 */
public interface ISearchMoyPaiUC {
	public static final String SERVICE_NAME = "searchMoyenPaiement";
	public static final String SERVICE_NAME_NEW = "searchNewMoyenPaiement";
	/**
	 * Keys read from the context map. Their string values must match what callers store.
	 */
	public static final String REFERENCE_REGLEMENT = "referenceReglement";
	public static final String SORT = "sort";
	public static final String DATE_DEBUT_OPERATION = "dateDebut";
	public static final String DATE_FIN_OPERATION = "dateFin";
	public static final String MOYEN_PAIEMENT = "moyPai";
	public static final String CONTEXT = "context";
	public static final String SERVICE = "service";

	/**
	 * Cette service permet de recuperer les positionnements à partir de la reference du reglement
	 * 
	 * @param positionnementVO
	 *            l'objet positionnementVO contient :
	 * @return positionnement l'objet qui contient la liste des positionnements
	 * @throws Exception
	 */
	IResult searchMoyenPaiement(PositionnementVO positionnementVO, long idOperation, HashMap context)
			throws Exception;

	/**
	 * Search driven by a dedicated criteria VO rather than a positioning VO.
	 */
	IResult searchNewMoyenPaiement(SearchMoyenPaiementVO searchMoyenPaiementVO, long idOperation,
			HashMap context) throws Exception;
}
