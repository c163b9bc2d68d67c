/*
 * Lists bank file lines created between two required dates, keeping one row per line. Rows are
 * [LigneFile, DepotFileBancaire] pairs, grouped by the line's identifiant. A later row replaces
 * the kept one only when its deposit's compareTo returns exactly 1. The kept rows are returned in
 * HashMap iteration order, which is unspecified.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MpsSearchLigneFileBanqueUC extends FacadeServiceUseCase {

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		
		Date	dateDebut = (Date)params.get("dateCreationDebut");
		Date	dateFin = (Date)params.get("dateCreationFin");
		// The LigneFile subclass to query is passed through to the manager unchecked.
		Class	clazzLigneFile = (Class)params.get("clazzLigneFile");
		if(dateDebut == null || dateFin == null)
			throw new Exception("Les date d\ufffdbut et fin sont obligatoire !!");
		
		List<Object[]>	listLigneFileBnaquetDepot = manager.getListLigneFileBanque(clazzLigneFile, dateDebut, dateFin);
		Map tmpListVirementDepot = new HashMap();
		
		for(Object[] objects : listLigneFileBnaquetDepot){
			LigneFile ligneFile = (LigneFile) objects[0];
			Object[] curObjects = (Object[]) tmpListVirementDepot.get(ligneFile.getIdentifiant());
			if(curObjects == null){
				tmpListVirementDepot.put(ligneFile.getIdentifiant(), objects);
			}else{
				// Example: for rows (L7, D1) then (L7, D2), D2 is kept only if D2.compareTo(D1)
				// returns 1. Ties, negative results and positive results other than 1 keep the row
				// seen first.
				int i = ((DepotFileBancaire)objects[1]).compareTo(curObjects[1]);
				if(i==1) tmpListVirementDepot.put(ligneFile.getIdentifiant(), objects);
			}
		}
		
		// The local variable is reused to hold only the deduplicated rows.
		listLigneFileBnaquetDepot = new ArrayList();
		listLigneFileBnaquetDepot.addAll(tmpListVirementDepot.values());
		addResultItem(listLigneFileBnaquetDepot);
	}

	
	@Override
	public boolean isTransactionnal() {
		return false;
	}

	private MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
}
