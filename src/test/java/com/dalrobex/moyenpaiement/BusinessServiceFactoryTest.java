/*
 * Checks that the factory maps each payment-means model to a business service whose class name is
 * the package prefix BS, a sub-package and the model's simple name with a BS suffix. The servers
 * are started once before the test, and each check compares class names only, so no service logic
 * runs.
 */
package com.dalrobex.moyenpaiement;

import static org.junit.Assert.assertEquals;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequePrime;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistreBGD;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.SaisieArretSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementPrime;

import org.junit.BeforeClass;
import org.junit.Test;

public class BusinessServiceFactoryTest {

	private static final String BS = "com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.";

	@BeforeClass
	public static void demarrer() throws Exception {
		ProgrammeDeTest.demarrer();
	}

	/**
	 * Builds the expected name by appending the relative part to BS. For example,
	 * "sinistre.ChequePrimeBS" becomes the full prefix followed by that text. It then compares the
	 * result with the runtime class name of the service the factory returns for the model.
	 */
	private void verifier(String attendu, MoyenPaiement moyen) throws Exception {
		assertEquals(BS + attendu, BusinessServiceFactory.getInstance().getMoyenPaiementBS(moyen).getClass().getName());
	}

	@Test
	public void choisitLePaquetParLeNomOuLaClasse() throws Exception {
		verifier("sinistre.ChequeSinistreBGDBS", new ChequeSinistreBGD());
		verifier("sinistre.SaisieArretSinistreBS", new SaisieArretSinistre());
		// ni MPP ni SINISTRE dans le nom : le paquet sinistre est choisi par la classe
		verifier("sinistre.ChequePrimeBS", new ChequePrime());
		verifier("sinistre.VirementPrimeBS", new VirementPrime());
		// MPP passe avant SINISTRE
		assertEquals(BS + "prime.MppChequeRistourneBS", BusinessServiceFactory.getInstance().getMppMoyenPaiementBS(new MppChequeRistourne()).getClass().getName());
		assertEquals(BS + "prime.MppPrelevementBS", BusinessServiceFactory.getInstance().getMppMoyenPaiementBS(new MppPrelevement()).getClass().getName());
	}
}
