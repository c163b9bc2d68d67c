/*
 * Updates the payment-method line of an encashment positionnement. It converts the incoming
 * MppPositionnementVO, including its quittances, into business objects and takes the first
 * MppMoyenPaiement. It then picks a manager update method based on the "update" entry of params.
 * For "moyPai" the payment-mode code chooses the method, "sort" uses the overload without a
 * comment, and "qtcUpdateLigneMoyPai" uses the plain update with a comment. Any other value leaves
 * everything unchanged.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ModifierMoyenPaiEncaissementUC extends FacadeServiceUseCase {

    private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
    MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);

    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {

        // The conversion also rebuilds the quittance list with back-references, so the manager
        // receives a linked object graph.
        MppPositionnement mppPositionnement = (MppPositionnement) convertToPositionnement((MppPositionnementVO) entite);

        // At least one payment method must be present; an empty list raises
        // IndexOutOfBoundsException.
        MppMoyenPaiement mppMoyenPaiement = (MppMoyenPaiement) mppPositionnement.getRefMppMoyenPaiement().get(0);

       String commantaire = mppMoyenPaiement.getCommentaire();
       // params must hold a String under "update"; if it is missing, the equals call below throws
       // NullPointerException.
       String param = (String) params.get("update");

       if(param.equals("moyPai")){

           // mise a jour selon le mode de paiement
           if(mppMoyenPaiement.getRefMppModePaiement().getCode().equals("6")){
                   // Mode code "6" goes to upDateLigneMoyPai and code "7" goes to the cash
                   // variant. Every other code falls through to upDateLigneMoyPaiSeul with the
                   // comment.
                   manager.upDateLigneMoyPai( commantaire, mppMoyenPaiement );
            }else if(mppMoyenPaiement.getRefMppModePaiement().getCode().equals("7")){
                    manager.upDateLigneMoyPaiEspece( commantaire,  mppMoyenPaiement);
            }else
                    manager.upDateLigneMoyPaiSeul(commantaire, mppMoyenPaiement);
        }
        else  if(param.equals("sort")){
               // The "sort" case passes only the payment method, without the comment.
               manager. upDateLigneMoyPaiSeul( mppMoyenPaiement );
        }
        else if(param.equals("qtcUpdateLigneMoyPai")){

                manager. upDateLigneMoyPaiSeul( commantaire, mppMoyenPaiement );
           }

    }


    /**
     * Converts the top-level VO first, then converts each quittance VO and points it back at the
     * new positionnement, so both directions of the link are set. An empty quittance list yields
     * an empty list, and a null one throws.
     */
    public Object convertToPositionnement(MppPositionnementVO mppPositionnementVO) throws Exception {

        Object mppPositionnement = null;
        mppPositionnement = convertorTools.convertToObjectBO(mppPositionnementVO, MppPositionnement.class);
        List<MppQuittance> listMppQuittance = new ArrayList<MppQuittance>();

        List<MppQuittanceVO> listMppQuittanceVO = mppPositionnementVO.getRefMppQuittance();

        for (MppQuittanceVO mppQuittanceVO : listMppQuittanceVO) {

            MppQuittance mppQuittance = (MppQuittance) convertorTools.convertToObjectBO(mppQuittanceVO, MppQuittance.class);

            // The back-reference is set before the list is attached, so every quittance already
            // refers to its parent.
            mppQuittance.setRefMppPositionnement((MppPositionnement) mppPositionnement);

            listMppQuittance.add(mppQuittance);
        }

        ((MppPositionnement) mppPositionnement).setRefMppQuittance(listMppQuittance);

        return mppPositionnement;
    }

    public boolean isTransactionnal() {
        return true;
    }

}
