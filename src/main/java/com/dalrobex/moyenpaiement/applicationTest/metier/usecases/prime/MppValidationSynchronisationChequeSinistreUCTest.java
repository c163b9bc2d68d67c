/*
 * Sends a newly constructed MppChequeRistourne with the Long 1 to the remote validation and
 * synchronisation service. The test fails when the returned result carries error messages. An
 * exception from the lookup or the call is only printed, and tearDown then checks result again.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppValidationSynchronisationMoyPaiUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

public class MppValidationSynchronisationChequeSinistreUCTest extends MppTestUC {
    @Override
    public void setUp() throws Exception {
        initSetUp();
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    public void testdoExecuter() {
        try {
            IMppValidationSynchronisationMoyPaiUC validationSynchronisationMoyPaiUC= (IMppValidationSynchronisationMoyPaiUC) rmiTools.callService(IMppValidationSynchronisationMoyPaiUC.class, "mppValidationSynchronisationMoyPai", "203.0.113.20:1109");
            // The cheque is passed as built by its no-argument constructor, with no fields set
            // here, and new Long(1) boxes the same value the other tests pass as 1L.
            result= validationSynchronisationMoyPaiUC.validateSynchroniseMoyPaiement(new MppChequeRistourne(), new Long(1));
            // The error branch fails with code and label; the else branch restates the absence of
            // errors.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            } else {
                assertEquals(!result.hasErrorMessages(), true);
            }
        } catch (Exception e)
        {
            // Printing instead of failing leaves the verdict to tearDown's check of result.
            e.printStackTrace();
        }
    }

    public Class getClassUC() {
        return MppValidationSynchronisationChequeSinistreUCTest.class;
    }
}
