/*
 * Declares two positioning operations with the same signature: a PositionnementVO, a raw HashMap
 * context and a long operation id. It also defines string constants for state, batch context and
 * parameter flags.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IPositionnementUC {
    String SERVICE_NAME = "positionnement";
    /**
     * The three ETAT_ values below are upper-case labels, and ETAT_ENCOURS contains a space. They
     * differ from the lower-case "valider"/"annuler" used by the prime interfaces, so comparisons
     * must match the exact string.
     */
    String ETAT = "etat";
    String ETAT_ENCOURS = "EN INSTANCE";
    String ETAT_VALIDER = "VALIDE";
    String ETAT_ANNULER = "ANNULE";

    String CONTEXT_BATCH_PRESTATAIRE = "CONTEXT_BATCH_PRESTATAIRE";

    String CONTEXT_BATCH_INTERMEDIAIRE = "CONTEXT_BATCH_INTERMEDIAIRE";

    String PARAM_SANS_QUITTANCE = "SANS_QUITTANCE";

    String PARAM_AVEC_RIB = "AVEC_RIB";

    IResult positionnement(PositionnementVO positionnementVO, HashMap context, long idOperation) throws Exception;

    IResult positionnementSansOrd(PositionnementVO positionnementVO, HashMap context, long idOperation) throws Exception;

}
