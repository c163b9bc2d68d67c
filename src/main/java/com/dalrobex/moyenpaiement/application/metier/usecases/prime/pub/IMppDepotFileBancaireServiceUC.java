/*
 * Declares the service contract for loading bank file deposit settings, either the default one for
 * a category or those for a given list of deposits, each wrapped in an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppDepotFileBancaireServiceUC {

    /**
     * Category codes usable as the categorie argument of getDefaultDepotFileBancaire.
     */
    public static final String CATEGORIE_SIMT = "SIMT";
    public static final String CATEGORIE_MAD = "MAD";
    public static final String CATEGORIE_MP = "MP";
    final String SERVICE_NAME = "mppDepotFileBancaire";

    IResult getDefaultDepotFileBancaire(String categorie, long userId) throws Exception;

    IResult getListDepotFileBancaire(List<MppDepotFileBancaire> listDepotFileBancaire, long userId) throws Exception;
}
