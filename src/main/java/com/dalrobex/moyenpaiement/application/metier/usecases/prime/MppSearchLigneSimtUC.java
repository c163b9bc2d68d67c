/*
 * Lists direct-debit lines of the type in params "typeSimt" for the date in "dateCreation". Only
 * the first row is kept for each positionnement. Each manager row carries a MppQuittance at index
 * 1, whose positionnement id is the deduplication key. Later rows sharing an already-seen id are
 * collected and then removed from the manager's list, which is returned in its original order.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchLigneSimtUC extends FacadeServiceUseCase {
	public static final String DATE_CREATION = "dateCreation";
	public static final String TYPE_SIMT = "typeSimt";

	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		Date dat = (Date) params.get(DATE_CREATION);
		String typeSimt = (String) params.get(TYPE_SIMT);
		// The list returned by the manager is modified in place below, so it must support removal.
		List<Object[]> listLigneSimt = manager.getListLignePrelevement(typeSimt, dat);
		// Keep only the first line for each positionnement
		List tempList = new ArrayList();
		List<Object[]> toBeRemovedList = new ArrayList();
		// Example: positionnement ids 10, 10, 12 in query order keep the first and third rows and
		// drop the second. Removal goes through List.remove, and array equality is identity, so
		// only the collected rows themselves are removed.
		for (Object[] objects : listLigneSimt) {
			MppQuittance mppQuittance = (MppQuittance) objects[1];
			if (tempList.contains(mppQuittance.getRefMppPositionnement().getId())) {
				toBeRemovedList.add(objects);
			} else {
				tempList.add(mppQuittance.getRefMppPositionnement().getId());
			}
		}
		if (toBeRemovedList != null) {
			for (Object[] objects : toBeRemovedList) {
				listLigneSimt.remove(objects);
			}
		}

		addResultItem(listLigneSimt);

	}

	public boolean isTransactionnal() {
		return false;
	}

}
