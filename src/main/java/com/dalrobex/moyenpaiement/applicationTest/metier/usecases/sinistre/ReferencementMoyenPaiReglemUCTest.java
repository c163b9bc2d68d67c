/*
 * Integration test that fetches the settlement payment means from the remote referencing service
 * and prints each one's runtime class name and label. It matches the recovery test in every step
 * except the service method it calls. setUp delegates to the inherited initSetUp, and the
 * inherited result is checked for error messages both in the finally block and in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.List;

public class ReferencementMoyenPaiReglemUCTest extends TestSansQtcUC {

    public ReferencementMoyenPaiReglemUCTest() {
    }

    public void setUp() throws Exception {
        initSetUp();
    }

    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {
        try {

            IReferencementMoyenPaiUC referencementMoyenPaiUC = (IReferencementMoyenPaiUC) rmiTools.callService(IReferencementMoyenPaiUC.class, "listMoyenPaiement", "203.0.113.10:1109");
            // The same looked-up service is used, but listMoyenPaiementReglement is called here
            // instead of the recovery listing.
            result = referencementMoyenPaiUC.listMoyenPaiementReglement(1L);
            // The list of payment means is element 0 of the value object, and a missing or
            // differently typed element throws here.
            List<MoyenPaiementVO> listMoyPai = (List<MoyenPaiementVO>) ((List) result.getValueObject()).get(0);
            for (MoyenPaiementVO modePaiementVO : listMoyPai) {

                System.out.println(modePaiementVO.getClass().getSimpleName() + "   :   " + modePaiementVO.getLibelle());
            }

        } catch (Exception e) {

            fail(e.getMessage());

        } finally {

            // Runs even when the loop completed, so an error result still fails the test.
            if (result.hasErrorMessages()) {

                fail(MessageErreur(result).getCodeMessage());
            }

        }
    }

    @Override
    public Class getClassUC() {

        return ReferencementMoyenPaiReglemUCTest.class;
    }

}
