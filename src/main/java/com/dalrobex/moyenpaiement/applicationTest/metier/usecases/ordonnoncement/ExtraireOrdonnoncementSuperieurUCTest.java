/*
 * JUnit test that calls the higher-level ordonnancement extraction with only a user id and no
 * LIST_SERVICE_ORDONNATEUR key. It prints the id, creation date and state of each
 * OrdOrdonnoncementVO in the first element of the reply's value-object list. The test fails on any
 * exception or when result has error messages, and tearDown checks result again after the test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.List;

public class ExtraireOrdonnoncementSuperieurUCTest extends TestUC {
    public ExtraireOrdonnoncementSuperieurUCTest() {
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

            // The user id is stored as an autoboxed Integer, while the other tests store it as a
            // String.
            params.put("userId", 1068);


            result = serviceBeanRemote.ExtraireOrdonnoncementSuperieur(params, 2L);
            List listRetour = (List) result.getValueObject();
            // An empty outer list or a null value object raises an exception that the catch turns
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
