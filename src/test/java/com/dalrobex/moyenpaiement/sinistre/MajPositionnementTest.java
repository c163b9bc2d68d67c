/*
 * Tests updatePositionnement in two contexts: "doCherche" returns a list describing the
 * positioning's current state, and "doUpDate" replaces its payment means. Each test first creates
 * a positioning with positionnementSansOrd as user 2L, then calls maj, which always passes user
 * 1L, and checks the MPS tables with lire and lignes. parId builds a VO carrying only the
 * identifier, which is enough for "doCherche".
 */
package com.dalrobex.moyenpaiement.sinistre;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IUpdatePositionnement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.*;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO.TypeDestinataire;

import java.util.*;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

public class MajPositionnementTest {

	/**
	 * idPositionnement is added only when non-null, so the first test can check the error returned
	 * when it is missing.
	 */
	private static IResult maj(PositionnementVO pos, String context, String idPositionnement) throws Exception {
		HashMap params = new HashMap();
		params.put("context", context);
		if (idPositionnement != null)
			params.put("idPositionnement", idPositionnement);
		// The fixed user 1L differs from the creator 2L, which is what lets the UTILISATEUR check
		// below show that the update recorded its caller.
		return ((IUpdatePositionnement) ProgrammeDeTest.service(IUpdatePositionnement.class, "updatePositionnement")).updatePositionnement(pos, params, 1L);
	}

	private static PositionnementVO parId(String id) {
		PositionnementVO pos = new PositionnementVO();
		pos.setIdentifiant(id);
		return pos;
	}

	@Test
	public void remplaceLeVirementParUnMandatPuisLeRetrouve() throws Exception {
		List<QuittanceVO> quittances = quittances(false, "100", "50");
		IResult res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "150", quittances, virementSinistre()), new HashMap(), 2L);
		String id = ((PositionnementVO) ((List) res.getValueObject()).get(0)).getIdentifiant();
		String refVirement = refReglement(res);
		// doCherche : moyens, quittances, montant, modes de la nature, devises, ordonnancement
		List vo = (List) maj(parId(id), "doCherche", null).getValueObject();
		assertTrue(((List) vo.get(0)).get(0) instanceof VirementSinistreVO);
		assertEquals(2, ((List) vo.get(1)).size());
		assertEquals(150.0, vo.get(2));
		assertNull(vo.get(5));

		MondatPostalSinistreVO mandat = new MondatPostalSinistreVO();
		mandat.setCinBeneficiaire("E322122");
		// "2" is the Mandat postal code in the referencing list.
		mandat.setModeReglement("2");
		// Same beneficiary, amount and quittances as at creation; only the means changes, and the
		// identifier travels in params.
		res = maj(positionnementVO("W5252", TypeDestinataire.AUTRE, "150", quittances, mandat), "doUpDate", id);
		// The error text is also the assertion message, so a failure shows why the update was
		// refused.
		assertNull(erreur(res), erreur(res));
		String refMandat = refReglement(res);
		assertTrue(refMandat, refMandat.startsWith("MP"));
		// le virement est annule (05) et sa ligne bancaire supprimee ; le mandat et sa ligne rejoignent le positionnement
		assertEquals("05", lire("select ETAT from MPS_MOYENPAIEMENT where REFREGLEMENT=?", refVirement));
		// Ordered by IDENTIFIANT descending so that the latest sort row of the old virement is
		// read.
		assertEquals("05", lire("select s.ETAT from MPS_SORT s join MPS_MOYENPAIEMENT m on m.IDENTIFIANT=s.IDMOYPAI where m.REFREGLEMENT=? order by s.IDENTIFIANT desc", refVirement));
		// A null result means the virement's bank line no longer exists for this positioning.
		assertNull(lire("select IDENTIFIANT from MPS_LIGNEVIREMENT where IDPOS=?", Long.valueOf(id)));
		assertEquals(refMandat, lire("select REF_STRUCTUREE from MPS_LIGNEMP where IDPOS=?", Long.valueOf(id)));
		assertEquals("04", lire("select ETAT from MPS_MOYENPAIEMENT where IDPOS=? and REFREGLEMENT=?", Long.valueOf(id), refMandat));
		// l'utilisateur de la mise a jour
		assertEquals("1", lire("select UTILISATEUR from MPS_POSITIONNEMENT where IDENTIFIANT=?", Long.valueOf(id)));
		// A fresh read must now show a single means, the mandat.
		vo = (List) maj(parId(id), "doCherche", null).getValueObject();
		assertEquals(1, ((List) vo.get(0)).size());
		assertEquals(refMandat, ((MondatPostalSinistreVO) ((List) vo.get(0)).get(0)).getRefReglement());

		// sans identifiant de positionnement
		assertTrue(erreur(maj(positionnementVO("W5252", TypeDestinataire.AUTRE, "150", quittances, mandat), "doUpDate", null)).startsWith("L'ID Positionnement null"));
	}

	/** Un virement remplace par un virement vers un autre RIB : la copie et sa ligne bancaire ont le nouveau compte. */
	@Test
	public void leVirementVersUnAutreRibPayeLeNouveauCompte() throws Exception {
		List<QuittanceVO> quittances = quittances(false, "100");
		IResult res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "100", quittances, virementSinistre()), new HashMap(), 2L);
		String id = ((PositionnementVO) ((List) res.getValueObject()).get(0)).getIdentifiant();
		VirementSinistreVO virement = virementSinistre();
		// The 24-character RIB is split 3 + 3 + 16 + 2: "002", "456", "6543210987654321", "99",
		// which is what the query below expects.
		virement.setRibClient("002456654321098765432199");
		virement.setModeReglement("3");
		assertNull(erreur(maj(positionnementVO("W5252", TypeDestinataire.AUTRE, "100", quittances, virement), "doUpDate", id)));
		// Filtering on ETAT '04' selects the replacing virement rather than the one it replaced.
		assertEquals(Arrays.asList("002", "456", "6543210987654321", "99"), lignes("select v.CODETABLICLIENT, v.CODLOCALITECLIENT, v.NUMCOMPTECLIENT, v.CLERIBCLIENT"
				+ " from MPS_VIREMENTSINISTRE v join MPS_MOYENPAIEMENT m on m.IDENTIFIANT=v.IDENTIFIANT where m.IDPOS=? and m.ETAT='04'", Long.valueOf(id)).get(0));
		// The bank line must carry the new 16-digit account number.
		assertEquals("6543210987654321", lire("select NUMEROCOMPTECLIENT from MPS_LIGNEVIREMENT where IDPOS=?", Long.valueOf(id)));
	}

	@Test
	public void unPositionnementSansMoyenSoumisNeSeModifiePas() throws Exception {
		VirementPrimeVO virementPrime = new VirementPrimeVO();
		virementPrime.setRibClient("124565676787676767654565");
		List<QuittanceVO> quittances = quittances(true, "100", "50");
		// A VirementPrimeVO is positioned on sinistre quittances. doCherche is then expected to
		// refuse the positioning rather than return its state.
		IResult res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "150", quittances, virementPrime), new HashMap(), 2L);
		String id = ((PositionnementVO) ((List) res.getValueObject()).get(0)).getIdentifiant();
		// le virement prime est au sort 01, pas 04
		assertEquals("MAJ.POSITIONNEMENT.SORT.NON.SOUMIS", erreur(maj(parId(id), "doCherche", null)));
	}
}
