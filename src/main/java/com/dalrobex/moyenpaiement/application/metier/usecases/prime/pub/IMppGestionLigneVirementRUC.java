/*
 * Extends the shared bank file line contract with a date-based search of VirementR lines,
 * published under its own service name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppGestionLigneVirementRUC extends IMppGestionLigneBanqueFile {

    final String SERVICE_NAME = "mppGestionLigneVirementR";

    public IResult searchLigneVirementR(Date date, long userId) throws Exception;
}
