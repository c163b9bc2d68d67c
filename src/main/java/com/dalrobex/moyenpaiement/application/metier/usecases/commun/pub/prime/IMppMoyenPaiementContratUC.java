/*
 * Declares saving a list of contract payment methods and reading them back from a single
 * MppContratVO. Each call takes a raw HashMap context and a long operation id.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMppMoyenPaiementContratUC {
    String SERVICE_NAME = "mppMoyenPaiementContrat";

    /**
     * The method name is spelled "enregitrer"; implementations and callers must use it exactly as
     * written.
     */
    public IResult enregitrerMoyenContrat(List<MppContratVO> mppContratVOs, HashMap context, long idOperation) throws Exception;
    public IResult consulterMoyenContrat(MppContratVO mppContratVO, HashMap context, long idOperation) throws Exception;
}
