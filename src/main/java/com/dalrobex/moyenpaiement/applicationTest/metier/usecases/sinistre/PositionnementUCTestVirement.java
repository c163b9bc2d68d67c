/*
 * Integration test that positions one VirementSinistreVO entry, built from separate client account
 * fields and a transfer label, through the remote positioning service. setUp fills the inherited
 * pos, and testdoExecuter sends it with a null parameter map. Unlike its siblings, the test also
 * reads the first message item of the result and prints its code. The shared finally check then
 * fails on error messages, or prints getRefReglement.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.VirementSinistreVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

public class PositionnementUCTestVirement extends TestUC {


      public void setUp() throws Exception {

              // The list is typed on the transfer class rather than on MoyenPaiementVO, and
              // setRefMoyenPaiement accepts it as given.
              List<VirementSinistreVO> refMoyenPaiement = new ArrayList<VirementSinistreVO>();
              VirementSinistreVO virementSinistreVO = new VirementSinistreVO();

              // The account is given in parts, all as strings: a 2-digit key, 3-digit
              // establishment and locality codes, and a 16-digit account number.
              virementSinistreVO.setCleRibClient("01");
              virementSinistreVO.setCodEtabliClient("001");
              virementSinistreVO.setCodLocaliteClient("123");
              virementSinistreVO.setLibVirement("test virement");
              virementSinistreVO.setNumCompteClient("1234567890123456");

              refMoyenPaiement.add(virementSinistreVO);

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
                      result = positionnementUC.positionnement(pos, null, 1L);
                      // Takes item 0 of the message list and casts it to InfoMessageItem. An empty
                      // list or an item of another type throws here, and the catch turns that into
                      // a test failure.
                      String refReglement = ((InfoMessageItem) result.getMessagesItem().get(0)).getCodeMessage();

                      System.out.println(refReglement);

            } catch (Exception e) {
            fail(e.getMessage());
           } finally {
                // The finally block reports code and label on error; otherwise it prints the
                // reference a second time, this time through getRefReglement.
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
