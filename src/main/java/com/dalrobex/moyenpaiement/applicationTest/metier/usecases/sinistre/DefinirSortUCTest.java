/*
 * Searches the payments of one receipt number over RMI and, for each payment found, calls the
 * definition-sort service with code "07" and that payment. setUp delegates to the inherited
 * initSetUp; params, rmiTools and result are inherited. result is overwritten by every service
 * call, so the finally block and tearDown judge only the last call. Any exception fails the test
 * with its message.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ISearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SearchMoyenPaiementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.List;

/**
 * Definition du test concernant la definition du sort des moyens de paiement
 * d'une quittance.
 * Liste des classes metier utilisees
 *         SearchMoyenPaiementVO
 *         MoyenPaiementVO
 *         ISearchMoyPaiUC
 *         IDefinitionSortUC
 */

public class DefinirSortUCTest extends TestSansQtcUC {
	/*
	 * (non-Javadoc) @see junit.framework.TestCase#setUp()
	 */
	public void setUp() throws Exception {
		initSetUp();
	}

	/*
	 * (non-Javadoc) @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		if (result.hasErrorMessages()) {
			fail(super.MessageErreur(result).getCodeMessage() + " "
					+ super.MessageErreur(result).getLibelleMessage());
		}
	}

	/*
	 * recherche des reglements d'une quittance et definition de leur sort
	 */
	public void testdoExecuter() {

		try {
			
			ISearchMoyPaiUC searchMoyPaiUC = (ISearchMoyPaiUC) rmiTools.callService(ISearchMoyPaiUC.class, "searchMoyenPaiement", 
				 "203.0.113.11:1109");
			// initialisation des donnees
			SearchMoyenPaiementVO SearchPositionnementVO = new SearchMoyenPaiementVO();

			// recherche de moyPay pour une quittance
			SearchPositionnementVO.setNumeroQuittance("002201209820445");
			
			// params is the inherited map, the same one later filled with the sort entries.
			result = searchMoyPaiUC.searchNewMoyenPaiement(
					SearchPositionnementVO, 1L, params);
			// Payments are processed only when the search has no errors; otherwise the finally
			// block fails with the search error code.
			if (!result.hasErrorMessages()) {
				// The first element of the returned list is itself the list of payments.
				List<MoyenPaiementVO> listMoyPai = (List<MoyenPaiementVO>) ((List) result.getValueObject()).get(0);
				IDefinitionSortUC definitionSortUC = null;
				
				// With an empty list no definition call is made and result stays the search
				// result.
				for (MoyenPaiementVO moyenPaiement : listMoyPai) {
					System.out.println(moyenPaiement.getDatOperation()+" : "+moyenPaiement.getClass().getSimpleName()+" :\t\t\t"+moyenPaiement.getRefReglement());

					// A new proxy is built on each pass.
					definitionSortUC = (IDefinitionSortUC) rmiTools.callService(IDefinitionSortUC.class, "definitionSort", 
							"203.0.113.11:1109");

					String typSort = "07";
					params.put("codeSort", typSort);
					params.put("entiteMoyPai", moyenPaiement);
					// Each call replaces result, so only the last payment's outcome reaches the
					// finally check.
					result = definitionSortUC.definitionSort(params,new Long(1));
				}

			}

		} catch (Exception e) {
			fail(e.getMessage());
		} finally {
			// The finally block also runs after the catch's fail, and a failure thrown here
			// replaces the one from the catch.
			if (result.hasErrorMessages()) {
				fail(MessageErreur(result).getCodeMessage());
			}
		}
	}

	@Override
	public Class getClassUC() {
		return DefinirSortUCTest.class;
	}
}
