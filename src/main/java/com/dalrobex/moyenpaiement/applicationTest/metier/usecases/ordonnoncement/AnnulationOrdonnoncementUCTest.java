/*
 * JUnit test that cancels an ordonnancement through the remote ordonnancement service and fails if
 * the reply has error messages. setUp puts the target id into the inherited params map.
 * testdoExecuter adds the user id, makes the call and stores the reply in result. tearDown checks
 * result again after the test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

public class AnnulationOrdonnoncementUCTest extends TestUC {
    public AnnulationOrdonnoncementUCTest() {
        // Uses the String constructor, so the base class builds no quittance fixture and params
        // gets no USER entry.
        super("ne pas generer de quittance");
    }

    @Override
    public void setUp() throws Exception {
        //  initialiser la hashmap
        params.put("idOrdonnoncement", 162L);
    }

    @Override
    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {
        // Execution du l'action
        try {
            params.put("userId", "107");

            IServiceOrdonnoncement serviceBeanRemote = (IServiceOrdonnoncement) rmiTools.callService(IServiceOrdonnoncement.class,
                    "serviceOrdonnoncement", HOST_MOYENPAIEMENT);
            // The reply replaces the inherited empty result, and both the finally block and
            // tearDown inspect it.
            result = serviceBeanRemote.annulationOrdonnoncement(params, 1L);
            System.out.println("attendre le resultat");

        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            } else {
                System.out.println("l'ordonnoement est annulé");

            }
        }
    }

    @Override
    public Class getClassUC() {
        return PositionnementUC.class;
    }

}
