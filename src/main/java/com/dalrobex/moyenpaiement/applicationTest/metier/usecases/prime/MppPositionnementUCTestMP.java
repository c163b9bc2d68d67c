/*
 * Runs a remote positionnement in which a ristourne quittance is paid through a
 * MppMondatPostalRistourneVO entry. setUp calls the remote delete service for the quittance
 * number, then builds a MAD-currency request with that quittance and the single entry.
 * testdoExecuter sends the request to the remote positionnement service. Both calls write the
 * inherited result field, and tearDown runs after the test, so it normally checks the
 * positionnement outcome. It fails with the error code and label, while the test method itself
 * reports only the code.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMondatPostalRistourneVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestMP extends MppTestUC {
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    public void setUp() throws Exception {
        // This number equals the quittance number set on the request below, so the delete clears
        // positionnement data for the same quittance the test then positions.
        qtcDelete.setNumQuittance("00270801201002600211");
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(IMppDeletePositionnementUC.class, "mppDeletePositionnement",
                "203.0.113.10:1109");
        // This result is replaced by the positionnement call in testdoExecuter whenever that call
        // returns.
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);


        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");

        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("570070509111456");
        mppQuittanceVO.setNumQuittance("00270801201002600211");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        // The quittance total is 3015.5 and the entry below collects 1000, leaving 2015.5 of the
        // total without a matching entry.
        mppQuittanceVO.setMntQuittance("3015.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        List<MppMoyenPaiementVO> refMppMoyenPaiement = new ArrayList<MppMoyenPaiementVO>();
        // This VO is added to a List of MppMoyenPaiementVO, which compiles only because it is a
        // subtype of that class.
        MppMondatPostalRistourneVO mppMondatPostalSinistreVO = new MppMondatPostalRistourneVO();
        mppMondatPostalSinistreVO.setCinBeneficiaire("E322122");
        mppMondatPostalSinistreVO.setMntEncaisser("1000");
        // This entry names its beneficiary through setNomBeneficiairePaiement. The disposal entry
        // in the MAD test uses setNomBeneficiaireMAD instead.
        mppMondatPostalSinistreVO.setNomBeneficiairePaiement("test sami");
        mppMondatPostalSinistreVO.setModePaiement("2");
        // RISTOURNE goes out as the enum constant's name string.
        mppMondatPostalSinistreVO.setTypeQuittance(ITypeQuittance.TypeQuittance.RISTOURNE.toString());
        refMppMoyenPaiement.add(mppMondatPostalSinistreVO);
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);

    }

    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).
                    getLibelleMessage());
        }
    }

    public void testdoExecuter() {
        try {
            IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools.callService(IMppPositionnementUC.class, "mppPositionnement",
                                                                                                   "203.0.113.10:1109");
            // The request is sent with null params and the long argument 1L, and the returned
            // value becomes the result that tearDown inspects.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1l);
        } catch (Exception e) {
            // Only the exception message is reported here; no stack trace is printed.
            fail(e.getMessage());
        } finally {
            // Because this check sits in finally, it runs even after the catch block has failed
            // the test.
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        // Names the shared PositionnementUC class as the use case under test, while the remote
        // call goes through the IMppPositionnementUC proxy.
        return PositionnementUC.class;
    }
}
