/*
 * Checks the premium search services against two positionings created once for the class, under a
 * contract number unique to the run. The first positioning holds a direct debit of 100 and a
 * cheque of 50; the second holds a cheque of 80. The static setup stores their ids, receipt
 * numbers and the references of the direct debit and of the second cheque, which each test uses as
 * search criteria or expected values. Services are obtained by bean name from the test program,
 * and some tests insert or update rows themselves before searching.
 */
package com.dalrobex.moyenpaiement.recherche;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCheque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppRechercheMemoCMI;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppSearchQuittanceUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.BeforeClass;
import org.junit.Test;

/** Recherches prime (1104, 2204, 5030, 1110, 1102, 1116, memo CMI) sur deux positionnements faits par mppPositionnement. */
public class RecherchePrimeTest {

	/**
	 * nanoTime makes the contract number unique per run, so searches by contract find only these
	 * two positionings even when the database holds earlier data.
	 */
	static String police = "P" + System.nanoTime();
	static String id1, id2, quittance1, quittance2, refPrelevement, refCheque2;

	@BeforeClass
	public static void positionner() throws Exception {
		// Runs once before the tests, which all share the resulting static fields.
		id1 = mppPositionner(mppPositionnementVO(police, "9", prelevement("100"), cheque("50"))).getId();
		id2 = mppPositionner(mppPositionnementVO(police, "9", cheque("80"))).getId();
		quittance1 = valeur("select NUMQUITTANCE from MPP_QUITTANCE where IDPOS=?", id1);
		quittance2 = valeur("select NUMQUITTANCE from MPP_QUITTANCE where IDPOS=?", id2);
		// Filtering on mode 4 picks the direct debit among the two means of the first positioning.
		// The second positioning has a single means, so it needs no filter.
		refPrelevement = valeur("select REFMODE from MPP_MOYENPAIEMENT where IDPOS=? and MODPAIEMENT='4'", id1);
		refCheque2 = valeur("select REFMODE from MPP_MOYENPAIEMENT where IDPOS=?", id2);
	}

	static String valeur(String sql, Object... valeurs) throws Exception {
		// Returns the first column of the first row as text; String.valueOf turns a null column
		// into "null" and a numeric id into its digits.
		return String.valueOf(lignes(sql, valeurs).get(0).get(0));
	}

	static IMppSearchMoyPaiUC moyens() throws Exception {
		return (IMppSearchMoyPaiUC) ProgrammeDeTest.service(IMppSearchMoyPaiUC.class, "mppSearchMoyenPaiement");
	}

	static IMppSearchPositionnementUC positionnements(String nom) throws Exception {
		return (IMppSearchPositionnementUC) ProgrammeDeTest.service(IMppSearchPositionnementUC.class, nom);
	}

	/** Le convertisseur de 1110 rend l'element seul d'une liste d'un element, et la liste des items sinon. */
	static List liste(IResult res) {
		// The error is checked first, so a failing search shows its message rather than a cast
		// failure.
		assertNull(erreur(res), erreur(res));
		Object vo = res.getValueObject();
		return vo == null ? new ArrayList() : vo instanceof List ? (List) ((List) vo).get(0) : Arrays.asList(vo);
	}

	@Test
	public void searchMoyenPaiementParQuittance() throws Exception {
		MppQuittanceVO critere = new MppQuittanceVO();
		critere.setNumQuittance(quittance1);
		Set<String> trouves = new HashSet<>();
		// Each found means is reduced to mode, amount parsed as a double, and state, so an amount
		// stored as 100 or 100.00 compares the same.
		for (MppMoyenPaiementVO vo : (List<MppMoyenPaiementVO>) premier(moyens().searchMoyenPaiement(critere, null, 1L)))
			trouves.add(vo.getModePaiement() + " " + Double.parseDouble(vo.getMntEncaisser()) + " " + vo.getEtat());
		assertEquals(new HashSet<>(Arrays.asList("4 100.0 04", "6 50.0 04")), trouves);
	}

	@Test
	public void multipleSearchMoyenPaiementAvecLesRemisesDuReferentiel() throws Exception {
		// le fichier retour du prelevement, et ses remises au referentiel (fichier lu par la substitution a chaque recherche)
		String idRetour = "R" + System.nanoTime();
		// Ties the direct debit's bank line to a unique return file id, which is the key the
		// remises file is matched on.
		lignes("update MPP_LIGNESIMT set IDFILERETOUR=? where IDMOYPAI=(select ID from MPP_MOYENPAIEMENT where REFMODE=?)", idRetour, refPrelevement);
		Path remises = Files.createTempFile("remises", ".csv");
		// Each line is id;remise;date;comment. Two lines belong to this return file, and the line
		// with another id must not appear.
		Files.write(remises, Arrays.asList(idRetour + ";RM1;01/02/2024;premiere", "autre;RM9;01/02/2024;autre", idRetour + ";RM2;03/02/2024;seconde"));
		// The property points the substitution at the temporary file. It is cleared and the file
		// deleted right after the search, so later tests do not read it.
		System.setProperty("referentiel.remises", remises.toString());
		MppMoyenPaiementSearchVO critere = new MppMoyenPaiementSearchVO();
		critere.setNumContrat(police);
		List<MppMoyenPaiementSearchVO> liste = (List) premier(moyens().multipleSearchMoyenPaiement(critere, null, 1L));
		System.clearProperty("referentiel.remises");
		Files.delete(remises);
		Map<String, String> trouves = new HashMap<>();
		for (MppMoyenPaiementSearchVO vo : liste) {
			assertEquals(police, vo.getNumContrat());
			String remisesVO = "";
			if (vo.getRefRemise() != null)
				for (MppRemiseVO remise : vo.getRefRemise())
					remisesVO += " " + remise.getNumRemise() + ":" + remise.getCommentaire();
			trouves.put(vo.getReferencePaiement(), vo.getNumQuittance() + " " + vo.getPositionnementVO().getId() + remisesVO);
		}
		// Three means are expected for the contract, keyed by payment reference. The direct debit
		// carries both remises in file order, and the second cheque carries none.
		assertEquals(3, trouves.size());
		assertEquals(quittance1 + " " + id1 + " RM1:premiere RM2:seconde", trouves.get(refPrelevement));
		assertEquals(quittance2 + " " + id2, trouves.get(refCheque2));
		// aucun moyen : le code d'erreur et son libelle
		critere.setNumContrat("inconnu");
		String code = erreur(moyens().multipleSearchMoyenPaiement(critere, null, 1L));
		// An unknown contract returns the error code, and the message bundle maps that code to its
		// label.
		assertEquals("AUCUN.MOYENPAIEMENT.TROUVE", code);
		assertEquals("Aucun moyen de paiement trouv\u00e9", ResourceBundle.getBundle("msgErrors").getString(code));
	}

	@Test
	public void searchMoyenPaiemenyByListeDeQuittances() throws Exception {
		Map<String, Object> map = moyens().searchMoyenPaiemenyBy(Arrays.asList(quittance1, quittance2));
		Map<String, Integer> trouves = new HashMap<>();
		for (MppPositionnementVO vo : (List<MppPositionnementVO>) ((List) map.get(IMppSearchMoyPaiUC.LBL_RESULT)).get(0))
			trouves.put(vo.getId(), vo.getRefMppMoyenPaiement().size());
		// Two positionings are expected: the first with two means, the second with one.
		assertEquals(Arrays.asList(2, 1, 2), Arrays.asList(trouves.get(id1), trouves.get(id2), trouves.size()));
		// plus de 25 quittances : refuse, le libelle de l'erreur rendu
		List<String> trop = new ArrayList<>(Collections.nCopies(26, quittance1));
		assertEquals("Merci d'affiner le nombre de quittance \u00e0 chercher, le max autoriser est 25", moyens().searchMoyenPaiemenyBy(trop).get("ERROR_1"));
	}

	@Test
	public void searchPositionnementParDatesEtClasse() throws Exception {
		// Yesterday and tomorrow, 86400000 ms on each side of now, bracket the positionings made
		// in setup.
		Date hier = new Date(System.currentTimeMillis() - 86400000L), demain = new Date(System.currentTimeMillis() + 86400000L);
		Map<String, MppPositionnement> trouves = new HashMap<>();
		for (MppPositionnement p : (List<MppPositionnement>) liste(positionnements("mppSearchPositionnement").searchPositionnement(hier, demain, null, 1L)))
			trouves.put(String.valueOf(p.getId()), p);
		assertEquals(2, trouves.get(id1).getRefMppMoyenPaiement().size());
		assertEquals(quittance2, trouves.get(id2).getRefMppQuittance().get(0).getNumQuittance());
		// un seul moyen, un cheque
		Set<String> cheques = new HashSet<>();
		// With the cheque class as filter, the second positioning is found, and the first, which
		// also holds a direct debit, is not.
		for (MppPositionnement p : (List<MppPositionnement>) liste(positionnements("mppSearchPositionnement").searchPositionnement(hier, demain, MppCheque.class, 1L)))
			cheques.add(String.valueOf(p.getId()));
		assertTrue(cheques.contains(id2));
		assertFalse(cheques.contains(id1));
	}

	@Test
	public void searchPositionnementParIdEtParCriteres() throws Exception {
		// A lookup by id fills the value object with the positioning, its two means and its
		// receipt.
		MppPositionnementVO vo = (MppPositionnementVO) positionnements("searchPositionnementById").searchPositionnementById(new MppPositionnementVO(), id1, 1L).getValueObject();
		assertEquals(id1, vo.getId());
		assertEquals(2, vo.getRefMppMoyenPaiement().size());
		assertEquals(quittance1, ((MppQuittanceVO) vo.getRefMppQuittance().get(0)).getNumQuittance());
		// 1102 : une ligne par moyen
		SearchPositionnementVO critere = new SearchPositionnementVO();
		critere.setNumeroContrat(police);
		List<String> lignes = new ArrayList<>();
		for (MppPositionnementVO pos : (List<MppPositionnementVO>) positionnements("searchPositionnementById").searchPositionnementByVO(critere, new HashMap(), 1L).getValueObject())
			lignes.add(pos.getId() + " " + ((MppQuittanceVO) pos.getRefMppQuittance().get(0)).getNumQuittance() + " " + ((MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(0)).getModePaiement());
		// Sorting both lists makes the comparison independent of row order. The first positioning
		// gives one line per means, hence two lines with modes 4 and 6.
		Collections.sort(lignes);
		List<String> attendu = new ArrayList<>(Arrays.asList(id1 + " " + quittance1 + " 4", id1 + " " + quittance1 + " 6", id2 + " " + quittance2 + " 6"));
		Collections.sort(attendu);
		assertEquals(attendu, lignes);
		// sans critere : refuse
		assertEquals("Recherche Invalide, merci d'affiner la recherche",
				erreur(positionnements("searchPositionnementById").searchPositionnementByVO(new SearchPositionnementVO(), new HashMap(), 1L)));
	}

	@Test
	public void searchQuittanceParReferenceEtMotif() throws Exception {
		IMppSearchQuittanceUC service = (IMppSearchQuittanceUC) ProgrammeDeTest.service(IMppSearchQuittanceUC.class, "mppSearchQuittancePos");
		// A reference may carry a reject code after a comma. The direct debit's reference with 030
		// yields that code's label from the reject table as the outcome reason. The plain cheque
		// reference yields an empty reason.
		List<QuittanceView> vues = (List) premier(service.searchQuittance(Arrays.asList(refPrelevement + ",030", refCheque2), 1L));
		assertEquals(2, vues.size());
		assertEquals(Arrays.asList(quittance1, refPrelevement, valeur("select LIBELLE from MPS_REJET where CODE='030'"), police),
				Arrays.asList(vues.get(0).getNumQuittance(), vues.get(0).getIdPos(), vues.get(0).getMotifSort(), vues.get(0).getNumContrat()));
		assertEquals(Arrays.asList(quittance2, refCheque2, ""), Arrays.asList(vues.get(1).getNumQuittance(), vues.get(1).getIdPos(), vues.get(1).getMotifSort()));
		// An empty reference list is refused with an error message.
		assertEquals("Liste references non valide !!!", erreur(service.searchQuittance(new ArrayList<String>(), 1L)));
	}

	@Test
	public void getTransactionsMemoParRemise() throws Exception {
		String remise = "G" + System.nanoTime();
		// Inserts three transactions with amounts 10, 20 and 30. Only the first two belong to this
		// remise, so the search must return just those two.
		for (int i = 1; i <= 3; i++)
			lignes("insert into MPP_TRANSACTION_MEMO (ID, IDREMISEGLOBALE, NUMEROTRANSACTION, MONTANT, DATECREATION) values (?, ?, ?, ?, CURRENT_TIMESTAMP)",
					System.nanoTime(), i < 3 ? remise : "autre", remise + i, 10.0 * i);
		MppRechercheMemoVO critere = new MppRechercheMemoVO();
		critere.setIdRemiseGlobale(remise);
		IMppRechercheMemoCMI service = (IMppRechercheMemoCMI) ProgrammeDeTest.service(IMppRechercheMemoCMI.class, "mppRechercheMemoCMI");
		// un appel en echec ne laisse pas son erreur aux suivants
		assertNotNull(erreur(service.getTransactionsMemo(null)));
		assertEquals("", erreurs(service.getTransactionsMemo(critere)));
		Map<String, Double> trouves = new HashMap<>();
		for (MppTransactionMemoVO vo : (List<MppTransactionMemoVO>) service.getTransactionsMemo(critere).getValueObject())
			trouves.put(vo.getNumeroTransaction(), vo.getMontant());
		assertEquals(Arrays.asList(10.0, 20.0, 2), Arrays.asList(trouves.get(remise + "1"), trouves.get(remise + "2"), trouves.size()));
		// Adding a transaction number narrows the result to that one transaction.
		critere.setNumeroTransaction(remise + "2");
		assertEquals(1, ((List) service.getTransactionsMemo(critere).getValueObject()).size());
	}
}
