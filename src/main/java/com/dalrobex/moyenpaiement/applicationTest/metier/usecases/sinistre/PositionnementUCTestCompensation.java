/*
 * Positions a compensation payment addressed to an intermediary through the remote positionnement
 * service and prints the payment reference on success. setUp sets the recipient type and a
 * one-element payment list on the inherited pos, and testdoExecuter sends pos with null params.
 * The body does not check error messages itself: they fail the test in the finally block and in
 * tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.List;

/**
 * Test du positionnement d'un reglement par compensation
 */
public class PositionnementUCTestCompensation extends TestUC {

    /** 
    * (non-Javadoc)
    * @see junit.framework.TestCase#setUp()
     * Cree le reglement par compensation
    */
    public void setUp() throws Exception {
        List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();
        // The recipient type is set on pos before the payment list.
        pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.INTERMEDIAIRE);
        // gere les cas de compensation directe
        CompensationSinistreVO compensation = new CompensationSinistreVO();
        compensation.setNumeroRemise("0394555");

        // The VO is added before its amount is set; the list holds the same object, so the amount
        // still travels with it.
        refMoyenPaiement.add(compensation);
        // The amount is given as text.
        compensation.setMntRegle("60876.2");

        pos.setRefMoyenPaiement(refMoyenPaiement);
 
    }

    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(super.MessageErreur(result).getCodeMessage());
        }
    }

    public void testdoExecuter() {
        // appel du service de positionnement par RMI
        try {

			IPositionnementUC positionnementUC = (IPositionnementUC) rmiTools.callService(IPositionnementUC.class, 
					"positionnement", "172.22.25.193:1109");
            // Passes null for the parameter map.
            result = positionnementUC.positionnement(pos, null, 1L);
        } catch (Exception e) {
            fail(e.getMessage());
        } finally {

            // The only error check in the test body: it fails with code and label, otherwise
            // prints the reference from the inherited getRefReglement.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            } else {
                System.out.println("ref. R\ufffdglement : " + getRefReglement());
            }
        }

    }

    /*
     * retourne la classe du UC teste
     */
    @Override
    public Class getClassUC() {
        // Returns the use-case class PositionnementUC rather than this test class.
        return PositionnementUC.class;
    }

}
