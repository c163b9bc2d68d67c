/*
 * Searches positionings from a SearchPositionnementVO and returns one MppPositionnementVO per
 * result row. validateSearchVO requires a contract number, a receipt number or an identifier
 * before MppManager runs the query. Each row comes back as an Object array of positionnement,
 * receipt and payment mean. convertToPositionnements turns each row into a VO holding one receipt
 * and one payment mean. The query time and the conversion time are printed to standard output in
 * milliseconds. convertToPositionnement converts full entity graphs and keeps every payment mean.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppSearchPositionnementNewUC extends FacadeServiceUseCase
{
        	HibernateTools hibernateTools = HibernateTools.getInstance();
        	private ConvertorTools convertorTools =  (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception
	{
    	SearchPositionnementVO searchPositionnementVO = (SearchPositionnementVO)entite;
		// Runs before the query, so an empty search throws without reaching the database.
		validateSearchVO(searchPositionnementVO);
    	List ListVO = new ArrayList();
    	List<Object[]> listPos = null;
    	// t4/t5 time the query and t6/t7 time the conversion. Each difference is printed as
    	// milliseconds.
    	Date t4 = new Date();
    	MppManager manager = (MppManager)ServicesFactory.getService(MppManager.class);
    	listPos = manager.getListPositionnements(searchPositionnementVO);
		Date t5 = new Date();
		System.out.println(t5.getTime() - t4.getTime());
		Date t6 = new Date();
    	ListVO = convertToPositionnements(listPos);
		Date t7 =new Date();
		System.out.println(t7.getTime() - t6.getTime());

		this.addResultItem(ListVO);
	}

	

	/**
	 * Passes each positionnement through HibernateTools and keeps the input order.
	 */
	@SuppressWarnings("unchecked")
	private List<MppPositionnement> convertToSerialisableObject(List<MppPositionnement> listPos){
		List<MppPositionnement> listPosOut = new ArrayList<MppPositionnement>();
		for(MppPositionnement positionnement : listPos){
			listPosOut.add((MppPositionnement)hibernateTools.convertToSerialisableObject(positionnement));
		}
		return listPosOut;
	}
	
	
/**
 * Copies only the scalar fields. The relation lists are set by the caller. The id and both amounts
 * are turned into strings with toString, so a null in any of them throws NullPointerException.
 * Dates become zero-padded day/month/four-digit-year text, and a null date stays null.
 */
public MppPositionnementVO convertToPos( MppPositionnement  argsPos) throws Exception 
{
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    MppPositionnementVO posVO = new MppPositionnementVO();
    posVO.setId(argsPos.getId().toString());
    posVO.setDevise(argsPos.getDevise());
    posVO.setEtat(argsPos.getEtat());
    posVO.setMntEncaisserTotal(argsPos.getMntEncaisserTotal().toString());
    posVO.setMntTotalQuittance(argsPos.getMntTotalQuittance().toString());
    posVO.setUtilisateur(argsPos.getUtilisateur());
    posVO.setDatAnnulation(argsPos.getDatAnnulation() != null ? dateFormat.format(argsPos.getDatAnnulation()) : null);
    posVO.setDatOperation(argsPos.getDatOperation() != null ? dateFormat.format(argsPos.getDatOperation()) : null);
    
    return posVO;
}	
	
	/**
	 * Each row must hold at least three elements: index 0 a MppPositionnement, 1 a receipt entity,
	 * 2 a payment mean. Every VO gets single-element lists for both relations. A positionnement
	 * that appears in two rows therefore yields two separate VOs. An empty input gives an empty
	 * list.
	 */
	@SuppressWarnings("unchecked")
	public List convertToPositionnements(List<Object[]> argsPos) throws Exception 
	{
		List<MppPositionnementVO> mppPositionnementList = new ArrayList<MppPositionnementVO>();
		Iterator<Object[]> iterate= argsPos.iterator();
		while (iterate.hasNext()){
			Object tab[] = (Object[])iterate.next();
			MppPositionnementVO mppPositionnementVO = convertToPos((MppPositionnement)tab[0]);
			List listMoy = new ArrayList<Object>();
			List listQtc = new ArrayList<Object>();
			// The receipt goes through the generic converter with an explicit target class. The
			// payment mean goes through convertToMppObjectVO, which picks its own VO type.
			MppQuittanceVO quittanceVO = (MppQuittanceVO)convertorTools.convertToObjectVO(tab[1],MppQuittanceVO.class);
			// The cast throws ClassCastException when the third element is not a MppPositionnement
			// payment mean.
			MppMoyenPaiement moyen = (MppMoyenPaiement)tab[2];
			Object moyPaiVO = convertorTools.convertToMppObjectVO(tab[2]);
			listMoy.add(moyPaiVO);
			listQtc.add(quittanceVO);
			mppPositionnementVO.setRefMppMoyenPaiement(listMoy);
			mppPositionnementVO.setRefMppQuittance(listQtc);
			mppPositionnementList.add(mppPositionnementVO);
		}	
		return mppPositionnementList;
	}
	

	
	/**
	 * First converts the whole positionnement with convertToObjectVO. It then rebuilds both
	 * relation lists from the entity's own references. Every payment mean is kept, whatever its
	 * state. Null reference lists make the loops throw NullPointerException. Three durations per
	 * positionnement are printed to standard output.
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
      
		  Date t1 = new Date(); 
		 	mppPositionnementVO = (MppPositionnementVO)convertorTools.convertToObjectVO(mppPositionnementBO,MppPositionnementVO.class);
	 	Date t2 = new Date();
	 	System.out.println(t2.getTime() - t1.getTime());
		List<MppMoyenPaiement> mppMoyenPaiement = mppPositionnementBO.getRefMppMoyenPaiement();
		List<MppQuittance> mppQuittance = mppPositionnementBO.getRefMppQuittance();


		t1 = new Date();
		for (MppMoyenPaiement mppPai : mppMoyenPaiement)		
		{
			
			Object vo  = convertorTools.convertToMppObjectVO(mppPai);
			mppMoyenPaiementVO.add(vo);
		
		}
		t2 = new Date();
	 	System.out.println(t2.getTime() - t1.getTime());
	 	t1 = new Date();
		for (MppQuittance mppQ : mppQuittance)		
		{
			MppQuittanceVO vo  = (MppQuittanceVO)convertorTools.convertToObjectVO(mppQ,MppQuittanceVO.class);
			mppQuittanceVO.add(vo);
		
		}
		
		t2 = new Date();
	 	System.out.println(t2.getTime() - t1.getTime());
		// These lists replace whatever relation lists the generic conversion copied onto the VO.
		mppPositionnementVO.setRefMppMoyenPaiement(mppMoyenPaiementVO);
		mppPositionnementVO.setRefMppQuittance(mppQuittanceVO);
		mppPositionnementList.add(mppPositionnementVO);
	     
	    }
		return mppPositionnementList;
	  }
	
	
	  	/**
	  	 * Throws only when all three criteria are null or empty. For example, a search with only a
	  	 * contract number passes. A criterion made of spaces counts as given.
	  	 */
	  	public void validateSearchVO(SearchPositionnementVO searchPositionnementVO) throws Exception
	{
		if(
			(searchPositionnementVO.getNumeroContrat() == null || searchPositionnementVO.getNumeroContrat().equals(""))
			&& 
			(searchPositionnementVO.getNumeroQuittance() == null || searchPositionnementVO.getNumeroQuittance().equals(""))
			&&
			(searchPositionnementVO.getIdentifiant() == null || searchPositionnementVO.getIdentifiant().equals(""))
		)
			throw new Exception("Recherche Invalide, merci d'affiner la recherche");
	}
	

	/**
	 * Returns true, so this search is declared transactional, unlike the other search use cases in
	 * this package.
	 */
	public boolean isTransactionnal() {
		return true;
	}
	
}
