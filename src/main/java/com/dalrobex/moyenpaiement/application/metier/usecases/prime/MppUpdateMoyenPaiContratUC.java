/*
 * Updates a batch of MPP contracts given as MppContratVO in the "listMppContratVO" parameter. For
 * each VO it reuses the validation and conversion of MppEnregistrerMoyenPaiContratUC and stamps
 * the operation date. A contract number is required, and the existing contracts for it are looked
 * up through MppManager. constructContrat merges with the first contract found before updateObject
 * is called. The updated contracts become the result item, and their ids go into an "OK" info
 * message. The first failing VO throws and stops the whole batch.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framwork.services.validation.util.ValidateTools;

import org.apache.commons.beanutils.BeanUtils;

/*******************************************************************************
 *
 *	Classe spécifique du UseCase : [ Mise à jour d'un contrat MPP ]
 *	Use Case generique de la classe [ MppContrat ] 
 */

public class MppUpdateMoyenPaiContratUC extends FacadeServiceUseCase
{	 
	/**
	 * Mise à jour des contrats MPP fournis dans la liste "listMppContratVO"
	 * @throws Exception 
	 */		
	
	public void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		MppEnregistrerMoyenPaiContratUC enregistrerContrat = new MppEnregistrerMoyenPaiContratUC();		
			
		List<MppContratVO> listMppContratVO = (List<MppContratVO>)params.get("listMppContratVO");
		List<MppContrat> listMppContratVOIntermediaire = new ArrayList<MppContrat>();
		
		// One slot per VO. i advances in step with the loop, so every slot is filled only when all
		// VOs pass.
		Object[] referencesContract = new Object[listMppContratVO.size()];
		int i = 0;

		for(Iterator iter = listMppContratVO.iterator();iter.hasNext();)
		{
			MppContratVO mppContratVO = (MppContratVO)iter.next();
			
			// Validation comes before conversion, so an invalid VO throws before any lookup or
			// update is made for it.
			enregistrerContrat.validateContrat(mppContratVO);
			MppContrat mppContrat =(MppContrat)enregistrerContrat.convertToContrat(mppContratVO) ;	
			// The operation date is the time of this call, set on the converted entity and not
			// taken from the VO.
			mppContrat.setDatOperation(new Date()); 


			
			String numContrat = mppContrat.getNumContrat();
			// A null or empty contract number throws, even if the VO passed validation.
			if (numContrat == null || numContrat.equals(""))
			{
				throw new Exception("Numero de contrat Obligatoire");
			}
			
			MppManager manager = (MppManager)ServicesFactory.getService(MppManager.class);			
			
			List<MppContrat> listContrat = manager.getListContratByPoliceGarantie(numContrat ,null);

			//Seul le premier contrat trouvé pour le numContrat fourni est utilisé
			if (listContrat == null || listContrat.isEmpty())
				throw new Exception("Aucun enregistrement pour ce numero de contrat ");
			
			MppContrat mppContratOld = listContrat.get(0);
			
			if (mppContratOld == null)
			{
				throw new Exception("Aucun contrat ne correspond \ufffd la recherche ");
			}
			else
			{				
				// Any failure while copying properties is replaced by a generic exception. The
				// original exception is not attached as its cause.
				try
				{
					constructContrat(mppContrat,mppContratOld);
				} 
				catch (Exception e)
				{
					throw new Exception("Erreur lors de la conversion du contrat ");
				}
			}	
			
			// The object updated is mppContrat, the converted entity. constructContrat writes into
			// mppContratOld, not into this instance.
			dao.updateObject(mppContrat );

			// The list collects the MppContrat entities, not the input VOs, in input order.
			listMppContratVOIntermediaire.add(mppContrat);  //pour retourner la liste des contrats enreg
						
			// Taken after updateObject, so the id is whatever the entity holds once the update has
			// run.
			referencesContract[i] = mppContrat.getId(); 
			i++;

		}
		addResultItem(listMppContratVOIntermediaire );		
		// The ids follow the order of the input list. For three VOs, for example, the array holds
		// three ids indexed 0 to 2.
		addMessageItem(new InfoMessageItem("OK",  referencesContract));
	}	
	
	/*******************************************************************************
 *
 *	Copie des propriétés vers l'oldContrat en conservant son Id.
 */

	private void constructContrat(MppContrat newContrat, MppContrat oldContrat) throws Exception
	{
		//Sauvegarde du Id de l'oldContrat
		Long idContrat = oldContrat.getId();

		// BeanUtils.copyProperties takes the destination first. Every readable property of
		// newContrat, id included, is copied onto oldContrat, and the next line restores the saved
		// id.
		BeanUtils.copyProperties(oldContrat, newContrat);

		//Restauration du Id de l'oldContrat
		oldContrat.setId(idContrat);	
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}

	

	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

	private IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

	private ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);

	private IResult result = new Result();

}
