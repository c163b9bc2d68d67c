/*
 * Test that fetches, over RMI, the default bank file deposit settings for one category and prints
 * their send and receive paths, or the message codes when the call reports any. The test fails
 * when the result holds errors or the call throws.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppDepotFileBankUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDepotFileBancaireServiceUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;

public class TestServiceMppDepotFile extends MppTestUC
{

	/**
	 * Formatter with a day-first date pattern; the code shown does not use it.
	 */
	DateFormat 		dateFormat 			= new SimpleDateFormat("dd/MM/yyyy");

	String			categorie			= null;
	
	/**
	 * Gives categorie the value that testdoExecuter passes to the service.
	 */
	protected void setUp() throws Exception
	{
		
		categorie = "SIMT";
	}
	
	protected void tearDown() throws Exception
	{
    	// Fails with the code and label that the base class's MessageErreur extracts from result.
    	if(result.hasErrorMessages())
    	{
    		fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
    	}
		
	}
	
	/**
	 * 
	 * Test méthode execute
	 */
	public void testdoExecuter()
	{
		try
		{
			// The proxy host and port are passed directly to rmiTools.callService rather than read
			// from a constant.
			IMppDepotFileBancaireServiceUC			depotUC		= (IMppDepotFileBancaireServiceUC)rmiTools.callService(IMppDepotFileBancaireServiceUC.class,"mppDepotFileBancaire", "203.0.113.244:1109");
			
			result = depotUC.getDefaultDepotFileBancaire(categorie,1L);
	       	// The value is read only when there are no messages at all; a single info message
	       	// sends control to the listing branch.
	       	if( result.hasMessages() == false)
	       	{  
	       		// Only the first deposit of the returned list is used; an empty list throws here,
	       		// and the catch fails the test.
	       		MppDepotFileBancaire					depot 			= ((List<MppDepotFileBancaire>)result.getValueObject()).get(0);

	       		if (depot != null)
	       		{
			        System.out.println("R\ufffdp\ufffdrtoire de d\ufffdpot     : "+depot.getPathSend());
			        System.out.println("R\ufffdp\ufffdrtoire de reception : "+depot.getPathRecev());
	       		}
	       	}
	       	else
	       	{
	            // Prints each message code numbered from 1, so two messages print "Message 1" and
	            // "Message 2".
	            List 		messages = result.getMessagesItem();           
	            MessageItem msg 	 = null;
	            Iterator 	iter = messages.iterator();
	            int i=0;
	       		while (iter.hasNext()) {
	       			msg = (MessageItem)iter.next();
	       			i++;
	       			System.out.println("Message "+i+"  : "+msg.getCodeMessage());
	       		}	       		
	       	}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Prints the trace and fails with the exception message; the finally block still runs
			// its own check afterwards.
			fail(e.getMessage());
		}
		finally
		{
	    	// Runs on every path, including after a failure, and checks that result holds no error
	    	// messages.
	    	assertEquals(result.hasErrorMessages(), false);
	    	if(result.hasErrorMessages())
	    	{
	    		fail(super.MessageErreur(result).getCodeMessage()+":"+super.MessageErreur(result).getLibelleMessage());
	    	}
		}
	}

	@Override
	public Class getClassUC()
	{
		return MppDepotFileBankUC.class;
	}
}
