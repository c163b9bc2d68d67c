/*
 * Deletes the positioning tied to receipt number 123 through a remote use case and fails the test
 * when the reply carries error messages. setUp prepares the receipt object and a parameter map
 * holding code -1. The reply lands in the inherited result field, which the finally block and
 * tearDown both read.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.HashMap;

public class MppDeletePositionnementUCTest extends MppTestUC {

	MppQuittanceVO qtcVO 			= new MppQuittanceVO();
	/**
	 * Declared in this class, so deletePositionnement receives this map with the single code entry
	 * set in setUp.
	 */
	HashMap params 					= new HashMap();
	
	protected void setUp() throws Exception{
					
		qtcVO.setNumQuittance("123");
		params.put("code","-1");
	}
	
	protected void tearDown() throws Exception{
		if(result.hasErrorMessages()){
			fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
		}
	}
	 
	public void testdoExecuter(){
		 try
	        {        	
			 	IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC)rmiTools.callService(IMppDeletePositionnementUC.class, "mppDeletePositionnement"
						,"203.0.113.10" + ":" + "1109");
			 	// The third argument is 1; the reply overwrites the inherited result field that
			 	// the checks below inspect.
			 	result = mppDeletePositionnementUC.deletePositionnement(qtcVO,params,new Long(1));               
	        }
	        catch (Exception e){
	        	e.printStackTrace();
	       	fail(e.getMessage());
	        }
	         finally{
	        	// Runs whether or not the call threw; the plain assertion fails on error messages
	        	// before the fail call below can report the code and label.
	        	assertEquals(!result.hasErrorMessages(),true);
	            if(result.hasErrorMessages()){
	              	fail(MessageErreur(result).getCodeMessage() +":"+ MessageErreur(result).getLibelleMessage());
	            }
	        }
	   
	}

	public Class getClassUC() {
		return MppPositionnementUC.class;
	}

}
