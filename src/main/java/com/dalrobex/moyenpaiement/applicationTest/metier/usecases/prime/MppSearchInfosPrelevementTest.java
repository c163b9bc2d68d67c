/*
 * Test that searches means of payment by identifier through multipleSearchMoyenPaiement. For each
 * hit it prints the contract, quittance, mode, amount paid, sort label, line id and first
 * remittance number, then sets sort code 07 with motif ok. Unlike the quittance searches, the
 * value object here is the flat list of result VOs. One HashMap carries the user for the search
 * and then the sort keys. Every sort call replaces result, so the final error check covers only
 * the last sort.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRemiseVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MppSearchInfosPrelevementTest extends MppTestUC {

    public void setUp() throws Exception {
        initSetUp();
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    public void testdoExecuter() {
        try {
            HashMap params = new HashMap();
            // utilisateur is inherited; it stays in this map for every later definitionSort call
            // as well.
            params.put("USER", utilisateur);

            MppMoyenPaiementSearchVO voIn = new MppMoyenPaiementSearchVO();
            // The search is keyed only by this idMoyenPaiement; no quittance or contract is given.
            voIn.setIdMoyenPaiement("7922");
            IMppSearchMoyPaiUC mppSearchMoyPaiUC = (IMppSearchMoyPaiUC) rmiTools.callService(IMppSearchMoyPaiUC.class,
                    "mppSearchMoyenPaiement",
                    "203.0.113.10:1109");
            result = mppSearchMoyPaiUC.multipleSearchMoyenPaiement(voIn, params, 1L);
            List listVo = (List) result.getValueObject(); // le vo de sortie de la methode search moyenPaiements
            if (listVo != null && !listVo.isEmpty()) {
                // When the search itself reports errors, neither the loop nor the failure below
                // runs; tearDown then fails on the same result.
                if (!result.hasErrorMessages()) {
                    for (Iterator iter = listVo.iterator(); iter.hasNext();) {
                        MppMoyenPaiementSearchVO voOut = (MppMoyenPaiementSearchVO) iter.next();
                        System.out.println("*****************************");
                        System.out.println(voOut.getNumContrat());
                        System.out.println(voOut.getNumQuittance());
                        System.out.println(voOut.getModPaiement());
                        System.out.println(voOut.getMntRegle());
                        System.out.println(voOut.getLblSort());
                        System.out.println(voOut.getIdLigne());
                        // Assumes each result carries at least one remittance; an empty list
                        // throws and is reported as a failure by the catch below.
                        System.out.println(((MppRemiseVO) voOut.getRefRemise().get(0)).getNumRemise());
                        System.out.println("*****************************");

                        // mettre le sort
                        MppMoyenPaiementVO mppMoyPaiVo = new MppMoyenPaiementVO();
                        // il faut ajouter cet idMoyenPaiement pour identifier le moyen paiement dans le sort
                        mppMoyPaiVo.setId(voOut.getIdMoyenPaiement());
                        IMppDefinitionSortUC mppDefinitionSortUC = (IMppDefinitionSortUC) rmiTools.callService(IMppDefinitionSortUC.class,
                                "mppDefinitionSort",
                                "203.0.113.10:1109");

                        // These three keys are rewritten on each pass, so each call sends the
                        // current hit's id with the same sort values.
                        params.put("codeSort", "07");
                        params.put("motifSort", "ok");
                        params.put("entiteMoyPai", mppMoyPaiVo);
                        result = mppDefinitionSortUC.definitionSort(params, 1L);
                    }

                    // After the loop, result holds the outcome of the last definitionSort call
                    // only.
                    if (result.hasErrorMessages()) {
                        System.out.println(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
                        fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
                    } else assertEquals(!result.hasErrorMessages(), true);
                }
            } else {
                // Reached when the search returns a null or empty list; the failure text is taken
                // from the search result.
                System.out.println(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        } catch (Exception e) {
            // Any exception raised above is printed and then reported as a test failure.
            e.printStackTrace();
            fail(e.toString());
        }
    }


    @Override
    public Class getClassUC() {
        return MppSearchInfosPrelevementTest.class;
    }
}
