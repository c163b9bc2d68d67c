/*
 * Looks up positionnements through invokeBusiness in three ways: by date range and
 * means-of-payment class, by id, and by a search VO. The first two share action code "1110" and
 * differ only in their params and in whether a VO is passed. The third runs "1102" with the
 * caller's params unchanged. Each method stores the result in the inherited res and adds exception
 * messages to it.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Recherche d'un positionnement par moyen de paiement.
 * @see IMppSearchPositionnementUC
 * @see ServiceMoyenPaiement
 */
public class ServiceMppSearchPositionnement extends ServiceMoyenPaiement implements IMppSearchPositionnementUC
{
    /**
     * {@inheritDoc}
     */
    public IResult searchPositionnement(Date dateDebut, Date dateFin, Class classMoyenPaiement, long idUser) throws Exception
    {
        try {
            HashMap params = new HashMap();
            // The dates and the class are put as given under "DATE_DEBUT", "DATE_FIN" and
            // "classMoyenPaiement", with no check here for null or order.
            params.put("DATE_DEBUT", dateDebut);
            params.put("DATE_FIN", dateFin);
            params.put("classMoyenPaiement", classMoyenPaiement);
            res = invokeBusiness(params, new GenericActionImpl("1110"), idUser);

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
     * Recherche par ID.
     */
    public IResult searchPositionnementById(MppPositionnementVO mppPositionnementVO, String id, long idUser) throws Exception
    {
        try {
            HashMap params = new HashMap();
            // The id goes in as a String under "ID", alongside the caller's VO.
            params.put("ID", id);
            res = invokeBusiness(mppPositionnementVO, params, new GenericActionImpl("1110"), idUser);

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
     * Errors are logged and added as a message to res, as in the other methods.
     */
    public IResult searchPositionnementByVO(SearchPositionnementVO mppPositionnementVO, HashMap params, long idUser)
    {
        try {
            // The caller's params go through without a null check or added entries. This method
            // catches every exception and logs it at error level, so it declares no throws clause.
            res = invokeBusiness(mppPositionnementVO, params, new GenericActionImpl("1102"), idUser);
        } catch (Exception e) {
            logger.error(e.getMessage());
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }
        return res;
    }
}
