package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Interface du usecase de recherche des quittances
 */
public interface IMppSearchQuittanceUC {

    /**
     * The service name differs from the interface name; look the service up by this string.
     */
    final String SERVICE_NAME = "mppSearchQuittancePos";

    /**
     * Ex\u00e9cute le usecase Search quittance
     *
     * @param listCurrQuittance la liste des quittances recherch\u00e9es
     * @param userId            identifiant de la session de l'utilisateur
     */
    public IResult searchQuittance(List<String> listCurrQuittance, long userId) throws Exception;
}
