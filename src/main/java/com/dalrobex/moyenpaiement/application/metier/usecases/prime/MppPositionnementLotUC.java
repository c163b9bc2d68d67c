package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.WarnMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Positionne une liste de positionnement moyen de paiement.
 */
public class MppPositionnementLotUC extends FacadeServiceUseCase {

    //application services.
    private IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    private BusinessServiceFactory businessServiceFactory = BusinessServiceFactory.getInstance();
    RmiTools rmiTools = RmiTools.getInstance(); //appel distant

    QuittanceVO quittanceVO = null;
    private MppPositionnementUC positionnementUC = new MppPositionnementUC();
    private String context = null;
    private Session session = null;
    /**
     * The number of positionnements processed between two flushes of the session.
     */
    private static final Integer NBR_COMMIT = 20; //nombre de positionnements entre deux flush de la session.
    
    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        List<MppPositionnementVO> lstPos = (List) params.get("LIST_POSITIONNEMENT");
        // When the list is empty, only a warning is added, and no session or transaction is
        // opened.
        if (Functions.isEmpty(lstPos)) {
            addMessageItem(new WarnMessageItem("La liste des positionnement est vide."));
            return;
        }

        Transaction tx = null;
        try {
            session = getSession();
            tx = session.beginTransaction();

            int i = 0;
            for (MppPositionnementVO curPos : lstPos) {
                positionner(curPos, params);

                i++;

                // Every NBR_COMMIT items the pending inserts are pushed to the database and the
                // session cache is emptied, so memory stays bounded on long batches. The writes
                // still belong to the single open transaction. For example, with 45 items flushes
                // happen after items 20 and 40, and the last 5 are written at commit.
                if (i % NBR_COMMIT == 0) {
                    session.flush();
                    session.clear();
                }
            }

            // The whole list is committed at once, after every item has been processed.
            tx.commit();

        } catch (Exception e) {

            // Undoes everything written since beginTransaction, including the batches already
            // flushed. The error is then reported as an info message instead of being rethrown.
            tx.rollback();
            addMessageItem(new InfoMessageItem(String.format("Erreur lors du positionnement : %s", e.getMessage())));

        } finally {

            // The call's session, taken in doExecuter, is closed on every path, including after a
            // commit or a rollback.
            if (session != null && session.isOpen()) {
                session.close();
            }

        }
    }

    private void positionner(MppPositionnementVO mppPositionnementVO, HashMap params) throws Exception {

        try {
            
            //valider le positionnement saisie par l'utilisateur.
            positionnementUC.validatePositionnement(mppPositionnementVO);
            
            //convertir le Vo(mppPositionnementVO) en entite (mppPositionnement).
            Object mppPositionnement = positionnementUC.convertToPositionnement(mppPositionnementVO);

            //controler et recuperer le ou les quittances.
            positionnementUC.checkValueNumQuittance((MppPositionnement) mppPositionnement);

            //creer une ainstance de quittance.
            quittanceVO = new QuittanceVO();
            
            //controler le montant du positionnement.
            positionnementUC.checkMntPositionnement((MppPositionnement) mppPositionnement);

            //set les donnes necessaire de MppPositionnement.
            positionnementUC.setFieldPositionnement((MppPositionnement) mppPositionnement);

            //method verifier MontantPositionne Avec MontantQuittance.
            positionnementUC.compareMntPosWithMntQuittances((MppPositionnement) mppPositionnement);

            // params is the same map for the whole batch, so these entries are overwritten by each
            // positionnement in turn.
            params.put("MppPositionnement", mppPositionnement);
            params.put("QuittanceVO", quittanceVO);

            //get list de MoyenPaiement
            List<MppMoyenPaiement> listMppMoyenPaiement = ((MppPositionnement) mppPositionnement).getRefMppMoyenPaiement();
            MppMoyenPaiementBS mppMoyenPaiementBS = null;

            //executer le traitement de chaque mppMoyenPaiement.
            for (MppMoyenPaiement mppMoyenPaiement : listMppMoyenPaiement) {
                mppMoyenPaiementBS = businessServiceFactory.getMppMoyenPaiementBS(mppMoyenPaiement);
                // The entry is keyed by the simple class name, so a later moyen de paiement of the
                // same class replaces the earlier one in params.
                params.put(mppMoyenPaiement.getClass().getSimpleName(), mppMoyenPaiement);
                mppMoyenPaiementBS.execute(params);
            }

            // The positionnement is saved only after every moyen de paiement has run execute, and
            // before lastTraitement. Changing this order changes what each step sees as already
            // persisted.
            session.save(mppPositionnement);

            // The business service is fetched again for each moyen de paiement, so lastTraitement
            // runs on the service matching that item's type.
            for (MppMoyenPaiement mppMoyenPaiement : listMppMoyenPaiement) {
                mppMoyenPaiementBS = businessServiceFactory.getMppMoyenPaiementBS(mppMoyenPaiement);
                mppMoyenPaiementBS.lastTraitement(params);
                session.saveOrUpdate(mppMoyenPaiement);

                //Alimenter les messages info avec la reference du reglement.
                addRefReglementToMessage(mppMoyenPaiement);
            }

            //transmettre les donnees du rib dans les messages info.
            if (params.get("firstTimeContract") != null) {
                // Both values are read from params after the moyen de paiement services have run.
                addMessageItem(new InfoMessageItem("firstTimeContract", (String) params.get("firstTimeContract")));
                addMessageItem(new InfoMessageItem("ribCompagnie", (String) params.get("ribCompagnie")));
            }

            //retourner la notion de positionnement aprés positionner.
            MppPositionnementVO mppPositionnementVo = positionnementUC.convertToPositionnementVO((MppPositionnement) mppPositionnement);
            // One result item is added for each positionnement that reaches this point.
            addResultItem(mppPositionnementVo);

        } catch (Exception e) {
            //l'erreur d'un positionnement n'interrompt pas le lot.
        }
    }//positionner

    @Override
    public boolean isTransactionnal() {
        // Returns false because this use case begins, commits and closes its own transaction, on
        // the call's session, in doExecuter.
        return false;
    }

    /**
     * Construit le message d'erreur du mail puis relance l'exception.
     *
     * @param e L'exception.
     * @throws Exception l'exception recue
     */
    private void sendMail(Exception e, MppPositionnementVO pos) throws Exception {
        StringBuilder contenu = new StringBuilder("MOYEN DE PAIEMENT SINISTRE :\n\n")
                .append("Erreur : ").append(e.getMessage()).append("\n Cette erreur concene le contrat: ")
                .append(((MppQuittanceVO) pos.getRefMppQuittance().get(0)).getNumContrat())
                .append("\n  cette erreur concene le numero de quittance: ")
                .append(((MppQuittanceVO) pos.getRefMppQuittance().get(0)).getNumQuittance());
        if (("CONTEXT_BATCH_PRESTATAIRE".equals(context)) && (context == null)) {
        }
        // The received exception is always rethrown, whatever the context.
        throw e;
    }//

    private void addRefReglementToMessage(MppMoyenPaiement moyenPaiement) {
        // The message has the form "referenceMode - id", read after the positionnement was saved
        // in this session.
        StringBuilder msg = new StringBuilder(moyenPaiement.getReferenceMode()).append(" - ").append(moyenPaiement.getId());
        addMessageItem(new InfoMessageItem("refReglement", msg.toString()));
    }
    
    private Session getSession() throws Exception {
        return (Session) dao.getSession();
    }

}//class
