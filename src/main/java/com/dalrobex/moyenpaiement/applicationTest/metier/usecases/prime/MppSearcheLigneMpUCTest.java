/*
 * Requests LigneMondatPostal lines from the remote service for a period that starts on the first
 * of July of the current year and ends now. It prints each line's structured reference with a
 * running index. The value object in result is read as a list of lists. Its first inner list holds
 * Object arrays, and each array carries the line at index 0. Any exception fails the test, and
 * errors in result fail it in the finally block and again in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMondatPostalUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MppSearcheLigneMpUCTest extends TestUC {
    @Override
    public void setUp() throws Exception {
        initSetUp();
    }

    @Override
    public void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    public void testdoExecuter() {
        try {

            // Calendar keeps the current year and clock time, and only day and month are replaced;
            // run before July, the start falls after the end given as new Date().
            Calendar cal = Calendar.getInstance();

            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.MONTH, Calendar.JULY);

            IGestionLigneMondatPostalUC ligneMondatPostalUC = (IGestionLigneMondatPostalUC) rmiTools.callService(IGestionLigneMondatPostalUC.class, "gestionLigneMondatPostal", "172.22.25.193:1109");
            result = ligneMondatPostalUC.searchLigneFileBanque(cal.getTime(), new Date(), 1L);
            // Only the first inner list is read; an empty outer list throws here and the catch
            // turns that into a failure.
            List<Object[]> listLigneMp = ((List<List<Object[]>>) result.getValueObject()).get(0);
            // Running index shown beside each printed reference, starting at 0.
            int i = 0;

            for (Object[] objects : listLigneMp) {
                // Element 0 of each array is cast to LigneMondatPostal; any other type throws
                // ClassCastException, which fails the test through the catch.
                LigneMondatPostal ligneFile = (LigneMondatPostal) objects[0];
                System.out.println("mise \ufffd disposition ligne[" + i + "] : " + ligneFile.getRefStructuree());
                i++;
            }

        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }

    }

    public Class getClassUC() {
        return MppSearcheLigneMpUCTest.class;
    }
}
