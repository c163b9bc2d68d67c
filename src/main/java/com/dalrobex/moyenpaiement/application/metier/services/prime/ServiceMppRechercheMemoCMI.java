/*
 * Reads stored memo transactions through an MppManager obtained from ServicesFactory and maps each
 * business object to a MppTransactionMemoVO. getTransactionsMemo puts a new Result in res, sets
 * the converted list as its value object, and on an exception adds the message to that same
 * Result. The two convert methods copy seven fields one to one and return null for null input.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppTransactionMemo;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppRechercheMemoCMI;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRechercheMemoVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppTransactionMemoVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/**
 * Recherche des transactions memorisees
 */
public class ServiceMppRechercheMemoCMI  extends ServiceMoyenPaiement implements IMppRechercheMemoCMI
{
    /**
     * {@inheritDoc}
     */
    public IResult getTransactionsMemo(MppRechercheMemoVO vo) throws Exception
    {
        try {
            // A new Result is created first, so an exception raised by the lookup or the
            // conversion has a fresh Result to receive its message.
            res = new Result();
            // The manager is fetched from the factory on every call.
            MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
            List<MppTransactionMemo> listOut = manager.getListMppTransactionMemo(vo);
            // A null list from the manager stays null as the value object.
            res.setValueObject(convertFromListBoToListVO(listOut));
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }
        return res;
    }

    /**
     * Returns null for a null bo. Only the seven fields below are copied; any other VO fields keep
     * their defaults.
     */
    public MppTransactionMemoVO convertFromBoToVO(MppTransactionMemo bo)
    {
        if(bo == null){
            return null;
        }
        MppTransactionMemoVO vo = new MppTransactionMemoVO();

        vo.setDateCreation(bo.getDateCreation());
        vo.setIntermediaire(bo.getIntermediaire());
        vo.setIdRemiseGlobale(bo.getIdRemiseGlobale());
        vo.setIdRemiseCompensation(bo.getIdRemiseCompensation());
        vo.setMontant(bo.getMontant());
        vo.setMontantTransaction(bo.getMontantTransaction());
        vo.setNumeroTransaction(bo.getNumeroTransaction());

        return vo;
    }

    public List<MppTransactionMemoVO> convertFromListBoToListVO(List<MppTransactionMemo> list)
    {
        if(list == null){
            return null;
        }
        // The output keeps the input's order and size; a null element in the input gives a null
        // element in the output.
        List<MppTransactionMemoVO> listVO = new ArrayList<MppTransactionMemoVO>();
        for (MppTransactionMemo bo : list) {
            listVO.add(convertFromBoToVO(bo));
        }
        return listVO;
    }
}
