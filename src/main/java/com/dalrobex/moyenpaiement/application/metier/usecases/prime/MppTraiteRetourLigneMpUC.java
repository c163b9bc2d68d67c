/*
 * Processes the bank return for postal order (MP) lines, row by row. Each Object[] in
 * "listAllLignes" gives, in order, file id, payment reference, rejection motif, return file and
 * payment date. The motif sets the outcome, and MppManager finds the MppMondatPostalRistourne for
 * the reference. MppReferencementSortUC builds the sort that the persistence service stores, and
 * the line in MPP_LIGNEMP takes its new status. The bank file is marked "RETOURNER" in
 * MPP_MONDATPOST_FILE once every row has passed.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMondatPostalRistourne;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/*******************************************************************************
	*
	*	Classe spécifique du UseCase : [ Traite Retour Ligne Mondat Postal ]
	*	Use Case generique de la classe [ MppTraiteRetourLigneMp ]
	*/

public class MppTraiteRetourLigneMpUC extends FacadeServiceUseCase
{	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		List<Object[]> listAllLignes = (List<Object[]>) params.get("listAllLignes");
		
		String refReglement = null;
		String motifRejet = null;
		String idMadFile =  null;
		String fileRetour = null;
		String dateReglement =null;
		for (Object[] objects : listAllLignes) 
		{
			idMadFile = (String) objects[0] ;
			refReglement = (String) objects[1] ;
			motifRejet = (String) objects[2] ;
			fileRetour = (String) objects[3] ;
			dateReglement = (String) objects[4];
			
			// A null in any of the five fields throws. Rows already processed stay processed, and
			// the remaining rows and the file update are skipped.
			if(refReglement != null && motifRejet != null && idMadFile != null && fileRetour != null && dateReglement != null)
			{
				String sort = "02";
				String statutLigne = "REJETER";
				boolean isPositif = false;
				// The motif must equal the two-space constant exactly to give sort "01", a
				// positive outcome and "ACCEPTER". Every other non-null motif leaves sort "02",
				// negative, "REJETER".
				if(MOTIF_REJET_VIDE.equals(motifRejet))
				{
					sort = "01";
					isPositif = true;
					statutLigne = "ACCEPTER";
				}
									
				MppMondatPostalRistourne mpSinistre = (MppMondatPostalRistourne) mppManager.getMoyenPaiementByLigneFile(refReglement, MppMondatPostalRistourne.class);
				// A reference with no matching postal order throws before any sort is written for
				// that row.
				if(mpSinistre == null)
					throw new Exception("Aucune Mandat Postal trouv\ufffde avec la r\ufffdg\ufffdrence de r\ufffdglement : "+refReglement);
				
				dao.createObject(mppReferencementSortUC.specifierSort(mpSinistre, isPositif, motifRejet, sort, new Date()));
				mppManager.upDateLigneMadOrMp(motifRejet, refReglement, statutLigne, fileRetour, dateReglement, "MPP_LIGNEMP");
			}
			else
			{
				throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne MP (idMoySinistre,codeRejet) invalide");
			}
		}
		// Uses the id from the last row processed. With an empty list no row sets it, so null is
		// passed.
		mppManager.upDateFileBanque(idMadFile, "RETOURNER", "MPP_MONDATPOST_FILE");
	}
		
	@Override
	public boolean isTransactionnal()
	{
		return true;
	}
	
	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	
	private static final String MOTIF_REJET_VIDE ="  ";
	
	
	MppReferencementSortUC mppReferencementSortUC = new MppReferencementSortUC();
	
	MppManager mppManager = (MppManager) ServicesFactory.getService(MppManager.class);

}
