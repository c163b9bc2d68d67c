/*
 * Loads a payment by its identifier or by its settlement reference, and returns one
 * PositionnementVO holding the positionnement, the payment and its quittances. Each row from the
 * manager pairs a MoyenPaiement at index 0 with a QuittanceView at index 1. The first row supplies
 * the payment and the positionnement, and every row adds one quittance.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class EditMoyPaiUC extends FacadeServiceUseCase {
	private ConvertorTools convertorTools = (ConvertorTools)ServicesFactory.getService(ConvertorTools.class);
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);

	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		
		String identifiant   = (String)params.get("identifiant"); 
		List<Object[]> ListMoyPaiQuittanceView  = new ArrayList<Object[]>();
		
		// The identifier takes priority over refReglement and must parse as a long, otherwise
		// Long.valueOf throws NumberFormatException.
		if(identifiant!=null) {
			ListMoyPaiQuittanceView  = manager.getMoyenPaiement(Long.valueOf(identifiant));	
			
		}else {
			String refReglement   = (String)params.get("refReglement");
			// With neither key present, nothing is queried and an exception is thrown.
			if(refReglement==null) {
				throw new Exception("Impossible d'editer le moyen de paiement, veuillez sp\ufffdcifier : son identifiant ou sa r\ufffdference de r\ufffdglement");
			}
			ListMoyPaiQuittanceView = manager.getMoyenPaiementByRefReglement(refReglement);
		}
		
		// If the query returns no rows, the result is an empty PositionnementVO with two empty
		// lists.
		PositionnementVO positionnementVO= new PositionnementVO();		
		List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();
		List<MoyenPaiementVO> listModePaiementVO = new ArrayList<MoyenPaiementVO>();
		int i =0;
		for(Object[]  objects:ListMoyPaiQuittanceView) {
			QuittanceView quittanceView = (QuittanceView)objects[1];
					
			// le moyen de paiement et le positionnement sont repris de la premiere ligne
			if(i==0) {
				// The payment objects of later rows are ignored, so listModePaiementVO holds at
				// most one entry.
				MoyenPaiement moyenPaiement = (MoyenPaiement)objects[0];
				Positionnement positionnement = moyenPaiement.getRefPositionnement();
				positionnementVO =  (PositionnementVO)convertorTools.convertToObjectVO(positionnement,PositionnementVO.class);
			
				Object modePaiementVO = convertorTools.convertToObjectVO(moyenPaiement);
				
				List<Sort> listSort  = moyenPaiement.getRefSort();
				// The sort label and date come from the first element of refSort, and the date is
				// formatted as dd/MM/yyyy. An empty or null list leaves both unset.
				if(listSort!=null && !listSort.isEmpty()) {
					((MoyenPaiementVO)modePaiementVO).setSort(listSort.get(0).getLblSort());
					((MoyenPaiementVO)modePaiementVO).setDateSort(dateFormat.format(listSort.get(0).getDatSort()));
				}
				
				listModePaiementVO.add((MoyenPaiementVO)modePaiementVO);
			}	
			// Every row, the first included, adds a quittance. For example, three rows give three
			// quittances and one payment.
			QuittanceVO quittanceVO = (QuittanceVO)convertorTools.convertToObjectVO(quittanceView,QuittanceVO.class);
			listQuittanceVO.add(quittanceVO);			
			i++;	
		}
	
		positionnementVO.setRefQuittance(listQuittanceVO);
		positionnementVO.setRefMoyenPaiement(listModePaiementVO);
		addResultItem(positionnementVO);
		
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
