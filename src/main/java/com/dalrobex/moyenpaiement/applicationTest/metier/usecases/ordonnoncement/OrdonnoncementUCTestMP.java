/*
 * Sends a positionnement whose payment-method list holds one cheque to the remote positionnement
 * service, then prints the settlement reference that comes back. setUp fills the shared pos object
 * inherited from TestUC. testdoExecuter sends it with a user id and reads the first returned
 * object. tearDown turns any error message left in the shared result into a failure. The reply may
 * be an ordonnancement wrapping a positionnement or a bare positionnement, so the test branches on
 * its type before reading the reference.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.EspeceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrdonnoncementUCTestMP extends TestUC {

	public void setUp() throws Exception {

		// Only the cheque is added to this list, so the positionnement carries a single payment
		// method at index 0, which is the index testdoExecuter reads back.
		List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();

		CompensationSinistreVO compensation = new CompensationSinistreVO();
		compensation.setNumeroRemise("111121212");
		compensation.setMntRegle("2.2");

		ChequeSinistreVO cheque = new ChequeSinistreVO();
		cheque.setNumCheque("1111111");
		cheque.setVosReference("vos ref");
		cheque.setCompteDe("compteDe");
		cheque.setEnvoyerA("envoyerA");
		cheque.setBarre("O");
		cheque.setAdresse("adresse");
		cheque.setNosReference("Nos References 40");
		cheque.setVille("Rabat");

		EspeceVO espece = new EspeceVO();
		espece.setNomClient("Samir");

		refMoyenPaiement.add(cheque);

		// pos is a TestUC field, and testdoExecuter sends this same object, so it must be filled
		// before that method runs.
		pos.setRefMoyenPaiement(refMoyenPaiement);

	}

	@Override
	public Class getClassUC() {
		return PositionnementUC.class;
	}

	public void tearDown() throws Exception {
		// The failure text joins the code and the label of the message that MessageErreur picks
		// from result, separated by a space.
		if (result.hasErrorMessages())
			fail(super.MessageErreur(result).getCodeMessage() + " "
					+ super.MessageErreur(result).getLibelleMessage());

	}

	public void testdoExecuter() {
		try {
			IPositionnementUC serviceOrdonnoncement = (IPositionnementUC) rmiTools
					.callService(IPositionnementUC.class, "positionnement",
							"172.22.25.193:1109");
			HashMap params = new HashMap();
			params.put("userId", "107");
			// Storing the reply in the shared result field lets both the finally block and
			// tearDown check it for error messages.
			result = serviceOrdonnoncement.positionnement(pos, params, 1L);

			// The value object is read as a list and only its first element is used; an empty list
			// throws here, and the catch turns that into a failure.
			Object retour = ((List) result.getValueObject()).get(0);
			// An OrdOrdonnoncementVO nests the positionnement one level down, so the reference is
			// reached through getPositionnement(). Any other object is cast straight to
			// PositionnementVO.
			if (retour instanceof OrdOrdonnoncementVO) {
				List<MoyenPaiementVO> moyPai = ((OrdOrdonnoncementVO) retour)
						.getPositionnement().getRefMoyenPaiement();
				System.out.println("ref. R\ufffdglement ordonnancement : "
						+ moyPai.get(0).getRefReglement());
			} else
				System.out.println("ref. R\ufffdglement positionnement : "
						+ ((PositionnementVO) retour).getRefMoyenPaiement()
								.get(0).getRefReglement());

		} catch (Exception e) {
			// Any exception, whether from the lookup, a cast or an empty list, ends the test with
			// its message.
			fail(e.getMessage());
		}

		finally {
			// The finally block runs after a failure too, and without errors it prints the
			// reference given by the inherited getRefReglement().
			if (result.hasErrorMessages())
				fail(MessageErreur(result).getCodeMessage());
			else
				System.out.println("ref. R\ufffdglement : " + getRefReglement());
		}
	}

}
