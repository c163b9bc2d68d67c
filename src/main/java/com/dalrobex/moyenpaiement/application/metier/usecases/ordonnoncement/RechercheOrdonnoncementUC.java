/*
 * Searches ordonnancements by several criteria. The VO is converted to an entity and passed with
 * `params` to `rechercheMultiCriteres`. The results are returned as two result items: the list
 * converted to VOs, then its size. An empty or null search adds an error message.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class RechercheOrdonnoncementUC extends PositionnementValidation {
	private Long idUser = null;
	private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory
            .getService(OrdonnoncementManager.class);
	private OrdDelagationMois delegationMois = null;

    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
    	OrdOrdonnoncementVO ordonnoncementVO = (OrdOrdonnoncementVO)entite;
    	OrdOrdonnoncement ordonnoncement = (OrdOrdonnoncement)convertToOrdonnoncement(ordonnoncementVO);
    	List list = manager.rechercheMultiCriteres(ordonnoncement ,params);
    	// A null list adds the error and returns without any result item. An empty list adds the
    	// error but still adds an empty VO list and the count 0.
    	if(list == null || list.size()==0){
    		addMessageItem(new ErrorMessageItem("Aucun ordonnoncement trouv\ufffd correspondant au crit\ufffdres de recherche specifi\ufffds"));
    		if (list == null) {
    			return;
    		}
    	}
    	// Callers rely on this order: the VO list comes first and the count second.
    	addResultItem(ConvertorTools.getInstance().convertToListObjectVO(list));
    	addResultItem(list.size());
    	System.out.println(list.size());
    }

  @Override
  public boolean isTransactionnal() {
    return true;
  }
}
