/*
 * Searches positionings in one of two modes, chosen by the "ID" entry in params. With an ID, the
 * matching positionings are converted to MppPositionnementVO, and payment means in states 05 and
 * 06 are left out. Without one, the search uses DATE_DEBUT, DATE_FIN and classMoyenPaiement, and
 * the entities are returned after passing through HibernateTools. convertToPositionnement is also
 * called by MppSearchMoyenPaiementByQuittanceUC.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchPositionnementUC extends FacadeServiceUseCase
{
        	HibernateTools hibernateTools = HibernateTools.getInstance();
        	private ConvertorTools convertorTools =  (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	/**
	 * params must not be null. Each key may be missing, which reads as null.
	 */
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
    	List ListVO = new ArrayList();
    	List<MppPositionnement> listPos = null;
    	Date dateDebut = (Date)params.get("DATE_DEBUT");
    	Date dateFin = (Date)params.get("DATE_FIN");
		Class classMoyenPaiement = (Class)params.get("classMoyenPaiement");
    	String id = (String) params.get("ID");
    	
    	MppManager manager = (MppManager)ServicesFactory.getService(MppManager.class);
    	
    	// An empty string is treated like a missing ID, so the date search runs instead.
    	if(id != null && !id.equals("")){
    		listPos = manager.getListPositionnement(id);  
    		ListVO = convertToPositionnement(listPos);    
    	}else{
	    	listPos = manager.getListPositionnement(dateDebut, dateFin, classMoyenPaiement);  
	    	// This mode returns entities, not VOs, so the element type of the result depends on
	    	// which mode ran.
	    	ListVO = convertToSerialisableObject(listPos);   	
    	}
    	

		this.addResultItem(ListVO);
	}

	

	@SuppressWarnings("unchecked")
	private List<MppPositionnement> convertToSerialisableObject(List<MppPositionnement> listPos){
		List<MppPositionnement> listPosOut = new ArrayList<MppPositionnement>();
		for(MppPositionnement positionnement : listPos){
			listPosOut.add((MppPositionnement)hibernateTools.convertToSerialisableObject(positionnement));
		}
		return listPosOut;
	}
	
	
	/**
	 * Converts each positionnement, then rebuilds its relation lists. Payment means whose state is
	 * "05" or "06" are skipped. For example, means in states 01, 05 and 06 leave only the 01 VO. A
	 * null state throws NullPointerException at the equals call. All receipts are kept.
	 */
	@SuppressWarnings("unchecked")
	public List convertToPositionnement( List<MppPositionnement> mppPositionnementsBO) throws Exception
	{
		List<MppPositionnementVO> mppPositionnementList = new ArrayList<MppPositionnementVO>();
	    Iterator<MppPositionnement> iterate= mppPositionnementsBO.iterator();

	    while (iterate.hasNext())
	    {
	      MppPositionnement mppPositionnementBO = iterate.next();
	      MppPositionnementVO mppPositionnementVO = null;
	      List<MppQuittanceVO> mppQuittanceVO = new ArrayList<MppQuittanceVO>();
	      List mppMoyenPaiementVO = new ArrayList();
      

			// The relation lists copied here are overwritten below by the rebuilt lists.
			mppPositionnementVO = (MppPositionnementVO)convertorTools.convertToObjectVO(mppPositionnementBO,MppPositionnementVO.class);
			List<MppMoyenPaiement> mppMoyenPaiement = mppPositionnementBO.getRefMppMoyenPaiement();
			List<MppQuittance> mppQuittance = mppPositionnementBO.getRefMppQuittance();


			for (MppMoyenPaiement mppPai : mppMoyenPaiement)		
			{
				//ON RETOURNE PAS LES MOYENS D'ETAT 05 ET 06
				 if(mppPai.getEtat().equals("05")|| mppPai.getEtat().equals("06")){
					continue;
				}
				Object vo  = convertorTools.convertToMppObjectVO(mppPai);
				mppMoyenPaiementVO.add(vo);
			
			}
			
			for (MppQuittance mppQ : mppQuittance)		
			{
				MppQuittanceVO vo  = (MppQuittanceVO)convertorTools.convertToObjectVO(mppQ,MppQuittanceVO.class);
				mppQuittanceVO.add(vo);
			
			}
			mppPositionnementVO.setRefMppMoyenPaiement(mppMoyenPaiementVO);
			mppPositionnementVO.setRefMppQuittance(mppQuittanceVO);
			mppPositionnementList.add(mppPositionnementVO);
	     
	    }
		return mppPositionnementList;
	  }
	

	
	  		/**
	  		 * Returns a new list without the VOs whose state is "06". The order is kept, and a
	  		 * null state is kept because the constant is compared first.
	  		 */
	  		private List<MppMoyenPaiementVO> removeObsoleteMoyen(List<MppMoyenPaiementVO> listMoyenVO) throws Exception
		{
		  		List<MppMoyenPaiementVO> list = new ArrayList<MppMoyenPaiementVO>();
		  		Iterator iter =  listMoyenVO.iterator();
		while (iter.hasNext())    
		{
			MppMoyenPaiementVO moyenVO = (MppMoyenPaiementVO) iter.next();
				if (!"06".equals(moyenVO.getEtat()))
				{
				list.add(moyenVO);
				}
		}
		return list;
	  }
	  
	  
	  		/**
	  		 * Same as removeObsoleteMoyen, but drops state "05" instead.
	  		 */
	  		private List<MppMoyenPaiementVO> removeCanceledMoyen(List<MppMoyenPaiementVO> listMoyenVO) throws Exception
		{
		  		List<MppMoyenPaiementVO> list = new ArrayList<MppMoyenPaiementVO>();
		  		Iterator iter =  listMoyenVO.iterator();
		while (iter.hasNext())    
		{
			MppMoyenPaiementVO moyenVO = (MppMoyenPaiementVO) iter.next();

				if (!"05".equals(moyenVO.getEtat()))
				{
				list.add(moyenVO);
				}
		}
		return list;
	  }
	  

	/**
	 * Returns false, so both search modes are declared non-transactional.
	 */
	public boolean isTransactionnal() {
		return false;
	}
	
}
