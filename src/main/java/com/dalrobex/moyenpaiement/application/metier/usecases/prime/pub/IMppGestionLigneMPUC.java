/*
 * Extends the shared bank file line contract with a search of MP lines by date, published under
 * its own service name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppGestionLigneMPUC extends IMppGestionLigneBanqueFile {

    final String SERVICE_NAME = "mppGestionLigneMP";

    public IResult searchLigneMP(Date date, long userId) throws Exception;
}
