/*
 * Tests the remote entity search: it looks up ISearchEntiteUC through the shared RMI helper, calls
 * it with an empty ServiceVO, prints each returned ServiceVO's code and label, and fails on error
 * messages or exceptions; tearDown then checks the stored result once more.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchEntiteUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ServiceVO;

import java.util.Iterator;
import java.util.List;

public class SearchEntiteUCTest extends TestServicesUC {
	/**
	 * Left empty, so the search runs without any criteria set.
	 */
	ServiceVO serviceVO = new ServiceVO();
   
	/**
	 * Overrides setUp with nothing to prepare; the service lookup happens inside the test itself.
	 */
	public void setUp() throws Exception {
		
	}
	
	protected void tearDown() throws Exception {
		if(result.hasErrorMessages()){
			fail(super.getMessageErreur(result).getCodeMessage() +" "+super.getMessageErreur(result).getLibelleMessage());
		}
	}
	
	public void testdoExecuter(){
		try {
			ISearchEntiteUC searchEntite = (ISearchEntiteUC)rmiTools.callService(ISearchEntiteUC.class, "searchEntite", "203.0.113.10:1109");
			result =  searchEntite.searchEntite(serviceVO);
			if (result != null && !result.hasErrorMessages()) {
				// The value object is cast to a List of ServiceVO; any other type throws
				// ClassCastException, which the catch below turns into a test failure.
				List listResultats = (List) result.getValueObject();
				System.out.println("");
				System.out.println("R\ufffdsultat de la recherche : ");
				System.out.println(" *****************************************    ");
				Iterator iter = listResultats.iterator();
				while (iter.hasNext()) {
					ServiceVO vo = (ServiceVO)iter.next();
					System.out.println("Code service : "+vo.getCodeService() +" , Libelle service: "+vo.getLibService());
		            System.out.println(" *****************************************    ");
				}
			}
		
			if (result != null) {
				if (result.hasErrorMessages()) {
		            //Le processus a \u00E9chou\u00E9.
					fail(getMessageErreur(result).getCodeMessage() + ":" + getMessageErreur(result).getLibelleMessage());
				} else {
		            //V\u00E9rifier la valeur de retour.
					assertEquals(!result.hasErrorMessages(), true);
				}
			}
		} catch (Exception e) {
			// Exceptions are printed and then fail the test.
			e.printStackTrace();
			// Any exception, such as a failed lookup, fails the test with its message after the
			// stack trace is printed.
			fail(e.toString());
		}
		
	}
}
