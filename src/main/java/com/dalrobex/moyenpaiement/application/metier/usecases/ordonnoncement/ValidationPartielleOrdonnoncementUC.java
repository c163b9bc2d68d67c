/*
 * Records one user's validation of his own lines on a submitted ordonnancement and writes each
 * marked line. The id and the user come from params when that map is present, and otherwise from a
 * RechercheOrdonnoncementVO; in both cases the user is resolved by code SAS. After that, the
 * ordonnancement must be a single match in the SOUMIS state. Each line owned by the user is then
 * set to VALIDATE with the current date and written through dao. A missing ordonnancement, a wrong
 * state, a line already validated, or the absence of any owned line each raises an exception
 * carrying a message key.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.IConstants;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.RechercheOrdonnoncementVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ValidationPartielleOrdonnoncementUC extends PositionnementValidation {

	private Long idUser = null;
        private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
        private OrdDelagationMois delegationMois = null;

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
                Long idOrdonnoncemnt ;
                OrdUser ordUser;
                // Any non-null params map takes this branch, even when it lacks the keys, in which
                // case the id is null. The id entry must already be a Long, because a String would
                // raise ClassCastException.
                if (params != null) {
                    idOrdonnoncemnt = (Long) params.get("idOrdonnoncement");
                    ordUser = (OrdUser) params.get("USER");
                    // The user that is used is built from the "userId" entry and then replaced by
                    // the result of the lookup on its code SAS.
                    ordUser = new OrdUser((String) params.get("userId"));
                    ordUser = manager.getUserByCodeSas(ordUser.getCodesas());
                } else {
                    // Without params, the entity must be a RechercheOrdonnoncementVO that carries
                    // the id as a numeric string.
                    RechercheOrdonnoncementVO vo = (RechercheOrdonnoncementVO) entite;
                    idOrdonnoncemnt = Long.parseLong(vo.getIdOrdonnoncemnt());
                    ordUser = manager.getUserByCodeSas(vo.getCodeSas());
                }
                // Set when at least one line belongs to the user; if it stays false, the
                // delegation error is raised after the loop.
                boolean belongsToOrdDelegation = false;

		List<OrdOrdonnoncement> ordonnoncementList = manager.getOrdonnoncementByID(idOrdonnoncemnt);
		OrdOrdonnoncement ordonnoncement = null;
		// Exactly one match is required; zero or several both give the not-found message.
		if (ordonnoncementList != null && ordonnoncementList.size() == 1) {
			ordonnoncement = (OrdOrdonnoncement) ordonnoncementList.get(0);
			// A state other than SOUMIS stops the call before any line is marked or written.
			if (!ordonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.SOUMIS)) {
			    throw (new Exception("CET.ORDONNONCEMENT.NON.SOUMIS"));
			}
			Set<OrdOrdonnoncementLigne>  ordonnoncementSet = ordonnoncement.getOrdOrdonnoncementLignes();
			for (OrdOrdonnoncementLigne ordLigne : ordonnoncementSet) {
				// Ownership relies on OrdUser.equals against the resolved user.
				if (ordLigne.getOrdUser().equals(ordUser)) {
                                    belongsToOrdDelegation = true;
                                    // If an owned line is already validated, the call aborts, even
                                    // though earlier owned lines may already have been written.
                                    if (ordLigne.getIsvalidated().equals(IConstants.VALIDATE)) {
                                            throw (new Exception("ORDONNONCEMENT.DEJA.VALIDE"));
                                    } else {
                                            ordLigne.setIsvalidated(IConstants.VALIDATE);
                                            ordLigne.setDatevalidation(new Date());
                                            // Each line is written as soon as it is marked, inside
                                            // the loop, rather than in one batch after the checks.
                                            dao.updateObject(ordLigne);


                                    }
				}
			}
			if (!belongsToOrdDelegation) {
			    throw (new Exception("DELEGATION.NON.CONFORME.ORDONNONCEMEN"));
			}
		} else {
		    throw (new Exception("Aucun ordonnoncement ne correspond \ufffd l'identifiant fourni"));
		}
		// Reached only when at least one owned line was validated and no error was raised.
		addMessageItem(new InfoMessageItem("L'ordonnoncement est valid\ufffd avec succ\ufffds"));
		return;



	}


	public boolean isTransactionnal() {
        return true;
    }
}
