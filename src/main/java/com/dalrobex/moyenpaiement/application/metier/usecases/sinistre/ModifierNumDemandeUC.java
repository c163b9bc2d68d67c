/*
 * Applies a batch of request-number updates read from the params map, committing each pair in its
 * own Hibernate transaction on the manager's session. A failing pair is rolled back and reported
 * as an error message while the remaining pairs go on, so one bad entry does not undo the others
 * that were already committed.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * UC mettant \u00e0 jour les num\u00e9ros de demande, une transaction par demande
 */
public class ModifierNumDemandeUC extends FacadeServiceUseCase {

    private static final String INFO_NUMDEMANDE = "infoNumDemande";
    private MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

    @SuppressWarnings("unchecked")
    @Override
    protected void doExecuter(IValueObject arg0, HashMap params) throws Exception {

        // Each entry is a String array whose element 0 and element 1 are passed, in that order, to
        // updateNumDemande; with an empty list no transaction is opened.
        List<String[]> listInfoNumDemande = (List<String[]>) params.get(INFO_NUMDEMANDE);
        Session session = this.manager.getSession();
        Transaction tx = null;

        for (String[] curInfos : listInfoNumDemande) {
            try {
                tx = session.beginTransaction();
                manager.updateNumDemande(curInfos[0], curInfos[1]);
                tx.commit();
            } catch (Exception e) {
                // The exception is not rethrown: after the rollback only its message is recorded,
                // and the loop moves on to the next entry.
                tx.rollback();
                addMessageItem(new ErrorMessageItem(e.getMessage()));
            }
        }
    }

    @Override
    public boolean isTransactionnal() {
        return false;
    }

}
