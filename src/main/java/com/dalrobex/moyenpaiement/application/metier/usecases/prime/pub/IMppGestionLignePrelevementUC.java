/*
 * Extends the shared bank file line contract with a date-based search of prelevement lines and a
 * lookup of the ventilation for one file, identified by its name.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppGestionLignePrelevementUC extends IMppGestionLigneBanqueFile {

    final String SERVICE_NAME = "mppGestionLignePrelevement";

    public IResult searchLignePrelevement(Date date, long userId) throws Exception;

    public IResult getVentilationFilePrelevement(String nameFile, long userId) throws Exception;
}
