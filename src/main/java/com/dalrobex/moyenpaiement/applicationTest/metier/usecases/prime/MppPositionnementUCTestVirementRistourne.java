/*
 * Integration test that positions one quittance against a single bank-transfer means of payment
 * through a remote positionnement service. setUp first calls the remote delete service for the
 * same quittance number. It then fills the shared mppPositionnementVO with the quittance and the
 * transfer, and testdoExecuter sends that VO. The inherited result field is shared by all three
 * methods: setUp stores the delete outcome in it, testdoExecuter replaces it with the
 * positionnement outcome, and tearDown fails the test if whichever value is left carries error
 * messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVirementRistourneVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestVirementRistourne extends MppTestUC {
    /**
     * Request that setUp builds and testdoExecuter sends unchanged; devise is set both here and on
     * the nested quittance.
     */
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    /**
     * Extra parameters for the delete call only; setUp fills just the key code.
     */
    HashMap params = new HashMap();

    public void setUp() throws Exception {
        // Same quittance number as the one positioned below, so the delete acts on that quittance
        // before positionnement runs.
        qtcDelete.setNumQuittance("00270921201011131558");

        // supprimer le positionnement
        params.put("code", "-1");
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC)
                rmiTools.callService(IMppDeletePositionnementUC.class,
                        "mppDeletePositionnement",
                        "203.0.113.10:1109");
        // The delete outcome lands in result; tearDown fails on it if it has error messages and
        // testdoExecuter never replaces it.
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);

        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");

        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("570070509111456");
        mppQuittanceVO.setNumQuittance("00270921201011131558");
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        mppQuittanceVO.setMntQuittance("3015.5");
        mppQuittanceVO.setDevise("MAD");

        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);


        List<MppMoyenPaiementVO> refMoyenPaiement = new ArrayList<>();
        MppVirementRistourneVO mppVirementRistourneVO = new MppVirementRistourneVO();
        mppVirementRistourneVO.setCleRibClient("01");
        mppVirementRistourneVO.setCodEtabliClient("001");
        mppVirementRistourneVO.setCodLocaliteClient("123");
        mppVirementRistourneVO.setLibVirement("test virement");
        mppVirementRistourneVO.setNumCompteClient("1234567890123456");
        // The transfer collects 1000 while the quittance amount set above is 3015.5; both amounts
        // travel as strings.
        mppVirementRistourneVO.setMntEncaisser("1000");
        mppVirementRistourneVO.setNomBeneficiairePaiement("test beneficiaire");

        refMoyenPaiement.add(mppVirementRistourneVO);

        mppPositionnementVO.setRefMppMoyenPaiement(refMoyenPaiement);
    }


    public void tearDown() throws Exception {
        if (result.hasErrorMessages()) {
            System.err.println(MessageErreur(result).getCodeMessage());
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }

    }

    public void testdoExecuter() {
        try {
            IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools.callService(IMppPositionnementUC.class,
                    "mppPositionnement",
                    "203.0.113.10:1109");
            // Null is passed as the parameter map. If this call throws, result still holds the
            // delete outcome from setUp, so the finally block checks that value instead.
            result = mppPositionnementUC.positionnement(mppPositionnementVO,null, 1L);

        } catch (Exception e) {
            fail(e.getMessage());
        } finally {
            if (result.hasErrorMessages()) {
                fail(MessageErreur(result).getCodeMessage());
            }
        }
    }

    @Override
    public Class getClassUC() {
        return PositionnementUC.class;
    }
}
