/*
 * Lists transfer-refund lines paired with a deposit for the single date in params "dateCreation".
 * That date is passed to the manager as both the start and the end of the range. Rows come as
 * [MppLigneVirementRistourne, MppDepotFileBancaire], and a line with several deposits is reduced
 * to one row per line id, keeping the deposit that compares higher. The surviving rows are
 * returned in HashMap iteration order, and the use case is not transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneVirementRistourne;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchLigneVirementUC extends FacadeServiceUseCase {
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		Date date = (Date) params.get("dateCreation");
		
		// Using the same date for both bounds restricts the query to that one date.
		List<Object[]> listLigneVirementDepot = manager.getListLigneVirementDepot(date, date);

		// Keep a single entry per transfer line: the one whose deposit compares greater
		Map tmpListVirementDepot = new HashMap<>();
		for (Object[] objects : listLigneVirementDepot) {
			MppLigneVirementRistourne virementRistourne = (MppLigneVirementRistourne) objects[0];
			Object[] curObjects = (Object[]) tmpListVirementDepot.get(virementRistourne.getId());
			if (curObjects == null) {
				tmpListVirementDepot.put(virementRistourne.getId(), objects);
				continue;
			}
			int i = ((MppDepotFileBancaire) (objects[1])).compareTo(curObjects[1]);
			if (i == 1) {
				tmpListVirementDepot.put(virementRistourne.getId(), objects);
			}
		}
		// A fresh list replaces the manager's result, so the caller receives only one row per
		// transfer line.
		listLigneVirementDepot = new ArrayList();
		listLigneVirementDepot.addAll(tmpListVirementDepot.values());
		
		addResultItem(listLigneVirementDepot);
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}
	
	/**
	 * Initialised when the instance is constructed, before doExecuter can run, even though it is
	 * declared after the methods.
	 */
	MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);

}
