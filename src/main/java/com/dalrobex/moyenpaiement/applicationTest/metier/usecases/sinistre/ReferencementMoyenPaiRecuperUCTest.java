/*
 * Integration test that fetches the recovery payment means from the remote referencing service and
 * prints the runtime class name and label of each one. setUp hands preparation to the inherited
 * initSetUp. The test stores the answer in the inherited result, and both its finally block and
 * tearDown fail the test when that result has error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.List;

public class ReferencementMoyenPaiRecuperUCTest extends TestSansQtcUC {

    public ReferencementMoyenPaiRecuperUCTest() {
    }

    public void setUp() throws Exception {
        initSetUp();
    }

    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() { //listMoyenPaiementRecuperation
        try {

            IReferencementMoyenPaiUC referencementMoyenPaiUC = (IReferencementMoyenPaiUC) rmiTools.callService(IReferencementMoyenPaiUC.class, "listMoyenPaiement", "203.0.113.10:1109");
            // Only the numeric argument is sent, so neither pos nor a parameter map is involved.
            result = referencementMoyenPaiUC.listMoyenPaiementRecuperation(1L);
            // Element 0 of the value object is cast to the list of payment means. An empty outer
            // list or a different element type throws, and the catch turns that into a failure.
            List<MoyenPaiementVO> listMoyPai = (List<MoyenPaiementVO>) ((List) result.getValueObject()).get(0);
            for (MoyenPaiementVO modePaiementVO : listMoyPai) {

                // Printing the runtime class shows which MoyenPaiementVO subclass each entry
                // belongs to, next to its label.
                System.out.println(modePaiementVO.getClass().getSimpleName() + "   :   " + modePaiementVO.getLibelle());
            }

        } catch (Exception e) {

            fail(e.getMessage());

        } finally {

            // Error messages do not throw on their own, so this check is what fails the test when
            // the call returns an error result.
            if (result.hasErrorMessages()) {

                fail(MessageErreur(result).getCodeMessage());
            }

        }
    }

    @Override
    public Class getClassUC() {

        return ReferencementMoyenPaiRecuperUCTest.class;
    }

}
