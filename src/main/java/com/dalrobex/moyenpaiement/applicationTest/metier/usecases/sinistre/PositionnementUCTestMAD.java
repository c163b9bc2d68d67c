/*
 * Integration test that asks the remote positioning service to handle one
 * MiseAdispositionSinistreVO entry whose only set field is the beneficiary CIN. setUp attaches a
 * one-entry list to the inherited pos. testdoExecuter sends pos with no parameter map and keeps
 * the answer in the inherited result. The finally block and tearDown then both fail the test when
 * that result has error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MiseAdispositionSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

public class PositionnementUCTestMAD extends TestUC {

      /**
       * Only setCinBeneficiaire is called, so every other field keeps the default the value object
       * gives it.
       */
      public void setUp() throws Exception {

             List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();

             MiseAdispositionSinistreVO miseAdispositionSinistreVO = new MiseAdispositionSinistreVO();
             miseAdispositionSinistreVO.setCinBeneficiaire("E322122");

             refMoyenPaiement.add(miseAdispositionSinistreVO);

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

                       // Null is passed for the parameter map, so no user id is sent, unlike the
                       // compensation test.
                       result = positionnementUC.positionnement(pos, null, 1L);


              } catch (Exception e) {
                   fail(e.getMessage());
              } finally {
                    // Checked in finally so that an error result fails the test even when no
                    // exception was thrown. On success, getRefReglement is only printed for a
                    // person to read; no assertion checks its value.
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
