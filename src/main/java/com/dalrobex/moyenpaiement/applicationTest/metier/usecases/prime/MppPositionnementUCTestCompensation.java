/*
 * Runs one remote positionnement of a quittance settled by a single compensation entry of type
 * RISTOURNE. The set-up clears, through the remote delete service, the positionnement held for the
 * quittance number used later, keeping the delete reply in result. The test then submits the built
 * object to the positionnement service at the same endpoint and checks that the reply has no error
 * messages; tearDown repeats that check on whatever result holds last.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppCompensationRistourneVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestCompensation
        extends MppTestUC {

    MppPositionnementVO mppPositionnementVO =
            new MppPositionnementVO();
    /**
     * Key for the delete: the same quittance number the request carries.
     */
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    @Override
    protected void setUp() throws Exception {
        qtcDelete.setNumQuittance("00270921201007605037");
        // The single parameter entry goes only to the delete call; the positionnement call gets
        // null instead.
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(
                IMppDeletePositionnementUC.class, "mppDeletePositionnement", "203.0.113.10:1109");
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");
        //List of quittance
        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("570070509111456");
        mppQuittanceVO.setNumQuittance("00270921201007605037");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        mppQuittanceVO.setMntQuittance("3015.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
        MppCompensationRistourneVO compensationSinistreVO = new MppCompensationRistourneVO();
        // The compensation is identified by a remise number rather than by cheque details.
        compensationSinistreVO.setNumeroRemise("12345");
        // 300 is set against a quittance amount of 3015.5.
        compensationSinistreVO.setMntEncaisser("300");
        compensationSinistreVO.setDevise("MAD");
        compensationSinistreVO.setModePaiement("9");
        compensationSinistreVO.setTypeQuittance(ITypeQuittance.TypeQuittance.RISTOURNE.toString());
        // Declared with the common MppMoyenPaiementVO element type, which the compensation object
        // fits since it is added without a cast.
        List<MppMoyenPaiementVO> refMppMoyenPaiement = new ArrayList<MppMoyenPaiementVO>();
        refMppMoyenPaiement.add(compensationSinistreVO);
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
    }

    @Override
    protected void tearDown() throws Exception {
        // Joins code and label with a space, whereas the test's own failure message uses a colon.
        if (result.hasErrorMessages()) {
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {
        try {
            IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools.callService(
                    IMppPositionnementUC.class, "mppPositionnement", "203.0.113.10:1109");
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
        } catch (Exception e) {
            // Printing the stack trace before failing keeps the full exception on the console,
            // since fail only carries its message.
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Runs even after the catch's fail, and a failure here replaces that one; if the call
            // threw, result is still the delete reply from setUp.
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
