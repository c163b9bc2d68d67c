/*
 * Finds the contracts that match a request and returns them as value objects, each enriched with
 * its payment-mode label. A non-empty id selects the lookup by id. Otherwise the contract number
 * is mandatory, and the lookup uses it together with the guarantee code. Each contract found is
 * converted and then given the label of the mode whose code it holds. The list is published both
 * as a result item and as the value of the result that getResult returns. Finding nothing raises
 * an exception instead.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

/**
 * <p>
 * Use case chercher police
 */
public class MppRechercherMoyenPaiContratUC  extends FacadeServiceUseCase {
	
	
	private ConvertorTools convertorTools =(ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	/**
	 * Only a successful doExecuter sets its value object, and getResult hands back this same
	 * instance.
	 */
	private IResult result =  new Result();

	public MppRechercherMoyenPaiContratUC() {
		super();
	}
	/**
	 * methode exécuter
	 */
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MppContratVO mppContratVO = (MppContratVO) entite;
		String MppContratId = mppContratVO.getId();
		MppContrat mppContrat = null;
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);

		List<MppContratVO>  listMppContratVO = new ArrayList<MppContratVO>();
		List<MppContrat>  listMppContrat = new ArrayList<MppContrat>();
		// An empty id counts as absent, so "" falls through to the lookup by contract number.
		if ( (MppContratId != null) && !(MppContratId.equals(""))) {
			listMppContrat = (List<MppContrat>) manager.getMppContratById(MppContratId);
		} else {
			if (Functions.isEmpty(mppContratVO.getNumContrat())){
				throw  new Exception("Veuillez renseign\ufffd le num\ufffdro de contrat");
			}			

			listMppContrat = (List<MppContrat>) manager.getListContratByPoliceGarantie(mppContratVO.getNumContrat(), mppContratVO.getCodgarantie());
		}
		
		// A null lookup and an empty lookup are treated alike and end in the exception below,
		// never in an empty result.
		if(listMppContrat!=null&&listMppContrat.size()!=0){
			listMppContratVO 	= (List<MppContratVO>) convertorTools.convertToListMppObjectVO(listMppContrat);
			//On va récupérer le libellé du mode de paiement associé
			Iterator iter	= listMppContratVO.iterator() ;
			MppContratVO vo= null;
			MppModePaiement mppMode= null;
			while (iter.hasNext()) {
				vo= (MppContratVO) iter.next();
				// The label comes from the mode looked up by the contract's mode code, so each
				// contract costs one extra manager call.
				mppMode =   manager.getModeByCode(vo.getModePaiement());
				vo.setLibelleModePaiement(mppMode.getLibelle());
			}
			
			addResultItem( listMppContratVO);
			result.setValueObject( listMppContratVO);
		}else{
			throw  new Exception("Aucun Contrat trouv\ufffd");
		}

	}

	public boolean isTransactionnal() {
		return false;
	}

	/**
	 * Retourne le résultat de l'exécution du UC
	 * @return Le résultat
	 */
	public IResult getResult() {
		return result;
	}


}
