/*
 * Runs a remote positionnement in which a ristourne quittance is paid through a
 * MppMiseAdispositionRistourneVO entry. setUp removes any positionnement stored for that quittance
 * through the remote delete service. It then builds a MAD-currency request holding the same
 * quittance and that single entry, and testdoExecuter submits it to the remote positionnement
 * service. The shared result field ends up holding the positionnement outcome when that call
 * returns. Both testdoExecuter and tearDown fail on any error message it carries, reporting only
 * the message code.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMiseAdispositionRistourneVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestMAD extends MppTestUC {
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    public void setUp() throws Exception {
        // This number equals the quittance number set on the request below, so the delete targets
        // exactly the quittance this test positions.
        qtcDelete.setNumQuittance("00270921201007600214");
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(IMppDeletePositionnementUC.class, "mppDeletePositionnement",
                "203.0.113.10:1109");
        // The delete outcome is kept in result only until testdoExecuter overwrites it with the
        // positionnement outcome.
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);


        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");

        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("570070509111456");
        mppQuittanceVO.setNumQuittance("00270921201007600214");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        // The quittance total is 3015.5 and the entry below collects 1000, so 2015.5 of the total
        // is not matched by any entry in this request.
        mppQuittanceVO.setMntQuittance("3015.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        List<MppMoyenPaiementVO> refMppMoyenPaiement = new ArrayList<MppMoyenPaiementVO>();
        // This VO is stored in a List of MppMoyenPaiementVO, which compiles only because it is a
        // subtype of that class.
        MppMiseAdispositionRistourneVO miseAdispositionSinistreVO = new MppMiseAdispositionRistourneVO();
        miseAdispositionSinistreVO.setCinBeneficiaire("E322122");
        miseAdispositionSinistreVO.setMntEncaisser("1000");
        miseAdispositionSinistreVO.setNomBeneficiaireMAD("test sami");
        miseAdispositionSinistreVO.setModePaiement("1");
        // RISTOURNE is sent as the enum constant's name string, unlike the PRIME entries of the
        // prime tests.
        miseAdispositionSinistreVO.setTypeQuittance(ITypeQuittance.TypeQuittance.RISTOURNE.toString());
        refMppMoyenPaiement.add(miseAdispositionSinistreVO);
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);

    }

    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            // Only the error code goes into the failure message here, not the label.
            fail(MessageErreur(result).getCodeMessage());
        }
    }

    public void testdoExecuter() {

        try {
            IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools.callService(IMppPositionnementUC.class, "mppPositionnement",
                                                                                                   "203.0.113.10:1109");
            // The request is sent with null params and the long argument 1L. The returned result
            // replaces the delete outcome from setUp.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1l);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Because this check sits in finally, it also runs after a caught exception has
            // already reported a failure.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        // Names the shared PositionnementUC class from the commun package as the use case, while
        // the call goes through the remote IMppPositionnementUC proxy.
        return PositionnementUC.class;
    }
}
