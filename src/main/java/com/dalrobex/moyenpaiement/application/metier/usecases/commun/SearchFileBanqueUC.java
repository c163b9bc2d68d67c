/*
 * Searches bank file lines of a type chosen at run time. doExecuter replaces the two
 * generation-date strings in params with Date objects and instantiates the FileBanque subclass
 * passed under "clazzFileBanque". Depending on whether "statutLigne" is set, it calls one of two
 * MoyenPaiManager queries. The resulting Simt list becomes the single result item.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class SearchFileBanqueUC extends FacadeServiceUseCase {
	
	/**
	 * Parses strings of the form day/month/four-digit year; SimpleDateFormat is lenient by
	 * default, so out-of-range fields roll over instead of failing.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		
		String dateGenerationDebutSt = (String) params.get("dateGenerationDebut");
		String dateGenerationFinSt = (String) params.get("dateGenerationFin"); 
		if(dateGenerationDebutSt != null){
			try {
				params.put("dateGenerationDebut", dateFormat.parse(dateGenerationDebutSt));
			} catch (Exception e) {
				// An unparsable date leaves the key present with a null value rather than the
				// original string.
				params.put("dateGenerationDebut", null);
			}
		}
		if(dateGenerationFinSt != null){
			try {
				params.put("dateGenerationFin", dateFormat.parse(dateGenerationFinSt));

			} catch (Exception e) {
				params.put("dateGenerationFin", null);

			}
		}
		// The date entries in params have already been converted when this check fails.
		Class clazzFileBanque = (Class) params.get("clazzFileBanque");
		if(clazzFileBanque == null){
			throw new Exception("Le type du fichier, param\ufffdtre 'clazzFileBanque' de type Class, est obligatoire");
		}
		
		MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
		List<Simt> listSimt = null;
		
		String statutLigne = (String) params.get("statutLigne");
		// A null or empty statutLigne selects getListFileBanque, and any other value selects
		// getListFileBanqueStatutLigne. In both cases the class must extend FileBanque and have an
		// accessible no-argument constructor, or newInstance or the cast throws.
		if(statutLigne == null || statutLigne.length()== 0){
			listSimt = manager.getListFileBanque(params, (FileBanque)clazzFileBanque.newInstance());
		}else{
			listSimt = manager.getListFileBanqueStatutLigne(params, (FileBanque)clazzFileBanque.newInstance());
		}
		addResultItem(listSimt); 
	}
	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
