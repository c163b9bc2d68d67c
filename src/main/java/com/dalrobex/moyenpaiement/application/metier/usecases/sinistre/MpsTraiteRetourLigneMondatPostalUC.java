/*
 * Processes the bank's reply for the rows of a claims postal-order file, much like the
 * cash-availability version but with inverted acceptance and no movement cancellation. Each row
 * must carry all five fields. A row is accepted only when its reason is exactly two spaces, and is
 * rejected otherwise. Per row, it finds the MondatPostalSinistre by reference, creates the Sort
 * record through the DAO and updates the line with "MPS_LIGNEMP". After the loop, the bank file is
 * marked "RETOURNER".
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MondatPostalSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/**
 * MPS - Tratement et mise a jour des lignes du Mondat postal extraie de retour MPS (répnse banque)
 * Usecase qui s'occupe du referencement des modes paiements sinistre des
 * encassements vira de la file banque  envoyée à la rejbussement
 */
public class MpsTraiteRetourLigneMondatPostalUC extends FacadeServiceUseCase {

    /* (non-Javadoc)
     * @see ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase#doExecuter(ma.co.omnidata.framework.services.businessInterface.IValueObject, java.util.HashMap)
     */
    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        // Each row is an Object[] read by position: 0 file id, 1 reference, 2 reason, 3 return
        // file, 4 settlement date text.
        List<Object[]> listLigneAcceptes = (List<Object[]>) params.get("listAllLignes");

        // Parametre de sortie de la requette
        // i) idFileMondatPostal, ii) refRegelement, iii) motifRerour, iv) fileRetour, v) Date reglement
        String refReglement = null;
        String motifRejet = null;
        String idMpFile = null;
        String fileRetour = null;
        String dateReglement = null;

        for (Object[] objects : listLigneAcceptes) {
            idMpFile = (String) objects[0];
            refReglement = (String) objects[1];
            motifRejet = (String) objects[2];
            fileRetour = (String) objects[3];
            dateReglement = (String) objects[4];

            // Every field is mandatory here, the date included; a single null in any row aborts
            // the whole run.
            if (refReglement == null || motifRejet == null || idMpFile == null || fileRetour == null || dateReglement == null) {
                throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne MP (idMoySinistre,codeRejet) invalide");
            }

            // Rows default to rejected. Example: reason "  " (two spaces) gives sort "01",
            // ACCEPTER, isPositif true; reason "98" or an empty string stays sort "02", REJETER.
            String sort = "02";
            String statutLigne = "REJETER";
            boolean isPositif = false;
            if (MOTIF_REJET_VIDE.equals(motifRejet)) {
                sort = "01";
                isPositif = true;
                statutLigne = "ACCEPTER";
            }

            // The Sort record goes through dao.createObject, and the line update follows in the
            // same iteration.
            MondatPostalSinistre mpSinistre = (MondatPostalSinistre) manager.getMoyenPaiementByLigneFile(refReglement, MondatPostalSinistre.class);
            dao.createObject(referencementSortUC.specifierSort(mpSinistre, isPositif, motifRejet, sort));
            manager.upDateLigneMadOrMp(motifRejet, refReglement, statutLigne, fileRetour, dateReglement, "MPS_LIGNEMP");
        }

        // Uses the file id of the last row; with an empty list idMpFile is still null when passed.
        manager.upDateFileBanque(idMpFile, "RETOURNER", "MPS_MONDATPOST_FILE");
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }

    /**
     * Dependencies come from ServicesFactory at construction; manager does lookups and updates,
     * and referencementSortUC builds the Sort records.
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

    // Constantes
    private static final String MOTIF_REJET_VIDE = "  ";

    ReferencementSortUC referencementSortUC = new ReferencementSortUC();
    MppReferencementSortUC mppReferencementSortUC = new MppReferencementSortUC();
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
    MppManager mppManager = (MppManager) ServicesFactory.getService(MppManager.class);

}
