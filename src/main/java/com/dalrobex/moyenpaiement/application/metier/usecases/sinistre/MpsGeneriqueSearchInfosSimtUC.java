/*
 * Collects the line and deposit pairs needed to generate a SIMT for a creation date range, passing
 * the line class, branch code and line status from params through to the manager. Rows come back
 * as a LigneFile paired with its DepotFileBancaire. The use case keeps one pair per line
 * identifier, the one whose deposit compares greater, and publishes those pairs as a new list.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/**
 * UC de recuperation des informations pour la generation du simt
 */
public class MpsGeneriqueSearchInfosSimtUC extends FacadeServiceUseCase {

    private MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    protected void doExecuter(IValueObject vo, HashMap params) throws Exception {
        Date dateDebut = (Date) params.get("dateCreationDebut");
        Date dateFin = (Date) params.get("dateCreationFin");
        Class clazzLigneFile = (Class) params.get("clazzLigneFile");
        String codeBranche = (String) params.get("codeBranche");
        String statusLignes = (String) params.get("statusLignes");

        // Only the two dates are checked; the other three values go to getListSimt as found,
        // possibly null.
        if (dateDebut == null || dateFin == null) {
            throw new Exception("Les date d\ufffdbut et fin sont obligatoire !!");
        }

        List<Object[]> listLigneFileBnaquetDepot = (List<Object[]>) manager.getListSimt(clazzLigneFile, dateDebut, dateFin, codeBranche, statusLignes);

        Map tmpListVirementDepot = new HashMap();
        // par identifiant de ligne, on ne garde que le depot le plus grand selon compareTo
        for (Object[] objects : listLigneFileBnaquetDepot) {
            LigneFile ligneFile = (LigneFile) objects[0];
            Object[] curObjects = (Object[]) (Object[]) tmpListVirementDepot.get(ligneFile.getIdentifiant());
            if (curObjects == null) {
                tmpListVirementDepot.put(ligneFile.getIdentifiant(), objects);
            } else {
                // Only a compareTo result of exactly 1 replaces the kept pair; 0, negatives and
                // any other positive value keep the pair seen first.
                int i = ((DepotFileBancaire) objects[1]).compareTo(curObjects[1]);
                if (i == 1) {
                    tmpListVirementDepot.put(ligneFile.getIdentifiant(), objects);
                }
            }
        }
        // The output order follows HashMap iteration, not the order in which the rows came back.
        listLigneFileBnaquetDepot = new ArrayList<Object[]>();
        ((List<Object[]>) listLigneFileBnaquetDepot).addAll(tmpListVirementDepot.values());

        this.addResultItem(listLigneFileBnaquetDepot);
    }

    @Override
    public boolean isTransactionnal() {
        return false;
    }

}
