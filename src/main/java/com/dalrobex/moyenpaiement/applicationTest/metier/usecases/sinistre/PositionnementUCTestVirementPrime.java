/*
 * Integration test that positions one VirementPrimeVO entry, set up with nothing but a client RIB
 * string, through the remote positioning service. setUp fills the inherited pos, and testdoExecute
 * sends it with a null parameter map. An error result is checked three times: by an explicit throw
 * inside the try, by the finally block, and by tearDown. Each check fails the test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.VirementPrimeVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

public class PositionnementUCTestVirementPrime extends TestUC{

          public void setUp() throws Exception {

                 List<VirementPrimeVO> refMoyenPaiement = new ArrayList<VirementPrimeVO>();

                 VirementPrimeVO virementPrimeVO = new VirementPrimeVO();
                 // A single 24-character RIB string is set, instead of the split account fields
                 // that VirementSinistreVO uses.
                 virementPrimeVO.setRibClient("124565676787676767654565");

                 refMoyenPaiement.add(virementPrimeVO);

                 pos.setRefMoyenPaiement(refMoyenPaiement);

          }

          public void tearDown() throws Exception {
                 if (result.hasErrorMessages()) {
                        // The code is written to standard error before fail throws, so it also
                        // appears in the console output.
                        System.err.println(MessageErreur(result).getCodeMessage());
                        fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).getLibelleMessage());
                 }
          }

          /**
           * The name still starts with test, so JUnit 3 runs it just like the testdoExecuter
           * methods of the sibling classes.
           */
          public void testdoExecute() {
              try {
                     IPositionnementUC positionnementUC = (IPositionnementUC)
                                  rmiTools.callService(IPositionnementUC.class,"positionnement","172.22.25.193:1109");

                     result = positionnementUC.positionnement(pos, null, 1L);
                     // An error result is turned into an exception so that the catch fails the
                     // test with the error code. The finally block then calls fail again, and that
                     // second failure is the one reported.
                     if(result.hasErrorMessages()){
                         throw new Exception (MessageErreur(result).getCodeMessage());
                     }


                  } catch (Exception e) {
                       fail(e.getMessage());
                  } finally {
                        if (result.hasErrorMessages()) {
                           fail(MessageErreur(result).getCodeMessage());
                        } else {
                          System.out.println("ref. R\ufffdglement : " + getRefReglement());
                        }
                  }

          }

        @Override
        public Class getClassUC() {
               return PositionnementUCTestVirementPrime.class;
        }

}
