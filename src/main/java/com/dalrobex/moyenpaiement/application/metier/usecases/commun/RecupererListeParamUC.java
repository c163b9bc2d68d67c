/*
 * Loads every row of a parameter entity chosen by name and returns the rows as ParamVO objects.
 * The caller passes a simple class name under "className". doExecuter resolves that name inside
 * the modele package and asks MoyenPaiManager for the list. It then converts the list and
 * publishes it both as a result item and through the result field.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.IConstants;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class RecupererListeParamUC extends FacadeServiceUseCase implements IConstants  {
	
	
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	/**
	 * Holds the last converted list: each run replaces its value object, and setResult can swap
	 * the holder itself.
	 */
	private IResult result  = new Result();
	
	@Override
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
		String className = (String) params.get("className");
		// Rejects a missing name and any name that is a suffix of "null", such as "null" itself or
		// "ull".
		if(className != null && !"null".endsWith(className)){
			// For className "Foo" this builds
			// com.dalrobex.moyenpaiement.application.metier.modele.Foo; an unknown class makes
			// Class.forName throw, which ends the call before anything is published.
			String classNameBO = "com.dalrobex.moyenpaiement.application.metier.modele."+className ;
			Class clazz = Class.forName(classNameBO);
			List listBO = manager.getListParamVO(clazz);
			List listVO = convertorTools.convertToListObjectVO(listBO,ParamVO.class);
			result.setValueObject(listVO);
			addResultItem(listVO);
		}else{
			throw new Exception("Impossible de r\ufffdcup\ufffdrer la liste className est null");
		}
	}
	@Override
	public boolean isTransactionnal() {
		return false;
	}

	public IResult getResult() {
		return result;
	}

	public void setResult(IResult result) {
		this.result = result;
	}

}
