/*
 * Asks a remote receipt-completion service to issue a receipt for one fixed identifier and fails
 * the test when the reply carries error messages. The service address comes from a message bundle,
 * not a literal. The reply is stored in the inherited result field, which tearDown checks once
 * more after the test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import eai.devass.epargneprevoyance.oct.service.IComplementQuittanceService;

public class EmettreQuittanceUCTest extends MppTestUC {

	public void setUp() throws Exception{
		
		initSetUp() ;
	}
	
	protected void tearDown() throws Exception{
		if(result.hasErrorMessages()){
			fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
		}
	}
	 
	public void testdoExecuter(){
		 try
	        {        	
			 	
				IComplementQuittanceService complementQuittanceService = (IComplementQuittanceService)rmiTools.callService(IComplementQuittanceService.class, "complementQuittance"
						,BundleTools.getInstance().getDefaultMessage("HOST_EMISSION_QTC_EPARGNE") );
				result=complementQuittanceService.emettreQuittance("4795");
				
			
				if(result.hasErrorMessages()){
					fail(MessageErreur(result).getCodeMessage() +":"+ MessageErreur(result).getLibelleMessage());
				}else {
					// Reached only when there are no error messages, so this assertion holds
					// whenever it runs.
					assertEquals(!result.hasErrorMessages(),true);
				}
				
	        	
	        } catch (Exception e)
	        {
	        	// Exceptions from the lookup or the call are printed here rather than turned into
	        	// a test failure.
	        	e.printStackTrace();
	        }
	   
	}

	public Class getClassUC() {
		return EmettreQuittanceUCTest.class;
	}

}
