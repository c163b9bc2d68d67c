/*
 * Searches positionings by a list of receipt numbers passed in params under "LIST_NUM_QUITTANCE".
 * If the list holds more than MAX_SIZE_LIST_QUITTANCE numbers, an error message "001" is added and
 * no result is produced. A null or empty list does nothing. The matching positionings go through
 * MppSearchPositionnementUC.convertToPositionnement, which drops payment means in states 05 and
 * 06.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchMoyenPaiementByQuittanceUC extends FacadeServiceUseCase
{
	/**
	 * Inclusive cap: 25 numbers are searched, 26 trigger the error message.
	 */
	private static final Integer MAX_SIZE_LIST_QUITTANCE = 25;
	HibernateTools hibernateTools = HibernateTools.getInstance();
	/**
	 * Used only for its conversion method. Its own doExecuter is never run from here.
	 */
	private MppSearchPositionnementUC mppSearchPositionnementUC = new MppSearchPositionnementUC();
	public MppSearchMoyenPaiementByQuittanceUC() {
		super();
	}

	@SuppressWarnings("unchecked")
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
   	// params must not be null, or this line throws NullPointerException.
   	List<String> lstNumQuittance = (List<String>) params.get("LIST_NUM_QUITTANCE");
    if(lstNumQuittance != null && !lstNumQuittance.isEmpty()) {
   		if(lstNumQuittance.size() > MAX_SIZE_LIST_QUITTANCE) {
   			this.addMessageItem(new ErrorMessageItem("001", 
   					String.format("Merci d'affiner le nombre de quittance à chercher, le max autoriser est %s",MAX_SIZE_LIST_QUITTANCE)));
   			return;
   		}
    	MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
    	List<MppPositionnement> lstPositionnement = manager.getListeMppMoyPaiByNumQuittance(lstNumQuittance);
    	addResultItem(mppSearchPositionnementUC.convertToPositionnement(lstPositionnement));
    } 	
   	
	}

	public boolean isTransactionnal() {
		return false;
	}
	
}
