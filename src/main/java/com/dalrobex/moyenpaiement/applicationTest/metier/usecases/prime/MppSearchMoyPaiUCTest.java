/*
 * Test that searches the means of payment recorded for one quittance through the remote search
 * service and prints each one's mode, amount collected and sort state. The value object wraps a
 * list whose element 0 is the list of means. Errors in the result fail the test in testdoExecuter
 * and again in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.Iterator;
import java.util.List;

public class MppSearchMoyPaiUCTest extends MppTestUC {


    public void setUp() throws Exception {
        initSetUp();
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());

    }

    public void testdoExecuter() {
        try {
            MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
            mppQuittanceVO.setNumQuittance("00257001200904102600");
            IMppSearchMoyPaiUC mppSearchMoyPaiUC = (IMppSearchMoyPaiUC) rmiTools.callService(IMppSearchMoyPaiUC.class,
                    "mppSearchMoyenPaiement",
                    "203.0.113.10:1109");
            // params is the inherited map; setUp only calls initSetUp, so its contents come from
            // MppTestUC.
            result = mppSearchMoyPaiUC.searchMoyenPaiement(mppQuittanceVO, params, 1L);
            // Unwraps element 0 of the outer list; a null value object or an empty outer list
            // throws, and the catch reports it as a failure.
            List listMppMoyPai = (List) ((List) result.getValueObject()).get(0);
            for (Iterator iter = listMppMoyPai.iterator(); iter.hasNext();) {
                MppMoyenPaiementVO vo = (MppMoyenPaiementVO) iter.next();
                System.out.println("Code du moyen paiement       : " + vo.getModePaiement());
                System.out.println("Montant du moyen de paiement : " + vo.getMntEncaisser());
                System.out.println("Code du sort du moyen        : " + vo.getEtat());
                System.out.println("----------------------------------------------------");
            }
            // Every element is printed before errors are checked, so the list is still shown when
            // the result carries messages.
            if (result.hasErrorMessages()) {
                // fail throws inside the try; an exception caught below is also reported as a
                // failure.
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            } else assertEquals(!result.hasErrorMessages(), true);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.toString());
        }
    }


    @Override
    public Class getClassUC() {
        return MppSearchMoyPaiUCTest.class;
    }
}
