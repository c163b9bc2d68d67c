/*
 * Extends the shared bank file line contract with date-based searches of MAD lines and of RH
 * prelevement lines, published under its own service name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppGestionLigneMadUC extends IMppGestionLigneBanqueFile {

    final String SERVICE_NAME = "mppGestionLigneMAD";

    public IResult searchLigneMad(Date date, long userId) throws Exception;
    public IResult searchLignePrelevementRH(Date dateCreation, long userId) throws Exception;
}
