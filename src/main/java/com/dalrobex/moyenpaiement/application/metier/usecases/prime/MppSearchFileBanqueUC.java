/*
 * Searches bank files of a type chosen at run time. The method first converts the
 * "dateGenerationDebut" and "dateGenerationFin" strings in params into Date objects in place,
 * setting null when a string fails to parse. It then builds an empty instance of the Class passed
 * under "clazzFileBanque" and hands it with params to the manager. The manager query is the
 * status-aware one when "statutLigne" is non-empty. The resulting list is added as the use case
 * result, and the use case reports itself as non-transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchFileBanqueUC extends FacadeServiceUseCase {
	
	/**
	 * Shared by every call on this instance; both bound strings are read with the dd/MM/yyyy
	 * pattern.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	public static final String DATE_GENERATION_DEBUT = "dateGenerationDebut";
	
	public static final String DATE_GENERATION_FIN = "dateGenerationFin";
	
	public static final String CLAZZ_FILE_BANQUE = "clazzFileBanque";
	
	public static final String STATUT_LIGNE = "statutLigne";
	
	protected void doExecuter(final IValueObject entite, final HashMap params) throws Exception {
		String dateGenerationDebutSt = (String)params.get(DATE_GENERATION_DEBUT);
		String dateGenerationFinSt = (String)params.get(DATE_GENERATION_FIN);
		
		// The caller's map is changed in place: afterwards the key holds a Date, or null when
		// parsing failed. An absent key is left absent.
		if(dateGenerationDebutSt != null)
			try {
				params.put(DATE_GENERATION_DEBUT, this.dateFormat.parse(dateGenerationDebutSt));
			} catch (Exception e) {
				params.put(DATE_GENERATION_DEBUT, null);
			}
		if(dateGenerationFinSt != null)
			try {
				params.put(DATE_GENERATION_FIN, this.dateFormat.parse(dateGenerationFinSt));
			} catch (Exception e) {
				params.put(DATE_GENERATION_FIN, null);
			}
		
		// Mandatory. newInstance needs an accessible no-argument constructor, and the cast
		// requires the class to extend or implement MppFileBanque.
		Class clazzFileBanque = (Class) params.get(CLAZZ_FILE_BANQUE);
		if (clazzFileBanque == null)
			throw new Exception("Le type du fichier, param\ufffdtre 'clazzFileBanque' de type Class, est obligatoire");
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		List listSimt = null;
		String statutLigne = (String) params.get(STATUT_LIGNE);
		// A null or empty status selects the general query. Any other value selects the query that
		// also filters on line status.
		if(statutLigne == null || statutLigne.length() == 0)
			listSimt = manager.getListFileBanque(params, (MppFileBanque) clazzFileBanque.newInstance());
		else
			listSimt = manager.getListFileBanqueStatutLigne(params, (MppFileBanque) clazzFileBanque.newInstance());
		addResultItem(listSimt);
	}

	public boolean isTransactionnal() {
		return false;
	}
}
