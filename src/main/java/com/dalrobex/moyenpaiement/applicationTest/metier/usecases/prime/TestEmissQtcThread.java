/*
 * Stress-tests remote receipt emission followed by payment positioning. run loops 10000 times;
 * each pass gets an emission proxy through callService, emits a receipt from a fresh template
 * built by getQuittanceVO, and hands the returned receipt number to getPositionnement.
 * getPositionnement creates a cheque positionnement for that receipt, swaps its payment means for
 * a cash deposit and updates it, then searches the contract's positionnements and prints each
 * payment means class. callService builds a new Spring RMI proxy on every call. Instances keep the
 * latest receipt and positionnement in fields, so each thread needs its own instance.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.DetailQuittanceGarantieVO;
import com.dalrobex.quittancement.application.metier.valueobjects.FraisCommissionQuittanceVO;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

import org.springframework.remoting.rmi.RmiProxyFactoryBean;

public class TestEmissQtcThread implements Runnable{
	
	/**
	 * Trace label printed by run at loop start and on every iteration.
	 */
	int section ;
	/**
	 * Per-instance result of the latest emission call, replaced on every iteration.
	 */
	protected IResult res=new Result();
	/**
	 * Static, so it is shared by every thread running this class; getPositionnement keeps the
	 * results of its calls in a local variable instead.
	 */
	public static IResult result= new Result();
	/**
	 * Host and port used for the positionnement, update and search services; emission goes through
	 * the two-argument callService, which uses its own fixed host instead.
	 */
	public static final String HOST_MOYENPAIEMENT	= "10.100.162.51:1109";
	
	/**
	 * Set once by the constructor, then replaced by each emitted receipt; run passes a freshly
	 * built template to the emission service, not this field.
	 */
	QuittanceVO quittanceVO = null;
	/**
	 * Holds whatever getPositionnement returned in the latest iteration.
	 */
	MppPositionnementVO positionnementVO=null;
	
	/**
	 * SimpleDateFormat is not thread-safe, but each instance owns its own formatter. In this
	 * pattern the trailing "m" and "s" are the minute and second letters, so 14:05:09 ends as
	 * "14:05:09:59".
	 */
	DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:ms");
	
	/**
	 * Builds the template once; the loop builds it again on every pass, so each emission carries
	 * its own emission timestamp.
	 */
	public TestEmissQtcThread() {
		quittanceVO = getQuittanceVO ();
	}
	
	@Override
	public void run() {
		// Math.random() returns a value in [0,1), and the cast truncates it, so section is 0 in
		// every thread.
		section = (int)Math.random();
		System.out.println("################### Entrer dans la boucle "+this.section+" ########################################################");
		// Each of the 10000 iterations has its own try, so a failing remote call prints its stack
		// trace and the loop moves on to the next pass.
		for (int i= 0 ;  i< 10000 ; i++)
		{
			try{
			System.out.println("################### for i = "+i+"  ===>  section  s = "+this.section+"   ########################################################");

			//emission de quittence
			IEmissionQuittance emissionService = (IEmissionQuittance)callService (IEmissionQuittance.class,"emissionQuittance");
			res= emissionService.generateQuittance (getQuittanceVO() ,1L);
			
			// If the result holds no value object, the call on the next statement throws and the
			// iteration ends in the catch.
			quittanceVO = (QuittanceVO)res.getValueObject();
			
			// Positioning runs before the error check, so it is attempted whenever a receipt
			// object came back, even when emission reported errors.
			positionnementVO=getPositionnement(quittanceVO.getNumQuittance());
			// The receipt number is printed only for results with no error messages.
			if (res.hasErrorMessages()==false)
			{
				System.out.println (quittanceVO.getNumQuittance());
			}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.out.println("################### Fin de la boucle ########################################################");
	}
	
	/**
	 * Returns the request VO built here, not the positionnement the server created, and returns it
	 * whether the calls succeed, report errors or throw. The receipt number is the only per-call
	 * input; contract, client and amounts are fixed.
	 */
	private MppPositionnementVO getPositionnement (String NumQuittance)
	{
		MppPositionnementVO mppPositionnementVO = new MppPositionnementVO ();
		// This local shadows the static result field, so concurrent threads do not overwrite each
		// other's call results.
		IResult result = null;
		try{
			
			mppPositionnementVO.setDevise ("MAD");
			mppPositionnementVO.setUtilisateur ("USER");
			
			// Single receipt line; its amount, 919.5, matches the cheque amount set below.
			MppQuittanceVO mppQuittanceVO = new MppQuittanceVO ();
			
			mppQuittanceVO.setBranche ("9");
			mppQuittanceVO.setNumContrat ("160379316000001");
			mppQuittanceVO.setNumQuittance (NumQuittance);
			mppQuittanceVO.setProduit ("2");
			mppQuittanceVO.setCodClient ("200306971");
			mppQuittanceVO.setTypIntermediaire ("C");
			mppQuittanceVO.setCodIntermediaire ("1603");
			mppQuittanceVO.setMntQuittance ("919.5");
			mppQuittanceVO.setDevise ("MAD");
			
			List <MppQuittanceVO> listMppQuittanceVO = new ArrayList <MppQuittanceVO>(); 
			listMppQuittanceVO.add (mppQuittanceVO);
			mppPositionnementVO.setRefMppQuittance (listMppQuittanceVO);
			
			MppChequeVO mppChequeVO = new  MppChequeVO ();
			mppChequeVO.setNumCheque ("0123461");
			mppChequeVO.setDatEmission ("10/01/2010");
			mppChequeVO.setMntEncaisser ("919.5");
			mppChequeVO.setDevise ("MAD");
			mppChequeVO.setModePaiement ("6");
			mppChequeVO.setTypeQuittance (ITypeQuittance.TypeQuittance.PRIME.toString());
			
			// Raw list so that any payment means VO can go into it.
			List refMppMoyenPaiement = new  ArrayList ();
			refMppMoyenPaiement.add (mppChequeVO);
			
			mppPositionnementVO.setRefMppMoyenPaiement (refMppMoyenPaiement);
			
			// Proxy built on HOST_MOYENPAIEMENT through the three-argument overload.
			IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC)callService (IMppPositionnementUC.class,"mppPositionnement",HOST_MOYENPAIEMENT);
			result =  mppPositionnementUC.positionnement (mppPositionnementVO, null, 1L);
			// Messages are printed before the check; a null result prints an empty string.
			System.out.println (getMessageErreur (result));
			// On a null result or any error message the method returns here, and the update and
			// search steps are skipped.
			if (result==null ||result.hasErrorMessages()!=false){return mppPositionnementVO;}
				
			//Recuperer le positionnement cree
			MppPositionnementVO mppPos=(MppPositionnementVO)result.getValueObject ();
			System.out.println ("ID pos: "+mppPos.getId ());
			System.out.println ("Total Quittance: "+mppPos.getMntTotalQuittance ());
			
			//TEST METHODE DE MODIFICATION D'UN POSITIONNEMENT
			System.out.println ("MAJ du Positionnement " );
			MppVersementEspeceVO mppEspeceVO = new MppVersementEspeceVO ();
			mppEspeceVO.setNomClient ("client test");
			mppEspeceVO.setMntEncaisser ("919.5");
			mppEspeceVO.setDevise ("MAD");
			mppEspeceVO.setModePaiement ("7");
			mppEspeceVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
			mppEspeceVO.setDateVersement ("26/04/2016");
		
			List <MppVersementEspeceVO> newRefMppMoyenPaiement =new ArrayList <MppVersementEspeceVO> ();
			newRefMppMoyenPaiement.add (mppEspeceVO);
			// The cheque is replaced by one cash deposit on the server's copy, so the update
			// targets the id that was just created.
			mppPos.setRefMppMoyenPaiement (newRefMppMoyenPaiement);
			
			HashMap params = new HashMap (); 
			IMppMajPositionnementUC majPositionnementUC = (IMppMajPositionnementUC)callService (IMppMajPositionnementUC.class,"mppMajPositionnement",HOST_MOYENPAIEMENT);
			// The update reuses the local result variable, replacing the creation result.
			result =  majPositionnementUC.updatePositionnement (mppPos, params,1L);	
	
			
			// Affichage des erreurs, sinon de l'id du positionnement modifie
			if (result==null ||result.hasErrorMessages()!=false){
					System.out.println(getMessageErreur (result));}		
			else
			{
					System.out.println ("ID pos modifié: "+mppPos.getId ());
			}
			
			
			//Recherche des positionnements du contrat
			SearchPositionnementVO mppSearchPositionnementVO = new SearchPositionnementVO ();
			// The contract number is read from the request's first receipt line, the only one
			// added above.
			mppSearchPositionnementVO.setNumeroContrat (((MppQuittanceVO) mppPositionnementVO.getRefMppQuittance ().get(0)).getNumContrat ());
			// The proxy is looked up under the name "searchPositionnementById", while the call
			// below uses searchPositionnementByVO.
			IMppSearchPositionnementUC searchPositionnementUC = (IMppSearchPositionnementUC)callService (IMppSearchPositionnementUC.class,"searchPositionnementById",HOST_MOYENPAIEMENT);
			params=new HashMap ();
	
			result =  searchPositionnementUC.searchPositionnementByVO (mppSearchPositionnementVO, params, 1L);
	
			// The value object is cast to a list whose first element is itself the list of
			// positionnements; a null result or an empty outer list throws and lands in the catch.
			List   listPosBO=(List) ((List)result.getValueObject ()).get (0);
			
			System.out.println (listPosBO);
			
		     MppPositionnementVO positionnement;
		        Iterator<MppPositionnementVO> iter = listPosBO.iterator ();
		        // For each positionnement found, its payment means are walked; a null or empty
		        // list is skipped.
		        while (iter.hasNext ()) {
		        	positionnement  = iter.next ();
		        	
			        List listMoyenPaiements = positionnement.getRefMppMoyenPaiement ();
			        MppMoyenPaiementVO mppMoyPai = null;
			        
			        if (listMoyenPaiements != null && listMoyenPaiements.size () != 0) {
			            Iterator<MppMoyenPaiementVO> itrate = listMoyenPaiements.iterator ();
			            while (itrate.hasNext ()) {
			                mppMoyPai = itrate.next ();
			                // Prints the class of every payment means, and prints a second line
			                // only for prelevement ones.
			                System.out.println ("le moyen  : "+ mppMoyPai.getClass ());
			                if (mppMoyPai instanceof MppPrelevementVO) {
			            	  System.out.println ("le moyen de paiement est : "+mppMoyPai.getClass ());
			              }
			            }
			        }
		        }
				
	
			
		}
	  	catch (Exception e) {
			e.printStackTrace();
		}
	return mppPositionnementVO;
		
	}
	
	/**
	 * Builds a proxy URL of the form "//host:port/" + nameService on a fixed host.
	 * afterPropertiesSet must run before getObject because it creates the proxy from the interface
	 * and URL set above. refreshStubOnConnectFailure makes Spring look the stub up again after a
	 * connect failure. No proxy is cached, so every call builds a new one.
	 */
	public static Object callService (final Class clazz,final String nameService) throws Exception{
		String url = "10.100.162.51:1103";
		String serviceURL = "//" + url + "/" + nameService;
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
	 * Builds a receipt template with fixed values; only the emission date changes, taken from the
	 * current time through format. Insurance start and end share one timestamp.
	 */
	public QuittanceVO getQuittanceVO (){
		
		QuittanceVO quittanceVO= new QuittanceVO ();
		
		quittanceVO.setNumPolice ("7878786876");
		quittanceVO.setDatEmission (format.format(new Date()));
		quittanceVO.setDatDebAssurance ("06/07/2009 00:00:00");
		quittanceVO.setDatFinAssurance ("06/07/2009 00:00:00");
		quittanceVO.setEvenementGenerateur ("1");
		quittanceVO.setCodeProduit ("1989");
		quittanceVO.setCodeCategorie ("702");
		quittanceVO.setCodeBranche ("9");
		quittanceVO.setCodCoass ("1");
		quittanceVO.setImgContrat("9999999");
		quittanceVO.setIdSociete("1");
		quittanceVO.setCodClient ("111");
		quittanceVO.setCodeIntermediaire ("2341");
		quittanceVO.setTypQuittance ("3");
		quittanceVO.setCodeTypeIntermediaire ("A");
		quittanceVO.setRaisonSociale ("nomPrenom");
		quittanceVO.setAdresse ("adresse");
		quittanceVO.setVille ("ville");
		quittanceVO.setCodeSocieteGestion("21");
		quittanceVO.setMntAccessoire ("1111");
		quittanceVO.setMntCommission ("1111");
		quittanceVO.setMntPrimeNet ("1111");
		quittanceVO.setMntTaxe ("1111");
		quittanceVO.setMntTaxeCommiss ("1111");
		quittanceVO.setMntTotalQuittance ("1111");
		
		List listDetailQtc = new ArrayList ();
		
		DetailQuittanceGarantieVO garantieVO1 = new DetailQuittanceGarantieVO ();
		garantieVO1.setCodGarantie ("1");
		garantieVO1.setTauCommission ("12.3");
		garantieVO1.setTauTaxe ("13");
		garantieVO1.setPrimeGarantie ("12232");
		garantieVO1.setMntTaxeGarantie ("123");
		garantieVO1.setMntComisGarantie ("13");
		garantieVO1.setMntTaxeCommission ("12");
		
		DetailQuittanceGarantieVO garantieVO2 = new DetailQuittanceGarantieVO ();
		garantieVO2.setCodGarantie ("2");
		garantieVO2.setTauCommission ("12.3");
		garantieVO2.setTauTaxe ("13");
		garantieVO2.setPrimeGarantie ("12232");
		garantieVO2.setMntTaxeGarantie ("123");
		garantieVO2.setMntComisGarantie ("13");
		garantieVO2.setMntTaxeCommission ("12");
		
		// The two guarantee details go into the list in reverse order, code 2 first and code 1
		// second.
		listDetailQtc.add (garantieVO2);
		listDetailQtc.add (garantieVO1);
		
		quittanceVO.setListDetailQuittanceGarentieVO (listDetailQtc);
		
		List  listFraiCommission =new  ArrayList  ();
		
		FraisCommissionQuittanceVO fraisCommissionQuittanceVO1= new FraisCommissionQuittanceVO ();
		fraisCommissionQuittanceVO1.setCodeDeviseCommission ("57");
		fraisCommissionQuittanceVO1.setCodeTypeCommission ("785");
		fraisCommissionQuittanceVO1.setCodePays ("0033");
		fraisCommissionQuittanceVO1.setCodeSociete ("427");
		fraisCommissionQuittanceVO1.setGarantie ("114");
		fraisCommissionQuittanceVO1.setModePrelevement ("m");
		fraisCommissionQuittanceVO1.setMontantCommission ("42");
		fraisCommissionQuittanceVO1.setNumeroQuittance ("47534");
		
		FraisCommissionQuittanceVO fraisCommissionQuittanceVO2= new FraisCommissionQuittanceVO ();
		fraisCommissionQuittanceVO2.setCodeDeviseCommission ("57");
		fraisCommissionQuittanceVO2.setCodeTypeCommission ("785");
		fraisCommissionQuittanceVO2.setCodePays ("0033");
		fraisCommissionQuittanceVO2.setCodeSociete ("427");
		fraisCommissionQuittanceVO2.setGarantie ("114");
		fraisCommissionQuittanceVO2.setModePrelevement ("m");
		fraisCommissionQuittanceVO2.setMontantCommission ("42");
		fraisCommissionQuittanceVO2.setNumeroQuittance ("47534");
		
		return quittanceVO;
	}
	/**
	 * Same proxy construction as the two-argument overload, but the host and port come from the
	 * caller.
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
 * Turns each error item into "ERREUR : code : label" and each info item into "INFO : code :
 * label", one per line. Other item kinds are skipped, and a null result or message list gives an
 * empty string.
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
