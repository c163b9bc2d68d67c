/*
 * Declares the service that validates and synchronises one payment method for a user session,
 * taking the user id as a boxed Long that may be null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppValidationSynchronisationMoyPaiUC {
    public static final String SERVICE_NAME = "mppValidationSynchronisationMoyPai";

    public IResult validateSynchroniseMoyPaiement(MppMoyenPaiement moyenPaiement, Long userId) throws Exception;
}
