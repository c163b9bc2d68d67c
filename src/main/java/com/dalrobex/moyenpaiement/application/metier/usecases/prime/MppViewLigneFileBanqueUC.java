/*
 * Lists the lines of one bank file. The file id arrives as a string in "idFileBanque" and a line
 * class in "clazzLigneFileBanque". The class is instantiated and tested against five line types in
 * turn, and the first type matched picks the MppManager query. The list returned is added as the
 * result item.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLignePrelevRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneVirementRistourne;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/*******************************************************************************
	*
	*	Classe spécifique du UseCase : [ View Ligne File Banque ]
	*	Use Case generique de la classe [ MppLigne ]
	*/

public class MppViewLigneFileBanqueUC extends FacadeServiceUseCase
{	
	
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		// Must parse as a long for every query below. A non-numeric value throws
		// NumberFormatException once a type matches.
		String idFileBanque = (String) params.get("idFileBanque");
		
		if(idFileBanque == null)
			throw new Exception("Impossible de chercher les lignes : ID_FILE est null");
		
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		List listLigneFile = null;
		// A null class causes a NullPointerException at the first newInstance call. The class also
		// needs an accessible no-argument constructor.
		Class clazzLigneFileBanque = (Class) params.get("clazzLigneFileBanque");
		// Each test creates its own instance, so a class that reaches the last branch,
		// MppLigneMondatPostal, is instantiated five times. The first matching test wins, which
		// matters if one of these types extends another.
		if (clazzLigneFileBanque.newInstance() instanceof MppLigneSimt )
		{
			listLigneFile = manager.getListLignePrelevement(Long.valueOf(idFileBanque));
		}
		else if (clazzLigneFileBanque.newInstance() instanceof MppLignePrelevRH )
		{
			listLigneFile = manager.getListLignePrelevRH(Long.valueOf(idFileBanque));
		}
		else if (clazzLigneFileBanque.newInstance() instanceof MppLigneVirementRistourne )
		{
			listLigneFile = manager.getListLigneVirementRistourne(Long.valueOf(idFileBanque));
		}
		else if (clazzLigneFileBanque.newInstance() instanceof MppLigneMiseAdisposition )
		{
			listLigneFile = manager.getListLigneMad(Long.valueOf(idFileBanque));
		}
		else if (clazzLigneFileBanque.newInstance() instanceof MppLigneMondatPostal )
		{
			listLigneFile = manager.getListLigneMp(Long.valueOf(idFileBanque));
		}
			
		// When no type matches, listLigneFile is still null and null is added as the result item.
		addResultItem(listLigneFile);
	}
	
	/**
	 * Reports the use case as non-transactional. Every branch only reads lines through MppManager.
	 */
	@Override
	public boolean isTransactionnal()
	{
		return false;
	}
}
