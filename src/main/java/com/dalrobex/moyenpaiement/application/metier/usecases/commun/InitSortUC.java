/*
 * Loads sort codes and reject reasons as two positional result items: first the sorts with codes
 * "05", "01" or "02" as ParamVOs, then the reject reasons converted to ParamVO. It reads no
 * params, unlike InitSearchMadSinistreUC, which keeps "03" rather than "05".
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class InitSortUC extends FacadeServiceUseCase {

	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory
			.getService(ConvertorTools.class);
	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

		// Both initial lists are replaced by the manager results below.
		List<Object[]> listSortObjs = new ArrayList<Object[]>();
		List listRejet = new ArrayList();

		listRejet = manager.getListRejet();

		listSortObjs = manager.getListSort();
		List<ParamVO> listSort = new ArrayList<ParamVO>();
		for (Object[] objects : listSortObjs) {
			// Rows are [code, label]; kept rows stay in the order the manager returns them.
			if ("05".equals((String)objects[0]) || "01".equals((String)objects[0]) || "02".equals((String)objects[0])) {
				listSort.add(new ParamVO( (String)objects[0],  (String)objects[1]));
			}
		}
		
		// Sorts must be added before rejects, since callers read the items by position.
		addResultItem(listSort); 
		addResultItem(convertorTools.convertToListObjectVO(listRejet, ParamVO.class));

	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
