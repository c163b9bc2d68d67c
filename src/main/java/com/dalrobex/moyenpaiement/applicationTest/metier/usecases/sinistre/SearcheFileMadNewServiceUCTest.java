/*
 * Queries the generic searchInfosSimt service with two date strings, the type name MadFile and the
 * value REJETER. It then walks each returned MadFile and prints the getIdPositionnement value of
 * each of its lines. setUp prepares the inherited fields, and the test stores the reply in the
 * shared result. The finally block and tearDown both fail on error messages in result.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MadFile;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGeneriqueSearchInfosSimt;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.List;

public class SearcheFileMadNewServiceUCTest extends TestSansQtcUC {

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
            // Fetched through rmiTools under the service name generiqueSearchInfosSimt and cast to
            // IGeneriqueSearchInfosSimt.
            IGeneriqueSearchInfosSimt testService = (IGeneriqueSearchInfosSimt)this.rmiTools.callService(IGeneriqueSearchInfosSimt.class, "generiqueSearchInfosSimt", "203.0.113.5:1109");
            // The bounds go to the service as dd/MM/yyyy strings, unlike the line searches in this
            // package, which pass Date objects.
            String dateDebut = "20/06/2014";
            String dateFin = "30/09/2014";
            this.result = testService.searchInfosSimt(dateDebut, dateFin, "MadFile", "REJETER",1l);
            // The first element of the value object list is taken as the MadFile list; the generic
            // cast is unchecked.
            List<MadFile> listFileMad = (List<MadFile>)((List)this.result.getValueObject()).get(0);
            int i = 0;
            for (MadFile objects : listFileMad) {
                List <LigneFile> listLigneMad = objects.getRefLigneFile();
                for(LigneFile curLigneFile : listLigneMad)
                    {
                        // Each line is cast to LigneMiseAdisposition to reach getIdPositionnement,
                        // so a line of another LigneFile type throws ClassCastException and fails
                        // the test through the catch.
                        System.out.println(((LigneMiseAdisposition)curLigneFile).getIdPositionnement());
                    }
                i++;
            }

        } catch (Exception exception) {
            // fail receives only the exception message, which can be null.
            this.fail(exception.getMessage());
        } finally {
            if (this.result.hasErrorMessages()) {
                this.fail(this.MessageErreur(this.result).getCodeMessage() + ":"
                     + this.MessageErreur(this.result).getLibelleMessage());
            }
        }
    }

    public Class getClassUC() {
        return SearcheFileMadNewServiceUCTest.class;
    }

}
