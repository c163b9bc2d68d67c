/*
 * Runs one remote positionnement of a prime quittance paid in full by a single cash deposit and
 * prints parts of the returned object. Unlike the sibling positionnement tests, setUp makes no
 * delete call, so it only builds the request, and result keeps its earlier value until
 * testdoExecuter assigns the service reply. The test reads the reply's value object, prints its id
 * and total quittance amount, and fails, as does tearDown, when the reply holds error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestEspece
        extends MppTestUC {

    MppPositionnementVO mppPositionnementVO =
            new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    @Override
    protected void setUp() throws Exception {
        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");
        //List of quittance
        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("1000700009406298");
        // The quittance number comes from the inherited numQuittance.
        mppQuittanceVO.setNumQuittance(numQuittance);
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        // Intermediary type W and code 4007 differ from the C and 3045 pair used in the sibling
        // tests.
        mppQuittanceVO.setTypIntermediaire("W");
        mppQuittanceVO.setCodIntermediaire("4007");
        mppQuittanceVO.setMntQuittance("1800");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        //MppEspeceVO
        MppVersementEspeceVO mppEspeceVO = new MppVersementEspeceVO();
        mppEspeceVO.setNomClient("nom exemple");
        mppEspeceVO.setAdresseBanque("casa");
        mppEspeceVO.setBanqueClient("bmce");
        mppEspeceVO.setModePaiement("7");
        mppEspeceVO.setDevise("MAD");
        // The deposit of 1800 equals the quittance amount of 1800, so the payment covers the
        // quittance exactly.
        mppEspeceVO.setMntEncaisser("1800");
        mppEspeceVO.setDateVersement("27/02/2013");
        mppEspeceVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());

        // A raw ArrayList assigned to a typed list compiles with an unchecked warning.
        List<MppVersementEspeceVO> refMppMoyenPaiement = new ArrayList();
        refMppMoyenPaiement.add(mppEspeceVO);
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
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
            // If the value object is not a positionnement or is null, the exception from the cast
            // or from getId is caught below and fails the test.
            MppPositionnementVO mppPos = (MppPositionnementVO) result.getValueObject();
            System.out.println("ID pos: " + mppPos.getId());
            // Prints the total quittance amount under the same label as the id.
            System.out.println("ID pos: " + mppPos.getMntTotalQuittance());
            System.out.println("test");
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Runs even after the catch's fail, and a failure here replaces that earlier one.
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
