/*
 * Calls the remote quittance search with two fixed settlement references and prints the quittance
 * number of every view returned. setUp prepares the inherited fields, and the test stores the
 * reply in the shared result. tearDown fails the test if result still holds error messages, and
 * any exception inside the test becomes a failure carrying its toString text.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchQuittanceUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.ArrayList;
import java.util.List;

public class SearchQuittanceUCTest extends TestSansQtcUC {

    public void setUp() throws Exception {
        super.initSetUp();
    }

    @Override
    protected void tearDown() throws Exception {
        if (this.result.hasErrorMessages()) {
            this.fail(this.MessageErreur(this.result).getCodeMessage() + " " + this.MessageErreur(this.result).getLibelleMessage());
        }
    }

    /**
     * Test the <code>doExecuter</code> method.
     */
    public void testdoExecuter() {
        try {
        // Fetched through rmiTools under the service name searchQuittancePos and cast to
        // ISearchQuittanceUC.
        ISearchQuittanceUC searchQuittanceUC = (ISearchQuittanceUC)this.rmiTools.callService(ISearchQuittanceUC.class, "searchQuittancePos", "203.0.113.5:1109");
        List<String> listRefReglement = new ArrayList<String>();
        // Both references go in one list, so a single call searches for them together with the
        // Long 1.
        listRefReglement.add("CHQ109100900000016");
        listRefReglement.add("VIR109100900000000000001");
        this.result = searchQuittanceUC.searchQuittance(listRefReglement, new Long(1));

        // Any exception from here on, including an empty outer list at get(0), is caught below and
        // fails the test.
        List<QuittanceView> listQuittance = (List)((List)this.result.getValueObject()).get(0);

        for (QuittanceView quittance : listQuittance) {
            System.out.println(quittance.getNumQuittance());
        }

        // The failure text joins the first error's code and label with a colon.
        if (this.result.hasErrorMessages()) {
          this.fail(this.MessageErreur(this.result).getCodeMessage() + ":"
                     + this.MessageErreur(this.result).getLibelleMessage());
        } else {
            this.assertEquals(!this.result.hasErrorMessages(), true);
        }
        } catch (Exception e) {
            // toString keeps the exception class name next to its message.
            this.fail(e.toString());
        }

    }

    public Class getClassUC() {
        return SearchQuittanceUCTest.class;
    }

}
