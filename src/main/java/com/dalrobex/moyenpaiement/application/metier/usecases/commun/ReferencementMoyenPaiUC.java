/*
 * Lists the payment means available for a receipt nature, REGLEMENT or RECUPERATION. doExecuter
 * validates the "NATURE_QUITTANCE" parameter and fetches the matching ModePaiement rows from
 * MoyenPaiManager. getListMoyPai then turns each row into a fresh instance of the entity class
 * mapped to its table, carrying only code and libelle. The converted list is added as a result
 * item and also kept in the result field.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.ModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.log4j.Logger;

public class ReferencementMoyenPaiUC extends FacadeServiceUseCase {
	
	private HibernateTools hibernateTools = HibernateTools.getInstance();
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private IResult result  = new Result();
	protected Logger logger = Logger.getLogger(ReferencementMoyenPaiUC.class);

	@Override
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		
		INatureQuittance.NatureQuittance typeQuittance = (INatureQuittance.NatureQuittance) params.get("NATURE_QUITTANCE");
		// A missing nature and any nature other than the two accepted ones both end the call
		// before the manager is reached.
		if( typeQuittance == null){
			throw new Exception("Type quittance est obligatoire : REGLEMENT ou RECUPERATION");
		}else if(! INatureQuittance.NatureQuittance.RECUPERATION.equals(typeQuittance) && ! INatureQuittance.NatureQuittance.REGLEMENT.equals(typeQuittance)){
			throw new Exception("Les types de quittances authoris\ufffds sont :  REGLEMENT ou RECUPERATION");
		}
		MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.getService(MoyenPaiManager.class);
		List<ModePaiement> listModePai = manager.getListModePaiement(typeQuittance.toString());
		List<MoyenPaiement> listMoyPai = getListMoyPai(listModePai);
		List listMoyPaiVO = convertorTools.convertToListObjectVO(listMoyPai);
		addResultItem(listMoyPaiVO);
		result.setValueObject(listMoyPaiVO);	
	}
	
	/**
	 * Builds one object per mode whose table maps to a loadable class with a no-argument
	 * constructor and code and libelle properties. A mode that fails any step is logged and
	 * skipped, so three modes with one bad table name yield two objects.
	 */
	private List<MoyenPaiement> getListMoyPai(List<ModePaiement> listModPai){
		
		List listMoyPaiOut = new ArrayList();
		for (ModePaiement modePaiement : listModPai) {
			String tableName = modePaiement.getTableName();
			// hibernateTools maps the mode's table name to the fully qualified class name that
			// Class.forName loads below.
			String className = hibernateTools.getClassName(tableName);
			try {
				Class clazz = Class.forName(className);
				Object object = clazz.newInstance();
				String code = (String)BeanUtilsBean.getInstance().getPropertyUtils().getProperty(modePaiement,"code");
				String libelle = (String)BeanUtilsBean.getInstance().getPropertyUtils().getProperty(modePaiement,"libelle");
				// Code is set through setSimpleProperty and libelle through setProperty, which
				// also accepts nested or indexed property expressions.
				BeanUtilsBean.getInstance().getPropertyUtils().setSimpleProperty(object, "code",code);
				BeanUtilsBean.getInstance().getPropertyUtils().setProperty(object,"libelle",libelle); 
				listMoyPaiOut.add(object);
			} catch (Exception e) {
				logger.error(e.getMessage());
			}
		}
		return listMoyPaiOut;
	}
	
	@Override
	public boolean isTransactionnal() {
		return false;
	}

	public IResult getResult() {
		return result;
	}
}
