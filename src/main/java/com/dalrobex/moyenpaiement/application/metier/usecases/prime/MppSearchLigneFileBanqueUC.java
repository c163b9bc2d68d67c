/*
 * Lists bank-file lines of a given class created between two dates, with each line paired to one
 * deposit. The manager returns rows of [line, deposit], and a line linked to several deposits
 * appears once per deposit. The loop keeps one row per line id, preferring the deposit that
 * compares higher. The deduplicated rows are returned as the result in HashMap iteration order,
 * which carries no defined ordering.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchLigneFileBanqueUC extends FacadeServiceUseCase {

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		// Both bounds must arrive as Date objects, not strings. Either missing raises the
		// exception below, while clazzLigneFile is passed to the manager unchecked.
		Date dateDebut = (Date) params.get("dateCreationDebut");
		Date dateFin = (Date) params.get("dateCreationFin");
		Class clazzLigneFile = (Class) params.get("clazzLigneFile");

		if (dateDebut == null || dateFin == null) {
			throw new Exception("Les date d\ufffdbut et fin sont obligatoire !!");
		}

		List<Object[]> listLigneFileBnaquetDepot = manager.getListLigneFileBanque(clazzLigneFile, dateDebut, dateFin);

		// Keep a single entry per line: the one whose deposit compares greater
		Map tmpListVirementDepot = new HashMap<>();
		// Each row is expected as [MppLigneFile, MppDepotFileBancaire]. The map key is the line
		// id, and the first row seen for an id is stored as is.
		for (Object[] objects : listLigneFileBnaquetDepot) {

			MppLigneFile ligneFile = (MppLigneFile) objects[0];

			Object[] curObjects = (Object[]) tmpListVirementDepot.get(ligneFile.getId());
			if (curObjects == null) {
				tmpListVirementDepot.put(ligneFile.getId(), objects);
				continue;
			}
			int i = ((MppDepotFileBancaire) (objects[1])).compareTo(curObjects[1]);
			if (i == 1) {
				tmpListVirementDepot.put(ligneFile.getId(), objects);
			}
		}
		listLigneFileBnaquetDepot = new ArrayList();
		listLigneFileBnaquetDepot.addAll(tmpListVirementDepot.values());

		addResultItem(listLigneFileBnaquetDepot);

	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

	/**
	 * Instance field initialised at construction, so it is ready before doExecuter runs despite
	 * being declared last.
	 */
	private MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);

}
