/*
 * Searches payment means by payment reference through the remote search use case and prints, for
 * each row found, the contract number, quittance number, payment mode, settled amount and sort
 * label. For every row it also puts a payment-means VO carrying the row's id and the code "07"
 * into the parameter map. The test passes when the reply has no error messages, and any exception
 * is printed and reported as a failure.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MppMultipleSearchMoyPaiUCTest extends MppTestUC {

	public void setUp() throws Exception {
        initSetUp();
	}
	
	
	protected void tearDown() throws Exception {
		
		if (result.hasErrorMessages()) {
			fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());
		}
	}

	public void testdoExecuter() {

		try {
			HashMap params = new HashMap();
			// utilisateur is not declared here, so the user sent under the key "USER" comes from
			// the parent class.
			params.put("USER", utilisateur);
			// APPEL DU USE CASE
			MppMoyenPaiementSearchVO voIn = new MppMoyenPaiementSearchVO();
			voIn.setReferencePaiement("PRB000000314");
			IMppSearchMoyPaiUC mppSearchMoyPaiUC = (IMppSearchMoyPaiUC) rmiTools
					.callService(IMppSearchMoyPaiUC.class,
							"mppSearchMoyenPaiement","203.0.113.10:1109");
			result = mppSearchMoyPaiUC.multipleSearchMoyenPaiement(
					voIn, params, 1L);

			// The value object is a list whose first element is itself the list of result rows; an
			// empty outer list makes get(0) throw, which the catch block turns into a failure.
			List listVo = (List) ((List) result.getValueObject()).get(0);

			Iterator iter = listVo.iterator();
			while (iter.hasNext()) {
				MppMoyenPaiementSearchVO voOut = (MppMoyenPaiementSearchVO) iter
						.next();
				System.out.println(voOut.getNumContrat());
				System.out.println(voOut.getNumQuittance());
				System.out.println(voOut.getModPaiement());
				System.out.println(voOut.getMntRegle());
				System.out.println(voOut.getLblSort());
				MppMoyenPaiementVO mppMoyPaiVo = new MppMoyenPaiementVO();
				mppMoyPaiVo.setId(voOut.getIdMoyenPaiement());
				IMppDefinitionSortUC mppDefinitionSortUC = (IMppDefinitionSortUC) rmiTools
						.callService(IMppDefinitionSortUC.class,
								"mppDefinitionSort","203.0.113.10:1109");
				// The same two keys are written on each pass, so after the loop params holds only
				// "07" and the VO built from the last row.
				params.put("codeSort", "07");
				params.put("entiteMoyPai", mppMoyPaiVo);

			}

			if (result.hasErrorMessages()) {
				fail(super.MessageErreur(result).getCodeMessage() + ":"
						+ super.MessageErreur(result).getLibelleMessage());
			} else {
				// Only reached when hasErrorMessages() is false, where the expression yields true
				// and the assertion holds.
				assertEquals((result.hasErrorMessages() ? !true : !false), true);
			}
		} catch (Exception e) {
			// Exceptions are printed and then reported as a failure of this test.
			e.printStackTrace();
			fail(e.toString());
		}
	}

	@Override
	public Class getClassUC() {

		return MppMultipleSearchMoyPaiUCTest.class;
	}

}
