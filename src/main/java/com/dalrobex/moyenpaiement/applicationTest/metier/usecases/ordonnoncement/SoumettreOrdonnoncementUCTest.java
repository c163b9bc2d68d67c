/*
 * Submits one ordonnancement, picked by id, to the remote ordonnancement service and fails on any
 * error message. The id and the user reach the service only through the inherited params map, not
 * through a value object.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

public class SoumettreOrdonnoncementUCTest extends TestUC {
	
	public SoumettreOrdonnoncementUCTest() {
		super("ne pas generer de quittance");
	}
	
	public void setUp() throws Exception {
		// testdoExecuter puts the same key again, and Map.put replaces the value, so 171 is
		// overwritten by 2942 before the call.
		params.put("idOrdonnoncement", 171L);
	}
	
	public void tearDown() throws Exception {
		if (result.hasErrorMessages())
			fail(super.MessageErreur(result).getCodeMessage() + " "
					+ super.MessageErreur(result).getLibelleMessage());
	}
	
	public void testdoExecuter() {
		try {
			IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement) rmiTools
			.callService(IServiceOrdonnoncement.class,
					"serviceOrdonnoncement", "172.22.25.193:1109");
			params.put("userId", "UTILTEST");
			params.put("idOrdonnoncement", Long.valueOf("2942"));
			// The call takes only params and 2L, so the target ordonnancement is named solely by
			// the idOrdonnoncement entry.
			result = serviceOrdonnoncement.soumettreOrdonnoncement(params,2L);
			System.out.println("");
		}  catch (Exception e) {
			fail(e.getMessage());
		}

		finally {
			// Any error message in result fails the test with its code; otherwise a confirmation
			// is printed.
			if (result.hasErrorMessages())
				fail(MessageErreur(result).getCodeMessage());
			else {
				System.out.println("l'ordonnoement est soumis");
			}
		}
	}

	@Override
	public Class getClassUC() {
		return PositionnementUC.class;
	}

}
