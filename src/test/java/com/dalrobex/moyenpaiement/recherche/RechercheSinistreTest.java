/*
 * Creates two sinistre cheque positionings once, for a beneficiary name unique to the run, and
 * each test queries a different search service against them. pos holds one row per positioning:
 * [0] identifier, [1] settlement reference, then one quittance number per quittance. pos[0] has
 * two quittances (length 4) and pos[1] one (length 3), and the tests index by that shape. Services
 * are fetched from ProgrammeDeTest by interface and service name, always with user 1L. Most
 * assertions filter on the beneficiary or the two references, so rows left by earlier runs stay
 * out of exact counts.
 */
package com.dalrobex.moyenpaiement.recherche;

import static com.dalrobex.moyenpaiement.Outils.*;
import static com.dalrobex.moyenpaiement.recherche.OutilsRecherche.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MouvementChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.*;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.*;

import java.util.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Recherches sinistre (104, 131, 110, 116, 5032) sur deux positionnements de cheque faits par positionnementSansOrd. */
public class RechercheSinistreTest {

	/**
	 * The nanoTime suffix makes the name differ on each run, so a search on it matches only the
	 * two positionings created in positionner.
	 */
	static String beneficiaire = "BENEF" + System.nanoTime();
	/** par positionnement : identifiant, reference de reglement, numeros de quittance */
	static String[][] pos = new String[2][];

	/**
	 * Runs once before all tests, so every test reads the same two positionings and must not
	 * change them: pos[0] gets quittances of 100 and 50, pos[1] a single one of 80.
	 */
	@BeforeClass
	public static void positionner() throws Exception {
		pos[0] = positionnementSinistre(beneficiaire, "100", "50");
		pos[1] = positionnementSinistre(beneficiaire, "80");
	}

	/**
	 * Looks up the service under the name "searchMoyenPaiement" on each call; the cast is needed
	 * because the lookup's result is used as the use-case interface.
	 */
	static ISearchMoyPaiUC recherche() throws Exception {
		return (ISearchMoyPaiUC) ProgrammeDeTest.service(ISearchMoyPaiUC.class, "searchMoyenPaiement");
	}

	@Test
	public void searchMoyenPaiementRendLesMoyensDuBeneficiaire() throws Exception {
		PositionnementVO critere = new PositionnementVO();
		critere.setNomBeneficiaire(beneficiaire);
		// With an empty params map the service returns value objects (MoyenPaiementVO). With the
		// "service" context set further down, the same call returns model entities.
		List<MoyenPaiementVO> liste = (List) premier(recherche().searchMoyenPaiement(critere, 1L, new HashMap()));
		assertEquals(2, liste.size());
		// du plus recent au plus ancien
		for (int i = 0; i < 2; i++) {
			// The list is newest first, so index 1 - i maps pos[0] (created first) to element 1
			// and pos[1] to element 0.
			MoyenPaiementVO vo = liste.get(1 - i);
			assertEquals(pos[i][0], vo.getIdPositionnement());
			assertEquals(pos[i][1], vo.getRefReglement());
			assertEquals(beneficiaire, vo.getNomBeneficiairePaiement());
			assertEquals("04", vo.getCodeSort());
		}
		// contexte service : les entites, mouvements du cheque et positionnement charges
		HashMap params = new HashMap();
		// The "service" context switches the result to entities with the positioning and the
		// cheque movements loaded, which the casts to ChequeSinistre and MouvementChequeSinistre
		// below depend on.
		params.put("context", "service");
		QuittanceVO quittance = new QuittanceVO();
		// pos[0][3] is the second quittance of the first positioning. Together with the
		// beneficiary still set on critere, it narrows the result to that one cheque.
		quittance.setNumQuittance(pos[0][3]);
		critere.setRefQuittance(new ArrayList(Arrays.asList(quittance)));
		List<MoyenPaiement> entites = (List) premier(recherche().searchMoyenPaiement(critere, 1L, params));
		ChequeSinistre cheque = (ChequeSinistre) entites.get(0);
		assertEquals(1, entites.size());
		assertEquals(pos[0][1], cheque.getRefReglement());
		assertEquals(beneficiaire, cheque.getRefPositionnement().getNomBeneficiaire());
		assertEquals("01", ((MouvementChequeSinistre) cheque.getRefMouvementChequeSinistre().get(0)).getCodeMouvement());
	}

	@Test
	public void searchNewMoyenPaiementParCriteres() throws Exception {
		SearchMoyenPaiementVO critere = new SearchMoyenPaiementVO();
		critere.setNomBenificiaire(beneficiaire);
		// "6" is the code that ReferencementMoyenPaiTest lists for ChequeSinistreVO, the mode of
		// both positionings.
		critere.setMoyenPaiement("6");
		// le nom sous lequel les appelants cherchent ce service
		ISearchMoyPaiUC recherche = (ISearchMoyPaiUC) ProgrammeDeTest.service(ISearchMoyPaiUC.class, ISearchMoyPaiUC.SERVICE_NAME_NEW);
		// This variant accepts a null params map.
		List<MoyenPaiementVO> liste = (List) premier(recherche.searchNewMoyenPaiement(critere, 1L, null));
		// Again newest first: pos[1] comes before pos[0].
		assertEquals(Arrays.asList(pos[1][1], pos[0][1]), Arrays.asList(liste.get(0).getRefReglement(), liste.get(1).getRefReglement()));
		assertNotNull(liste.get(0).getDateSort());
		critere.setReferenceReglement(pos[0][1]);
		// pos[0][2] is the first quittance of pos[0]. Adding it and the reference leaves only that
		// positioning.
		critere.setNumeroQuittance(pos[0][2]);
		liste = (List) premier(recherche.searchNewMoyenPaiement(critere, 1L, null));
		assertEquals(1, liste.size());
		assertEquals(pos[0][0], liste.get(0).getIdPositionnement());
		// un autre mode de paiement ne trouve rien
		critere.setMoyenPaiement("3");
		assertTrue(((List) premier(recherche.searchNewMoyenPaiement(critere, 1L, null))).isEmpty());
	}

	@Test
	public void searchPositionnementParDatesEtClasse() throws Exception {
		ISearchPositionnementUC service = (ISearchPositionnementUC) ProgrammeDeTest.service(ISearchPositionnementUC.class, "searchPositionnement");
		// 86400000 ms is 24 hours, so the window from yesterday to tomorrow surely covers
		// positionings made in positionner.
		Date hier = new Date(System.currentTimeMillis() - 86400000L), demain = new Date(System.currentTimeMillis() + 86400000L);
		Map<String, Positionnement> trouves = new HashMap<>();
		// Keyed by the identifier as a String because pos stores identifiers as strings.
		for (Positionnement p : (List<Positionnement>) premier(service.searchPositionnement(hier, demain, ChequeSinistre.class, 1L)))
			trouves.put(String.valueOf(p.getIdentifiant()), p);
		// containsAll rather than equality, because other positionings created in the same window
		// may also come back.
		assertTrue(trouves.keySet().containsAll(Arrays.asList(pos[0][0], pos[1][0])));
		assertEquals(2, trouves.get(pos[0][0]).getRefQuittance().size());
		assertEquals(pos[1][1], trouves.get(pos[1][0]).getRefMoyenPaiement().get(0).getRefReglement());
		// The same window filtered on VirementSinistre must return none of the cheque
		// positionings.
		for (Positionnement p : (List<Positionnement>) premier(service.searchPositionnement(hier, demain, VirementSinistre.class, 1L)))
			assertFalse(trouves.containsKey(String.valueOf(p.getIdentifiant())));
	}

	@Test
	public void searchQuittanceParReferencesDeReglement() throws Exception {
		ISearchQuittanceUC service = (ISearchQuittanceUC) ProgrammeDeTest.service(ISearchQuittanceUC.class, "searchQuittancePos");
		// Passes the references of both positionings and expects every quittance behind them.
		List<QuittanceView> vues = (List) premier(service.searchQuittance(new ArrayList(Arrays.asList(pos[0][1], pos[1][1])), 1L));
		Map<String, String> refParQuittance = new HashMap<>();
		for (QuittanceView vue : vues)
			refParQuittance.put(vue.getNumQuittance(), vue.getRefReglement() + " " + vue.getIdPos() + " " + vue.getNomBeneficiaire());
		Map<String, String> attendu = new HashMap<>();
		// The expected map starts at index 2 of each row, giving three quittances: two for pos[0]
		// and one for pos[1]. Map equality also rules out extra quittances.
		for (String[] p : pos)
			for (int i = 2; i < p.length; i++)
				attendu.put(p[i], p[1] + " " + p[0] + " " + beneficiaire);
		assertEquals(attendu, refParQuittance);
		// liste vide : refusee
		assertEquals("Liste des r\ufffdf\ufffdrences est vide, impossible de r\ufffdcup\ufffdrer la liste des quittances rejet\ufffdes",
				erreur(service.searchQuittance(new ArrayList(), 1L)));
	}

	@Test
	public void searchEntiteParExempleAvecJoker() throws Exception {
		// nanoTime % 100000 gives at most five digits, so the codes are "T" plus up to five digits
		// plus a suffix of 1 or 2.
		String code = "T" + System.nanoTime() % 100000;
		// The two service rows are written with direct SQL, with identifiers taken from nanoTime,
		// so no service is involved in creating them.
		for (int i = 1; i <= 2; i++)
			lignes("insert into MPS_SERVICE (IDENTIFIANT, CODSERV, LIBSERV) values (?, ?, ?)", System.nanoTime(), code + i, "Service " + i);
		ServiceVO critere = new ServiceVO();
		// The trailing "*" is expected to act as a wildcard, matching code1 and code2.
		critere.setCodeService(code + "*");
		// Unlike the other searches, the value object here is read directly as the list, without
		// premier.
		List<ServiceVO> liste = (List) ((ISearchEntiteUC) ProgrammeDeTest.service(ISearchEntiteUC.class, "searchEntite")).searchEntite(critere).getValueObject();
		Set<String> trouves = new HashSet<>();
		for (ServiceVO vo : liste)
			trouves.add(vo.getCodeService() + " " + vo.getLibService());
		assertEquals(new HashSet<>(Arrays.asList(code + "1 Service 1", code + "2 Service 2")), trouves);
	}
}
