/*
 * Handles mandat postal bank-file lines. Each method builds a small parameter map and passes it to
 * the inherited invokeBusiness under a fixed action code, then returns the inherited res field. It
 * reuses the actions shared with the other line services for search (117), persistence (118) and
 * name checking (111), and has its own return-processing action, 123. Exceptions are not thrown to
 * callers but stored as ErrorMessageItem entries on res.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MondatPostalFile;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMondatPostalUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceGestionLigneMondatPostal extends ServiceMoyenPaiement implements IGestionLigneMondatPostalUC {

    @Override
    public IResult searchLigneFileBanque(Date dateDebut, Date dateFin, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("dateCreationDebut",dateDebut);
            params.put("dateCreationFin",dateFin);
            // LigneMondatPostal.class is the only entry that differs from the mise-à-disposition
            // search, which sends the same action 117. No branche entry is set here.
            params.put("clazzLigneFile",LigneMondatPostal.class);


            res = invokeBusiness(params, new GenericActionImpl("117"), idUser);

        } catch (ValidationUnitaireException e) {
            // As in the other services, both exception types are reduced to a message on res and
            // the method returns normally.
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
            // Uses the same listAllLignes key as the other services, but action 123.
            res = invokeBusiness(params, new GenericActionImpl("123"), idUser);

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
     * Any FileBanque subtype is accepted and passed unchanged to the shared action 118.
     */
    @Override
    public IResult persisteFileBanque(FileBanque mpFile, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("fileBanque",mpFile);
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
            // An empty MondatPostalFile is sent as fileBanque, so action 111 receives the mandat
            // postal file type along with the name.
            params.put("fileBanque",new MondatPostalFile());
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
}
