/*
 * Positions one claim cheque payment through the remote PositionnementUC and prints the payment
 * reference on success. setUp attaches the cheque to the inherited pos before each test, and
 * testdoExecute sends pos with a userId parameter. Error messages in the result fail the test in
 * the body, in the finally block and again in tearDown. getClassUC names PositionnementUC as the
 * class under test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * Definition des test concernant le service  PositionnementUC.positionnement
 */

public class PositionnementUCTestCheque extends TestUC {

    /*
     * (non-Javadoc) 
     * @see junit.framework.TestCase#setUp()
     */

    public void setUp() throws Exception {
        // initialisation des donnees
    	List<ChequeSinistreVO> refMoyenPaiement = new ArrayList<ChequeSinistreVO>() ;
    	// Every field is set as text, and the VO reaches pos through a one-element list.
    	ChequeSinistreVO chequeSinistreVO = new ChequeSinistreVO() ;
    	chequeSinistreVO.setCode("1");
    	chequeSinistreVO.setLibelle("Ch\ufffdque");
    	chequeSinistreVO.setCompteDe("Client Exemple");
    	chequeSinistreVO.setEnvoyerA("adresse");
    	chequeSinistreVO.setVosReference("vos  references");
    	chequeSinistreVO.setNosReference("Nos references");
    	refMoyenPaiement.add(chequeSinistreVO) ;
        // pos is inherited and receives the list here, so it is filled when testdoExecute sends
        // it.
        pos.setRefMoyenPaiement(refMoyenPaiement);
        
    }

    /*
     * (non-Javadoc) @see junit.framework.TestCase#tearDown()
     */
    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
        	System.err.println(super.MessageErreur(result).getCodeMessage());
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecute() {
        // Acces aux actions du uc
        try {

        	IPositionnementUC positionnementUC = (IPositionnementUC) rmiTools.callService(IPositionnementUC.class, 
        			"positionnement", "172.22.25.193:1109");
        	HashMap params = new HashMap();
        	params.put("userId", "UTILTEST");

            // Passes 2L as the third argument, where the other positionnement tests in this
            // package pass 1L.
            result = positionnementUC.positionnement(pos, params, 2L);
            if (result.hasErrorMessages()) {
                // An error result is turned into an exception so that the catch fails with the
                // error code only.
                throw new Exception(super.MessageErreur(result).getCodeMessage());
            }

        } catch (Exception e) {
            fail(e.getMessage());
        }
        finally {
        	 if (result.hasErrorMessages()) {
         		fail(MessageErreur(result).getCodeMessage());
         	}
         	else {
         		// getRefReglement is inherited; the reference is printed only when the result has
         		// no error messages.
         		System.out.println("ref. R\ufffdglement : "+ getRefReglement());
         	}
		}
    }

    /*
     * retourne la classe du UC teste
     */
    @Override
    public Class getClassUC() {
        // Returns the use-case class, unlike the tests here that return their own class.
        return PositionnementUC.class;
    }

}
