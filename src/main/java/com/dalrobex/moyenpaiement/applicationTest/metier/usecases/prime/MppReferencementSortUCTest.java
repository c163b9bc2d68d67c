/*
 * Test that searches the means of payment recorded for one quittance, then sets sort code 01 on
 * each of them through the remote definitionSort service. The search result nests the list of
 * means as element 0 of its value object. Because result is overwritten on every pass, the finally
 * block and tearDown judge only the last sort call, or the search itself when the quittance has no
 * means.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.Iterator;
import java.util.List;

public class MppReferencementSortUCTest extends MppTestUC {
    Utilisateur utilisateur;
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();

    protected void setUp() throws Exception {
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());

    }

    public void testdoExecuter() {
        try {

            MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
            mppQuittanceVO.setNumQuittance("00270751201012600684");
            IMppSearchMoyPaiUC mppSearchMoyPaiUC = (IMppSearchMoyPaiUC) rmiTools.callService(IMppSearchMoyPaiUC.class,
                    "mppSearchMoyenPaiement",
                    "203.0.113.10:1109");
            // params is the inherited map; the same map later carries the sort keys, which are
            // only added after this search call.
            result = mppSearchMoyPaiUC.searchMoyenPaiement(mppQuittanceVO, params, 1L);
            List listMppMoyPai = (List) ((List) result.getValueObject()).get(0);



            for (Iterator iter = listMppMoyPai.iterator(); iter.hasNext();) {
                MppMoyenPaiementVO vo = (MppMoyenPaiementVO) iter.next();
                System.out.println(vo.getModePaiement());
                // The definitionSort service is looked up inside the loop, once per means of
                // payment.
                IMppDefinitionSortUC mppDefinitionSortUC = (IMppDefinitionSortUC) rmiTools.callService(IMppDefinitionSortUC.class,
                        "mppDefinitionSort",
                        "203.0.113.10:1109");
                params.put("codeSort", "01");
                // entiteMoyPai is replaced on each pass, so every call sends the current VO with
                // the same codeSort; with three means, three calls run and only the third result
                // survives.
                params.put("entiteMoyPai", vo);
                result = mppDefinitionSortUC.definitionSort(params, 1L);
            }

        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            assertEquals(!result.hasErrorMessages(), true);
            if (result.hasErrorMessages()) {

                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }
    }


    @Override
    public Class getClassUC() {
        return MppPositionnementUC.class;
    }
}
