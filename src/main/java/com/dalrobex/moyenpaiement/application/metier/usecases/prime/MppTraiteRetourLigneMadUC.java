/*
 * Processes the bank return for provision (MAD) lines. Each row of the "listAllLignes" parameter
 * is an Object[] of five strings: file id, payment reference, rejection motif, return file and
 * payment date. For each row the motif decides between acceptance and rejection. A sort is then
 * built by MppReferencementSortUC for the MppMiseAdispositionRistourne found by the payment
 * reference, and stored through the persistence service. The line in MPP_LIGNEMAD is updated
 * through MppManager. After every row is handled, the file is marked "RETOURNER" in MPP_MAD_FILE.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMiseAdispositionRistourne;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/*******************************************************************************
	*
	*	Classe spécifique du UseCase : [ Traite Retour Ligne Mise a Disposition ]
	*	Use Case generique de la classe [ MppTraiteRetourLigneMad ]
	*/

public class MppTraiteRetourLigneMadUC extends FacadeServiceUseCase
{	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		List<Object[]> listLigneAcceptes = (List<Object[]>) params.get("listAllLignes");
		
		String refReglement = null;
		String motifRejet = null;
		String idMadFile =  null;
		String fileRetour = null;
		String dateReglement =null;
		for (Object[] objects : listLigneAcceptes) 
		{
			idMadFile = (String) objects[0] ;
			refReglement = (String) objects[1] ;
			motifRejet = (String) objects[2] ;
			fileRetour = (String) objects[3] ;
			dateReglement = (String) objects[4];
			
			// All five fields must be non-null. One null field throws and ends the loop, so rows
			// after it are not processed and the file status is not changed.
			if(refReglement != null && motifRejet != null && idMadFile != null && fileRetour != null && dateReglement != null)
			{
				String sort = "02";
				String statutLigne = "REJETER";
				boolean isPositif = false;
				// Only a motif of exactly two spaces counts as accepted: sort "01", positive,
				// status "ACCEPTER". Any other motif, for example "  " with a third space, keeps
				// "02", negative and "REJETER".
				if(MOTIF_REJET_VIDE.equals(motifRejet))
				{
					sort = "01";
					isPositif = true;
					statutLigne = "ACCEPTER";
				}
					
				MppMiseAdispositionRistourne madSinistre = (MppMiseAdispositionRistourne) mppManager.getMoyenPaiementByLigneFile(refReglement, MppMiseAdispositionRistourne.class);
				
				dao.createObject(mppReferencementSortUC.specifierSort(madSinistre, isPositif, motifRejet, sort, new Date()));
				
				mppManager.upDateLigneMadOrMp(motifRejet, refReglement, statutLigne, fileRetour, dateReglement, "MPP_LIGNEMAD");				
			}
			else
			{
				throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne MAD (idMoySinistre,codeRejet) invalide");
			}
		}
		// idMadFile holds the value from the last row, so only that row's file id is updated. With
		// an empty list the loop never runs and the id is still null here.
		mppManager.upDateVirementMADFile(idMadFile, "RETOURNER", "MPP_MAD_FILE");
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
