/*
 * Integration test that sends one compensation payment entry, with the recipient type set to
 * ASSURE, to the remote positioning service and fails if the returned result carries error
 * messages. JUnit runs setUp first, and it fills the inherited pos object. Then testdoExecuter
 * sends pos with a parameter map and stores the answer in the inherited result field. tearDown
 * runs last and checks that same result again. The shared pos and result fields are all that link
 * the three steps, so changing what setUp puts in pos changes what the service receives.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationRachatAvanceSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PositionnementUCTestCompensationRA extends TestUC{

          /**
           * Builds a one-entry payment list. Among the sibling positioning tests, this is the only
           * one that also sets the recipient type on pos.
           */
          public void setUp() throws Exception {

                       List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();

                       pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.ASSURE);


                       // Every field is passed as text: the date is written day/month/year and the
                       // amount uses a dot before its two decimals.
                       CompensationRachatAvanceSinistreVO compensation = new CompensationRachatAvanceSinistreVO();
                       compensation.setNumeroRemise("11111111");
                       compensation.setDateRemise("31/12/2017");
                       compensation.setNumQuittanceAvance("001201810100002");
                       compensation.setModeReglement("9");
                       compensation.setMntRegle("11816228.03");

                       refMoyenPaiement.add(compensation);

                       // testdoExecuter sends pos as it stands, so the values set here are exactly
                       // what the call receives.
                       pos.setRefMoyenPaiement(refMoyenPaiement);
           }

                public void tearDown() throws Exception {
                    // Runs after the test method. A result holding error messages fails the test
                    // with the message code only, without its label.
                    if (result.hasErrorMessages()) {
                        fail(MessageErreur(result).getCodeMessage());
                    }
                }

               public void testdoExecuter() {
                    try {
                            IPositionnementUC positionnementUC = (IPositionnementUC)
                                    rmiTools.callService(IPositionnementUC.class, "positionnement", "172.22.25.193:1109");
                            // A raw map that carries only the user id. The other positioning tests
                            // pass null in this position instead.
                            HashMap params = new HashMap();
                            params.put("userId", "U0000001");
                            result = positionnementUC.positionnement(pos, params, 1L);

                          } catch (Exception e) {
                                fail(e.getMessage());
                          } finally {
                                // This block runs even after the catch has called fail. A fail
                                // thrown here replaces that earlier one, so an error result
                                // reports code and label rather than the exception message.
                                if (result.hasErrorMessages()) {
                                    fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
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
