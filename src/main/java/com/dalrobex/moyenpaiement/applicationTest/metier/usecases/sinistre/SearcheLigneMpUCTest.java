/*
 * Runs the line search of the gestionLigneMondatPostal service with the current time as both
 * bounds and prints each line's getRefStructuree value with its index. Rows come back as Object
 * arrays whose first slot holds a LigneMondatPostal. setUp prepares the inherited fields, and the
 * finally block and tearDown fail when result holds error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMondatPostalUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.Date;
import java.util.List;

public class SearcheLigneMpUCTest extends TestSansQtcUC {

    @SuppressWarnings("PMD.SystemPrintln")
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
    @SuppressWarnings("PMD.SystemPrintln")
    public void testdoExecuter() {
        try {
            // Fetched through rmiTools by service name and cast to IGestionLigneMondatPostalUC.
            IGestionLigneMondatPostalUC ligneMondatPostalUC = (IGestionLigneMondatPostalUC)this.rmiTools.callService(IGestionLigneMondatPostalUC.class, "gestionLigneMondatPostal", "203.0.113.5:1109");

            // Two separate new Date() calls give bounds that are equal or milliseconds apart.
            this.result = ligneMondatPostalUC.searchLigneFileBanque(new Date(),new Date(),1l);

            // The first entry of the value object list holds the rows; the cast is unchecked.
            List<Object[]> listLigneMp = (List<Object[]>)((List)this.result.getValueObject()).get(0);
            int i = 0;
            for (Object[] objects : listLigneMp) {
                // Only slot 0 of each row is read and cast to LigneMondatPostal, so another type
                // there throws ClassCastException, caught below.
                LigneMondatPostal ligneFile = (LigneMondatPostal)objects[0];
                System.out.println("mise \ufffd disposition ligne["+i+"] : "+ligneFile.getRefStructuree());
                i++;
            }
        } catch (Exception exception) {
            // Any exception, including a cast or index error above, becomes a failure carrying
            // only its message.
            this.fail(exception.getMessage());
        } finally {
            if (this.result.hasErrorMessages()) {
                this.fail(this.MessageErreur(this.result).getCodeMessage() + ":"
                     + this.MessageErreur(this.result).getLibelleMessage());
            }
        }
    }

    public Class getClassUC() {
        return SearcheLigneMpUCTest.class;
    }

}
