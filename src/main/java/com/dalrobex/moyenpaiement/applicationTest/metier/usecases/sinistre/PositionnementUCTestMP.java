/*
 * Integration test that positions one MondatPostalSinistreVO entry, carrying only a beneficiary
 * CIN, through the remote positioning service. setUp attaches the one-entry list to the inherited
 * pos. testdoExecuter then makes the call with a null parameter map and stores the answer in the
 * inherited result, which tearDown checks afterwards. tearDown reports both the message code and
 * the label, while the check inside the test reports only the code.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MondatPostalSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

public class PositionnementUCTestMP extends TestUC{

         /**
          * The list is built and attached to pos here because testdoExecuter reads pos without
          * setting anything on it itself.
          */
         public void setUp() throws Exception {

                      List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();
                      MondatPostalSinistreVO mondatPostalSinistreVO = new MondatPostalSinistreVO();
                      mondatPostalSinistreVO.setCinBeneficiaire("E322122");
                      refMoyenPaiement.add(mondatPostalSinistreVO);

                      pos.setRefMoyenPaiement(refMoyenPaiement);
         }

         public void tearDown() throws Exception {
             if (result.hasErrorMessages()) {
                   fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).getLibelleMessage());
             }

         }

         public void testdoExecuter() {
              try {
                     IPositionnementUC positionnementUC = (IPositionnementUC)
                                  rmiTools.callService(IPositionnementUC.class,"positionnement","172.22.25.193:1109");
                     result = positionnementUC.positionnement(pos, null, 1L);
                     // This line prints whenever the call returns, even if result then holds error
                     // messages, so seeing it does not mean the positioning succeeded.
                     System.out.println("fin de test");

                  } catch (Exception e) {
                       fail(e.getMessage());
                  } finally {
                        // Errors come back inside result rather than as exceptions, so this check
                        // in finally is what turns an error result into a failure.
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
