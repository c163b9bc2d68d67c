/*
 * Test that asks the remote referencing service for the means of payment it lists for premiums and
 * prints each one's class, code and label. The service result wraps a list whose first element is
 * itself the list of means, which is why the value object is unwrapped twice. A failure is raised
 * when the result carries error messages, either inside testdoExecuter or again in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.Iterator;
import java.util.List;

public class MppReferencementMoyenPaiPrimeUCTest extends MppTestUC {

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
            result = referencementMoyenPaiUC.listMoyenPaiementPrime(1L);
            // Takes element 0 of the outer list; a null value object or an empty outer list throws
            // here, and the catch turns it into a failure.
            List listMppMoyPai = (List) ((List) result.getValueObject()).get(0);

            System.out.println("------------------------------------------------------");
            for (Iterator iter = listMppMoyPai.iterator(); iter.hasNext();) {
                // Each element must be an MppMoyenPaiementVO; getClass shows the concrete subclass
                // the service returned.
                MppMoyenPaiementVO element = (MppMoyenPaiementVO) iter.next();

                System.out.println("Classe du moyen : " + element.getClass().getName());
                System.out.println("Code du moyen de paiement    : " + element.getCode());
                System.out.println("Libelle du moyen de paiement : " + element.getLibelle());
                System.out.println("------------------------------------------------------");
            }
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
        return MppReferencementMoyenPaiPrimeUCTest.class;
    }
}
