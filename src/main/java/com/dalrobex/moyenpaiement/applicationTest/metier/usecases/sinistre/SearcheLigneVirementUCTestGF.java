/*
 * Calls searchLigneFileBanqueGF of the gestionLigneVirement service with the current time as both
 * bounds and the GF key in the shared params. It prints the getReferenceClientDonneurOrdre value
 * of each returned line. Rows are Object arrays whose first slot holds a LigneVirement. setUp
 * prepares the inherited fields, and the finally block asserts no error messages, as tearDown
 * checks again.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneVirement;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneVirementUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.Date;
import java.util.List;

public class SearcheLigneVirementUCTestGF extends TestSansQtcUC {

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
    @SuppressWarnings({ "PMD.SystemPrintln",  "unchecked" })
    public void testdoExecuter() {
        try {
            // Fetched through rmiTools under the service name gestionLigneVirement, the same
            // service SearcheLigneVirementUCTest uses.
            IGestionLigneVirementUC ligneVirementUC = (IGestionLigneVirementUC)this.rmiTools.callService(IGestionLigneVirementUC.class, "gestionLigneVirement", "203.0.113.5:1109");
            // The GF entry replaces the AUTRE entry used by SearcheLigneVirementUCTest; the rest
            // of the call is identical.
            this.params.put("GF","GF");
            // Two separate new Date() calls give bounds that are equal or milliseconds apart.
            this.result = ligneVirementUC.searchLigneFileBanqueGF(new Date(),new Date(), this.params,1l);

            // The first entry of the value object list holds the rows; the cast is unchecked.
            List<Object[]> listLigneVirement = (List<Object[]>)((List)this.result.getValueObject()).get(0);
            int i = 0;
            for (Object[] objects : listLigneVirement) {
                // Only slot 0 is read and cast to LigneVirement, so any other type throws
                // ClassCastException into the catch.
                LigneVirement ligneFile = (LigneVirement)objects[0];
                System.out.println("virement ligne["+i+"] : "+ligneFile.getReferenceClientDonneurOrdre());
                i++;
            }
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

    public Class getClassUC() {
        return SearcheLigneVirementUCTestGF.class;
    }

}
