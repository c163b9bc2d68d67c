/*
 * Fills in the receive and send paths of each bank file deposit passed in params, copying them
 * from the stored deposit that matches it. Entries that are null, lack a service code or category,
 * or have no stored rows are skipped, and their problem is collected in listException. Every
 * collected problem is then reported as an info message, and the input list itself, updated in
 * place, is the result. A missing or empty input list fails at once.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MpsDepotFileBanqueUC extends FacadeServiceUseCase {

    @Override
    protected void doExecuter(IValueObject vo, HashMap params) throws Exception {
        @SuppressWarnings("unchecked")
        List<DepotFileBancaire> listDepotFileBancaire = (List<DepotFileBancaire>) params.get("listDepotFileBancaire");

        // Only a wholly missing or empty list aborts the run; problems with single entries are
        // collected instead, so the other entries still get processed.
        if (listDepotFileBancaire == null || listDepotFileBancaire.isEmpty()) {
            throw new Exception("Impossible de r\ufffdcup\ufffdrer les dep\ufffdts; le parem\ufffdtre d'entr\ufffd 'listDepotFileBancaire' est null");
        }

        for (DepotFileBancaire depotFileBancaire : listDepotFileBancaire) {
            if (depotFileBancaire == null) {
                listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; le parem\ufffdtre d'entr\ufffd 'listDepotFileBancaire.depotFileBancaire' est null"));
                continue;
            }

            if (depotFileBancaire.getCodeService() == null) {
                listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; le code service est null"));
                continue;
            }

            if (depotFileBancaire.getCategorie() == null) {
                listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; la cat\ufffdgorie est null"));
                continue;
            }

            @SuppressWarnings("unchecked")
            List<DepotFileBancaire> listDepotFileBanqueDB = (List<DepotFileBancaire>) this.manager.getDepotFileBancaire(depotFileBancaire.getCodeService(), depotFileBancaire.getCategorie());
            if (listDepotFileBanqueDB == null || listDepotFileBanqueDB.isEmpty()) {
                listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; aucun r\ufffdsultat trouv\ufffd pour le couple[code service,categorie]="
                        + "[" + depotFileBancaire.getCodeService() + "," + depotFileBancaire.getCategorie() + "]"));
                continue;
            }
            // A match needs equal toString output, not just the same service code and category.
            // When nothing matches, the entry keeps its paths unchanged and no message is
            // recorded.
            DepotFileBancaire curDepotFileBancaire = getDepotFileBanque(listDepotFileBanqueDB, depotFileBancaire);
            if (curDepotFileBancaire != null) {
                depotFileBancaire.setPathRecev(curDepotFileBancaire.getPathRecev());
                depotFileBancaire.setPathSend(curDepotFileBancaire.getPathSend());
            }

        }
        // Messages are added only after the loop, in the order the problems were found.
        for (Exception exception : listException) {
            this.addMessageItem(new InfoMessageItem(exception.getMessage()));
        }
        this.addResultItem(listDepotFileBancaire);
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }

    /**
     * Linear scan that returns the first stored deposit whose toString equals the input's, or null
     * if none does.
     */
    private DepotFileBancaire getDepotFileBanque(List<DepotFileBancaire> listDepotFileBancaire, DepotFileBancaire depotFileBancaire) throws Exception {
        DepotFileBancaire defaultDepotFileBancaire = null;
        for (DepotFileBancaire depotFileBancaireDB : listDepotFileBancaire) {
            if (depotFileBancaireDB.toString().equals(depotFileBancaire.toString())) {
                return depotFileBancaireDB;
            }
        }
        return defaultDepotFileBancaire;
    }

    /**
     * Collects per-entry problems during doExecuter; the loop fills it and the messages are
     * emitted from it afterwards.
     */
    List<Exception> listException = new ArrayList<Exception>();

    /**
     * Resolved through ServicesFactory when the use case is instantiated.
     */
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

}
