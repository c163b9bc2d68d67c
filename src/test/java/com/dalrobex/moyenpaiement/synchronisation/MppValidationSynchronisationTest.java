/*
 * Positions two ristourne cheques and one compensation, then calls validation-synchronisation once
 * per means class and checks the result in the MPP tables. The cheques must get distinct numbers
 * and request orders from one range and account; the compensation must end in state 01. The
 * assertions rely on the database readers lire and lignes rather than on the service result,
 * beyond an empty error text.
 */
package com.dalrobex.moyenpaiement.synchronisation;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompensationRistourne;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppValidationSynchronisationMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Validation-synchronisation des moyens prime (1128) : cheques de ristourne numerotes (sort 03), compensations en sort 01. */
public class MppValidationSynchronisationTest {

	/** Un moyen de ristourne de 20 positionne sur une quittance emise au quittancement ; rend l'identifiant du moyen. */
	private Object positionner(MppMoyenPaiementVO moyen) throws Exception {
		// Each moyen gets its own positioning, so the first MPP_MOYENPAIEMENT row with that IDPOS
		// is the moyen just created.
		return lire("select ID from MPP_MOYENPAIEMENT where IDPOS = ?", Long.valueOf(mppPositionner(mppPositionnementVO("9", moyen)).getId()));
	}

	@Test
	public void chequesNumerotesEtCompensationsReglees() throws Exception {
		Object premier = positionner(chequeRistourne("20"));
		Object second = positionner(chequeRistourne("20"));
		Object idCompensation = positionner(compensationRistourne("20"));
		IMppValidationSynchronisationMoyPaiUC service = (IMppValidationSynchronisationMoyPaiUC) ProgrammeDeTest.service(IMppValidationSynchronisationMoyPaiUC.class, "mppValidationSynchronisationMoyPai");

		// A bare instance of each class is passed, and the test then expects its own positioned
		// means of that class to be processed. An empty erreurs text means no means failed.
		assertEquals("", erreurs(service.validateSynchroniseMoyPaiement(new MppChequeRistourne(), 1L)));
		assertEquals("", erreurs(service.validateSynchroniseMoyPaiement(new MppCompensationRistourne(), 1L)));

		String cheque = "select m.ETAT, c.NUMCHEQUE, c.CODECOMPTE, c.ORDREDEMANDE from MPP_MOYENPAIEMENT m join MPP_CHEQUESINISTRE c on c.IDENTIFIANT = m.ID where m.ID = ?";
		List<Object> a = lignes(cheque, premier).get(0);
		List<Object> b = lignes(cheque, second).get(0);
		for (List<Object> ligne : Arrays.asList(a, b)) {
			assertEquals("03", ligne.get(0));
			// les cheques prime sont du service W5012 : compte 0001, tranche 1000001-1000500
			int numero = ((Number) ligne.get(1)).intValue();
			// The range 1000001 to 1000500 holds 500 numbers.
			assertTrue("numero " + numero, numero >= 1000001 && numero <= 1000500);
			assertEquals("0001", ligne.get(2));
		}
		// Two cheques validated in one call must not share a number or a request order.
		assertNotEquals(a.get(1), b.get(1));
		assertNotEquals(a.get(3), b.get(3));
		// The '03' sort row carries the positioned amount, 20.
		assertEquals(20.0, ((Number) lire("select MONTANT from MPP_SORT where IDMOYPAI = ? and ETAT = '03'", premier)).doubleValue(), 0);
		assertEquals("01", lire("select ETAT from MPP_MOYENPAIEMENT where ID = ?", idCompensation));
		assertEquals("01", lire("select ETAT from MPP_SORT where IDMOYPAI = ? order by ID desc", idCompensation));
	}
}
