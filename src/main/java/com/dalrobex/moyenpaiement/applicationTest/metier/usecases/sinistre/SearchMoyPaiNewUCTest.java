/*
 * Integration test that searches the remote service for payment entries with one criterion, the
 * payment means code, and prints each match's operation date, runtime class and settlement
 * reference. setUp delegates to the inherited initSetUp. The search also sends the inherited
 * params map. In the finally block, the inherited result must hold no error messages, and tearDown
 * checks the same condition again.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SearchMoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.List;

public class SearchMoyPaiNewUCTest extends TestSansQtcUC {

    public SearchMoyPaiNewUCTest() {

             }

    public void setUp() throws Exception {
    	initSetUp();
    }

    protected void tearDown() throws Exception {

        if (result.hasErrorMessages()) {
            fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {

        try {
        	 ISearchMoyPaiUC searchMoyPaiUC = (ISearchMoyPaiUC) rmiTools.callService(ISearchMoyPaiUC.class, "searchMoyenPaiement", "203.0.113.10:1109");

            SearchMoyenPaiementVO SearchPositionnementVO = new SearchMoyenPaiementVO();
             
            // The only criterion set is the payment means code, passed as the string "5"; every
            // other search field keeps its default.
            SearchPositionnementVO.setMoyenPaiement("5");
        

            // params is inherited from TestSansQtcUC and is sent as it stands after initSetUp.
            result = searchMoyPaiUC.searchNewMoyenPaiement(SearchPositionnementVO, 1L,params);

            // Matches are read from element 0 of the value object, the same layout the referencing
            // tests use.
            List<MoyenPaiementVO> listMoyPai = (List<MoyenPaiementVO>) ((List) result.getValueObject()).get(0);
            for (MoyenPaiementVO moyenPaiement : listMoyPai) {

                System.out.println(moyenPaiement.getDatOperation() + " : " + moyenPaiement.getClass().getSimpleName() + " :\t\t\t" + moyenPaiement.getRefReglement());
            }
        } catch (Exception e) {
               // The stack trace is printed first because fail keeps only the exception message.
               e.printStackTrace();
            fail(e.getMessage());

        } finally {
            // This check fails as soon as result has error messages, and the failure carries
            // JUnit's expected/actual text.
            assertEquals(!result.hasErrorMessages(), true);

            if (result.hasErrorMessages()) {

                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {

        return SearchMoyPaiUCTest.class;
    }

}
