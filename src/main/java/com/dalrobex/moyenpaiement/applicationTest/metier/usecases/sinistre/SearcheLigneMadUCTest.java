/*
 * Runs the line search of the gestionLigneMiseAdisposition service with the current time as both
 * bounds and prints each returned line's getRefStructuree value with its index. Each entry of the
 * returned list is an Object array whose first slot holds the line. setUp prepares the inherited
 * fields, and the finally block and tearDown fail on error messages in result.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMiseAdispositiontUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.Date;
import java.util.List;

public class SearcheLigneMadUCTest extends TestSansQtcUC {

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
            IGestionLigneMiseAdispositiontUC GestionLigneMiseAdispositiontUC = (IGestionLigneMiseAdispositiontUC)this.rmiTools.callService(IGestionLigneMiseAdispositiontUC.class, "gestionLigneMiseAdisposition", "203.0.113.5:1109");

            // Each bound is a separate new Date(), so the second is equal to the first or a few
            // milliseconds later and the range covers only that instant.
            this.result = GestionLigneMiseAdispositiontUC.searchLigneFileBanque(new Date(),new Date(),1l);

            // Rows are Object arrays; only slot 0, cast to LigneMiseAdisposition, is used, and an
            // empty row would throw ArrayIndexOutOfBoundsException into the catch.
            List<Object[]> listLigneMad = (List<Object[]>)((List)this.result.getValueObject()).get(0);
            int i = 0;
            for (Object[] objects : listLigneMad) {
            	LigneMiseAdisposition ligneFile = (LigneMiseAdisposition)objects[0];
                // i numbers the printed rows from 0 in list order.
                System.out.println("mise \ufffd disposition ligne["+i+"] : "+ligneFile.getRefStructuree());
                i++;
            }
        } catch (Exception exception) {
            // fail receives only the message, which can be null.
            this.fail(exception.getMessage());
        } finally {
            if (this.result.hasErrorMessages()) {
                this.fail(this.MessageErreur(this.result).getCodeMessage() + ":"
                     + this.MessageErreur(this.result).getLibelleMessage());
            }
        }
    }

    public Class getClassUC() {
        return SearcheLigneMadUCTest.class;
    }

}
