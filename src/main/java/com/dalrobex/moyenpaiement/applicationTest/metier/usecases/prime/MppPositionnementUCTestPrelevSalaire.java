/*
 * Runs a remote positionnement in which a prime quittance is paid through a
 * MppPrelevementSalaireVO entry. setUp deletes any positionnement for the quittance through the
 * remote delete service. It then builds a MAD-currency request holding the quittance and one
 * MppPrelevementSalaireVO entry, and testdoExecuter submits the request to the remote
 * positionnement service. Both calls store their outcome in the inherited result field. tearDown,
 * running after the test method, fails with code and label when result holds an error message.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementSalaireVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestPrelevSalaire extends MppTestUC {

    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    protected void setUp() throws Exception {
        // This matches the quittance number set on the request below, so the delete and the
        // positionnement act on the same quittance.
        qtcDelete.setNumQuittance("00210001200909131043");
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(IMppDeletePositionnementUC.class, "mppDeletePositionnement",
                "203.0.113.10:1109");
        // The delete outcome is kept in result only until the positionnement call in
        // testdoExecuter returns.
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);

        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");


        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("100070109866583");
        mppQuittanceVO.setNumQuittance("00210001200909131043");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        // The quittance total is 2560.4 and the entry below collects 635.35, so 1925.05 of the
        // total has no matching entry in this request.
        mppQuittanceVO.setMntQuittance("2560.4");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        MppPrelevementSalaireVO salaireVO = new MppPrelevementSalaireVO();
        salaireVO.setDevise("MAD");
        salaireVO.setMntEncaisser("635.35");
        // Besides amount, currency, mode and type, this entry carries a matricule and a month
        // string, here "04". Both are sent as plain text.
        salaireVO.setMatricule("E1245");
        salaireVO.setMoisPrelevement("04");
        salaireVO.setModePaiement("5");
        // PRIME is sent as the enum constant's name string.
        salaireVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());

        List<MppPrelevementSalaireVO> refMppMoyenPaiement = new ArrayList<MppPrelevementSalaireVO>();
        refMppMoyenPaiement.add(salaireVO);

        // The payment list is attached last, once its single entry is complete.
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
    }

    protected void tearDown() throws Exception {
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
            // result replaces the delete outcome from setUp.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1l);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Because this assertion sits in finally, it also runs after a caught exception. Any
            // error message in result makes it fail.
            assertEquals(!result.hasErrorMessages(), true);
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage() + ":" +
                     MessageErreur(result).getLibelleMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        // Names the prime positionnement implementation class as the use case under test, while
        // the call goes through the remote IMppPositionnementUC proxy.
        return MppPositionnementUC.class;
    }
}
