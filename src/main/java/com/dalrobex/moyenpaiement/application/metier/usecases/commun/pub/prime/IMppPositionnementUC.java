package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Cette interface regroupe les services qui permet de positionner un reglement
 * (Prime).
 * 
 */
public interface IMppPositionnementUC {
	/**
	 * Positioning for premiums.
	 */
	String SERVICE_NAME = "mppPositionnement";
	String ETAT = "etat";
	String ETAT_VALIDER = "valider";
	String ETAT_ANNULER = "annuler";

	String CONTEXT_BATCH_PRESTATAIRE = "CONTEXT_BATCH_PRESTATAIRE";
	/**
	 * Prefix for error entries, and the key under which a list of positionings is passed.
	 */
	String LBL_ERROR = "ERROR_";
	String LIST_POSITIONNEMENT = "LIST_POSITIONNEMENT";

	/**
	 * Cette service permet de realiser le positionnement sur un sinistre.
	 * Parametres : _positionnementVO_ _ METHODE_PAI : mode de paiement
	 * (MPP_VIREMENT, MPP_VERSEMENTESPECE, MPP_CHEQUE, MPP_CARTE_MONETIQUE,
	 * MPP_EFFET) _ RIB_ID : identifiant du rib _ adherent _ sinistre _ montant
	 * _ DATE_VALEUR : date valeur _ TYPE_OPERATION : technique (creation de
	 * reglement)
	 * 
	 * _context 1. POSTION_BANCAIRE : boolean
	 * 
	 * Cette service permet aussi de pre-mettre des positionnement (en attente
	 * de la validation utlerieure).
	 * 
	 * _positionnementVO _ METHODE_PAI : MPP_VIREMENT _ adherent _ sinistre _
	 * montant _ RIB_ID : identifiant ou OBJET_GRIPE : valeur =
	 * BIMS_POSITIONNEMENT
	 * 
	 * _context 1. POSTION_BANCAIRE : true 2. ETAT : ENCOURS VALIDATION
	 * 
	 * @param mppPositionnementVO
	 * @return
	 * @throws Exception
	 */
	IResult positionnement(MppPositionnementVO mppPositionnementVO,
			HashMap context, long idOperation) throws Exception;

	/**
	 * Batch form. It takes no context map, so context-driven options cannot be passed this way.
	 */
	IResult positionnement(List<MppPositionnementVO> mppPositionnementVOs,
			long idOperation) throws Exception;
}
