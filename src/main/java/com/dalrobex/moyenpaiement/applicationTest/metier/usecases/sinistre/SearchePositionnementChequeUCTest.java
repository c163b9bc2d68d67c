/*
 * Parses two fixed day/month/year strings into Dates and runs the remote positioning search over
 * that range with ChequeSinistre.class as the type argument, then prints the returned list. setUp
 * prepares the inherited fields, and the test stores the reply in the shared result. The finally
 * block asserts no error messages, and tearDown fails again on any error left in result.
 * getClassUC overrides an inherited declaration and returns this test class.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchPositionnementUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchePositionnementChequeUCTest extends TestSansQtcUC {

    public void setUp() throws Exception {
        super.initSetUp();
    }

    @Override
    public void tearDown() throws Exception {
        if (this.result.hasErrorMessages()) {
            this.fail(this.MessageErreur(this.result).getCodeMessage() + " " + this.MessageErreur(this.result).getLibelleMessage());
        }
    }

    /**
     * Test the <code>doExecuter</code> method.
     */
    @SuppressWarnings("rawtypes")
    public void testdoExecuter() {
        try {
            // A new SimpleDateFormat is made per run, and a ParseException from a malformed string
            // is caught below and fails the test.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            Date dateDebut = dateFormat.parse("10/02/2010");
            Date dateFin = dateFormat.parse("20/02/2010");

            // Fetched through rmiTools under the service name searchPositionnement and cast to
            // ISearchPositionnementUC.
            ISearchPositionnementUC searchPositionnementUC = (ISearchPositionnementUC) this.rmiTools.callService(
                    ISearchPositionnementUC.class, "searchPositionnement", "203.0.113.5:1109");
            // ChequeSinistre.class is passed as the third argument alongside the two parsed bounds
            // and the Long 1.
            this.result = searchPositionnementUC.searchPositionnement(dateDebut, dateFin,
                                                          ChequeSinistre.class, 1L);
            // A raw List is enough because the result is only printed; the printed form relies on
            // each element's toString.
            List listPosBO = (List)((List)this.result.getValueObject()).get(0);
            System.out.println(listPosBO);
        } catch (Exception exception) {
            this.fail(exception.getMessage());
        } finally {
            // Runs even after a caught exception, asserting that result carries no error messages.
            this.assertEquals(!this.result.hasErrorMessages(), true);
            if (this.result.hasErrorMessages()) {
                this.fail(this.MessageErreur(this.result).getCodeMessage() + ":"
                     + this.MessageErreur(this.result).getLibelleMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        return SearchePositionnementChequeUCTest.class;
    }

}
