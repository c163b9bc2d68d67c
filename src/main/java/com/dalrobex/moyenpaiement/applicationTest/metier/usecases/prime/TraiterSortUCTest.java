/*
 * Calls the traiter-sort service over RMI for one positionnement id, prints fields of each payment
 * it returns, and prepares definition-sort parameters for each of them. setUp delegates to the
 * inherited initSetUp, and both the test body and tearDown fail when the inherited result field
 * carries error messages, reporting the code and label of the message MessageErreur returns.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IServiceTraiterSortUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Description...: Test du UC qui effectue la recuperation des sorts
 *                 des moyens de paiement d'un positionnement.
 */

public class TraiterSortUCTest extends MppTestUC {

	public TraiterSortUCTest() {
		super();
	}

	/*
	 * @see TestCase#setUp()
	 */
	public void setUp() throws Exception {

		initSetUp();

	}

	/*
	 * @see TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {

		if (result.hasErrorMessages()) {
			fail(super.MessageErreur(result).getCodeMessage() + " " + super.MessageErreur(result).getLibelleMessage());

		}

	}

	public void testdoExecuter() {
		try {
			// The map gets a USER entry from the inherited utilisateur field before the loop adds
			// its keys.
			HashMap params = new HashMap();
			// Login
			params.put("USER", utilisateur);

			// VO de recherche
			MppMoyenPaiementSearchVO voIn = new MppMoyenPaiementSearchVO();
			voIn.setReferencePaiement("PRB000000141");

			// Appel du service de recherche
			IServiceTraiterSortUC mppSearchMoyPaiUC = (IServiceTraiterSortUC) rmiTools
					.callService(IServiceTraiterSortUC.class, "serviceTraiterSort", "203.0.113.10:1109");
			// An empty positionnement VO is sent; the positionnement is identified only by the id
			// string.
			result = mppSearchMoyPaiUC.traiterSort(new MppPositionnementVO(), "2581", 1L);
			
			// The value object is taken as a list whose first element is the list of
			// MppMoyenPaiementSearchVO; an empty outer list throws IndexOutOfBoundsException,
			// which the catch turns into a failure.
			List listVo = (List) ((List) result.getValueObject()).get(0);
			Iterator iter = listVo.iterator();

			while (iter.hasNext()) {

				MppMoyenPaiementSearchVO voOut = (MppMoyenPaiementSearchVO) iter.next();
				System.out.println(voOut.getNumContrat());
				System.out.println(voOut.getNumQuittance());
				System.out.println(voOut.getModPaiement());
				System.out.println(voOut.getMntRegle());
				System.out.println(voOut.getLblSort());

				// Preparation du definition sort
				MppMoyenPaiementVO mppMoyPaiVo = new MppMoyenPaiementVO();
				// The new payment VO carries only the id copied from the search row.
				mppMoyPaiVo.setId(voOut.getIdMoyenPaiement());
				IMppDefinitionSortUC mppDefinitionSortUC = (IMppDefinitionSortUC) rmiTools.callService(IMppDefinitionSortUC.class, "mppDefinitionSort", "203.0.113.10:1109");
				// The same two keys are rewritten on each pass, so after the loop params holds the
				// last payment's entry.
				params.put("codeSort", "07");
				params.put("entiteMoyPai", mppMoyPaiVo);

			}
			if (result.hasErrorMessages()) {
				fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
			} else {
				assertEquals(!result.hasErrorMessages(), true);
			}

			
		} catch (Exception e) {
			// Exceptions are printed and fail the test.
			e.printStackTrace();
			// The stack trace is printed first, then the test fails with toString, which includes
			// the exception class name.
			fail(e.toString());
		}

	}

	/**
	 * retourne la classe de testUC
	 * 
	 * @return
	 */
	@Override
	public Class getClassUC() {
		// Returns this test class itself rather than a use-case class.
		return TraiterSortUCTest.class;
	}

}
