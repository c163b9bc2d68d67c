/*
 * Declares one sort-processing operation. It takes an MppPositionnementVO, a free-form action type
 * string and a long operation id.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceTraiterSortUC {
    String SERVICE_NAME = "serviceTraiterSort";

    public IResult traiterSort(MppPositionnementVO mppPositionnementVO, String actionType, long idOperation)
            throws Exception;
}
