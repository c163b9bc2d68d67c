/*
 * Loads the intermediaries from the payment manager and turns each raw row into a ParamVO, then
 * publishes the whole list as the use case's single result item. It declares itself
 * non-transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ChercherIntermediaieUC extends FacadeServiceUseCase {

    @Override
    protected void doExecuter(IValueObject arg0, HashMap params) throws Exception {
        MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
        
        // getListIntermediaire is called with a null argument. Each row must hold Strings in
        // columns 0 and 1, which become the two ParamVO constructor arguments in that order; any
        // other type there throws ClassCastException.
        @SuppressWarnings("unchecked")
		List<Object[]> listObjects = (List<Object[]>) manager.getListIntermediaire(null);
        List<ParamVO> listParamVO = new ArrayList<ParamVO>();
        for (Object[] objects : listObjects) {
        	listParamVO.add(new ParamVO((String) objects[0], (String) objects[1]));
		}
        // When no rows come back, an empty list is still added as the result.
        addResultItem(listParamVO);
    }

    @Override
    public boolean isTransactionnal() {

        return false;
    }

}
