/*
 * Defines the outcome of a payment means, choosing one of two paths from the caller's parameter
 * map. definitionSort first adds a Utilisateur to the map. If the context entry is
 * REMOTE_RMI_LIGNEFILE, it runs SortByIDPositionnementUC directly through definitionSortLigneFile.
 * Otherwise it sends the entiteMoyPai value object through invokeBusiness with action 103. Both
 * paths write into the inherited res field and turn any exception into an ErrorMessageItem on it
 * instead of throwing.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.SortByIDPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceDefinitionSort extends ServiceMoyenPaiement implements IDefinitionSortUC {

    /**
     * Value of the params entry "context" that selects the line-file path instead of the entity
     * path.
     */
    private static final String CONTEXT_REMOTE_RMI_LIGNEFILE = "REMOTE_RMI_LIGNEFILE";

    @Override
    public IResult definitionSort(HashMap params, Long idUser) throws Exception {

        try {
            // A fresh Result is set before anything can fail, so the catch blocks below, and those
            // in definitionSortLigneFile, attach their messages to this call's result.
            res = new Result();
            Utilisateur utilisateur = new Utilisateur();
            utilisateur.setMatricule("00");
            // A null idUser falls back to 1. The same value is set on the Utilisateur and passed
            // on to invokeBusiness.
            if (idUser == null) idUser = 1L;
            utilisateur.setId(idUser);
            // This changes the caller's own map: any USER entry it already held is replaced.
            params.put("USER", utilisateur);
            // If context holds something other than a String, the cast throws ClassCastException,
            // which the generic catch turns into an error message.
            String contextAppel = (String) params.get("context");
            if(CONTEXT_REMOTE_RMI_LIGNEFILE.equals(contextAppel)) {
                res =  definitionSortLigneFile(params);
            }else {
                IValueObject entite = (IValueObject) params.get("entiteMoyPai");
                // A missing entity is reported by throwing, so it ends up as an ErrorMessageItem
                // on the fresh result rather than as an exception to the caller.
                if (entite == null)
                    throw new Exception("Impossible de d\ufffdfinir le sort du moyen de paiement, il est null !");

                res = invokeBusiness(entite, params, new GenericActionImpl("103"), idUser);
            }
        } catch (ValidationUnitaireException e) {
            // Both catch blocks do the same thing: the exception message becomes an error item and
            // the method returns normally.
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

    /**
     * Runs SortByIDPositionnementUC itself with an empty MoyenPaiementVO and the full params map,
     * USER entry included, without going through invokeBusiness. Its errors are added to the res
     * that definitionSort just created.
     */
    private IResult definitionSortLigneFile(HashMap params) throws Exception {

        try {
            FacadeServiceUseCase facadeServiceUseCase = new SortByIDPositionnementUC();
            res =  facadeServiceUseCase.executer(new MoyenPaiementVO(), params);
        } catch (ValidationUnitaireException e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

}
