/*
 * Calls the remote positionnement search for a single identifier and walks the payment means
 * attached to the returned positionnement. It prints the class of each one, and prints a second
 * line for MppPrelevementVO entries. The service proxy comes from the inherited
 * rmiTools.callService. The outcome is kept in the inherited result field, so tearDown can check
 * it again after the test. The test passes only if no exception escapes and result holds no error
 * messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.Iterator;
import java.util.List;

public class MppSearchPositionnementByIdUCTest extends TestSansQtcUC {
    @Override
    public void setUp() throws Exception {
        initSetUp();
    }

    @Override
    public void tearDown() throws Exception {
        // Runs after the test body; if result still holds error messages, the test fails with the
        // code and label returned by MessageErreur.
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    /**
     * Test de recherche d'un positionnement par identifiant
     */

    public void testdoExecuter() {
        try {
            MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
            // The empty MppPositionnementVO, the identifier "7087" and 1L go to the service, and
            // the positionnement found is read back from result.getValueObject().
            IMppSearchPositionnementUC searchPositionnementUC = (IMppSearchPositionnementUC) rmiTools.callService(IMppSearchPositionnementUC.class, "searchPositionnementById", "203.0.113.10:1109");
            result = searchPositionnementUC.searchPositionnementById(mppPositionnementVO, "7087", 1L);
            MppPositionnementVO positionnement = (MppPositionnementVO) result.getValueObject();
            List listMoyenPaiements = positionnement.getRefMppMoyenPaiement();


            // A null or empty list skips the loop, so a positionnement without payment means still
            // passes when result has no errors.
            if (listMoyenPaiements != null && listMoyenPaiements.size() != 0) {
                Iterator<MppMoyenPaiementVO> itrate = listMoyenPaiements.iterator();

                while (itrate.hasNext()) {
                    MppMoyenPaiementVO mppMoyPai = itrate.next();
                    System.out.println("le moyen  : " + mppMoyPai.getClass());

                    // Only MppPrelevementVO entries get this second line; every other type is
                    // printed once.
                    if (mppMoyPai instanceof MppPrelevementVO) {
                        System.out.println("le moyen de paiement est : " + mppMoyPai.getClass());
                    }
                }
            }
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            // The finally block runs after a failure in the catch as well, so errors carried by
            // result are always checked.
            assertEquals(!result.hasErrorMessages(), true);
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }

    }

    public Class getClassUC() {
        return MppSearchPositionnementByIdUCTest.class;
    }    

}
