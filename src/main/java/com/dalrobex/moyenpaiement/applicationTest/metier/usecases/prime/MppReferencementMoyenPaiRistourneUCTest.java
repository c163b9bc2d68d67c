/*
 * Test that lists means of payment through listMoyenPaiementRistourne and prints the concrete
 * class, code and label of each. It follows the premium listing test: same service name, same
 * unwrapping of a list nested in the value object, and the same error checks in testdoExecuter and
 * tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.Iterator;
import java.util.List;

public class MppReferencementMoyenPaiRistourneUCTest extends MppTestUC {

    public void setUp() throws Exception {
        initSetUp();
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());

    }

    public void testdoExecuter() {

        try {
            IReferencementMoyenPaiUC referencementMoyenPaiUC = (IReferencementMoyenPaiUC) rmiTools.callService(IReferencementMoyenPaiUC.class,
                    "mppListMoyenPaiement",
                    "203.0.113.10:1109");
            result = referencementMoyenPaiUC.listMoyenPaiementRistourne(1L);
            // The value object is a list whose element 0 is the list of means; a null value or an
            // empty outer list throws and is caught below as a failure.
            List listMppMoyPai = (List) ((List) result.getValueObject()).get(0);

            System.out.println("------------------------------------------------------");
            for (Iterator iter = listMppMoyPai.iterator(); iter.hasNext();) {
                MppMoyenPaiementVO element = (MppMoyenPaiementVO) iter.next();

                System.out.println("Classe du moyen : " + element.getClass().getName());
                System.out.println("Code du moyen de paiement    : " + element.getCode());
                System.out.println("Libelle du moyen de paiement : " + element.getLibelle());
                System.out.println("------------------------------------------------------");
            }
            // Errors are checked only after the loop, so the listing is printed even when the
            // result also carries messages.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            } else assertEquals(!result.hasErrorMessages(), true);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.toString());
        }
    }


    @Override
    public Class getClassUC() {
        return MppReferencementMoyenPaiRistourneUCTest.class;
    }
}
