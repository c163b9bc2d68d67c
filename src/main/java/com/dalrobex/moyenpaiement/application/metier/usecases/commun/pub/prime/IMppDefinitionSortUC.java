/*
 * Declares the prime sort-definition operation with the same signature as IDefinitionSortUC. It
 * also defines string keys for the sort code, reason, event and event type held in its context
 * map.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppDefinitionSortUC {
	String SERVICE_NAME = "mppDefinitionSort";
	String ENTITE_NAME_MOY_PAI = "entiteMoyPai";
	// Parametre du contexte
	String CODE_SORT = "codeSort";
	String MOTIF_SORT = "motifSort";	
	String EVENEMENT = "evenement";
	String TYPE_EVENEMENT = "typeEvenement";

	public IResult definitionSort(HashMap context, Long idOperation) throws Exception;
}
