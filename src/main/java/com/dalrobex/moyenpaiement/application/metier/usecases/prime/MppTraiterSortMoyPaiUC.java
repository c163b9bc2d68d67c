/*
 * Handles a negative sort on a payment means. It loads the latest sort for the VO's id and état.
 * It lets MppManager update that sort's status only when the motif is "030" and the traiter flag
 * is explicitly false. Each other case adds an error message and throws, so no update is made.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/*******************************************************************************
	*
	* Classe spécifique du UseCase [ Traiter un Sort Négatif ]
	**/

public class MppTraiterSortMoyPaiUC extends FacadeServiceUseCase
{
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
		MppMoyenPaiementVO mppMoyenPaiementVO = (MppMoyenPaiementVO) entite;
		MppSort sort = mppManager.getLastSortByIdMoyen(Long.valueOf(mppMoyenPaiementVO.getId()),mppMoyenPaiementVO.getEtat());

		//Seul un sort de motif "030" (contesté) et pas encore traité peut être traité
		if ((Functions.isEmpty(sort.getMotif()) || !sort.getMotif().equals("030")) )
		{
			addMessageItem( new ErrorMessageItem("CODE.MOTIF.DIFF.DE.CONTESTE") );
			throw new Exception("MOTIF REJET est differente de CONTESTE");
		}
		else
		{
			// getTraiter is a Boolean: null and true both go to the rejection branch. Only an
			// explicit false reaches the update.
			if (sort.getTraiter() != null && ! sort.getTraiter())
			{
			// Passes the same id and état used for the lookup, with the motif, which on this path
			// is always "030".
			mppManager.upDateStatutSort(Long.valueOf(mppMoyenPaiementVO.getId()), mppMoyenPaiementVO.getEtat(), sort.getMotif());
			}
			else  
			{
				// This message goes into the result field returned by getResult. The motif error
				// above goes through the use case's own addMessageItem.
				result.addMessageItem( new ErrorMessageItem("TRAITEMENT.SORT.NON.AUTORISEE") );
				throw new Exception("Statut SORT different de NON Trait\ufffd ! Seuls les sorts Negatifs avec Motif rejet Contest\ufffds ayant le statut Non Trait\ufffd peuvent etre traiter");
			}
				
		}
		
			
	}
	
	@Override
	public boolean isTransactionnal() 
	{
		return true;	
	}
	
	/**
	 * Exposes the Result that receives the message added when the traiter flag blocks processing.
	 * setResult can replace it before execution.
	 */
	public IResult getResult() 
	{
		return result;
	}
	
public void setResult(IResult result) 
	{
		this.result = result;
	}
	
	private IResult result = new Result();
	private RmiTools rmiTools = RmiTools.getInstance();
	private MppManager mppManager = (MppManager) ServicesFactory.getService(MppManager.class); 
	private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

}
