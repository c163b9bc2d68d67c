/*
 * JUnit test that fetches the ordonnancements waiting for validation for one user from the remote
 * ordonnancement service and prints them. The reply's value object is unpacked into
 * OrdOrdonnoncementVO rows, and each row's id, creation date and state is printed. The test fails
 * when the call throws or when the stored result has error messages, and tearDown repeats the
 * error check.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.List;

public class ExtraireOrdonnoncementAValiderUCTest extends TestUC {
    public ExtraireOrdonnoncementAValiderUCTest() {
        // The String constructor skips the base positionnement fixture, which this test does not
        // use.
        super("ne pas generer de quittance");
    }


    @Override
    public void setUp() throws Exception {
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
            params.put("userId", "UTILTEST");

            IServiceOrdonnoncement serviceBeanRemote = (IServiceOrdonnoncement) rmiTools.callService(IServiceOrdonnoncement.class,
                    "serviceOrdonnoncement", HOST_MOYENPAIEMENT);
            // Stores the reply in the inherited result, so the finally block and tearDown see it.
            result = serviceBeanRemote.ExtraireOrdonnoncementAValider(params, 2L);
            List listRetour = (List) result.getValueObject();
            // The value object is a list whose first element is itself the row list. An empty
            // outer list throws IndexOutOfBoundsException, which the catch below turns into a
            // failure.
            List<OrdOrdonnoncementVO> ordonnoncementList = (List<OrdOrdonnoncementVO>) listRetour.get(0);

            for (OrdOrdonnoncementVO ord : ordonnoncementList) {

                // getEtatOrd must be non-null for every row, or a NullPointerException ends the
                // test through the catch.
                System.out.println(" - Id ordonnancement: " + ord.getId() + "   -Date création: " + ord.getDatecreation() + " - Etat ordonnancement:  " + ord.getEtatOrd().getEtat());
            }

        } catch (Exception e) {
            fail(e.getMessage());
        } finally {

            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            } else {
                System.out.println("Fin d'exécution");
            }


        }
    }

    @Override
    public Class getClassUC() {
        return PositionnementUC.class;
    }

}
