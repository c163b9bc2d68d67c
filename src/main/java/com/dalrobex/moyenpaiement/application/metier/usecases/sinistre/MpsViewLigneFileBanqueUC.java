/*
 * Returns one page of the lines of a bank file, together with the total line count. The line type
 * is chosen by instantiating the Class given in "clazzLigneFileBanque" and testing it against the
 * transfer, cash-availability and postal-order line types in that order. The matching manager list
 * query and count query are then run. Two result items are added in a fixed order: the page list
 * first, then the count as an Integer.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneVirement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/**
 * MPS - Consultation des lignes d'une file banque.
 */
public class MpsViewLigneFileBanqueUC extends FacadeServiceUseCase {

    
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

    /* (non-Javadoc)
     * @see ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase#doExecuter(ma.co.omnidata.framework.services.businessInterface.IValueObject, java.util.HashMap)
     */
    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        // The id arrives as text and is parsed with Long.valueOf in each branch, so non-numeric
        // text throws NumberFormatException.
        String idFileBanque = (String) params.get("idFileBanque");

        if (idFileBanque == null) {
            throw new Exception("Impossible de chercher les lignes : ID_FILE est null");
        }


        List<LigneFile> listLigneFile = null;

        //NB. la classe instancie me permet de savoir quel lignes appartiennent à quel types de files
        Class clazzLigneFileBanque = (Class) params.get("clazzLigneFileBanque");
        // Both paging bounds are required and passed unchanged to the manager.
        Integer firstResult = (Integer) params.get("firstResult");
        Integer maxResult = (Integer) params.get("maxResult");


        // PMF Optimisation
        Object numberOfObjects =  params.get("numberOfObjects");

        if (firstResult == null || maxResult == null) {
            throw new Exception("Les variable 'firstResult' et 'maxResult' sont obligatoire pour la recherche !!");
        }

        // The class needs a public no-argument constructor; a null class throws
        // NullPointerException, and the first matching type wins.
        if (clazzLigneFileBanque.newInstance() instanceof LigneVirement) {
            listLigneFile = manager.getListLigneVirement(Long.valueOf(idFileBanque), firstResult, maxResult);
            
            if(numberOfObjects == null){
            	numberOfObjects = manager.getNumberOfEnregistrementLigneSimt(Long.valueOf(idFileBanque));
            }
            
        }
        else if (clazzLigneFileBanque.newInstance() instanceof LigneMiseAdisposition) {
            listLigneFile = manager.getListLigneMad(Long.valueOf(idFileBanque), firstResult, maxResult);
            
            if(numberOfObjects == null){
            	numberOfObjects = manager.getNumberOfEnregistrementLigneMad(Long.valueOf(idFileBanque));
            }
        }
        else if (clazzLigneFileBanque.newInstance() instanceof LigneMondatPostal) {
            listLigneFile = manager.getListLigneMp(Long.valueOf(idFileBanque), firstResult, maxResult);
            
            if(numberOfObjects == null){
            	numberOfObjects = manager.getNumberOfEnregistrementLigneMp(Long.valueOf(idFileBanque));
            }
        }

        // The list stays null when the class matches none of the three line types.
        addResultItem(listLigneFile);

        // The count goes through its text form, so any Number or numeric String works, e.g. Long
        // 42 becomes "42" then 42. If no branch ran and no count was given, the text is "null" and
        // Integer.valueOf throws NumberFormatException.
        addResultItem(Integer.valueOf(String.valueOf(numberOfObjects)));
    }

    @Override
    public boolean isTransactionnal() {
        return false;
    }
}
