/*
 * Checks that exactly one generated bank file matches the given name and file. It passes the whole
 * params map and the MppFileBanque to the manager's lookup and throws when the match count is zero
 * or greater than one. It produces no result, and isTransactionnal reports false.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppCheckNameFileBanqueUC extends FacadeServiceUseCase{


    /**
     * These are the keys that callers must use in params; both entries are read here, and the full
     * map is also forwarded to the manager.
     */
    public static final String NAME_FILE_BANQUE = "nameFileBanque";
    public static final String FILE_BANQUE = "fileBanque";

    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        //params : nameFileBanque, fileBanque

        MppManager manager = (MppManager)ServicesFactory.getService(MppManager.class);
        String nameFileBanque = (String)params.get(NAME_FILE_BANQUE);
        MppFileBanque fileBanque  = (MppFileBanque)params.get(FILE_BANQUE);
        List list = manager.getListFileBanque(params, fileBanque);
        
        
            // A null or empty list means no file matched, and the message names the file that was
            // looked for.
            if(list==null || list.isEmpty() ) {
                throw new Exception("Aucun fichier g\ufffdn\ufffdr\ufffd avec le nom : "+nameFileBanque) ;
            }
            // Reached only when the list is not empty, so this rejects duplicate matches, for
            // example a size of 2.
            if(list.size() != 1) {
                throw new Exception("Plusieurs occurences trouv\ufffdes pour le fichier ayant le nom : "+nameFileBanque) ;
            }

    }

    public boolean isTransactionnal() {
        return false;
    }

}
