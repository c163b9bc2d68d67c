/*
 * Fetches over RMI the list of service codes with their mail addresses and prints each pair. The
 * call's result goes into the inherited result field, and both the finally block and tearDown fail
 * the test when it carries error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.ISearchListMailServiceUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompteBancaireRmaVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.List;

/**
 * Description...: Recuperation de la liste des adresses Mail associees a un code service.
 */

public class ListeMailServiceUCTest extends TestSansQtcUC {

    public ListeMailServiceUCTest() {
        super();
    }

    /*
     * (non-Javadoc) @see junit.framework.TestCase#setUp()
     */
    public void setUp() throws Exception {
         initSetUp();
    }

    /*
     * (non-Javadoc) @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {

        try {
        	
			ISearchListMailServiceUC searchMoyPaiUC = (ISearchListMailServiceUC) rmiTools.callService(ISearchListMailServiceUC.class, "searchListMailService", 
				 "203.0.113.11:1109");
			result = searchMoyPaiUC.searchListMailService(1L);
			// The first element of the value-object list is the list of CompteBancaireRmaVO; a
			// null value object or an empty list throws, and the catch fails with the exception
			// message.
			List<CompteBancaireRmaVO> list= (List<CompteBancaireRmaVO>)((List) result.getValueObject()).get(0);
			for (CompteBancaireRmaVO compteBancaireRmaVO : list) {
				System.out.println(compteBancaireRmaVO.getCodeService()+" : "+compteBancaireRmaVO.getMail());
			}
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            // Runs after the catch too; on an error result it fails with the code returned by
            // MessageErreur.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        // Returns this test class itself rather than a use-case class.
        return ListeMailServiceUCTest.class;
    }
}
