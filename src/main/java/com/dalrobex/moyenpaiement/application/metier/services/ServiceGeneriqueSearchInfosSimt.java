/*
 * Searches bank-file information over a generation date range and a line status. It builds a
 * parameter map and passes it to invokeBusiness under action 5016. The bank-file name string picks
 * the file class the search is given. Errors are recorded as messages on the inherited res field
 * rather than thrown.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MadFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MondatPostalFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGeneriqueSearchInfosSimt;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceGeneriqueSearchInfosSimt extends ServiceMoyenPaiement implements IGeneriqueSearchInfosSimt {

    @Override
    public IResult searchInfosSimt(String dateDebut, String dateFin, String nameFileBanque, String statusFichierSimt, long idUser) throws Exception {

        try {
            HashMap params = new HashMap();
            params.put("dateGenerationDebut",dateDebut);
            params.put("dateGenerationFin",dateFin);
            params.put("statutLigne",statusFichierSimt);
            // Name-to-class mapping: MadFile gives MadFile.class, SimtFile gives Simt.class, and
            // MondaPostFile gives MondatPostalFile.class. A null or any other name leaves
            // clazzFileBanque out of the map. The three checks are exclusive, so at most one class
            // is set.
            if(nameFileBanque != null && nameFileBanque.equals("MadFile"))
                params.put("clazzFileBanque",MadFile.class);

            if(nameFileBanque != null && nameFileBanque.equals("SimtFile"))
                params.put("clazzFileBanque",Simt.class);

            params.put("statutLigne",statusFichierSimt);

            if(nameFileBanque != null && nameFileBanque.equals("MondaPostFile"))
                params.put("clazzFileBanque",MondatPostalFile.class);

            res = invokeBusiness(params, new GenericActionImpl("5016"), idUser);

        } catch (ValidationUnitaireException e) {
            // Validation and other exceptions are handled alike. The message is added to res,
            // which is only reassigned when invokeBusiness returns, so here it still holds its
            // earlier value.
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        } catch (Exception e) {
            IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
            res.addMessageItem(erreurMessage);
        }

        return res;
    }
}
