package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.IActionSecurise;

/**
 * TestCase de base avec des m\u00E9thodes pratiques.
 */
public abstract class TestSansQtcUC extends TestCase {
	public RmiTools rmiTools = RmiTools.getInstance();
	public IResult result = new Result();
	public Utilisateur utilisateur = new Utilisateur();
	public HashMap params = new HashMap();
	
	public static final String HOST_MOYENPAIEMENT = "203.0.113.20:1109";
	public PositionnementVO pos = new PositionnementVO();
	
	/**
	 * Code de test appel\u00E9 par les sous-classes.
	 *
	 * @param vo L'objet de valeur.
	 * @param map Le tableau des param\u00E8tres.
	 * @param action L'action.
	 *
	 * @return L'objet r\u00E9sultat.
	 *
	 * @throws Exception En cas d'erreur
	 */
	protected IResult invokeBusiness(IValueObject vo, HashMap map, IActionSecurise action) throws Exception {


		// The null first argument is handed to the facade unchanged.
		OMNIFacade facade = new OMNIFacade();
		return facade.invokeService(null, action, vo, map);
	}

	/**
	 * m&eacute;thode test metier.
	 *
	 * @param map Le tableau des param\u00E8tres.
	 * @param action L'action.
	 *
	 * @return L'objet r\u00E9sultat.
	 *
	 * @throws Exception En cas d'erreur
	 */
	protected IResult invokeBusiness(HashMap map, IActionSecurise action) throws Exception {

		OMNIFacade facade = new OMNIFacade();
		IValueObject vo = new PositionnementVO();
		return facade.invokeService(null, action, vo, map);
	}

	/**
	 * R\u00E9cup\u00E8re le dernier message d'erreur du r\u00E9sultat
	 * @param result
	 * @return Retourne le message d'erreur
	 */
	protected ErrorMessageItem MessageErreur(IResult result){
		ErrorMessageItem errorMessageItem = null;
		List<MessageItem> list = result.getMessagesItem();
		Iterator<MessageItem> it = list.iterator();
		while(it.hasNext()){
			Object object = it.next();
			if (object instanceof ErrorMessageItem){
				errorMessageItem = (ErrorMessageItem)object;
			}
		}
		return errorMessageItem;
	}
	

	/**
	 * Retourne la classe du use case.
	 * @return La classe du use case.
	 */
	public abstract Class getClassUC();


	/**
	 * Initialisation.
	 * @throws Exception En cas de Exception
	 */
	public void initSetUp()
	throws Exception {
		System.err.println(getClassUC().getName());
	}
}
