/*
 * Handles virement bank-file lines for Simt files. It turns date ranges, branch codes, return
 * lines and files into parameter maps for invokeBusiness, writing each answer to the inherited res
 * field. The three searches share action 108 and differ only in their extra entries: none,
 * codeBranche, or whatever the caller already put in its own map. Return processing uses action
 * 112, persistence 118, and name checking 111 with an empty Simt. Exceptions end up as
 * ErrorMessageItem entries on res rather than propagating.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneVirementUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceGestionLigneVirement extends ServiceMoyenPaiement implements IGestionLigneVirementUC {

    @Override
    public IResult searchLigneFileBanque(Date date,Date dateFin, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            // Unlike the mise-à-disposition and mandat postal searches, no clazzLigneFile entry is
            // set, so action 108 receives only the date range.
            params.put("dateCreationDebut",date);
            params.put("dateCreationFin",dateFin);
            res = invokeBusiness(params, new GenericActionImpl("108"), idUser);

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
     * This overload adds codeBranche. Its key differs from the branche key used by
     * ServiceGestionLigneMiseAdisposition.
     */
    @Override
    public IResult searchLigneFileBanque(Date date, Date dateFin, String codeBranche, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("dateCreationDebut",date);
            params.put("dateCreationFin",dateFin);
            params.put("codeBranche",codeBranche);
            res = invokeBusiness(params, new GenericActionImpl("108"), idUser);

        } catch (ValidationUnitaireException e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }
        return res;
    }

    @Override
    public IResult traitementRetourLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("listAllLignes",listAllLignes);
            // Action 112 is used only for virement returns; the other services send the same kind
            // of list to 119 and 123.
            res = invokeBusiness(params, new GenericActionImpl("112"), idUser);

        } catch (ValidationUnitaireException e) {
            // Both catch blocks record the message on res. Callers must check the result's
            // messages, since nothing is thrown from here.
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }
        return res;
    }

    /**
     * The argument is named simt, but any FileBanque is accepted and sent as is to action 118.
     */
    @Override
    public IResult persisteFileBanque(FileBanque simt, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("fileBanque",simt);
            res = invokeBusiness(params, new GenericActionImpl("118"), idUser);

        } catch (ValidationUnitaireException e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

    @Override
    public IResult checkNameFileBanque(String nameFileBanque, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("nameFileBanque",nameFileBanque);
            // An empty Simt is sent as fileBanque, pairing the name with the Simt file type for
            // action 111.
            params.put("fileBanque",new Simt());
            res = invokeBusiness(params, new GenericActionImpl("111"), idUser);

        } catch (ValidationUnitaireException e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

    @Override
    public IResult searchLigneFileBanqueGF(Date date, Date dateFin, HashMap params, long idUser) throws Exception {

        try {
            // The date range is written into the caller's own map, so the caller sees both entries
            // afterwards and any existing dateCreationDebut or dateCreationFin is overwritten. A
            // null map throws NullPointerException, which the generic catch turns into an error
            // message. For example, a map holding only codeBranche produces the same request as
            // the four-argument overload.
            params.put("dateCreationDebut",date);
            params.put("dateCreationFin",dateFin);

            res = invokeBusiness(params, new GenericActionImpl("108"), idUser);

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
