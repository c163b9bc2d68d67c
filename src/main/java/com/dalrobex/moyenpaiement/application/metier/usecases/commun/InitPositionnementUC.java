/*
 * Returns reference lists for positionnement screens, chosen by the required "context" parameter.
 * With "allListe", seven result items are added in this fixed order: payment methods, intermediary
 * types, currencies, filtered sorts, rejections, all sorts and order states. Any other non-null
 * context requires typeIntermediaire and returns only the intermediaries of that type. A null
 * context throws before any query runs.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class InitPositionnementUC extends FacadeServiceUseCase{
	
	private ConvertorTools convertorTools = (ConvertorTools)ServicesFactory.getService(ConvertorTools.class);
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
		List listDevise = new ArrayList();
		List listMoyPai = new ArrayList();
		List listTypeIntermediaire = new ArrayList();
		
		List listIntermediaire= new ArrayList();
		List listSort= new ArrayList();
		List listRejet= new ArrayList();
		List listAllSort= new ArrayList();
		List listAllOrdEtat= new ArrayList();

		String context = (String)params.get("context"); 
		
		if(context==null) {
			throw new Exception("Veuillez rensign\ufffd le context d'appel!!!");
		}else if("allListe".equals(context)) {
			listDevise=manager.getListDevise();
			listTypeIntermediaire=manager.getListTypeIntermediaire();
			// Runs another use case's doExecuter directly in the same call and takes its result
			// value object as the payment method list.
			ReferencementMoyenPaiUC referencementMoyenPaiUC = new ReferencementMoyenPaiUC();	
			referencementMoyenPaiUC.doExecuter(entite, params); 
			IResult result= referencementMoyenPaiUC.getResult() ; 
			listMoyPai = (List)result.getValueObject();
			listRejet=manager.getListRejet();


			addResultItem(listMoyPai);
			addResultItem(convertorTools.convertToListObjectVO(listTypeIntermediaire));
			addResultItem(convertorTools.convertToListObjectVO(listDevise));
			
			// Each row holds the sort code at index 0 and its label at index 1.
			List<Object[]> listSortObjs=manager.getListSort();
			listSort = new ArrayList();
			
			
			// listSort ne garde que les sorts 05, 01 et 02 ; listAllSort les garde tous
			for (Object[] objects : listSortObjs) {
				// For example, codes "01", "03" and "05" give two entries in listSort and three in
				// listAllSort.
				if("05".equals((String)objects[0]) ||"01".equals((String)objects[0])||"02".equals((String)objects[0]) ) {
					
					listSort.add(new ParamVO((String)objects[0],(String)objects[1]));
				}
				listAllSort.add(new ParamVO((String)objects[0],(String)objects[1]));
			}
		
			addResultItem(listSort);
			
			List<Object[]> listOrdEtat=manager.getListOrdEtat();
			for (Object[] objects : listOrdEtat) {
				// The order state code comes back as a BigDecimal, and longValue drops any
				// fraction; for example a value of 3 becomes the code "3".
				BigDecimal bigDecimalValue =	(BigDecimal)objects[0];
				listAllOrdEtat.add(new ParamVO(Long.toString(bigDecimalValue.longValue()),(String)objects[1]));
			}
		
			// Rejections are converted to ParamVO and added fifth, between the filtered sorts and
			// the full sort list.
			addResultItem(convertorTools.convertToListObjectVO(listRejet,ParamVO.class));
			addResultItem(listAllSort);
			addResultItem(listAllOrdEtat);		
		}else {
		
			String typeIntermediaire = (String)params.get("typeIntermediaire"); 
			// Outside "allListe", a missing typeIntermediaire stops the call before querying.
			if(typeIntermediaire==null) {
				throw new Exception("Veuillez rensign\ufffd le typeIntermediaire!!!");
			}
			listIntermediaire=manager.getListCodeIntermediaire(typeIntermediaire);		
			addResultItem(convertorTools.convertToListObjectVO(listIntermediaire));
		}
	}

	@Override
    public boolean isTransactionnal() {
		 return false;
	}
}
