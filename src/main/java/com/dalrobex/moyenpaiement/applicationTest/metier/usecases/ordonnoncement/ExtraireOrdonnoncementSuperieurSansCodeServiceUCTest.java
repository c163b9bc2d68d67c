/*
 * JUnit test that calls the same higher-level ordonnancement extraction as the Avec variant but
 * sends an empty service list, so the call runs with no service codes. It prints the id, creation
 * date and state of each OrdOrdonnoncementVO from the first element of the reply's value-object
 * list. The test fails on any exception or when result has error messages, and tearDown checks
 * result again.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

public class ExtraireOrdonnoncementSuperieurSansCodeServiceUCTest extends TestUC {
    public ExtraireOrdonnoncementSuperieurSansCodeServiceUCTest() {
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

            params.put("userId", "U0000002");
            // The key is present but holds an empty list, unlike the Superieur test, which leaves
            // the key out.
            List listS = new ArrayList<String>();
            params.put("LIST_SERVICE_ORDONNATEUR", listS);


            // The reply replaces the inherited empty result before the value object is unpacked.
            result = serviceBeanRemote.ExtraireOrdonnoncementSuperieur(params, 2L);
            List listRetour = (List) result.getValueObject();
            // The outer list must have at least one element; otherwise IndexOutOfBoundsException
            // reaches the catch and fails the test.
            List<OrdOrdonnoncementVO> ordonnoncementList = (List<OrdOrdonnoncementVO>) listRetour.get(0);

            for (OrdOrdonnoncementVO ord : ordonnoncementList) {

                System.out.println(ord.getId());
                System.out.println(ord.getDatecreation());
                System.out.println(ord.getEtatOrd().getEtat());

            }
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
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
