/*
 * Test that sets a sort code on a means of payment built locally rather than fetched. The VO
 * carries only a reference mode and one remittance with a number, a date and a comment. It sends
 * codeSort 01 and that VO through the inherited params map to the remote definitionSort service.
 * It then checks the result both in the finally block and in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRemiseVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MppReferencementRemiseUCTest extends MppTestUC {
    Utilisateur utilisateur;
    MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();

    protected void setUp() throws Exception {
    }

    protected void tearDown() throws Exception {
        if (result.hasErrorMessages())
            fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());

    }

    public void testdoExecuter() {
        try {
        	MppMoyenPaiementVO vo = new MppMoyenPaiementVO();
            vo.setReferenceMode("ESP000003295");
            List<MppRemiseVO> remise = new ArrayList<MppRemiseVO>();
            MppRemiseVO remiseVo = new MppRemiseVO();
            remiseVo.setNumRemise("987654321");
            //Conversion du String en date
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			// The pattern dd/MM/yyyy reads the day first. A string that does not match raises
			// ParseException, which the catch below reports as a failure. SimpleDateFormat is
			// lenient by default, so an out-of-range day rolls into the next month instead of
			// failing.
			Date dateOperation = format.parse("21/03/2011");
            remiseVo.setDateRemise(dateOperation);
            remiseVo.setCommentaire("le pr\ufffdlevement sur salaire est eff\ufffdctu\ufffd avec succ\ufffds ");
            remise.add(remiseVo);
        	vo.setRefRemise(remise);
        	// Prints the mode of payment as the VO reports it; only referenceMode and the
        	// remittance list were set above.
        	System.out.println(vo.getModePaiement());
            IMppDefinitionSortUC mppDefinitionSortUC = (IMppDefinitionSortUC) rmiTools.callService(IMppDefinitionSortUC.class,
                    "mppDefinitionSort",
                    "203.0.113.10:1109");
            // params is inherited and setUp adds nothing, so these two keys are added to, or
            // overwrite, whatever MppTestUC put in it.
            params.put("codeSort","01");
            params.put("entiteMoyPai",vo);
            result = mppDefinitionSortUC.definitionSort(params,1L);
            System.out.println("fin de test");

        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            assertEquals(!result.hasErrorMessages(), true);
            if (result.hasErrorMessages()) {
            	
                fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
            }
        }
    }


    @Override
    public Class getClassUC() {
        return MppReferencementSortUC.class;
    }
}
