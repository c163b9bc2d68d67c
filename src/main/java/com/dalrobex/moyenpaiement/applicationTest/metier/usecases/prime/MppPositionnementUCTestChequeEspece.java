/*
 * Runs one remote positionnement of a single prime quittance paid by two means at once, a cheque
 * and a cash deposit. setUp first calls the remote delete service for a fixed quittance number and
 * keeps its reply in the inherited result, then builds the positionnement value object.
 * testdoExecuter looks up the positionnement service at the same endpoint, sends that object and
 * overwrites result with the reply. Both the test and tearDown fail when result carries error
 * messages, so setUp's delete reply is judged only when the positionnement call throws before
 * replacing it.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestChequeEspece
        extends MppTestUC {

    /**
     * Built up by setUp and sent unchanged by testdoExecuter; its quittance list and its
     * payment-means list are both set in setUp.
     */
    MppPositionnementVO mppPositionnementVO =
            new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    @Override
    protected void setUp() throws Exception {

        qtcDelete.setNumQuittance("00210001200909133052");
        params.put("code", "-1");
        // The delete runs before anything is built; its reply is stored in result, where the later
        // checks see it only if testdoExecuter never overwrites result.
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(
                IMppDeletePositionnementUC.class, "mppDeletePositionnement", "203.0.113.10:1109");
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);

        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");
        //List of quittance
        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("100070109734862");
        // Takes the inherited numQuittance, not the literal number given to qtcDelete above, so
        // the deleted and the positioned quittance numbers come from different sources.
        mppQuittanceVO.setNumQuittance(numQuittance);
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        mppQuittanceVO.setMntQuittance("4015.5");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        //MppChequeVO
        MppChequeVO mppChequeVO = new MppChequeVO();
        mppChequeVO.setNumCheque("12345");
        mppChequeVO.setRib("123456789123456789123456");
        mppChequeVO.setCodEtablissement("123");
        mppChequeVO.setCodLocalite("456");
        mppChequeVO.setNumCompte("7891234567891234");
        mppChequeVO.setCleRib("56");
        mppChequeVO.setDatEmission("10/01/2010");
        mppChequeVO.setMntEncaisser("700");
        mppChequeVO.setDevise("MAD");
        mppChequeVO.setModePaiement("6");
        mppChequeVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());

        //MppEspeceVO
        MppVersementEspeceVO mppEspeceVO = new MppVersementEspeceVO();
        mppEspeceVO.setNomClient("nom exemple");
        // Together the two means give 700 + 57.48 = 757.48, below the quittance amount of 4015.5.
        mppEspeceVO.setMntEncaisser("57.48");
        mppEspeceVO.setDevise("MAD");
        mppEspeceVO.setModePaiement("7");
        mppEspeceVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());

        // A raw list lets the cheque and the cash objects share one list; the cheque is added
        // first.
        List refMppMoyenPaiement = new ArrayList();
        refMppMoyenPaiement.add(mppChequeVO);
        refMppMoyenPaiement.add(mppEspeceVO);
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
    }

    @Override
    protected void tearDown() throws Exception {
        // Fails the run with the code and label of the message the base class picks from result.
        if (result.hasErrorMessages()) {
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
        }
    }

    public void testdoExecuter() {
        try {
            IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools.callService(
                    IMppPositionnementUC.class, "mppPositionnement", "203.0.113.10:1109");
            // Passes null for the extra parameters and 1L as the last argument, while the delete
            // call in setUp passes params.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // The finally block runs even after the catch's fail, and a failure raised here
            // replaces that one; if the call threw, result still holds setUp's delete reply.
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
