/*
 * Search operations for means of payment. searchMoyenPaiement and multipleSearchMoyenPaiement tag
 * params with "context" set to "service" and run action codes "1104" and "2204" on the given VO,
 * returning the inherited res with any exception message added. searchMoyenPaiemenyBy works
 * differently: it keeps its result in a local variable, uses user id 1, and returns a map keyed
 * "RESULT", "ERROR_1" or "EXP" instead of an IResult. HOST_SERVICES_RMI, resultRemise and entiteVO
 * are not read by the methods here.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Rechercher d'un moyen de paiement.
 *
 * @see ServiceMoyenPaiement
 * @see IMppSearchMoyPaiUC
 */
public class ServiceMppSearchMoyPai extends ServiceMoyenPaiement implements IMppSearchMoyPaiUC {
    /**
     * HOST_SERVICES_RMI.
     */
    public static final String HOST_SERVICES_RMI = "localhost:1109";
    /**
     * résultat de remise.
     */
    protected IResult resultRemise = null;
    /**
     * entiteVO.
     */
    protected IValueObject entiteVO;

    /**
     * Rechercher d'un moyen de paiement pour une quittance.
     */
    public IResult searchMoyenPaiement(MppQuittanceVO mppQuittanceVO, HashMap params, long idUser) throws Exception {
        try {
            // A null map is replaced. A non-null caller map is modified and keeps the "context"
            // entry after the call.
            if (params == null) {
                params = new HashMap();
            }
            // Overwrites any "context" value the caller set.
            params.put("context", "service");
            res = invokeBusiness(mppQuittanceVO, params, new GenericActionImpl("1104"), idUser);
        } catch (ValidationUnitaireException e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

    /**
     * Rechercher des moyens de paiement .
     */
    public IResult multipleSearchMoyenPaiement(MppMoyenPaiementSearchVO moyenPaiementSearchVO, HashMap params, long idUser) throws Exception {
        try {
            // Same null handling and "context" tagging as searchMoyenPaiement.
            if (params == null) {
                params = new HashMap();
            }
            params.put("context", "service");
            res = invokeBusiness(moyenPaiementSearchVO, params, new GenericActionImpl("2204"), idUser);
        } catch (ValidationUnitaireException e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

    /**
     * Recherche de moyen des paiement par liste de quittance
     * @param lstNumQuittance lstNumQuittance
     * @return map contenant le resultat ou le message d'exception
     * @throws Exception
     */
    public Map<String, Object> searchMoyenPaiemenyBy(List<String> lstNumQuittance) throws Exception {
        // The map is returned on every path and may hold exactly one of the three keys.
        Map<String, Object> mapOut = new HashMap<String, Object>();
        try {
            HashMap params = new HashMap();
            params.put("LIST_NUM_QUITTANCE", lstNumQuittance);
            // This local res hides the inherited field, so the field is not changed. The user id
            // is fixed to 1 rather than taken from a caller.
            IResult res = invokeBusiness(params, new GenericActionImpl("5030"), 1l);
            // Success means a non-null result with no error messages; only then is the value
            // object stored under "RESULT".
            if (res != null && !res.hasErrorMessages()) {
                mapOut.put("RESULT", res.getValueObject());
            } else {
                // Example: messages with labels A, B and C leave "ERROR_1" holding C.
                List<IMessageItem> lstMsgErreur = res.getMessagesItem();
                for (int i = 0; i < lstMsgErreur.size(); i++) {
                    // Messages are written under one key, so each one overwrites the last.
                    mapOut.put("ERROR_1", lstMsgErreur.get(i).getLibelleMessage());
                }

            }
        } catch (ValidationUnitaireException e) {
            // The exception text goes under "EXP"; both catch branches store it the same way.
            mapOut.put("EXP", e.getMessage());
        } catch (Exception e) {
            mapOut.put("EXP", e.getMessage());
        }

        return mapOut;
    }
}
