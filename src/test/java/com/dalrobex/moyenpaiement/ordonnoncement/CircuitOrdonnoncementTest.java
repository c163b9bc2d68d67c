/*
 * Drives ordonnancements through the exported ordonnancement service. Most tests create one with
 * the statically imported autoriser helper, then move it through submission, partial validation,
 * batch execution, cancellation, search, means replacement or quittance update, and read the
 * stored result back with lire. The delegations in the class comment decide each path: the amounts
 * given to autoriser settle whether the ordonnancement waits for a superior or is submitted at
 * once, and the user codes chosen for each call are the ones those delegations accept or refuse.
 * Errors are checked either as message text through erreur or as message code through
 * verifierErreur.
 */
package com.dalrobex.moyenpaiement.ordonnoncement;

import static com.dalrobex.moyenpaiement.Outils.erreur;
import static com.dalrobex.moyenpaiement.Outils.lignes;
import static com.dalrobex.moyenpaiement.ordonnoncement.OutilsOrdonnoncement.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO.EtatOrdEnum;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

import org.junit.Before;
import org.junit.Test;

/**
 * Le circuit de l'ordonnancement par le service exporte serviceOrdonnoncement. Delegations de
 * donnees.sql : Gestionnaires (UTILTEST, U0000001 ; seuil par operation 100000 ; superieur U0000002),
 * Chefs de service (U0000002, U0000004 ; 2000000 ; superieur U0000003).
 */
public class CircuitOrdonnoncementTest {

	/**
	 * Replaced before every test, so no test depends on a service instance left by another; the
	 * stored ordonnancements do persist and are told apart by their ids.
	 */
	private IServiceOrdonnoncement service;

	@Before
	public void demarrer() throws Exception {
		service = service();
	}

	/** Le code du message d'erreur, cle de son libelle dans msgErrors. */
	private static void verifierErreur(String code, IResult resultat) {
		// Reads only the first message item and casts it, so a result with no message fails with
		// an index error and a message of another type fails with a cast error, both of which fail
		// the test.
		assertEquals(code, ((ErrorMessageItem) resultat.getMessagesItem().get(0)).getCodeMessage());
	}

	/** 5000 au-dessus du seuil -> superieur (5003) -> soumis (5001) -> a valider (5004) -> valide (5002) -> execute (5008). */
	@Test
	public void soumissionValidationExecution() throws Exception {
		// With 60000 and 70000 the ordonnancement lands in HIERARCHIQUE, while 20000 and 30000 in
		// annulation land in Soumis; the class comment gives 100000 as the per-operation threshold
		// of the Gestionnaires, one of whom is U0000001.
		OrdOrdonnoncementVO ord = autoriser("U0000001", 60000, 70000);
		assertEquals(EtatOrdEnum.HIERARCHIQUE, ord.getEtatOrd());
		// U0000002 is the superior named for the Gestionnaires, so the new ordonnancement must
		// appear in the list it is asked to handle.
		assertTrue(contient(liste(service.ExtraireOrdonnoncementSuperieur(params("userId", "U0000002"), 1L)), ord.getId()));
		// un utilisateur sans delegation : l'erreur, l'ordonnancement attend toujours son superieur
		lignes("merge into ORD_USER (ID, PRENOM, NOM, CODESAS) key (ID) values (166, 'Sans', 'Delegation', 'U0000009')");
		// The message is compared exactly as the service returns it; the successful submission on
		// the next line shows the failed attempt left the ordonnancement waiting for U0000002.
		assertEquals("Aucune d\ufffdl\ufffdgation definie pour l'utilisateur dont le code SAS: U0000009",
				erreur(service.soumettreOrdonnoncement(params("userId", "U0000009", "idOrdonnoncement", ord.getId()), 1L)));
		assertNull(erreur(service.soumettreOrdonnoncement(params("userId", "U0000002", "idOrdonnoncement", ord.getId()), 1L)));
		assertEquals(EtatOrdEnum.Soumis, lire(ord.getId()).getEtatOrd());
		// deja soumis : il n'attend plus de superieur
		verifierErreur("ORDONNANNCEMENT.NON.AFFECTE", service.soumettreOrdonnoncement(params("userId", "U0000002", "idOrdonnoncement", ord.getId()), 1L));
		// U0000004 shares the Chefs de service delegation with U0000002, so the ordonnancement
		// that U0000002 submitted is in its list to validate.
		assertTrue(contient(liste(service.ExtraireOrdonnoncementAValider(params("userId", "U0000004"), 1L)), ord.getId()));
		assertNull(erreur(service.validationPartielleOrdonnoncement(params("userId", "U0000004", "idOrdonnoncement", ord.getId()), 1L)));
		// Once validated, nothing is left for U0000004, and the service reports this as an error
		// code rather than an empty list.
		verifierErreur("AUCUN.ORDONNONCEMENT.AFFECTE", service.ExtraireOrdonnoncementAValider(params("userId", "U0000004"), 1L));
		// Batch execution is called with an empty value object and a Long user id in the batch
		// context; it is this step that moves the validated ordonnancement to Execute.
		assertNull(erreur(service.validationEffective(new OrdOrdonnoncementVO(), params("userId", 1L, "context", "batch"), 1L)));
		assertEquals(EtatOrdEnum.Execute, lire(ord.getId()).getEtatOrd());
	}

	/** Sous le seuil, soumis d'emblee a la delegation ; 5005 l'annule et annule son cheque (05). */
	@Test
	public void annulation() throws Exception {
		OrdOrdonnoncementVO ord = autoriser("UTILTEST", 20000, 30000);
		// 20000 plus 30000 stays under the 100000 threshold, so no superior is involved and the
		// ordonnancement is submitted straight away.
		assertEquals(EtatOrdEnum.Soumis, ord.getEtatOrd());
		// U0000003 is only named as the superior of the Chefs de service, and the service refuses
		// it this cancellation.
		verifierErreur("ORDONNANNCEMENT.UTILISATEUR.NON.ELIGIBLE", service.annulationOrdonnoncement(params("userId", "U0000003", "idOrdonnoncement", ord.getId()), 1L));
		assertNull(erreur(service.annulationOrdonnoncement(params("userId", "U0000001", "idOrdonnoncement", ord.getId()), 1L)));
		OrdOrdonnoncementVO annule = lire(ord.getId());
		assertEquals(EtatOrdEnum.ANNULE, annule.getEtatOrd());
		// The first means of the positionnement is the cheque created by autoriser; cancelling the
		// ordonnancement also gives it sort 05.
		assertEquals("05", ((MoyenPaiementVO) annule.getPositionnement().getRefMoyenPaiement().get(0)).getCodeSort());
		// An already cancelled ordonnancement cannot be cancelled a second time.
		assertNotNull(erreur(service.annulationOrdonnoncement(params("userId", "U0000001", "idOrdonnoncement", ord.getId()), 1L)));
	}

	/** 5006 par numero de quittance : l'ordonnancement et le compte. */
	@Test
	public void recherche() throws Exception {
		OrdOrdonnoncementVO ord = autoriser("UTILTEST", 1000, 1500);
		// Searches by the second quittance of the positionnement, so either quittance leads back
		// to the same ordonnancement.
		IResult resultat = rechercheParQuittance(((QuittanceVO) ord.getPositionnement().getRefQuittance().get(1)).getNumQuittance());
		assertEquals(ord.getId(), ((OrdOrdonnoncementVO) liste(resultat).get(0)).getId());
		// The value object is a list holding the found ordonnancements first and their count
		// second; exactly one matches here.
		assertEquals(1, ((List) resultat.getValueObject()).get(1));
	}

	/** 5007 remplace le cheque d'un ordonnancement soumis par updatePositionnement (RMI) : l'ancien passe a 06. */
	@Test
	public void modificationDuMoyen() throws Exception {
		OrdOrdonnoncementVO ord = autoriser("UTILTEST", 20000, 30000);
		ChequeSinistreVO cheque = (ChequeSinistreVO) ord.getPositionnement().getRefMoyenPaiement().get(0);
		cheque.setCompteDe("nouveau compte");
		cheque.setModeReglement("6");
		// The positionnement identifier is cleared before the update, and the check below reads
		// the means back through the ordonnancement id.
		ord.getPositionnement().setIdentifiant(null);
		assertNull(erreur(service.majOrdonancement(ord, params("userId", 1L), 1L)));
		List moyens = lire(ord.getId()).getPositionnement().getRefMoyenPaiement();
		// The old cheque stays first with sort 06 and the replacement is appended second with sort
		// 04, carrying the new account.
		assertEquals("06", ((MoyenPaiementVO) moyens.get(0)).getCodeSort());
		assertEquals("04", ((MoyenPaiementVO) moyens.get(1)).getCodeSort());
		assertEquals("nouveau compte", ((ChequeSinistreVO) moyens.get(1)).getCompteDe());
	}

	/** L'ordonnancement que 5009 a mis sur les nouvelles quittances, autorise par UTILTEST (id 161). */
	private static OrdOrdonnoncementVO nouvelOrdonnancement(OrdOrdonnoncementVO ord) throws Exception {
		// Searches by the first of the new quittances, which only the replacement ordonnancement
		// can carry, so exactly one match is expected.
		List trouves = liste(rechercheParQuittance(((QuittanceVO) ord.getPositionnement().getRefQuittance().get(0)).getNumQuittance()));
		assertEquals(1, trouves.size());
		OrdOrdonnoncementVO nouvel = (OrdOrdonnoncementVO) trouves.get(0);
		// A larger id than the original one proves the match is a newly created ordonnancement
		// rather than the cancelled one.
		assertTrue(nouvel.getId() > ord.getId());
		return nouvel;
	}

	/**
	 * 5009 sur un ordonnancement execute : annule, et son cheque annule par definitionSort (RMI) ; puis
	 * sur un soumis. Chaque fois un nouvel ordonnancement positionne les nouvelles quittances. 5009
	 * rappelle serviceOrdonnoncement par RMI : le delai fait echouer un interblocage.
	 */
	@Test(timeout = 60000)
	public void majQuittances() throws Exception {
		OrdOrdonnoncementVO ord = autoriser("UTILTEST", 1000, 2000);
		// 1000 plus 2000 is under the threshold, so the Gestionnaire U0000001 may validate it
		// himself; the result is not checked here because the next line proves it took effect.
		service.validationPartielleOrdonnoncement(params("userId", "U0000001", "idOrdonnoncement", ord.getId()), 1L);
		verifierErreur("ORDONNONCEMENT.DEJA.VALIDE", service.validationPartielleOrdonnoncement(params("userId", "U0000001", "idOrdonnoncement", ord.getId()), 1L));
		service.validationEffective(new OrdOrdonnoncementVO(), params("userId", 1L, "context", "batch"), 1L);
		assertEquals(EtatOrdEnum.Execute, lire(ord.getId()).getEtatOrd());
		// New quittances of 1500 and 1500 replace the old ones before the update, and these new
		// numbers are what nouvelOrdonnancement searches for.
		ord.setPositionnement(positionnement(1500, 1500));
		// The user here is the numeric id 161 rather than a SAS code.
		assertNull(erreur(service.majQuittanceOrdonnancement(ord, params("userId", 161L), 1L)));
		OrdOrdonnoncementVO annule = lire(ord.getId());
		assertEquals(EtatOrdEnum.ANNULE, annule.getEtatOrd());
		assertEquals("05", ((MoyenPaiementVO) annule.getPositionnement().getRefMoyenPaiement().get(0)).getCodeSort());
		assertEquals(EtatOrdEnum.Soumis, nouvelOrdonnancement(ord).getEtatOrd());
		// Once cancelled, the same ordonnancement cannot have its quittances updated again.
		assertNotNull(erreur(service.majQuittanceOrdonnancement(ord, params("userId", 161L), 1L)));

		// Second case: a submitted ordonnancement that was never executed goes through the same
		// cancel-and-recreate path, here with 1200 and 1800.
		OrdOrdonnoncementVO soumis = autoriser("UTILTEST", 1000, 2000);
		soumis.setPositionnement(positionnement(1200, 1800));
		assertNull(erreur(service.majQuittanceOrdonnancement(soumis, params("userId", 161L), 1L)));
		assertEquals(EtatOrdEnum.ANNULE, lire(soumis.getId()).getEtatOrd());
		nouvelOrdonnancement(soumis);
	}

	/** Une compensation d'une quittance de reglement n'est pas ordonnancee : action 101. */
	@Test
	public void compensationSansOrdonnancement() throws Exception {
		PositionnementVO pos = positionnement(3000, 4000);
		// Setting the recipient to INTERMEDIAIRE and putting a compensation of the full quittance
		// total in place of the first means is what keeps the positionnement out of
		// ordonnancement.
		pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.INTERMEDIAIRE);
		CompensationSinistreVO compensation = new CompensationSinistreVO();
		compensation.setMntRegle(pos.getMntTotalQuittance());
		compensation.setNumeroRemise("123123");
		pos.getRefMoyenPaiement().set(0, compensation);
		IResult resultat = service.autorisationOrdonnoncement(pos, params("userId", "UTILTEST"), 1L);
		assertNull(erreur(resultat));
		// The first returned object is a PositionnementVO rather than an OrdOrdonnoncementVO,
		// which shows that no ordonnancement was created.
		assertTrue(((List) resultat.getValueObject()).get(0) instanceof PositionnementVO);
	}
}
