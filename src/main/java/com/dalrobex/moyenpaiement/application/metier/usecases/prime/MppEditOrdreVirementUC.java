/*
 * Produces the transfer-order report for the MppOrdreVirementVO given as the entity and returns
 * its output bytes. The VO is placed under "objetReport" in a parameter map, which is passed with
 * the report name to a new EditOrdreVirementManager. The rendered byte array becomes the only
 * result item. The else branch adds the "TPR.EDITION.ERREURS" error message.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.EditOrdreVirementManager;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;

import java.util.HashMap;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.edition.impl.AbstractReportsManager;

public class MppEditOrdreVirementUC extends FacadeServiceUseCase {
	
	/**
	 * Report name handed to the report manager; it is a public static field that is not final.
	 */
	public static  String EDITION_ORDERDEVIREMENT = "orderDeVirement";
	
	
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
    	byte[] tblBytes = null;
    	IMessageItem erreurMessage = null;
    	AbstractReportsManager reportManager = null;
		MppOrdreVirementVO mppOrdreVirementVO = (MppOrdreVirementVO)entite;
		Map hshParameters = new HashMap();    
		// The value object reaches the report manager under the key "objetReport".
		hshParameters.put("objetReport", mppOrdreVirementVO);
		
		reportManager =  new EditOrdreVirementManager(EDITION_ORDERDEVIREMENT, hshParameters);
		
		if(reportManager != null ){
			tblBytes = reportManager.getReportOutputBytes();
		}
		
		if(reportManager != null ){
			
			tblBytes = reportManager.getReportOutputBytes();
			// The byte array is the single result item.
			addResultItem(tblBytes);
		}
		else {
			erreurMessage = new ErrorMessageItem("TPR.EDITION.ERREURS");
			addMessageItem(erreurMessage);
		}
    }
    
	public boolean isTransactionnal() {
		return true;
	}

}
