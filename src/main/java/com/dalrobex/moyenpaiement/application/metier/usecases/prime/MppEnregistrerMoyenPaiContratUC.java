/*
 * Saves a batch of contracts taken from the "listMppContratVO" parameter. Each VO in turn is
 * validated, converted to an MppContrat, stamped with the current time as its operation date and
 * passed to the persistence service. The saved entities form one result item, and their ids become
 * the arguments of an OK info message, in list order. A validation or conversion failure throws
 * and ends the loop, so the remaining VOs are not processed.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framwork.services.validation.util.ValidateTools;

public class MppEnregistrerMoyenPaiContratUC  extends FacadeServiceUseCase {

	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

   private IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
   
	private ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	
	private IResult result = new Result();
   
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		// The list must not be null, since its size is read right away.
		List<MppContratVO> listMppContratVO = (List<MppContratVO>)params.get("listMppContratVO");
		List<MppContrat> listMppContratVOIntermediaire = new ArrayList<MppContrat>();
		// One slot per VO, filled by index: three VOs put their ids at 0, 1 and 2.
		Object[] referencesContract = new Object[listMppContratVO.size()];
		int i=0;
		for (Iterator iter = listMppContratVO.iterator(); iter.hasNext();) {
			MppContratVO mppContratVO = (MppContratVO) iter.next();
			// Validation comes before conversion and creation, so an invalid VO throws before
			// anything is created for it.
			validateContrat(mppContratVO);
			MppContrat mppContrat = (MppContrat)convertToContrat(mppContratVO);
			// A new Date is taken for each contract, so contracts in one batch can carry slightly
			// different times.
			mppContrat.setDatOperation(new Date());
			dao.createObject(mppContrat);
			listMppContratVOIntermediaire.add(mppContrat);
			// The id is read after createObject, so it is whatever the entity holds once passed to
			// the persistence service.
			referencesContract[i] = mppContrat.getId();
			i++;
		}
		
		addResultItem(listMppContratVOIntermediaire);
		addMessageItem(new InfoMessageItem("OK", referencesContract));
    }
	
	 /**
	  * Delegates to the converter with MppContrat.class as the target type; the caller casts the
	  * result.
	  */
	 public Object convertToContrat(MppContratVO mppContratVO) throws Exception  {

	        Object mppContrat = null;

	        mppContrat = convertorTools.convertToObjectBO(mppContratVO, MppContrat.class);

	        return mppContrat;

	    }

	    /**
	     * Delegates to ValidateTools.validateOM; any exception it throws stops the batch.
	     */
	    public void validateContrat(MppContratVO mppContratVO) throws Exception  {

	        validateTools.validateOM(mppContratVO);


	    }
	
	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * Returns the Result instance created along with this use case.
	 */
	public IResult getResult() {
		return result;
	}
	
}
