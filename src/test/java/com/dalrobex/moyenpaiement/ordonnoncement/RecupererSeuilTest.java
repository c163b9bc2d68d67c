/*
 * Reads the delegations and thresholds of user U0000002 through the exported recupererSeuil
 * service, and checks them against the seeded data. The first call returns the user's own
 * delegation with its thresholds and superior. The second returns the delegations the user is
 * superior of, one row per member.
 */
package com.dalrobex.moyenpaiement.ordonnoncement;

import static com.dalrobex.moyenpaiement.Outils.premier;
import static com.dalrobex.moyenpaiement.ordonnoncement.OutilsOrdonnoncement.params;
import static org.junit.Assert.assertEquals;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelegation;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IRecupererSeuilUC;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Les delegations et leurs seuils par le service exporte recupererSeuil (donnees.sql). */
public class RecupererSeuilTest {

	/**
	 * The first result of either call is taken as the delegation list.
	 */
	private static List<OrdDelegation> delegations(IResult resultat) {
		return (List<OrdDelegation>) premier(resultat);
	}

	@Test
	public void seuilsDeLUtilisateurEtDeSesSubordonnes() throws Exception {
		IRecupererSeuilUC service = (IRecupererSeuilUC) ProgrammeDeTest.service(IRecupererSeuilUC.class, IRecupererSeuilUC.SERVICE_NAME);
		// 1000 : la delegation du chef de service, ses seuils et son superieur
		List<OrdDelegation> siennes = delegations(service.recupererSeuil(params("userId", "U0000002"), 1L));
		assertEquals(1, siennes.size());
		assertEquals("Chefs de service", siennes.get(0).getNom());
		// Per-operation threshold 2000000 and monthly threshold 20000000, as seeded for this
		// delegation.
		assertEquals(2000000, siennes.get(0).getSeuiloperation().intValue());
		assertEquals(20000000, siennes.get(0).getSeuilmois().intValue());
		assertEquals(Long.valueOf(164), siennes.get(0).getOrdUser().getId());
		// 1001 : celles dont il est le superieur, une ligne par membre (UTILTEST, U0000001)
		List<OrdDelegation> subordonnees = delegations(service.recupererSeuilSubordonne(params("userId", "U0000002"), 1L));
		// Two rows, one for each subordinate member, and each has a per-operation threshold of
		// 100000.
		assertEquals(2, subordonnees.size());
		for (OrdDelegation delegation : subordonnees)
			assertEquals(100000, delegation.getSeuiloperation().intValue());
	}
}
