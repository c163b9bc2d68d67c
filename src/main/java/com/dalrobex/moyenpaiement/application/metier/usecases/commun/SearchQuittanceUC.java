/*
 * Fetches the QuittanceView rows for the rejected payment references under "listRefPaiementRejet"
 * and returns them as one result item. A missing or empty list throws before the manager is
 * reached.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class SearchQuittanceUC extends FacadeServiceUseCase {

	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(final IValueObject entite, final HashMap params) throws Exception {
		final MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		// The cast is unchecked, so the element type is only checked when the manager uses the
		// elements.
		final List<String> listReferences = (List<String>) params.get("listRefPaiementRejet");
		if (listReferences == null || listReferences.isEmpty()) {
			throw new Exception("Liste des r\ufffdf\ufffdrences est vide, impossible de r\ufffdcup\ufffdrer la liste des quittances rejet\ufffdes");
		}
		final List<QuittanceView> listQuittanceView = manager.getListQuittanceView(listReferences);
		addResultItem(listQuittanceView);
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}
}
