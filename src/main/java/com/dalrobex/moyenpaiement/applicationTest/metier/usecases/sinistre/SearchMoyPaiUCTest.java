/*
 * Runs the remote search for payment means against one fixed quittance number and prints each
 * match returned. setUp prepares the inherited fields through initSetUp, and the test stores the
 * reply in the shared result. The finally block and tearDown both fail the test when result holds
 * error messages, reporting the first message's code and label.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.ArrayList;
import java.util.List;

public class SearchMoyPaiUCTest extends TestSansQtcUC {

    public void setUp() throws Exception {
        super.initSetUp();
    }

    @Override
    protected void tearDown() throws Exception {
        // Rechecks the shared result after the test, reading the first error through MessageErreur
        // for both its code and its label.
        if (this.result.hasErrorMessages()) {
            this.fail(this.MessageErreur(this.result).getCodeMessage() + " " + this.MessageErreur(this.result).getLibelleMessage());
        }
    }

    /**
     * Test the <code>doExecuter</code> method.
     */
    public void testdoExecuter() {
        try {
            // The use case is obtained through rmiTools by interface and service name, then cast
            // to ISearchMoyPaiUC.
            ISearchMoyPaiUC searchMoyPaiUC = (ISearchMoyPaiUC)this.rmiTools.callService(ISearchMoyPaiUC.class, "searchMoyenPaiement", "203.0.113.5:1109");
            PositionnementVO positionnementVO = new PositionnementVO();
            List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();
            QuittanceVO quittanceVO = new QuittanceVO();
            // The criteria carry a single-entry quittance list, and the number is a fixed test
            // value.
            quittanceVO.setNumQuittance("002202001822039");
            listQuittanceVO.add(quittanceVO);
            positionnementVO.setRefQuittance(listQuittanceVO);
            // The context entry is put in the shared params map before the call, so the service
            // receives it together with the criteria and the Long 1.
            this.params.put("context", "service");
            this.result = searchMoyPaiUC.searchMoyenPaiement(positionnementVO, 1L, this.params);

            // The value object is a list whose first entry is itself the list of payment means;
            // the raw casts are unchecked, so any other shape throws ClassCastException and lands
            // in the catch below.
            List<MoyenPaiementVO> listMoyPai = (List)((List)this.result.getValueObject()).get(0);

            for (MoyenPaiementVO moyenPaiement : listMoyPai) {
                // getSimpleName shows which concrete MoyenPaiementVO subclass each entry is.
                System.out.println(moyenPaiement.getDatOperation() + " : "
                                   + moyenPaiement.getClass().getSimpleName()
                                   + " :\t\t\t" + moyenPaiement.getRefReglement());
            }

        } catch (Exception exception) {
            // The stack trace is printed because fail only carries the message text.
            exception.printStackTrace();
            this.fail(exception.getMessage());
        } finally {
            // Runs whether or not an exception was caught, asserting that the result carries no
            // error messages.
            this.assertEquals(!this.result.hasErrorMessages(), true);
            if (this.result.hasErrorMessages()) {
                this.fail(this.MessageErreur(this.result).getCodeMessage() + ":"
                     + this.MessageErreur(this.result).getLibelleMessage());
            }
        }
    }

    public Class getClassUC() {
        return SearchMoyPaiUCTest.class;
    }

}
