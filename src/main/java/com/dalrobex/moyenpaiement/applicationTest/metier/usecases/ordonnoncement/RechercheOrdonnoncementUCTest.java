/*
 * Searches ordonnancements through the remote ordonnancement service and then edits the first one
 * found. testdoExecuter builds a criterion wrapping an empty positionnement and sends it with
 * context "service". The value object it gets back is a list whose first element is itself the
 * list of matching ordonnancements. The state and cheque changes made to the first match are made
 * only on the local copy; no later call in this method sends them anywhere.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.List;

public class RechercheOrdonnoncementUCTest extends TestUC {

	public RechercheOrdonnoncementUCTest() {
		super("ne pas generer de quittance");
	}

	public void setUp() throws Exception {
	}

	public void tearDown() throws Exception {
		if (result.hasErrorMessages())
			fail(super.MessageErreur(result).getCodeMessage() + " "
					+ super.MessageErreur(result).getLibelleMessage());
	}

	public void testdoExecuter() {
		try {
			PositionnementVO positionnementVO = new PositionnementVO();
			QuittanceVO quittanceVO = new QuittanceVO();
			quittanceVO.setNumQuittance("002201402200040");
			OrdOrdonnoncementVO ordonnoncementVO = new OrdOrdonnoncementVO();
			// The criterion carries a positionnement with no fields set.
			ordonnoncementVO.setPositionnement(positionnementVO);
			IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement) rmiTools
					.callService(IServiceOrdonnoncement.class,
							"serviceOrdonnoncement", "172.22.25.193:1109");
			// params is the map inherited from TestUC, and only the context key is set here before
			// the search.
			params.put("context", "service");
			result = serviceOrdonnoncement.rechercheOrdonnoncement(
					ordonnoncementVO, params, 1L);

			// Two casts and two get(0) calls unwrap the nested list. If nothing matches, the inner
			// list is empty and get(0) throws, which the catch reports as a failure.
			List res = (List) ((List) result.getValueObject()).get(0);
			OrdOrdonnoncementVO ord = (OrdOrdonnoncementVO) res.get(0);
			ord.setEtatOrd(OrdOrdonnoncementVO.EtatOrdEnum.Execute);
			// The cast expects the first payment method of the found ordonnancement to be a
			// cheque; any other type throws ClassCastException and fails the test.
			ChequeSinistreVO moyenPai = (ChequeSinistreVO) ord.getPositionnement().getRefMoyenPaiement().get(0);
			moyenPai.setVosReference("vosReference nabil");
			moyenPai.setAdresse("Adresse Nabil");
			moyenPai.setCompteDe("Auxiliare");
			System.out.println("test");

		}  catch (Exception e) {
			fail(e.getMessage());
		}

		finally {
			// Success is judged only by the absence of error messages in result, not by the edits
			// made above.
			if (result.hasErrorMessages())
				fail(MessageErreur(result).getCodeMessage());
			else {
				System.out.println("les ordonnoncements qui repondent aux crit\ufffdres fournies sont retourn\ufffds");
			}
		}
	}

	@Override
	public Class getClassUC() {
		return PositionnementUC.class;
	}

}
