/*
 * Processes the bank's reply for the rows of a claims cash-availability (MAD) file, one row per
 * settlement reference. Each row from the "listAllLignes" parameter is checked, then classed as
 * accepted or rejected by its reject code. The claim payment is then found by reference, a Sort
 * record from ReferencementSortUC is saved, and the line status is updated through the manager.
 * For rejected rows, the settlement movement is also cancelled through the remote
 * IMouvementQuittance service. After the loop, the file is updated with a settlement date and a
 * rejected count and sum, and the use case declares itself transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MiseAdispositionSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.CommonTools;
import com.dalrobex.moyenpaiement.application.metier.util.DateTools;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.reglement.application.metier.usecases.services.mouvement.IMouvementQuittance;
import com.dalrobex.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.hibernate.Session;

/**
 * MPS - Tratement et mise a jour des lignes de la MAD extraie de retour MPS (répnse banque)
 * Usecase qui s'occupe du referencement des modes paiements sinistre des
 * encassements vira de la file banque  envoyée à la rejbussement
 */
public class MpsTraiteRetourLigneMadUC extends FacadeServiceUseCase {


    /**
     * Parses the row's settlement date, which arrives as compact eight-digit year-month-day text
     * with no separators.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /* (non-Javadoc)
     * @see ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase#doExecuter(ma.co.omnidata.framework.services.businessInterface.IValueObject, java.util.HashMap)
     */
    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        // Each row is an Object[] read by position: 1 reference, 2 reject reason, 3 return file, 4
        // settlement date text, 5 rejected sum, 6 rejected count; position 0 is not read. A
        // missing "listAllLignes" key gives null, and the for-each then throws
        // NullPointerException.
        List<Object[]> listLigneAcceptes = (List<Object[]>) params.get("listAllLignes");

        // Parametre de sortie de la requette
        // i) refRegelement, ii) motifRerour, iii) fileRetour, iv) Date reglement, v) somme des lignes rejetees, vi) nbrLignesRejetes

        String refReglement = null;
        // These hold the current row and keep the last row's values after the loop, where the
        // reference, count and sum feed the file update.
        String motifRejet = null;
        String fileRetour = null;
        String dateReglement = null;
        Date dateReglmentD = null;
        Double sommeLignesRjetes = null;
        Integer nbrLignesRejetes = null;

        // The persistence service's Hibernate session is used directly to save each row's Sort
        // record.
        Session session = (Session) dao.getSession();
        for (Object[] objects : listLigneAcceptes) {
            refReglement = (String) objects[1];
            motifRejet = (String) objects[2];
            fileRetour = (String) objects[3];
            dateReglement = (String) objects[4];
            // A null sum or count becomes zero, so a processed row never leaves these null for the
            // final file update.
            sommeLignesRjetes = objects[5] != null ? (Double) objects[5] : 0;
            nbrLignesRejetes = objects[6] != null ? (Integer) objects[6] : 0;

            // Reference, reason and return file are required; one null in any row aborts the whole
            // run. The date text may be null.
            if (refReglement == null || motifRejet == null || fileRetour == null) {
                throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne MAD (idMoySinistre,codeRejet) invalide");
            }

            // Only the first row whose text parses as yyyyMMdd sets the date; later rows never
            // overwrite it, and bad text is skipped without failing.
            if (dateReglmentD == null && DateTools.isDate(dateReglement, "yyyyMMdd")) {
                dateReglmentD = dateFormat.parse(dateReglement);
            }

            // Rows default to accepted (sort "01", ACCEPTER). Only the exact reason "98" switches
            // to rejected (sort "02", REJETER, isPositif false), so any other reason, blank
            // included, counts as accepted.
            String sort = "01";
            String statutLigne = "ACCEPTER";
            boolean isPositif = true;
            if (CODE_REJET.equals(motifRejet)) {
                sort = "02";
                isPositif = false;
                statutLigne = "REJETER";
            }

            // No payment found for the reference aborts with an exception before anything is saved
            // for this row.
            MiseAdispositionSinistre madSinistre = (MiseAdispositionSinistre) manager.getMoyenPaiementByLigneFile(refReglement,
                    MiseAdispositionSinistre.class);
            if (madSinistre == null) {
                throw new Exception("Aucun MAD en \ufffdtat ex\ufffdcut\ufffd trouv\ufffd avec la r\ufffdference : " + refReglement);
            }

            // The Sort record is saved before the line update, and both happen before any
            // cancellation for this row.
            session.save(referencementSortUC.specifierSort(madSinistre, isPositif, motifRejet, sort));
            manager.upDateLigneMadOrMp(motifRejet, refReglement, statutLigne, fileRetour, dateReglement, "MPS_LIGNEMAD");

            // Only rejected rows go on to cancel the settlement movement of their receipt.
            if (!isPositif) {
                if (Functions.isEmpty(motifRejet))
                    motifRejet = "RAS";
                traitementAnnulationMad(refReglement, motifRejet);
            }

        }

        // mise à jour du date de paiement file banque
        if (dateReglmentD == null) {
            // With no row carrying a usable date, or with an empty list, the current time is used.
            dateReglmentD = new Date();
        }
        // The file is found through the last row's reference and gets the last row's rejected
        // count and sum as read, not totals built in the loop.
        manager.upDateFileMadByRefPaiement(refReglement, dateReglmentD, nbrLignesRejetes, sommeLignesRjetes);
    }

    /**
     * MPS - Méthode qui fait l'annulation de mouvement
     * @param refReglement
     * @param motif
     * @throws Exception 
     */
    private void traitementAnnulationMad(String refReglement, String motif) throws Exception {
        // Cancels the receipt's settlement movement through a remote IMouvementQuittance service
        // looked up on the host named by the "reglement.services.host" message key. A missing
        // receipt number or error messages in the returned IResult raise an exception that ends
        // the whole doExecuter loop.
        IMouvementQuittance mouvementQuittance = (IMouvementQuittance) RmiTools.getInstance().callService(IMouvementQuittance.class,
                "generationMouvementRGL", BundleTools.getInstance().getDefaultMessage("reglement.services.host"));

        // The receipt number is looked up by settlement reference; without it the movement can't
        // be named, so the method stops.
        String numQuittance = manager.getNumQuittanceByRefReglement(refReglement);
        if (numQuittance == null) {
            throw new Exception("Impossible de r\ufffdcuperer le num\ufffdro de la quittance avce la r\ufffdference de paiement : " + refReglement);
        }

        // Local format, separate from the field, stamps the state date as day/month/year with time
        // to the second.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String date = dateFormat.format(new Date());
        MouvementQuittanceVO mouvementQuittanceVO = new MouvementQuittanceVO();
        mouvementQuittanceVO.setNumQuittance(numQuittance);
        mouvementQuittanceVO.setMotifEtat(motif);
        mouvementQuittanceVO.setDatEtat(date);
        mouvementQuittanceVO.setRefReglement(refReglement);
        mouvementQuittanceVO.setModReglement("1");

        IResult result = mouvementQuittance.annulerMouvementReglement(mouvementQuittanceVO, 1L);
        // Error messages from the remote service are rendered by CommonTools into the exception
        // text, together with the receipt number.
        if (result.hasErrorMessages()) {
            throw new Exception("Impossible d'annuler le mouvement de reglement de la quittance : " + numQuittance + " "
                    + CommonTools.getInstance().traiteErrorResult(result));
        }
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }

    /**
     * Dependencies come from ServicesFactory when the instance is built; manager does lookups and
     * updates, and referencementSortUC builds the Sort records.
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

    // Constantes
    private static final String CODE_REJET = "98";

    ReferencementSortUC referencementSortUC = new ReferencementSortUC();
    MppReferencementSortUC mppReferencementSortUC = new MppReferencementSortUC();
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
    MppManager mppManager = (MppManager) ServicesFactory.getService(MppManager.class);
}
