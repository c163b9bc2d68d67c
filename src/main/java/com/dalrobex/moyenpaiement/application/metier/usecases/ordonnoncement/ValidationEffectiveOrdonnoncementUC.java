/*
 * Promotes every submitted ordonnancement that matches the caller's search criteria to the EXECUTE
 * state, but only if all of its lines are validated. doExecuter builds a probe ordonnancement that
 * carries only the SOUMIS state. It passes the probe with params to the manager's multi-criteria
 * search, filters each result through toValidate, and then sets the EXECUTE state and marks the
 * positionnement VALIDE. Each promoted ordonnancement is then written through the persistence
 * service.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

public class ValidationEffectiveOrdonnoncementUC extends PositionnementValidation {

    /**
     * Assigned in the constructor and used only to write each promoted ordonnancement.
     */
    private IPersistenceService dao = null;


    /**
     * Resolved when the instance is created; it provides both the state lookups by code and the
     * multi-criteria search.
     */
    private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);

    public ValidationEffectiveOrdonnoncementUC(){
                dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
    }


    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        // Only the state is set on this probe, so the search combines the SOUMIS state with
        // whatever criteria params carries.
        OrdOrdonnoncement ordonnoncement = new OrdOrdonnoncement();
        OrdEtatOrdonnoncement ordEtat = new OrdEtatOrdonnoncement();
        //etat
        ordEtat.setCode(new BigDecimal(2));

        HashMap param = new HashMap();
        param.put("code", IEtatOrdonnoncement.SOUMIS);
        List<OrdEtatOrdonnoncement> listEtatOrd = manager.getListEtatOrdonnancement(param);
        // get(0) needs the lookup to return at least one state for the code; an empty list raises
        // IndexOutOfBoundsException.
        OrdEtatOrdonnoncement etaOrd = listEtatOrd.get(0);
        ordonnoncement.setEtatOrd(etaOrd);

        List<OrdOrdonnoncement> listOrdonnoncemnt = manager.rechercheMultiCriteres(ordonnoncement, params);

        if (listOrdonnoncemnt != null && !listOrdonnoncemnt.isEmpty()){

            for (OrdOrdonnoncement ordOrdonnancement : listOrdonnoncemnt){
                // An ordonnancement with any unvalidated line is skipped silently and keeps its
                // SOUMIS state, so a run can succeed with nothing promoted.
                boolean isvalid = toValidate(ordOrdonnancement);
                if (!isvalid){
                    continue;
                }
                param = new HashMap();
                param.put("code", IEtatOrdonnoncement.EXECUTE);
                // The EXECUTE state is looked up again on every iteration, once per ordonnancement
                // that passes the check.
                listEtatOrd = manager.getListEtatOrdonnancement(param);
                etaOrd = listEtatOrd.get(0);
                ordOrdonnancement.setEtatOrd(etaOrd);
                // The positionnement must be present; a null one would throw here before the
                // update.
                Positionnement pos  = ordOrdonnancement.getPositionnement();
                pos.setEtat("VALIDE");
                dao.updateObject(ordOrdonnancement);
            }
        } else{
            // A null or empty search result fails the whole call instead of completing with zero
            // updates.
            throw (new Exception("Aucun ordonnoncement trouv\ufffd pour la validation"));
        }

    }

    private boolean toValidate(OrdOrdonnoncement ordOrdonnancement) {
        Set<OrdOrdonnoncementLigne>  ligneOrdonnancemntLigne = ordOrdonnancement.getOrdOrdonnoncementLignes();
        Iterator<OrdOrdonnoncementLigne> IterOrdonnancemntLigne = ligneOrdonnancemntLigne.iterator();
        while(IterOrdonnancemntLigne.hasNext()){
            OrdOrdonnoncementLigne ordLigne = IterOrdonnancemntLigne.next();
            BigDecimal isvalidate = ordLigne.getIsvalidated();
            if (isvalidate.intValue() != 1)
                return false;
        }
        return true;
    }

    public boolean isTransactionnal() {
        return true;
    }
}
