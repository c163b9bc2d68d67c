/*
 * Searches positionnements by contract number through searchPositionnementByVO. It then walks
 * every positionnement returned and prints the class of each attached payment means, with an extra
 * line for MppPrelevementVO entries. The criteria travel in a SearchPositionnementVO, together
 * with an empty HashMap of extra parameters and 1L. Results are read from the first inner list of
 * the list of lists held in result. The test fails on any exception, and on error messages in
 * result both in the finally block and in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchPositionnementUCTest extends TestSansQtcUC {
    @Override
    public void setUp() throws Exception {
        initSetUp();
    }

    @Override
    public void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    /**
     * Test de recherche de positionnements par numero de contrat
     */

    public void testdoExecuter() {
        try {
            SearchPositionnementVO mppPositionnementVO = new SearchPositionnementVO();
            // The contract number is the only criterion set on the search object.
            mppPositionnementVO.setNumeroContrat("160379316000001");
            IMppSearchPositionnementUC searchPositionnementUC = (IMppSearchPositionnementUC) rmiTools
                    .callService(IMppSearchPositionnementUC.class, "searchPositionnementById", "203.0.113.10:1109");
            // Left empty, so no extra parameters accompany the criteria.
            HashMap params = new HashMap();
            result = searchPositionnementUC.searchPositionnementByVO(mppPositionnementVO, params, 1L);


            // get(0) throws on an empty outer list, and the catch turns that into a failure; the
            // raw inner list is printed whole below.
            List listPosBO = ((List<List>) result.getValueObject()).get(0);

            System.out.println(listPosBO);
            // The list is raw, so each element is cast to MppPositionnementVO only when next() is
            // assigned; a different type throws ClassCastException there.
            Iterator<MppPositionnementVO> iter = listPosBO.iterator();

            while (iter.hasNext()) {
                MppPositionnementVO positionnement = iter.next();
                List listMoyenPaiements = positionnement.getRefMppMoyenPaiement();


                // Positionnements with a null or empty list of payment means are skipped without
                // output.
                if (listMoyenPaiements != null && listMoyenPaiements.size() != 0) {
                    Iterator<MppMoyenPaiementVO> itrate = listMoyenPaiements.iterator();

                    while (itrate.hasNext()) {
                        MppMoyenPaiementVO mppMoyPai = itrate.next();
                        System.out.println("le moyen  : " + mppMoyPai.getClass());
                        // MppPrelevementVO entries print twice, and all others once.
                        if (mppMoyPai instanceof MppPrelevementVO) {
                            System.out.println("le moyen de paiement est : " + mppMoyPai.getClass());
                        }
                    }
                }
            }
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            // Runs even after the catch has failed the test, so an error in result is still
            // reported.
            assertEquals(!result.hasErrorMessages(), true);
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }

    }

    public Class getClassUC() {
        return SearchPositionnementUCTest.class;
    }
}
