package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Interface du usecase g\u00e9rant la suppression d'un positionnement
 */
public interface IMppDeletePositionnementUC {

    /**
     * Name under which this use case is looked up; callers depend on this exact string, so
     * renaming it breaks lookup.
     */
    final String SERVICE_NAME = "mppDeletePositionnement";

    /**
     * ex\u00e9cute le usecase
     *
     * @param quittanceVO instance de la quittance \u00e0 supprimer
     * @param params      map des param\u00e8tres
     * @param userId      identifiant de la session de l'utilisateur
     * @return IResult encpasulant le r\u00e9sultat de l'operation
     * @throws Exception toutes exceptions
     */
    public IResult deletePositionnement(MppQuittanceVO quittanceVO, HashMap params, long userId) throws Exception;

}
