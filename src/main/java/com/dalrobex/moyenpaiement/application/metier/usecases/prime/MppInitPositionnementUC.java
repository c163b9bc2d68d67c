/*
 * Loads the reference lists for a positioning screen and adds them as result items, choosing what
 * to load from the "context" parameter. With "allListe" it reads currencies, intermediary types,
 * branches, rejections and sort options from MppManager, and gets payment methods by running
 * MppReferencementMoyenPaiUC. It then adds six items in a fixed order: payment methods,
 * intermediary types, currencies, sort options, rejections, branches. Any other context adds one
 * item, the intermediaries of the requested typeIntermediaire.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppInitPositionnementUC extends FacadeServiceUseCase {

    /**
     * Resolved once per instance when it is created, whereas MppManager is looked up again on each
     * execution.
     */
    private ConvertorTools convertorTools= (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        MppManager mppManager= (MppManager) ServicesFactory.getService(MppManager.class);
        List listDevise=new ArrayList();
        List listMoyPai=new ArrayList();
        List listTypeIntermediaire=new ArrayList();
        List listIntermediaire=new ArrayList();
        List listPrime=new ArrayList();
        List listSort=new ArrayList();
        List listRejet=new ArrayList();
        List listBranche=new ArrayList();

        //Verifier le contexte d'appel
        String context=(String)params.get("context");
        // The context is required, and the check runs before anything is loaded, so a missing key
        // fails with no result items added.
        if(context==null){
            throw new Exception("Veuillez rensign\ufffd le context d'appel!!!");
        }
        if("allListe".equals(context)){

            listDevise=mppManager.getListDevise();
            listTypeIntermediaire=mppManager.getListTypeIntermediaire();
            listBranche=mppManager.getListBranche();

            MppReferencementMoyenPaiUC referencementMoyenPaiUC=new MppReferencementMoyenPaiUC();
            // Payment methods come from running the referencing use case with the same entity and
            // params, then taking its result's value object; that list is added without
            // conversion.
            referencementMoyenPaiUC.doExecuter(entite, params);
            IResult result=referencementMoyenPaiUC.getResult();
            listMoyPai=(List)result.getValueObject();
            listRejet=mppManager.getListRejet();

            addResultItem(listMoyPai);
            addResultItem(convertorTools.convertToListObjectVO(listTypeIntermediaire));
            addResultItem(convertorTools.convertToListObjectVO(listDevise));

            List<Object[]> listSortObjs=mppManager.getListSort();
            listSort= new ArrayList<>();
            // Each sort row supplies its first two columns, cast to String, as the ParamVO
            // constructor arguments in order: {"X","Y"} becomes new ParamVO("X","Y").
            for (Object[] objects : listSortObjs) {
                listSort.add(new ParamVO((String)objects[0],(String) objects[1]));
            }
            addResultItem(listSort);
            // Rejections are converted to ParamVO explicitly, types and currencies use the default
            // conversion, and branches are added as returned by the manager.
            addResultItem(convertorTools.convertToListObjectVO(listRejet,ParamVO.class));
            addResultItem(listBranche);
        }else{
            // Reached for any non-null context other than "allListe", which makes
            // typeIntermediaire mandatory.
            String typeIntermediaire=(String)params.get("typeIntermediaire");
            if(typeIntermediaire==null){
                throw new Exception("Veuillez rensign\ufffd le typeIntermediaire!!!");
            }
            listIntermediaire=mppManager.getListCodeIntermediaire(typeIntermediaire);
            addResultItem(convertorTools.convertToListObjectVO(listIntermediaire));
        }

    }

    /**
     * Returning false tells the framework this read-only use case needs no transaction.
     */
    public boolean isTransactionnal() {
        return false;
    }

}
