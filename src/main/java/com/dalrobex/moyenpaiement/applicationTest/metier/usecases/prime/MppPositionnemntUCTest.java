/*
 * Fixture for positioning a quittance against a cash payment. setUp builds positVO with one
 * quittance and one cash payment, each carrying the amount 500.10 as a string. tearDown fails the
 * test when the inherited result carries error messages, joining the message code and label with a
 * space.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnemntUCTest extends MppTestUC {
    MppQuittanceVO qtcVO = new MppQuittanceVO();
    /**
     * Raw lists holding the single quittance and the single cash payment, which setUp adds before
     * attaching them to positVO.
     */
    List refMppQuittance = new ArrayList();
    List refMppMoyPai = new ArrayList();
    MppPositionnementVO positVO = new MppPositionnementVO();
    MppVersementEspeceVO espece = new MppVersementEspeceVO();
    HashMap params = new HashMap();


    protected void setUp() throws Exception {

        qtcVO.setNumQuittance("123");
        qtcVO.setMntQuittance("500.10");
        qtcVO.setAdresse("adresse");
        qtcVO.setVille("Rabat");
        refMppQuittance.add(qtcVO);

        positVO.setRefMppQuittance(refMppQuittance);

        espece.setNomClient("Nom Client");
        espece.setMntEncaisser("500.10");

        refMppMoyPai.add(espece);
        positVO.setRefMppMoyenPaiement(refMppMoyPai);
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
    }

    public void testdoExecuter() {
    }

    @Override
    public Class getClassUC() {
        return null;
    }

}
