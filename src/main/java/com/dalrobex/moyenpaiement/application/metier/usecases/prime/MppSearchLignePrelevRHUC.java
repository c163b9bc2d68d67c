/*
 * Lists the RH salary-deduction lines for the date in params "dateCreation", restricted to the
 * status text "EN INSTANCE". The date is cast from params and passed straight to the manager. The
 * resulting list is returned as the use case result, and the use case is not transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLignePrelevRH;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchLignePrelevRHUC extends FacadeServiceUseCase {

	public static final String DATE_CREATION = "dateCreation";

	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		Date dat = (Date) params.get(DATE_CREATION);
		List<MppLignePrelevRH> listLignePrelevRH = manager.getListLignePrelevRH(dat, "EN INSTANCE");
		this.addResultItem(listLignePrelevRH);
	}

	public boolean isTransactionnal() {
		return false;
	}

}
