/*
 * Records an outcome (sort) for a single payment means and moves it to the new state. doExecuter
 * finds the MoyenPaiement by its payment reference in the "IHM_SORT" context, or else by
 * converting the incoming entity. It checks through isAutoriseChangementSort that the transition
 * is permitted. It then persists a Sort built by specifierSort, or cancels through execAnnulation
 * for code "05", and finally asks MoyenPaiManager to update the state. ReferencementSortParBlocUC
 * also drives the public helper methods.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.PermissionSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ITypeSort;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

public class ReferencementSortUC extends FacadeServiceUseCase implements ITypeSort {

	public static final String SORT = "sort";
	
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
	private MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);

	@Override
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		
		String context = (String) params.get("context");
		MoyenPaiement moyPaiObject = null;
		// In this context the reference must match exactly one payment means; finding none or
		// several raises an exception.
		if("IHM_SORT".equals(context)){
			HashMap map = new HashMap();
			map.put("referenceReglement", (String) params.get("referenceReglement"));
			List list =  manager.getListeMoyPai(new PositionnementVO(), map , null);
			if(list == null || list.isEmpty()){
				throw new Exception("Aucun moyen de paiement ne corr\ufffdspond au r\ufffdf\ufffdrence r\ufffdglement saisie");
			}else if(list.size() > 1){
				throw new Exception("Plusieur moyen de paiement corr\ufffdspond au r\ufffdf\ufffdrence r\ufffdglement saisie");
			}else{
				moyPaiObject = (MoyenPaiement)list.get(0);
			}
		}else{
			// Any other context, including a missing one, takes the entity passed in and requires
			// it to carry an identifiant.
			moyPaiObject = (MoyenPaiement)convertorTools.convertToObjectBO(entite);
			if(moyPaiObject.getIdentifiant() == null){
				throw new Exception("L'identifiant du moyen de paiement est null ");
			}
		}
		String codeRejet = (String) params.get("rejet");
		String codeSort =  (String) params.get("sort");
		boolean boolSort = true;
		if(codeSort == null || codeSort.length() <= 0){
			throw new Exception("Le code sort est obligatoire ");
		}
		if(codeRejet != null && codeRejet.length() > 0){
			boolSort = false; // true == accepter le règlement 
		}
		// Runs before any write, so a refused transition leaves nothing created or cancelled.
		isAutoriseChangementSort(moyPaiObject.getEtat(),codeSort);
		// Code "05" cancels the payment means instead of adding a Sort row; both branches then
		// update its state with the same code.
		if( ! "05".equals(codeSort)){
			Sort sort = specifierSort(moyPaiObject, boolSort, codeRejet, codeSort);
			dao.createObject(sort); 
		}else{
			execAnnulation(moyPaiObject, codeSort);
		}
		manager.upDateEtatMoyenPaiement(moyPaiObject, codeSort);
		addMessageItem(new InfoMessageItem("definition.sort.ok"));
	}
	/**
	 * Resets the payment means to a single initial Sort with no amount. Its refSort list is
	 * replaced, not appended to, and its own etat is set to the same code.
	 */
	public void defaultSort(MoyenPaiement moyPaiObject, String etatSort) {
		Sort sort = new Sort(new Date(), null, moyPaiObject);
		sort.setEtat(etatSort);
		List	listSort= new ArrayList();
		listSort.add(sort);
		moyPaiObject.setRefSort(listSort);
		moyPaiObject.setEtat(etatSort);
	}
	public Sort specifierSort(MoyenPaiement moyPaiObject, boolean  sortBool, String motif , String codeSort) {
		// The amount is the settled amount when the sort is accepted and zero otherwise. An
		// accepted mntRegle of 1500 gives 1500.0, a null mntRegle gives 0.0, and a rejection gives
		// 0.0 whatever mntRegle holds.
		double montant = 0;
		if( sortBool){
			montant= moyPaiObject.getMntRegle()!=null ? moyPaiObject.getMntRegle().doubleValue():0;	
		}
		Sort sort = new Sort(new Date(), Double.valueOf(montant), moyPaiObject);
		sort.setMotif(motif);
		sort.setEtat(codeSort); 
		sort.setRefMoyenPaiement(moyPaiObject);
		// Also sets the payment means' own etat, so the caller receives the object already in its
		// new state.
		moyPaiObject.setEtat(codeSort);
		return sort;
	}
	/**
	 * Reloads the payment means by class and identifiant to reach its Positionnement and passes
	 * both to the business service chosen for this payment means. It then stamps the
	 * Positionnement with the cancellation date and the new code.
	 */
	public void execAnnulation(MoyenPaiement moyenPaiement , String codeSort) throws Exception {
	
		HashMap params = new HashMap();
		// The object is keyed by its runtime simple class name, so an instance of a class named X
		// is stored under "X".
		params.put(moyenPaiement.getClass().getSimpleName(), moyenPaiement);
		Positionnement positionnement = ((MoyenPaiement)manager.getSingleObject(moyenPaiement.getClass(), moyenPaiement.getIdentifiant())).getRefPositionnement();
		params.put("idPositionnement", positionnement.getIdentifiant());  
		MoyenPaiementBS moyenPaiementBS = BusinessServiceFactory.getInstance().getMoyenPaiementBS(moyenPaiement);
		moyenPaiementBS.annulerMoyenPaiement(params);
		positionnement.setDatAnnulation(new Date());
		positionnement.setEtat(codeSort);
	}
	/**
	 * Only the first PermissionSort returned for the pair of codes counts. Finding no permission
	 * raises an exception, and so does a first permission that is not authorised, in which case
	 * the message names both sort labels.
	 */
	public void isAutoriseChangementSort(String codeSortInitial , String codeSortCible) throws Exception{
		List<PermissionSort> listPermission = manager.getListPermissionSort(codeSortInitial,codeSortCible);
		if(listPermission == null || listPermission.isEmpty() ){
			throw new Exception(" Ce changement d'etat n'est pas authoris\ufffd !!");
		}else{
			PermissionSort permissionSort = listPermission.get(0);
			if( ! permissionSort.getAuthorise()){
				throw new Exception("Le changement du sort : ["+permissionSort.getLblSortInitial()+
						"] vers ["+permissionSort.getLblSortCible()+"] n'est pas authoris\ufffd !!");
			}
		}
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
