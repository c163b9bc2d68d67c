/*
 * JUnit test that lists a user's higher-level ordonnancements, filtered by a list of two
 * ordonnateur service codes, through the remote ordonnancement service. It unpacks the first
 * element of the reply's value-object list as OrdOrdonnoncementVO rows and prints each row's id,
 * creation date and state. The test fails on any exception or when result has error messages, and
 * tearDown repeats the error check.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

public class ExtraireOrdonnoncementSuperieurAvecCodeServiceUCTest extends TestUC {
    public ExtraireOrdonnoncementSuperieurAvecCodeServiceUCTest() {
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

            // créer
            IServiceOrdonnoncement serviceBeanRemote = (IServiceOrdonnoncement) rmiTools.callService(IServiceOrdonnoncement.class,
                    "serviceOrdonnoncement", HOST_MOYENPAIEMENT);

            // params gets a String user id plus the filter list under LIST_SERVICE_ORDONNATEUR.
            params.put("userId", "U0000002");
            // Two service codes here; the Sans variant sends an empty list under the same key.
            List listS = new ArrayList<String>();
            listS.add("W5012");
            listS.add("W5016");
            params.put("LIST_SERVICE_ORDONNATEUR", listS);


            result = serviceBeanRemote.ExtraireOrdonnoncementSuperieur(params, 2L);
            List listRetour = (List) result.getValueObject();
            // Throws IndexOutOfBoundsException if the outer list is empty; the catch turns that
            // into a failure.
            List<OrdOrdonnoncementVO> ordonnoncementList = (List<OrdOrdonnoncementVO>) listRetour.get(0);

            for (OrdOrdonnoncementVO ord : ordonnoncementList) {

                System.out.println(ord.getId());
                System.out.println(ord.getDatecreation());
                System.out.println(ord.getEtatOrd().getEtat());

            }
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            // Runs even after catch has called fail, so result is checked whether or not the call
            // succeeded.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            } else {
                System.out.println("l'ordonnoement est validé");

            }

        }

    }

    @Override
    public Class getClassUC() {
        return PositionnementUC.class;
    }

}
