/*
 * Produces the authorization report for the MppAutorisationPrelevementVO given as the entity and
 * returns its output bytes. The VO is put in a parameter map under "objetReport", and that map is
 * handed with the report name to a new EditAutorisationPrelevementManager. The rendered byte array
 * becomes the only result item. The else branch adds the "TPR.EDITION.ERREURS" error message
 * instead.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.EditAutorisationPrelevementManager;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;

import java.util.HashMap;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.edition.impl.AbstractReportsManager;

public class MppEditAutorisationPrelevementUC extends FacadeServiceUseCase {
	
	/**
	 * Report name passed to the report manager; it is a public static field that is not final.
	 */
	public static  String EDITION_AUTORISATION_PRELEVEMENT = "autorisationDePrelevement";
	
	
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
    	byte[] tblBytes = null;
    	IMessageItem erreurMessage = null;
    	AbstractReportsManager reportManager = null;
		MppAutorisationPrelevementVO mppAutorisationPrelevementVO = (MppAutorisationPrelevementVO)entite;
		Map hshParameters = new HashMap();    
		// The report manager receives the value object under the key "objetReport".
		hshParameters.put("objetReport", mppAutorisationPrelevementVO);
		
		// A new report manager is built on every call with this report name and map.
		reportManager =  new EditAutorisationPrelevementManager(EDITION_AUTORISATION_PRELEVEMENT, hshParameters);
		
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
