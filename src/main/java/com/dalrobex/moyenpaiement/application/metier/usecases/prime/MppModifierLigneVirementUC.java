/*
 * Applies a bank's return on transfer lines, all read from one list under "listAllLignes". For
 * each line, a motif of exactly two spaces means accepted (sort "01"); any other motif means
 * rejected (sort "02"). The code finds the transfer by its settlement reference, inserts a sort
 * built by MppReferencementSortUC and updates the transfer line's status. After the loop, the
 * transfer file is marked as returned.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

public class MppModifierLigneVirementUC extends FacadeServiceUseCase {

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		// Each entry is [idSimtFile, refReglement, motifRejet, fileSimtRetour]; accepted and
		// rejected lines share this one list.
		List<Object[]> listLigneAcceptes = (List<Object[]>) params
				.get("listAllLignes");
		String refReglement = null;
		String motifRejet = null;
		String idSimtFile = null;
		String fileSimtRetour = null;
		for (Object[] objects : listLigneAcceptes) {
			idSimtFile = (String) objects[0];
			refReglement = (String) objects[1];
			motifRejet = (String) objects[2];
			fileSimtRetour = (String) objects[3];
			// All four values must be non-null, or an exception stops the remaining lines.
			if (refReglement != null && motifRejet != null
					&& idSimtFile != null && fileSimtRetour != null) {
				String sort = "02";
				String statutLigne = "REJETER";
				boolean isPositif = false;
				// Un motif de rejet vide signifie que la ligne est acceptee
				if (MOTIF_REJET_VIDE.equals(motifRejet)) {
					sort = "01";
					isPositif = true;
					statutLigne = "ACCEPTER";
				}
				MppVirementRistourne virementRistourne = (MppVirementRistourne) mppManager
						.getMoyenPaiementByLigneFile(refReglement,
								MppVirementRistourne.class);
				// A reference with no matching transfer throws before anything is written for that
				// line.
				if (virementRistourne == null) {
					throw new Exception(
							"Aucune Virement trouv\ufffde avec la r\ufffdf\ufffdrence de r\ufffdglement : "
									+ refReglement);
				}
				// The sort is inserted before the line status is updated.
				dao.createObject(mppReferencementSortUC.specifierSort(
						virementRistourne, isPositif, motifRejet, sort,
						new Date()));
				mppManager.upDateLigneVirement(motifRejet, refReglement,
						statutLigne, fileSimtRetour);
			} else {
				throw new Exception(
						"Impossible de m\ufffdttre \ufffd jour la ligne virement (idMoySinistre,codeRejet) invalide");
			}
		}
		// Uses the idSimtFile of the last line processed; with an empty list it passes null.
		mppManager.upDateVirementMADFile(idSimtFile, "RETOURNER",
				"MPP_VIREMENT_FILE");

	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}

	IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);
	/**
	 * Two spaces exactly, compared with equals, so a motif with one space or three spaces counts
	 * as a rejection.
	 */
	private static final String MOTIF_REJET_VIDE = "  ";
	ReferencementSortUC referencementSortUC = new ReferencementSortUC();
	MppReferencementSortUC mppReferencementSortUC = new MppReferencementSortUC();
	MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory
			.getService(MoyenPaiManager.class);
	MppManager mppManager = (MppManager) ServicesFactory
			.getService(MppManager.class);

}
