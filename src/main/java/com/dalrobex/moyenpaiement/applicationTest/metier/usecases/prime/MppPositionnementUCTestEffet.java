/*
 * Runs one remote positionnement of a prime quittance settled by a single effet with a due date
 * and a client RIB. setUp clears the positionnement of that same quittance number through the
 * remote delete service, then builds the request; the delete reply sits in result until
 * testdoExecuter replaces it with the positionnement reply. A reply carrying error messages fails
 * the test, and tearDown fails again on the same condition.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppEffetVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestEffet
        extends MppTestUC {

    MppPositionnementVO mppPositionnementVO =
            new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    @Override
    protected void setUp() throws Exception {
        // Same number as the quittance set below, so the delete and the positionnement target one
        // quittance.
        qtcDelete.setNumQuittance("00210001200909107545");
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(
                IMppDeletePositionnementUC.class, "mppDeletePositionnement", "203.0.113.10:1109");
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);

        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");
        //List of quittance
        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("100070105406277");
        mppQuittanceVO.setNumQuittance("00210001200909107545");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        // Quittance amount 2515.5; the effet below covers 2000 of it, leaving 515.5.
        mppQuittanceVO.setMntQuittance("2515.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        //MppEffetVO
        MppEffetVO mppEffetVO = new MppEffetVO();
        mppEffetVO.setNumEffet("982");
        mppEffetVO.setRibClient("123456789123456789123456");
        // Due date given as a day/month/year string.
        mppEffetVO.setDatEcheance("10/09/2010");
        mppEffetVO.setDevise("MAD");
        mppEffetVO.setMntEncaisser("2000");
        mppEffetVO.setModePaiement("9");
        mppEffetVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());

        // Typed list holding the one effet, passed to the same setter the sibling tests use.
        List<MppEffetVO> refMppMoyenPaiement = new ArrayList<MppEffetVO>();
        refMppMoyenPaiement.add(mppEffetVO);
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
            // The request object is sent as built; null is passed for the parameter map.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
        } catch (Exception e) {
            e.printStackTrace();
            // fail throws, so control goes straight to finally, which checks result again.
            fail(e.getMessage());
        } finally {
            // If the call threw, result is still setUp's delete reply, so these checks judge that
            // reply instead.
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
