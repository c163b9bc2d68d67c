/*
 * Applies one outcome (sort) to a batch of payment means in a single transactional call. The
 * shared "sort" code and the optional "rejet" code are checked once. Each MoyenPaiementVO in
 * "listModePaiementVO" is then converted and checked for a permitted transition. It is either
 * recorded as a new Sort or cancelled through ReferencementSortUC, and MoyenPaiManager then
 * updates its state.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ITypeSort;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

public class ReferencementSortParBlocUC extends FacadeServiceUseCase implements ITypeSort {
	
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
	MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
	
	@Override
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		String codeRejet = (String) params.get("rejet");
		String codeSort =  (String) params.get("sort");
		// Stays true, meaning the payment is accepted with its settled amount, unless a non-empty
		// rejet code is given; a rejected sort is then created with an amount of zero.
		boolean boolSort = true;
		if(codeSort == null || codeSort.length() <= 0){
			throw new Exception("Le code sort est obligatoire ");
		}
		if(codeRejet != null && codeRejet.length() > 0){
			boolSort = false; // true == accepter le règlement 
		}
		List<MoyenPaiementVO> listModePaiementVO = (List<MoyenPaiementVO>) params.get("listModePaiementVO");
		MoyenPaiement moyPaiObject = null;
		// One helper instance serves every item; only its public steps are reused, never its
		// doExecuter.
		ReferencementSortUC referencementSortUC = new ReferencementSortUC();
		// A missing list fails here with a NullPointerException, and any exception on an item
		// stops the loop at that item.
		for (MoyenPaiementVO modePaiementVO : listModePaiementVO) {
			moyPaiObject = (MoyenPaiement)convertorTools.convertToObjectBO(modePaiementVO);
			if(moyPaiObject.getIdentifiant() == null){
				throw new Exception("L'identifiant du moyen de paiement est null ");
			}
			// The permitted transition is checked from the code held on the VO, not from the state
			// of the converted object.
			referencementSortUC.isAutoriseChangementSort(modePaiementVO.getCodeSort(), codeSort);
			if( ! "05".equals(codeSort)){
				Sort sort = referencementSortUC.specifierSort(moyPaiObject, boolSort, codeRejet, codeSort);
				dao.createObject(sort); 
			}else{
				referencementSortUC.execAnnulation(moyPaiObject, codeSort);
			}
			manager.upDateEtatMoyenPaiement(moyPaiObject, codeSort);
		}
		addMessageItem(new InfoMessageItem("definition.sort.ok"));
	}
	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
