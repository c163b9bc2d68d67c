/*
 * Triggers effective validation of ordonnancements in batch context through the remote
 * ordonnancement service. It sends an empty ordonnancement and null date bounds. Unlike the other
 * tests, it replaces the inherited params with a fresh map, so only the four entries put here
 * travel with the call.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.ValidationEffectiveOrdonnoncementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.util.HashMap;

public class ValidationEffectiveOrdonnoncementUCTest  extends TestUC{

	public ValidationEffectiveOrdonnoncementUCTest() {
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

			OrdOrdonnoncementVO ordonnoncementVO = new OrdOrdonnoncementVO();

			IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement) rmiTools
					.callService(IServiceOrdonnoncement.class,
							"serviceOrdonnoncement", "172.22.25.193:1109");
			// A new map drops any entries left in params by earlier use.
			params = new HashMap<String,Object>();
			// Both date keys are present but map to null, which HashMap allows.
			params.put("dateDebut", null);
			params.put("dateFin", null);
			params.put("context", "batch");
			// userId is a Long here, whereas the other tests put it as a String.
			params.put("userId", 1L);
			result = serviceOrdonnoncement.validationEffective(
					ordonnoncementVO, params, 1L);
			System.out.println("fin de mise \ufffd jour");
		}catch (Exception e) {
			fail(e.getMessage());
		}

		finally {
			if (result.hasErrorMessages())
				fail(MessageErreur(result).getCodeMessage());
			else {
				System.out.println("Service mise \ufffd jour termin\ufffd");
				
			}
		}
	}

	@Override
	public Class getClassUC() {
		// getClassUC returns ValidationEffectiveOrdonnoncementUC, the use case matching the
		// validationEffective call.
		return ValidationEffectiveOrdonnoncementUC.class;
	}
}
