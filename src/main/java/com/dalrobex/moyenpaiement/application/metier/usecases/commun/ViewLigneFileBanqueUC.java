/*
 * Loads the lines of one bank file, choosing the manager query from the line class in
 * "clazzLigneFileBanque": transfer, LigneMiseAdisposition or postal-order lines. "idFileBanque" is
 * a string parsed with Long.valueOf, so a non-numeric id throws NumberFormatException. A class
 * that matches none of the three types gives a null result item.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneVirement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ViewLigneFileBanqueUC extends FacadeServiceUseCase {
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		String idFileBanque = (String) params.get("idFileBanque");
		if(idFileBanque == null){
			throw new Exception("Impossible de chercher les lignes : ID_FILE est null" );
		}
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

		List<LigneFile> listLigneFile = null;
		Class clazzLigneFileBanque = (Class) params.get("clazzLigneFileBanque");
		// Each test creates a new instance, so the class needs an accessible no-arg constructor.
		// Because instanceof also matches subclasses, the first matching branch wins.
		if (clazzLigneFileBanque.newInstance() instanceof LigneVirement) {
			listLigneFile = manager.getListLigneVirement(Long.valueOf(idFileBanque));
		} else if (clazzLigneFileBanque.newInstance() instanceof LigneMiseAdisposition) {
			listLigneFile = manager.getListLigneMad(Long.valueOf(idFileBanque));
		} else if (clazzLigneFileBanque.newInstance() instanceof LigneMondatPostal) {
			listLigneFile = manager.getListLigneMp(Long.valueOf(idFileBanque));
		}
		addResultItem(listLigneFile);
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}
}
