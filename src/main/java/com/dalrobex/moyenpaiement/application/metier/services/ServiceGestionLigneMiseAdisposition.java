/*
 * Serves mise-à-disposition bank-file lines. Each method packs its arguments into a new HashMap
 * under fixed keys and hands it to the inherited invokeBusiness with a numeric action code,
 * storing the answer in the inherited res field. Searches use actions 117 and 114, return
 * processing uses 119 and 5042, persistence 118, name checking 111 and request-number updates
 * 5015. Business failures are not thrown to the caller: validation and other exceptions become
 * ErrorMessageItem entries on res.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MadFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MondatPostalFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMiseAdispositiontUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceGestionLigneMiseAdisposition extends ServiceMoyenPaiement implements IGestionLigneMiseAdispositiontUC {

    /**
     * Parameter key under which modifierNumDemande passes its list of String arrays.
     */
    private static final String INFO_NUMDEMANDE ="infoNumDemande";

    /**
     * Uses the same action 117 and line class as searchLigneFileBanque, plus a branche entry. A
     * null branche is still put into the map.
     */
    @Override
    public IResult searchLigneFileBanqueByBranche(Date dateDebut, Date dateFin, long idUser, String branche) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("dateCreationDebut", dateDebut);
            params.put("dateCreationFin", dateFin);
            // clazzLigneFile gives the shared action 117 the line type.
            // ServiceGestionLigneMondatPostal calls the same action with LigneMondatPostal
            // instead.
            params.put("clazzLigneFile",LigneMiseAdisposition.class);
            params.put("branche",branche);
            res = invokeBusiness(params, new GenericActionImpl("117"), idUser);

        } catch (ValidationUnitaireException e) {
            // Both catch blocks record the exception message on res and let the method return
            // normally. res is only reassigned when invokeBusiness returns, so on failure it keeps
            // the value it held before this call.
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }

    @Override
    public IResult searchLigneFileBanque(Date dateDebut, Date dateFin, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("dateCreationDebut",dateDebut);
            params.put("dateCreationFin",dateFin);
            params.put("clazzLigneFile",LigneMiseAdisposition.class);
            res = invokeBusiness(params, new GenericActionImpl("117"), idUser);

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
     * Hands the whole list of return lines, each an Object array, to action 119 in one call. The
     * layout of each array is set between the caller and the business action.
     */
    @Override
    public IResult traitementRetourLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("listAllLignes",listAllLignes);
            res = invokeBusiness(params, new GenericActionImpl("119"), idUser);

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
     * Takes the same input shape and key as traitementRetourLigneBanqueFile but routes it to
     * action 5042 instead of 119.
     */
    @Override
    public IResult traitementRetourSigantureLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("listAllLignes",listAllLignes);
            res = invokeBusiness(params, new GenericActionImpl("5042"), idUser);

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
     * The parameter named madFile accepts any FileBanque. Action 118 is the same one the mandat
     * postal and virement services use for persistence.
     */
    @Override
    public IResult persisteFileBanque(FileBanque madFile, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("fileBanque",madFile);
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

    /**
     * A new, empty MadFile goes in as fileBanque next to the name, so action 111 receives the
     * MadFile type. The other two services pass MondatPostalFile and Simt to the same action.
     */
    @Override
    public IResult checkNameFileBanque(String nameFileBanque, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("nameFileBanque",nameFileBanque);
            params.put("fileBanque",new MadFile());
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

    /**
     * Builds the same map as ServiceGeneriqueSearchInfosSimt.searchInfosSimt but sends it to
     * action 114. MadFile, SimtFile and MondaPostFile select the file class; a null or any other
     * name leaves clazzFileBanque unset.
     */
    @Override
    public IResult searchLigneMAD(String dateDebut, String dateFin, String nameFileBanque, String statusLignes, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("dateGenerationDebut",dateDebut);
            params.put("dateGenerationFin",dateFin);
            params.put("statutLigne",statusLignes);
            if(nameFileBanque != null && nameFileBanque.equals("MadFile"))
                params.put("clazzFileBanque",MadFile.class);

            if(nameFileBanque != null && nameFileBanque.equals("SimtFile"))
                params.put("clazzFileBanque",Simt.class);

            params.put("statutLigne",statusLignes);

            if(nameFileBanque != null && nameFileBanque.equals("MondaPostFile"))
                params.put("clazzFileBanque",MondatPostalFile.class);
            res = invokeBusiness(params, new GenericActionImpl("114"), idUser);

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
     * This method takes no user parameter, so the call always runs under user id 1.
     */
    @Override
    public IResult modifierNumDemande(List<String[]> infoNumDemande) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put(INFO_NUMDEMANDE,infoNumDemande);
            res = invokeBusiness(params, new GenericActionImpl("5015"), 1l);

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
