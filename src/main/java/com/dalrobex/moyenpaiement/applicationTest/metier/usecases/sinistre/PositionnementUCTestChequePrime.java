/*
 * Positions a premium cheque payment through the remote positionnement service and prints the
 * payment reference on success. setUp builds one ChequePrimeVO with RIB, issue date, cheque number
 * and remittance number as text and attaches it to the inherited pos. testdoExecute sends pos with
 * a userId entry and 1L, then fails on any error message in the body, the finally block or
 * tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequePrimeVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * Definition des test concernant le service  PositionnementUC.positionnement
 */

public class PositionnementUCTestChequePrime extends TestUC {

    /*
     * (non-Javadoc) 
     * @see junit.framework.TestCase#setUp()
     */

        public void setUp() throws Exception {
         // initialisation des donnees
            List<ChequePrimeVO> refMoyenPaiement = new ArrayList<ChequePrimeVO>() ;
            ChequePrimeVO chequePrimeVO = new ChequePrimeVO() ;
            // All values are strings, the issue date included, so nothing is parsed here.
            chequePrimeVO.setRibClient("999999999999999999999999");
            chequePrimeVO.setDateEmission("01/01/2010");
            chequePrimeVO.setNumCheque("9098989");
            chequePrimeVO.setNumRemise("222222222");

            refMoyenPaiement.add(chequePrimeVO) ;
            // The one-element list is set on the inherited pos that testdoExecute sends.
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

            HashMap map=new HashMap();
            // userId is the only key the service receives in this test.
            map.put("userId","admin");

        	result = positionnementUC.positionnement(pos, map, 1L);
            if (result.hasErrorMessages()) {
                // An error result becomes an exception so that the catch fails with the error
                // code.
                throw new Exception(super.MessageErreur(result).getCodeMessage());
            }
        } catch (Exception e) {
            fail(e.getMessage());
        }
        finally {
        	 // Runs after the catch as well; prints the reference from the inherited
        	 // getRefReglement only when there are no errors.
        	 if (result.hasErrorMessages()) {
         		fail(MessageErreur(result).getCodeMessage());
         	}
         	else {
         		System.out.println("ref. R\ufffdglement : "+ getRefReglement());
         	}
		}
    }

    /*
     * retourne la classe de test
     */
    @Override
    public Class getClassUC() {
        // Returns this test class itself rather than the use-case class.
        return PositionnementUCTestChequePrime.class;
    }

}
