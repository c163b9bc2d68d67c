/*
 * Declares a single query that takes a memo search value object and returns the matching memo
 * transactions wrapped in an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRechercheMemoVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppRechercheMemoCMI {

    public IResult getTransactionsMemo(MppRechercheMemoVO rechercheMemoVO) throws Exception;
}
