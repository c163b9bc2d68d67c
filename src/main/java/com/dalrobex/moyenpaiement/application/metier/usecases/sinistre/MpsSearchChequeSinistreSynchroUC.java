/*
 * Searches claim cheques that match a PositionnementVO through MoyenPaiManager. The list is passed
 * to HibernateTools.lazyCollection for the "refMouvementChequeSinistre" association before it is
 * returned. The use case reports itself as non-transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MpsSearchChequeSinistreSynchroUC extends FacadeServiceUseCase {

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		PositionnementVO	positionnementVO = (PositionnementVO) entite;
		MoyenPaiManager		manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
		List				list = manager.getListChequeSinistre(positionnementVO);
		HibernateTools.getInstance().lazyCollection(list, "refMouvementChequeSinistre");
		addResultItem(list);		
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
