/*
 * Looks up the SIMT record that was sent for a given bank file. It forces the search status to
 * ENVOYER in the caller's params, queries the manager with those params and the FileBanque, and
 * requires exactly one match. That single match becomes the result; zero or several matches abort
 * with an exception naming the file.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppStatutFileBanque;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MpsCheckNameFileBanqueUC extends FacadeServiceUseCase {

    @Override
    protected void doExecuter(IValueObject arg0, HashMap params) throws Exception {
        MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

        String nameFileBanque = (String) params.get("nameFileBanque");
        FileBanque fileBanque = (FileBanque) params.get("fileBanque");

        // This writes into the caller's own map, so the status filter stays set there after the
        // call returns.
        params.put("statut", IMppStatutFileBanque.ENVOYER);

        List<Simt> listSimt = manager.getListFileBanque(params, fileBanque);

        // A null list is handled the same way as an empty one and ends in the "none found"
        // exception below.
        if (listSimt != null && !listSimt.isEmpty()) {
            if (listSimt.size() == 1) {
                addResultItem(listSimt.get(0));
            } else {
                throw new Exception("Plusieurs occurences trouv\ufffdes pour le fichier SIMT avec le nom : " + nameFileBanque);
            }
        } else {
            throw new Exception("Aucun fichier simt g\ufffdn\ufffdr\ufffd avec le nom : " + nameFileBanque);
        }
    }

    @Override
    public boolean isTransactionnal() {
        return false;
    }

}
