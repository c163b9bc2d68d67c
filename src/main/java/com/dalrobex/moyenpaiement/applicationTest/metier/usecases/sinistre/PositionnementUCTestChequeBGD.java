/*
 * Positions a claim payment by BGD cheque through the remote positionnement service on the local
 * host, with no parameter map, and prints the payment reference on success. setUp attaches to the
 * inherited pos a one-element list holding a cheque with bank code, number and settlement date.
 * Error messages fail the test in the body, in the finally block and in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreBGDVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * Definition des test concernant le service  PositionnementUC.positionnement
 */

public class PositionnementUCTestChequeBGD extends TestUC {

    /** 
        * (non-Javadoc)
        * @see junit.framework.TestCase#setUp()
         * Cree le reglement par cheque BGD
    */

    public void setUp() throws Exception {
    	List<ChequeSinistreBGDVO> refMoyenPaiement = new ArrayList<ChequeSinistreBGDVO> () ;
    	ChequeSinistreBGDVO chequeSinistreBGDVO= new ChequeSinistreBGDVO();
    	chequeSinistreBGDVO.setCodeBanque("001");
    	// The deprecated Date(String) constructor reads this text month first, in the local time
    	// zone.
    	Date date = new Date("03/22/2011");
    	chequeSinistreBGDVO.setDateReglement(date);
    	chequeSinistreBGDVO.setNumCheque("12452");
    	refMoyenPaiement.add(chequeSinistreBGDVO);    	
    	pos.setRefMoyenPaiement(refMoyenPaiement);
    }

    /**
        * (non-Javadoc)
        * @see junit.framework.TestCase#tearDown()
        */
    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
        	System.err.println(super.MessageErreur(result).getCodeMessage());
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    /**
     * Test Cheque
     */
    public void testdoExecute() {
        // Acces aux actions du uc
        try {


        	 IPositionnementUC positionnementUC = (IPositionnementUC) rmiTools.callService(IPositionnementUC.class, 
     				"positionnement", "localhost:1109");
        	 // Passes null for the parameter map, where PositionnementUCTestCheque passes a map
        	 // with userId.
        	 result = positionnementUC.positionnement(pos, null, 1L);
        	 // Printed whenever the call returns, before the error check.
        	 System.out.println("test");
        	 if (result.hasErrorMessages()) {
                 // An error result becomes an exception so that the catch fails with the error
                 // code.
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
         		// On success prints the reference from the inherited getRefReglement.
         		System.out.println("ref. R\ufffdglement : "+ getRefReglement());
         	}
		}
    }

    /*
     * retourne la classe de test
     */
    @Override
    public Class getClassUC() {
        // Returns this test class itself, whereas PositionnementUCTestCheque returns
        // PositionnementUC.class.
        return PositionnementUCTestChequeBGD.class;
    }

}
