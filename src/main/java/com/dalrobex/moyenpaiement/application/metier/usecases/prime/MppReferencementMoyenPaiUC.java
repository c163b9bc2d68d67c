/*
 * Builds the list of payment instruments that can be referenced, one blank instrument per payment
 * mode. The optional NATURE_QUITTANCE parameter selects the modes: absent means all modes, PRIME
 * or RISTOURNE filters by the value's string form, and anything else raises. Each mode's table
 * name is mapped to a class name, and that class is instantiated by reflection and seeded with the
 * mode's code, its label and the mode itself. The resulting objects are converted to value objects
 * and published as a result item and as the value returned by getResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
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

/**	 
 * @stereotype action
 *  <p>
 * Référence les différents moyens de paiement
 */
public class MppReferencementMoyenPaiUC extends FacadeServiceUseCase {

	private HibernateTools hibernateTools = HibernateTools.getInstance();
	private ConvertorTools convertorTools =(ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private IResult result =  new Result();
	protected Logger logger = Logger.getLogger(MppReferencementMoyenPaiUC.class);
	/**
	 * Constructeur par défaut
	 */
	public MppReferencementMoyenPaiUC() {
		super();
	}

	/**
	 * méthode exécuter
	 */
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		ITypeQuittance.TypeQuittance typeQuittance = (ITypeQuittance.TypeQuittance) params.get("NATURE_QUITTANCE");
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		List<MppModePaiement> listMppModePai = null;
		// With no filter given, null is passed on instead of a type name.
		if(typeQuittance == null) {
			listMppModePai = manager.getListMppModePaiement(null);
		} else {
			if(ITypeQuittance.TypeQuittance.RISTOURNE.equals(typeQuittance) || ITypeQuittance.TypeQuittance.PRIME.equals(typeQuittance)){
				listMppModePai = manager.getListMppModePaiement(typeQuittance.toString());
			}else{
				throw new Exception("Les types de quittances authoris\ufffds sont :  PRIME OU RISTOURNE");
			}
		}


		// The returned list can be shorter than the mode list, since any mode whose class cannot
		// be built is dropped.
		List<MppMoyenPaiement> listMppMoyPai = getListMppMoyPai(listMppModePai);		

		List listMppMoyPaiVO = convertorTools.convertToListMppObjectVO(listMppMoyPai);

		addResultItem(listMppMoyPaiVO);
		result.setValueObject( listMppMoyPaiVO);
	}

	/**
	 * Expects a non-null mode list, because the loop iterates over it directly. Each target class
	 * needs a no-argument constructor for newInstance, plus code, libelle and refMppModePaiement
	 * properties that can be written.
	 */
	private List<MppMoyenPaiement> getListMppMoyPai(
			List<MppModePaiement> listMppModPai) {
		List listMppMoyPaiOut = new ArrayList();
		for (MppModePaiement mppModePaiement : listMppModPai) {
			String tableName = mppModePaiement.getNomTable();
			String className = hibernateTools.getClassName(tableName);
			try {
				Class clazz = Class.forName(className);
				Object object = clazz.newInstance();
				// Reads go through PropertyUtils, so the values come from bean getters and are
				// copied without type conversion.
				String code = (String) BeanUtilsBean.getInstance().getPropertyUtils().getProperty(mppModePaiement, "code");
				String libelle = (String) BeanUtilsBean.getInstance().getPropertyUtils().getProperty(mppModePaiement, "libelle"); 
				BeanUtilsBean.getInstance().getPropertyUtils().setSimpleProperty(object, "code", code);
				BeanUtilsBean.getInstance().getPropertyUtils().setProperty(object, "libelle", libelle); 
				BeanUtilsBean.getInstance().getPropertyUtils().setProperty(object, "refMppModePaiement",mppModePaiement ); 
				listMppMoyPaiOut.add(object);
			} catch (Exception e) {
				logger.error(e.getMessage());
				
			}
			
		}
		return listMppMoyPaiOut;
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
