/*
 * Lists the ordonnancements waiting for validation by one user. The SAS code comes from the
 * "userId" parameter when params is present, and otherwise from a RechercheOrdonnoncementVO
 * entity. The user found with that code supplies the id passed to getMesOrdonnoncemenAValider, and
 * the converted list is returned.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.RechercheOrdonnoncementVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class ExtraireOrdonnoncementAValiderUC extends PositionnementValidation
{
	private Long idUser = null;
	private String codeSaS = null;
	private OrdonnoncementManager manager= (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
	private OrdDelagationMois delegationMois = null;
	
	@SuppressWarnings("static-access")
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception 
	{		
		RechercheOrdonnoncementVO vo = new RechercheOrdonnoncementVO();
		// When params is null and entite is not a RechercheOrdonnoncementVO, codeSaS keeps
		// whatever value the field already holds.
		if(params!=null)
		{
			codeSaS=(String) params.get("userId"); 
		}else
		{
			if(entite instanceof RechercheOrdonnoncementVO)
			{
				vo = (RechercheOrdonnoncementVO)entite;
				codeSaS = vo.getCodeSas();

			}
		}
		OrdUser ordUser  = manager.getUserByCodeSas(codeSaS);
		idUser = ordUser.getId();
		boolean belongsToOrdDelegation = false;
		List<OrdOrdonnoncement> OrdonnoncementList = null;
		OrdonnoncementList = manager.getMesOrdonnoncemenAValider(idUser);
		// A null or empty list only adds an error message. Execution continues, and the results
		// are still added.
		if(OrdonnoncementList==null || OrdonnoncementList.size()==0)
		{
			this.addMessageItem(new ErrorMessageItem("AUCUN.ORDONNONCEMENT.AFFECTE"));
		}
		// The converted list is returned twice: once as its own result item and once inside vo.
		// When the code came from params, vo holds nothing else.
		vo.setGpeOrdonnoncements(ConvertorTools.getInstance().convertToListObjectVO(OrdonnoncementList));
		this.addResultItem(ConvertorTools.getInstance().convertToListObjectVO(OrdonnoncementList));
		addResultItem(vo);
	}
	
	@Override
	public boolean isTransactionnal() {
		return true;
	}

}
