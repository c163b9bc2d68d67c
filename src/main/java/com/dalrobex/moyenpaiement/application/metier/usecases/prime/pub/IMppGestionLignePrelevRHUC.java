/*
 * Extends the shared bank file line contract with a date-based search of RH prelevement lines,
 * published under its own service name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppGestionLignePrelevRHUC extends IMppGestionLigneBanqueFile {

    final String SERVICE_NAME = "mppGestionLignePrelevRH";

    public IResult searchLignePrelevementRH(Date date, long userId) throws Exception;
}
