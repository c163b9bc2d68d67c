/*
 * Searches for entities matching criteria received as a value object. doExecuter fetches the item
 * stored under the business class that ConvertorTools maps the entity to, casts it to ParamVO and
 * passes it to SearchEntiteManager. The matching list becomes the single result item.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.SearchEntiteManager;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.apache.log4j.Logger;

public class SearchEntiteUC extends FacadeServiceUseCase {
		
	protected ConvertorTools convertorTools = ConvertorTools.getInstance();
	protected Logger logger = Logger.getLogger(SearchEntiteUC.class);
	
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		ParamVO  objectBO = (ParamVO) getItem(convertorTools.getClassObjectBO(entite));
		SearchEntiteManager searchEntiteManager = (SearchEntiteManager)ServicesFactory.getService(SearchEntiteManager.class);
		// A failing search is logged and rethrown unchanged, so the caller still sees the original
		// exception.
		try {
			List  listResult = (List) searchEntiteManager.getListObject(objectBO);
			addResultItem(listResult);
		} catch (Exception e) {
			logger.error(e.getMessage());
			throw e;
		}
	}
	
	@Override
	public boolean isTransactionnal() {
		return false;
	}
}
