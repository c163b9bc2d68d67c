/*
 * Runs a remote positionnement in which a prime quittance is paid through a MppPprVO entry. setUp
 * deletes any positionnement for the quittance through the remote delete service. It then
 * assembles a MAD-currency request holding that quittance and one MppPprVO entry, and
 * testdoExecuter submits the request to the remote positionnement service. The delete and
 * positionnement calls share the inherited result field. tearDown runs last and fails on any error
 * message left there, reporting both code and label.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPprVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestPpr extends MppTestUC {
    Utilisateur utilisateur;
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    protected void setUp() throws Exception {
        // This is the same quittance number as the one set on the request below, so the delete and
        // the positionnement act on one quittance.
        qtcDelete.setNumQuittance("00210001200909133143");
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(IMppDeletePositionnementUC.class, "mppDeletePositionnement",
                "203.0.113.10:1109");
        // The delete outcome stays in result only until testdoExecuter replaces it.
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);

        // This list is created before any field is set and is attached to the request only at the
        // end of setUp, after its single entry is added.
        List<MppPprVO> refMppMoyenPaiement = new ArrayList<MppPprVO>();
        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");


        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setCodIntermediaire("1000");
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("100070109734911");
        mppQuittanceVO.setNumQuittance("00210001200909133143");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        // The quittance total is 2015.5 and the MppPprVO entry collects 200, so 1815.5 of the
        // total is left without a matching entry.
        mppQuittanceVO.setMntQuittance("2015.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        MppPprVO mppPprVO = new MppPprVO();
        // Besides amount, currency, mode and type, this entry carries its own dossier number as a
        // reference.
        mppPprVO.setNumDossierPpr("d122789");
        mppPprVO.setDevise("MAD");
        mppPprVO.setMntEncaisser("200");
        mppPprVO.setModePaiement("1");
        // PRIME is sent as the enum constant's name string.
        mppPprVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
        refMppMoyenPaiement.add(mppPprVO);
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
            // The request is sent with null params and the long argument 1L, and its result
            // overwrites the delete outcome.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1l);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Because this assertion sits in finally, it runs even after a caught exception. Any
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
        // Names the prime positionnement implementation class as the use case, while the call goes
        // through the remote IMppPositionnementUC proxy.
        return MppPositionnementUC.class;
    }
}
