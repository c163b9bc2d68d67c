/*
 * Integration test that sends one SaisieArretSinistreVO entry, identified only by the value given
 * to setReferenceSaisie, to the remote positioning service. setUp fills the inherited pos, and
 * testdoExecuter sends it with a null parameter map and stores the answer in the inherited result.
 * Both the finally block of the test and tearDown fail the test with the message code when that
 * result has error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SaisieArretSinistreVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

public class PositionnementUCTestSaisieArret extends TestUC{

      public void setUp() throws Exception {

             List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();

             SaisieArretSinistreVO saisieArretSinistreVO = new SaisieArretSinistreVO();
             // The reference is the only field set on the entry, and it is passed as text.
             saisieArretSinistreVO.setReferenceSaisie("321555");

             refMoyenPaiement.add(saisieArretSinistreVO);

             pos.setRefMoyenPaiement(refMoyenPaiement);
      }

       public void tearDown() throws Exception {
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            }
       }

       public void testdoExecuter() {
            try {
                    IPositionnementUC positionnementUC = (IPositionnementUC)
                            rmiTools.callService(IPositionnementUC.class,"positionnement","172.22.25.193:1109");
                    // pos carries only the one-entry list built in setUp, and the parameter map is
                    // null.
                    result = positionnementUC.positionnement(pos, null, 1L);

            } catch (Exception e) {
                fail(e.getMessage());
            } finally {
                // The finally block makes an error result fail the test even though the call
                // itself returned normally.
                if (result.hasErrorMessages()) {
                    fail(MessageErreur(result).getCodeMessage());
                } else {
                     System.out.println("ref. R\ufffdglement : " + getRefReglement());
                }
             }
        }


         @Override
        public Class getClassUC() {
                 return PositionnementUC.class;
        }

}
