/*
 * Looks up the payment means linked to one receipt and publishes them as a list of value objects
 * on the use case result. doExecuter reads the optional "sort" and "context" entries from params
 * and passes the receipt VO and the sort to MppManager. It then converts each returned entity with
 * the shared ConvertorTools instance.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchMoyPaiUC extends FacadeServiceUseCase
{
	/**
	 * Fetched once from ServicesFactory when the use case is built, and reused by every conversion
	 * this instance runs.
	 */
	private ConvertorTools convertorTools =  (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	/**
	 * Exposed through getResult and setResult. It starts as a fresh Result.
	 */
	private IResult result = new Result();
	
	public MppSearchMoyPaiUC() {
		super();
	}

	/**
	 * params may be null. Then context and sort stay null and the manager gets a null sort. entite
	 * must be a MppQuittanceVO, or the cast throws ClassCastException.
	 */
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		String context = null;
		String sort = null;
		if(params!= null){
			context = (String) params.get("context");
			sort = (String) params.get("sort");
		}
    	MppQuittanceVO mppQuittanceVO = (MppQuittanceVO)entite;
    	MppManager mppManager = (MppManager)ServicesFactory.getService(MppManager.class);
    	List listMppMoyPai = mppManager.getListeMppMoyPaiByNumQtc(mppQuittanceVO, sort);
    	
    	if("service".equals(context)){
    		this.addResultItem(convertToMppMoyenPaiementVO(listMppMoyPai));
    		
    	}else{
    		this.addResultItem(convertToMppMoyenPaiementVO(listMppMoyPai));
    	}
    	
	}
	
	/**
	 * Keeps the input order, so n entities give n value objects. An empty list gives an empty
	 * list. If the converter returns something other than a MppMoyenPaiementVO, the cast throws.
	 */
	private List<MppMoyenPaiementVO> convertToMppMoyenPaiementVO(List<MppMoyenPaiement> listMppMoyPai){
		List<MppMoyenPaiementVO> listMppMoyenPaiementVO = new ArrayList<MppMoyenPaiementVO>();
		for(MppMoyenPaiement mppMoyenPaiement : listMppMoyPai){
			Object mppMoyenPaiementVO = convertorTools.convertToMppObjectVO(mppMoyenPaiement);
			listMppMoyenPaiementVO.add((MppMoyenPaiementVO)mppMoyenPaiementVO);
		}
		return listMppMoyenPaiementVO;
	}

	/**
	 * Returns false, so this lookup is declared non-transactional.
	 */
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
