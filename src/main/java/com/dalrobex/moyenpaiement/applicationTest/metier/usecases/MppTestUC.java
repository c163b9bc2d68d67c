package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.securite.IActionSecurise;

/**
 * TestCase de base avec des m\u00E9thodes pratiques.
 */
public abstract class MppTestUC extends TestCase {
	public static final String HOST_MOYENPAIEMENT_PRIME_ = "localhost:1109";
	public static final String HOST_LOCALE = "203.0.113.10:1109";

	public static final String HOST_LOCAL = "203.0.113.10:1109";
	public static final String HOST_SERVICES_RMI = "localhost:1200";
	
	public SimpleDateFormat dateFormat1=new SimpleDateFormat("yyyyMMddHHmm");
	/**
	 * Seconds followed by milliseconds, used only to make numQuittance vary between runs.
	 */
	public SimpleDateFormat dateFormat2=new SimpleDateFormat("ssSS");
	public String dateNow="";
	public String numQuittance="";
	public RmiTools rmiTools = RmiTools.getInstance();
	public IResult result = new Result();
	public Utilisateur utilisateur = new Utilisateur();
	public HashMap params = new HashMap();
	public MppPositionnementVO pos = new MppPositionnementVO();
	public List<MppQuittanceVO> listQuittance = new ArrayList<MppQuittanceVO>();		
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
	
	public static IPersistenceService dao=null;

	public MppTestUC() {
		super();
		//Code utilisateur
	    utilisateur.setCodUser(String.valueOf(1));
		params.put("USER", utilisateur);
		// Both formats read the clock separately, so the two parts may come from slightly
		// different instants.
		dateNow = dateFormat1.format(new Date());
		String st=dateFormat2.format(new Date());
		// Drops the leading character when the result is five long, keeping four; for 12 s 345 ms,
		// "12345" becomes "2345".
		if(st.length()==5){
			st=st.substring(1);
		}
		// For example "008" + "2345" + "1" + "202401011230" gives a 20-character number.
		numQuittance = "008"+st+"1"+dateNow;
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
