/*
 * Asks the remote positionnement search with all three criteria arguments null and 1L as the last
 * argument. The test fails when the returned result carries error messages. Exceptions from the
 * lookup or the call are caught and printed instead of failing the test, and tearDown then repeats
 * the error check on result.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

public class MppSearchPositionnementUCTest extends MppTestUC {
    @Override
    public void setUp() throws Exception {
        initSetUp();

    }

    protected void tearDown() throws Exception {
        // Second error check on result, made after the test body with the code and label from
        // MessageErreur.
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    /**
     * Test de recherche de positionnements
     */

    public void testdoExecuter() {
        try {
            MppPositionnementVO mppPositionnementVO= new MppPositionnementVO();
            MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
            mppQuittanceVO.setNumQuittance("00257001200904102600");

            IMppSearchPositionnementUC mppSearchPositionnemntUC= (IMppSearchPositionnementUC) rmiTools.callService(IMppSearchPositionnementUC.class, "mppSearchPositionnement", "203.0.113.20:1109");
            result= mppSearchPositionnemntUC.searchPositionnement(null ,null, null, 1L);
            // The failure message joins code and label with a colon; the else branch only asserts
            // again that result has no errors.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            } else {
                assertEquals(!result.hasErrorMessages(), true);
            }
        } catch (Exception e)
        {
            // Because the exception is printed rather than rethrown, the outcome then depends on
            // tearDown's check of result.
            e.printStackTrace();
        }
    }

    public Class getClassUC() {
        return MppSearchPositionnementUCTest.class;
    }
}
