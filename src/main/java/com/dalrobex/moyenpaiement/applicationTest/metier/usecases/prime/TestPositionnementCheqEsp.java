/*
 * One-shot main that positions a single cheque against one fixed receipt through the remote
 * positionnement service on localhost. It prints the returned messages and, on success, the
 * created positionnement's id and total. callService and getMessageErreur are local copies of the
 * proxy builder and message formatter.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

public class TestPositionnementCheqEsp {
	/**
	 * Overwritten by main with the positionnement call's result.
	 */
	public static IResult result= new Result();
	
	public static final String HOST_MOYENPAIEMENT	= "localhost:1109";

    public static HashMap params = new HashMap (); 
	
	
	public static void main(String[] args) {
		try {
			
			
			MppPositionnementVO mppPositionnementVO = new MppPositionnementVO ();
    		
    		mppPositionnementVO.setDevise ("MAD");
    		mppPositionnementVO.setUtilisateur ("USER");
    		
    		MppQuittanceVO mppQuittanceVO = new MppQuittanceVO ();
    		
    		mppQuittanceVO.setBranche ("9");
    		mppQuittanceVO.setNumContrat ("160379316000001");
    		mppQuittanceVO.setNumQuittance ("00270101200804615198");
    		mppQuittanceVO.setProduit ("2");
    		mppQuittanceVO.setCodClient ("200306971");
    		mppQuittanceVO.setTypIntermediaire ("C");
    		mppQuittanceVO.setCodIntermediaire ("1603");
    		mppQuittanceVO.setMntQuittance ("919.5");
    		mppQuittanceVO.setDevise ("MAD");
    		
    		List <MppQuittanceVO> listMppQuittanceVO = new ArrayList <MppQuittanceVO>(); 
    		listMppQuittanceVO.add (mppQuittanceVO);
    		// The request carries exactly one receipt line.
    		mppPositionnementVO.setRefMppQuittance (listMppQuittanceVO);
    		
    		MppChequeVO mppChequeVO = new  MppChequeVO ();
    		mppChequeVO.setNumCheque ("12346");
    		mppChequeVO.setDatEmission ("10/01/2010");
    		mppChequeVO.setMntEncaisser ("919.5");
    		mppChequeVO.setDevise ("MAD");
    		mppChequeVO.setModePaiement ("6");
    		// Receipt type comes from the PRIME constant of ITypeQuittance.
    		mppChequeVO.setTypeQuittance (ITypeQuittance.TypeQuittance.PRIME.toString());
    		
    		List refMppMoyenPaiement = new  ArrayList ();
    		refMppMoyenPaiement.add (mppChequeVO);
    		
    		mppPositionnementVO.setRefMppMoyenPaiement (refMppMoyenPaiement);
    		
    		// Proxy built on the localhost host and port constant.
    		IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC)callService (IMppPositionnementUC.class,"mppPositionnement",HOST_MOYENPAIEMENT);
    		// The second argument is passed as null.
    		result =  mppPositionnementUC.positionnement (mppPositionnementVO, null,1L);
    		System.out.println (getMessageErreur (result));
    		// The value object is read only when the result is non-null and carries no error
    		// messages.
    		if (result!=null && result.hasErrorMessages()==false)
    		{
    			    //Recuperer le positionnement cree
    			    MppPositionnementVO mppPos=(MppPositionnementVO)result.getValueObject ();
    			    System.out.println ("ID pos: "+mppPos.getId ());
    			    System.out.println ("ID pos: "+mppPos.getMntTotalQuittance ());
    		}
    		
			

			
		} catch (Exception e) {
			// Any failure, including an unreachable registry, is printed and main ends normally.
			e.printStackTrace();
		}
	}


	
	
	   /**
	    * Builds an RMI proxy for "//" + host + "/" + nameService. afterPropertiesSet must run
	    * before getObject, and a new factory is created on every call.
	    */
	   public static Object callService (final Class clazz,final String nameService,String  host) throws Exception{
			
			String serviceURL = "//" + host + "/" + nameService;
			RmiProxyFactoryBean factory = new RmiProxyFactoryBean();
			factory.setServiceInterface(clazz);
			factory.setServiceUrl(serviceURL);
			factory.setRefreshStubOnConnectFailure(true);
			Object objectProxy = null;
			factory.afterPropertiesSet();
			objectProxy = factory.getObject();
			return objectProxy;
		}

	   /**
	    * Formats error and info items as "ERREUR : code : label" or "INFO : code : label", one per
	    * line; a null result or message list yields an empty string.
	    */
	   public static  String  getMessageErreur (IResult result){
			
			StringBuilder bufferMessages = new StringBuilder();
			if(result != null){
				ErrorMessageItem errorMessageItem = null;
				List<MessageItem> list = result.getMessagesItem();
				if(list != null){
					for(MessageItem messageItem : list ){
						if(messageItem instanceof ErrorMessageItem){
							bufferMessages.append("ERREUR : ");
							bufferMessages.append(messageItem.getCodeMessage()).append(" : ");
							bufferMessages.append(messageItem.getLibelleMessage()).append("\n");		
						}
						if(messageItem instanceof InfoMessageItem){
							bufferMessages.append("INFO : ");
							bufferMessages.append(messageItem.getCodeMessage()).append(" : ");
							bufferMessages.append(messageItem.getLibelleMessage()).append("\n");	
							
						}
					}
				}
			}
			return bufferMessages.toString();
		}
}
