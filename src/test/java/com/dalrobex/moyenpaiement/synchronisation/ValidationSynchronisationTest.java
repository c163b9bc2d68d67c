/*
 * Runs validation-synchronisation of sinistre cheques and checks every validated cheque the same
 * way: state 03, a number from its service's range, its account, a single '03' sort row, and a
 * quittance updated at the settlement side. Each cheque array from positionner is used as [0]
 * quittance number and [1] settlement reference. A cheque that cannot be numbered must leave an
 * error naming its quittance and stay unchanged, while the others pass.
 */
package com.dalrobex.moyenpaiement.synchronisation;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IValidationSynchronisationMoyPaiUC;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Validation-synchronisation des cheques sinistre (130) : numero tire de la tranche du service, sort 03, quittance synchronisee. */
public class ValidationSynchronisationTest {

	/**
	 * Column order matters: 0 state, 1 number, 2 account, 3 request order, 4 means identifier.
	 * lire on this query yields the state alone.
	 */
	private static final String CHEQUE = "select m.ETAT, c.NUMCHEQUE, c.CODECOMPTE, c.ORDREDEMANDE, m.IDENTIFIANT from MPS_MOYENPAIEMENT m"
			+ " join MPS_CHEQUESINISTRE c on c.IDENTIFIANT = m.IDENTIFIANT where m.REFREGLEMENT = ?";

	private IValidationSynchronisationMoyPaiUC service() throws Exception {
		return (IValidationSynchronisationMoyPaiUC) ProgrammeDeTest.service(IValidationSynchronisationMoyPaiUC.class, "validationSynchronisationMoyPai");
	}

	/** Le cheque valide : sort 03, numero de la tranche [debut, fin] du compte, quittance synchronisee au reglement. */
	private List<Object> verifierValide(String[] cheque, String compte, long debut) throws Exception {
		List<Object> ligne = lignes(CHEQUE, cheque[1]).get(0);
		assertEquals("03", ligne.get(0));
		int numero = ((Number) ligne.get(1)).intValue();
		// The upper bound is exclusive, so debut 2000001 allows 2000001 to 2000500: 500 numbers.
		assertTrue("numero " + numero, numero >= debut && numero < debut + 500);
		assertEquals(compte, ligne.get(2));
		assertNotNull(ligne.get(3));
		assertEquals(1L, ((Number) lire("select count(*) from MPS_SORT where IDMOYPAI = ? and ETAT = '03'", ligne.get(4))).longValue());
		assertEquals(cheque[1], quittanceRgl(cheque[0], "refReglement"));
		// "6" is the cheque mode code also used in the search tests.
		assertEquals("6", quittanceRgl(cheque[0], "modReglement"));
		return ligne;
	}

	@Test
	public void chequesNumerotesEtSynchronises() throws Exception {
		// Two cheques for W5013 must both come from the account 0002 range.
		String[] premier = positionner(chequeSinistre(), "1500", "W5013", "U0000001");
		String[] second = positionner(chequeSinistre(), "1500", "W5013", "U0000001");
		// service sans compte bancaire RMA : aucun numero ne peut etre tire
		String[] sansCompte = positionner(chequeSinistre(), "1500", "W9999", "U0000001");

		// One call processes every pending ChequeSinistre, so the three cheques above are
		// validated together.
		IResult res = service().validateSynchroniseMoyPaiement(new ChequeSinistre(), 1L);

		List<Object> a = verifierValide(premier, "0002", 2000001);
		List<Object> b = verifierValide(second, "0002", 2000001);
		assertNotEquals(a.get(1), b.get(1));
		assertNotEquals(a.get(3), b.get(3));
		// Range row 122 must show a counter at least as high as the highest number just issued.
		assertTrue(((Number) lire("select NUMCHEQUE from MPS_TRANCHE_NUMCHEQUE where IDENTIFIANT = 122")).intValue() >= Math.max(((Number) a.get(1)).intValue(), ((Number) b.get(1)).intValue()));
		// l'erreur du cheque sans compte est rendue avec son libelle, les autres passent
		assertTrue(erreurs(res), erreurs(res).contains("pour la quittance " + sansCompte[0] + " A cause de la raison suivante: Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : Aucun compte bancaire"));
		// The failed cheque stays at 04, and no reference reaches the settlement service for its
		// quittance.
		assertEquals("04", lire(CHEQUE, sansCompte[1]));
		assertNull(quittanceRgl(sansCompte[0], "refReglement"));
	}

	@Test
	public void garantieFinanciereNeValideQueLeChequeDesigne() throws Exception {
		String[] gf = positionner(chequeSinistre(), "1500", "W5251", "GF");
		String[] autre = positionner(chequeSinistre(), "1500", "W5251", "GF");
		ChequeSinistre designe = new ChequeSinistre();
		designe.setRefReglement(gf[1]);
		// The designated cheque is identified by its reference, its identifier from column 4 and
		// an operation date.
		designe.setIdentifiant(((Number) lignes(CHEQUE, gf[1]).get(0).get(4)).longValue());
		designe.setDatOperation(new Date());

		// The GF variant validates only the cheque passed in, so the second W5251 cheque stays at
		// 04.
		IResult res = service().validateSynchroniseMoyPaiementGF(designe, 1L);

		assertEquals("", erreurs(res));
		// W5251 cheques are numbered from account 0003, starting at 3000001.
		verifierValide(gf, "0003", 3000001);
		assertEquals("04", lire(CHEQUE, autre[1]));
	}
}
