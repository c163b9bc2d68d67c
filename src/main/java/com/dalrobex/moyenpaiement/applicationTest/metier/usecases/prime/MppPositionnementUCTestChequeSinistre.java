/*
 * Runs one remote positionnement of a quittance settled by a single cheque tagged RISTOURNE. setUp
 * asks the remote delete service to clear the positionnement for the same quittance number that is
 * then placed in the request, and stores the reply in result. testdoExecuter sends the built
 * object to the positionnement service and replaces result with its reply, which both the test and
 * tearDown reject if it holds error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeRistourneVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestChequeSinistre
        extends MppTestUC {

    MppPositionnementVO mppPositionnementVO =
            new MppPositionnementVO();
    /**
     * Carries only the quittance number used for the delete, identical to the one set on the
     * quittance below.
     */
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    @Override
    protected void setUp() throws Exception {
        qtcDelete.setNumQuittance("00270921201007670045");
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(
                IMppDeletePositionnementUC.class, "mppDeletePositionnement", "203.0.113.10:1109");
        // If this delete reports errors and the later positionnement call throws, those errors are
        // what the finally block and tearDown report.
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");
        //List of quittance
        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("709270108000480");
        mppQuittanceVO.setNumQuittance("00270921201007670045");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        mppQuittanceVO.setMntQuittance("3015.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
        MppChequeRistourneVO chequeSinistreVO = new MppChequeRistourneVO();
        chequeSinistreVO.setVosReference("vos reference");
        chequeSinistreVO.setCompteDe("compte de");
        // The send-to field is set to an empty string rather than left unset.
        chequeSinistreVO.setEnvoyerA("");
        // One cheque of 300 is offered against a quittance amount of 3015.5.
        chequeSinistreVO.setMntEncaisser("300");
        chequeSinistreVO.setDevise("MAD");
        chequeSinistreVO.setModePaiement("6");
        chequeSinistreVO.setTypeQuittance(ITypeQuittance.TypeQuittance.RISTOURNE.toString());
        // Typed list of cheque objects, handed to the same setter that the sibling tests feed with
        // other payment types.
        List<MppChequeRistourneVO> refMppMoyenPaiement = new ArrayList<MppChequeRistourneVO>();
        refMppMoyenPaiement.add(chequeSinistreVO);
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
    }

    @Override
    protected void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {
        try {
            IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools.callService(
                    IMppPositionnementUC.class, "mppPositionnement", "203.0.113.10:1109");
            // Null extra parameters and 1L are passed; the reply replaces the delete result left
            // by setUp.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Runs even when the catch has already failed; a failure raised here takes the place
            // of the earlier one.
            assertEquals(!result.hasErrorMessages(), true);
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        // Hands the positionnement use case class to the inherited harness.
        return MppPositionnementUC.class;
    }
}
