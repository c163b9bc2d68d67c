/*
 * Runs a partial validation of one ordonnancement through a remote service and fails the JUnit
 * test when the returned result carries error messages. setUp puts the ordonnancement id into the
 * inherited params map, and the test then adds the user id. It looks the service up through the
 * inherited rmiTools and stores the reply in the inherited result field, which both the finally
 * block and tearDown check.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

public class ValidationPartielleOrdonnoncementUCTest extends TestUC {
	
	
	public ValidationPartielleOrdonnoncementUCTest()  {
		super("ne pas generer de quittance");
	}
	
    public Class getClassUC() {
         return PositionnementUC.class;
    }
    
	public void setUp() throws Exception{
		// setUp runs before testdoExecuter, so the id 2944 is already in params when the service
		// reads the map.
		params.put("idOrdonnoncement", new Long(2944));		
	}
		
	public void tearDown() throws Exception{
		if(result.hasErrorMessages()){
			fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
		}
	}
	 
	public void testdoExecuter(){
		 try
	        {        	
	            params.put("userId", "USER0001");

	        	IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement)rmiTools.callService(IServiceOrdonnoncement.class, "serviceOrdonnoncement"
	            											,"172.22.25.193" + ":" + "1109");
				// The reply replaces the inherited result field; the finally block below and
				// tearDown both read it afterwards.
				result=serviceOrdonnoncement.validationPartielleOrdonnoncement(params, new Long(1));               
	        } catch (Exception e)
	        {
	        	fail(e.getMessage());
	        }
	        finally{
	            // Runs whether or not the lookup or call threw, and prints a confirmation only
	            // when no error message came back.
	            if(result.hasErrorMessages()){
	            	fail(MessageErreur(result).getCodeMessage());
	            }else {System.out.println("l'ordonnoement est valid\ufffd");}
	        }
	}
}
