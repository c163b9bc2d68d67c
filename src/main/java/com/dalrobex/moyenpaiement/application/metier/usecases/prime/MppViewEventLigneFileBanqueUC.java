/*
 * Lists the events of one bank-file line. The line id arrives as a string under ID_LIGNE_FILE and
 * the event class under CLAZZ_EVENT_LIGNE_FILE. The class decides which MppManager query runs, and
 * whatever list it returns is added as the result item.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneSimt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/*******************************************************************************
	*
	*	Classe spécifique du UseCase : [ View Event Ligne File Banque ]
	*	Use Case generique de la classe [ MppEventLigne ]
	*/

public class MppViewEventLigneFileBanqueUC extends FacadeServiceUseCase
{
	
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	public static final String ID_LIGNE_FILE = "idLigneFile";
	public static final String CLAZZ_EVENT_LIGNE_FILE = "clazzEventLigneFile";
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		String idLigneFile = (String) params.get(ID_LIGNE_FILE);
		
		// Only a missing id is checked here. A missing class causes a NullPointerException at the
		// first newInstance call.
		if(idLigneFile == null)
			throw new Exception("Impossible de chercher les \ufffdvenements : idLigneFile est null");
		
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		List listLigneFile = null;
		Class clazzEventLigneFile = (Class) params.get(CLAZZ_EVENT_LIGNE_FILE);
		// The type test runs on a fresh instance, so the class needs an accessible no-argument
		// constructor. A second instance is created when this first test fails.
		if (clazzEventLigneFile.newInstance() instanceof MppEvenLigneSimt)
		{
			// idLigneFile must parse as a long. A value such as "12a" makes Long.valueOf throw
			// NumberFormatException.
			listLigneFile = manager.getListEventLignePrelevement(Long.valueOf(idLigneFile));
		}
		else if (clazzEventLigneFile.newInstance() instanceof MppEvenLigneRH)
		{
			listLigneFile = manager.getListEventLignePrelevRH(Long.valueOf(idLigneFile));
		}
		
			
		// For a class matching neither event type, listLigneFile stays null and null is added as
		// the result.
		addResultItem(listLigneFile);
	}
	
	/**
	 * Reports the use case as non-transactional. It only runs the two lookups above.
	 */
	@Override
	public boolean isTransactionnal()
	{
		return false;
	}
}
