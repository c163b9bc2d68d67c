/*
 * Declares a single update operation. It accepts any Object plus a primitive long operation id and
 * returns an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IModifierObjectUC {
    String SERVICE_NAME = "modifierObject";	

    IResult modifierObject(Object object, long idOperation) throws Exception;
}
