/*
 * Runs one remote positionnement in which a quittance is settled by a MppIntermediaireVO entry
 * that carries a bank remise. setUp first asks the remote delete service to remove any
 * positionnement for a quittance number. It then builds a MAD-currency request holding one
 * quittance and that entry, and testdoExecuter submits the request to the remote positionnement
 * service. Both calls write the inherited result field, so tearDown, which runs after the test
 * method, checks the positionnement outcome whenever that call returned. It sees the delete
 * outcome only if the lookup or call threw first. Any error message left in result fails the test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppIntermediaireVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRemiseVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestIntermediaire extends MppTestUC {
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
    MppQuittanceVO qtcDelete = new MppQuittanceVO();
    HashMap params = new HashMap();

    protected void setUp() throws Exception {
        // Only the quittance number is set on this VO before it goes to the delete service,
        // together with params and the long argument 1L.
        qtcDelete.setNumQuittance("00210001200909107562");
        params.put("code", "-1");
        // The proxy is looked up by interface, registered service name and host:port on every run,
        // so setUp already needs the remote server before any request is built.
        IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools.callService(IMppDeletePositionnementUC.class, "mppDeletePositionnement",
                "203.0.113.10:1109");
        result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);

        mppPositionnementVO.setDevise("MAD");
        mppPositionnementVO.setUtilisateur("USER");


        MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
        mppQuittanceVO.setBranche("9");
        mppQuittanceVO.setNumContrat("100070109406306");
        // Unlike the other quittance fields, the number comes from the inherited numQuittance
        // field rather than a literal.
        mppQuittanceVO.setNumQuittance(numQuittance);
        mppQuittanceVO.setProduit("1");
        mppQuittanceVO.setCodClient("90");
        mppQuittanceVO.setTypIntermediaire("C");
        mppQuittanceVO.setCodIntermediaire("3045");
        // Amounts travel as strings. The quittance total of 2000 equals the 2000 to collect on the
        // intermediary entry below, so this single entry matches the whole quittance amount.
        mppQuittanceVO.setMntQuittance("2000");
        mppQuittanceVO.setDevise("MAD");
        List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
        listMppQuittanceVO.add(mppQuittanceVO);
        mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);

        MppIntermediaireVO mppIntermediaireVO = new MppIntermediaireVO();
        mppIntermediaireVO.setTypIntermediaire("C");
        mppIntermediaireVO.setCodIntermediaire("3035");
        mppIntermediaireVO.setLibIntermediaire("Agent Karimi");
        mppIntermediaireVO.setDevise("MAD");
        mppIntermediaireVO.setMntEncaisser("2000");
        mppIntermediaireVO.setModePaiement("2");
        // The quittance type is sent as the enum constant's name string, here PRIME.
        mppIntermediaireVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());

        List<MppIntermediaireVO> refMppMoyenPaiement = new ArrayList<MppIntermediaireVO>();
        refMppMoyenPaiement.add(mppIntermediaireVO);
        mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
        //Remise
        MppMoyenPaiementVO vo = new MppMoyenPaiementVO();
        List<MppRemiseVO> listRemisesBancaires = new ArrayList<MppRemiseVO>();

        MppRemiseVO remiseVO = new MppRemiseVO();
        remiseVO.setNumRemise("NumRemise");
        remiseVO.setDateRemise(new Date());
        listRemisesBancaires.add(remiseVO);
        
        vo.setRefRemise(listRemisesBancaires);
        // get(0) returns the same mppIntermediaireVO instance added above, so the remise list is
        // attached to the entry the request actually carries. That remise is dated with the
        // current time. The same list object is also held by vo.
        refMppMoyenPaiement.get(0).setRefRemise(listRemisesBancaires);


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
            // The request is sent with null params and the long argument 1L. The returned result
            // replaces the delete outcome stored in setUp.
            result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1l);
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            // Because this check sits in finally, it also runs after a caught exception. Any error
            // message in result makes this assertion fail.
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
        // the call itself goes through the remote IMppPositionnementUC proxy.
        return MppPositionnementUC.class;
    }
}
