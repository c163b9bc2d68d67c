/*
 * Searches bank transfer lines joined to their bank-file deposits over a creation date range and
 * publishes them as a result item. With a branch code, or with no GF marker, the manager returns
 * rows of [LigneVirement, DepotFileBancaire], and rows for the same line are collapsed so that one
 * deposit per line survives. With the GF marker, the manager first fetches transfer request ids,
 * then a map of rows for those ids, which is published unchanged and skips the collapsing step.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneVirement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MpsSearchLigneVirementtUC extends FacadeServiceUseCase {

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {

		Date dateDebut = (Date) params.get("dateCreationDebut");
		Date dateFin = (Date) params.get("dateCreationFin");
		String codeBranche = (String) params.get("codeBranche");

		List<Object[]> listLigneVirementDepot = null;
		Map<String, List<Object[]>> listLigneVirementDepotGF = null;

		List<String> listDemandeVirement = null;

		// A branch code made only of spaces trims to empty and is treated as absent, so the search
		// falls to the GF check or the unfiltered query.
		if (codeBranche != null && !"".equals(codeBranche.trim())) {
			listLigneVirementDepot = manager.getListLigneVirementDepot(dateDebut, dateFin, codeBranche);
		} else {
			// Si dans la liste des object HashMap, il ya la cle GF (Gestion
			// financiere)
			if (params.containsValue("GF") && params.containsKey("GF")) {
				// Reached only when params has a "GF" key and some entry in the map holds the
				// value "GF".
				listDemandeVirement = manager.getListDemandeVirementGF(dateDebut, dateFin);
				listLigneVirementDepotGF = manager.getListLigneVirementDepotGF(listDemandeVirement);
				addResultItem(listLigneVirementDepotGF);
				// Returning here keeps the GF map out of the per-line deduplication below.
				return;
			}
			listLigneVirementDepot = manager.getListLigneVirementDepot(dateDebut, dateFin);
		}

		// Keyed by the transfer line identifier, so each line keeps a single row.
		Map<Long, Object[]> tmpListVirementDepot = new HashMap<Long, Object[]>();
		for (Object[] objects : listLigneVirementDepot) {
			LigneVirement virementSinistre = (LigneVirement) objects[0];
			Object[] curObjects = tmpListVirementDepot.get(virementSinistre.getIdentifiant());
			if (curObjects == null) {
				tmpListVirementDepot.put(virementSinistre.getIdentifiant(), objects);
			} else {
				// A later row replaces the kept one only when compareTo returns exactly 1. A
				// result of 0 or any other value keeps the first row seen.
				int i = ((DepotFileBancaire) objects[1]).compareTo(curObjects[1]);
				// on garde la ligne dont le depot objects[1] est superieur a
				// celui de curObjects[1]
				if (i == 1) {
					tmpListVirementDepot.put(virementSinistre.getIdentifiant(), objects);
				}
			}
		}



		// The output order follows HashMap iteration, not the order the query returned.
		listLigneVirementDepot	=  new ArrayList<Object[]>();
		listLigneVirementDepot.addAll(tmpListVirementDepot.values());
		addResultItem(listLigneVirementDepot);
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

	MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

}
