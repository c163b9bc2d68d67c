/*
 * Checks sinistre positionnement end to end against the database: each test builds a
 * PositionnementVO through the shared helpers, calls positionnementSansOrd or the routing
 * positionnement entry, and reads the written rows back. verifier covers what every payment type
 * must leave behind, namely the payment reference built from a prefix, a fixed part, the year and
 * month and a monthly counter, the means row with its mode and sort, its subtable row and, for
 * some types, the bank line carrying the reference. Other tests cover routing to ordonnancement,
 * splitting an amount between two means, long beneficiary names, and the errors and mail alert of
 * a failed positionnement.
 */
package com.dalrobex.moyenpaiement.sinistre;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.*;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO.TypeDestinataire;

import java.text.SimpleDateFormat;
import java.util.*;

import javax.mail.internet.MimeMessage;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

public class PositionnementSinistreTest {

	/**
	 * Every call here runs as the user UTILTEST.
	 */
	private static HashMap sas() {
		HashMap params = new HashMap();
		params.put("userId", "UTILTEST");
		return params;
	}

	/**
	 * The same reference is used by several tests; a saisie-arret is never ordonnanced, so it
	 * makes a positionnement that is written directly.
	 */
	private static SaisieArretSinistreVO saisie() {
		SaisieArretSinistreVO saisie = new SaisieArretSinistreVO();
		saisie.setReferenceSaisie("321555");
		return saisie;
	}

	/** Verifie ce que le positionnement a ecrit pour son moyen : reference, mode, montant, sort, sous-table, ligne bancaire. */
	private static long verifier(String ref, String prefixe, int taille, String mode, String table, String sort, String ligne) throws Exception {
		Date maintenant = new Date();
		// For the cheque case with size 7 the reference must be CHQ, then 0211, the two-digit year
		// and month, then seven digits.
		assertTrue(ref, ref.matches(prefixe + "0211" + new SimpleDateFormat("yyMM").format(maintenant) + "\\d{" + taille + "}"));
		// le suffixe est le compteur de SEQ_REFREGLEMENT pour le prefixe, l'annee et le mois
		assertEquals(Long.parseLong(ref.substring(ref.length() - taille)), ((Number) lire("select VALEUR from MPS_SEQ_REFREGLEMENT where TYPEFILE=? and ANNEE=? and MOIS=?",
				prefixe, new SimpleDateFormat("yyyy").format(maintenant), new SimpleDateFormat("M").format(maintenant))).longValue());
		// Looks up the means by reference, mode and expected sort together, so a wrong mode or
		// state gives null and fails on the next line.
		Object id = lire("select IDENTIFIANT from MPS_MOYENPAIEMENT where REFREGLEMENT=? and MODREGLEMENT=? and ETAT=?", ref, mode, sort);
		assertNotNull(ref, id);
		// Exactly one sort row in the expected state must exist for the means.
		assertEquals(1, ((Number) lire("select count(*) from MPS_SORT where IDMOYPAI=? and ETAT=?", id, sort)).intValue());
		// The subtable row shares the identifier of its means row.
		assertEquals(id, lire("select IDENTIFIANT from " + table + " where IDENTIFIANT=?", id));
		long idPos = ((Number) lire("select IDPOS from MPS_MOYENPAIEMENT where IDENTIFIANT=?", id)).longValue();
		// ligne is a column-and-table fragment completed into a select, so the bank line of the
		// same positionnement must carry the reference.
		if (ligne != null)
			assertEquals(ref, lire("select " + ligne + " where IDPOS=?", idPos));
		return idPos;
	}

	@Test
	public void positionneChaqueTypeDeReglementSansOrdonnancement() throws Exception {
		ChequeSinistreBGDVO bgd = new ChequeSinistreBGDVO();
		bgd.setCodeBanque("001");
		bgd.setNumCheque("12452");
		bgd.setDateReglement(new Date());
		MiseAdispositionSinistreVO mad = new MiseAdispositionSinistreVO();
		mad.setCinBeneficiaire("E322122");
		MondatPostalSinistreVO mp = new MondatPostalSinistreVO();
		mp.setCinBeneficiaire("E322122");
		CompensationSinistreVO compensation = new CompensationSinistreVO();
		compensation.setNumeroRemise("0394555");
		compensation.setMntRegle("150");
		ChequePrimeVO chequePrime = new ChequePrimeVO();
		chequePrime.setRibClient("999999999999999999999999");
		chequePrime.setNumCheque("9098989");
		chequePrime.setDateEmission("01/01/2010");
		VirementPrimeVO virementPrime = new VirementPrimeVO();
		virementPrime.setRibClient("124565676787676767654565");
		// Each row holds the means, the reference prefix, the counter width, the payment mode, the
		// subtable, the expected sort and the bank-line fragment or null; sinistre means are
		// stored at 04 and prime means at 01.
		Object[][] cas = {
				{ chequeSinistre(), "CHQ", 7, "6", "MPS_CHEQUESINISTRE", "04", null },
				{ bgd, "CHQ", 7, "7", "MPS_CHEQUESINISTREBGD", "04", null },
				{ virementSinistre(), "VIR", 13, "3", "MPS_VIREMENTSINISTRE", "04", "REF_CLT_DONNEUR_ORD from MPS_LIGNEVIREMENT" },
				{ mad, "MAD", 4, "1", "MPS_MADSINISTRE", "04", "REF_STRUCTUREE from MPS_LIGNEMAD" },
				{ mp, "MP", 5, "2", "MPS_MONDATPOSTALSINISTRE", "04", "REF_STRUCTUREE from MPS_LIGNEMP" },
				{ compensation, "COM", 7, "9", "MPS_COMPENSATIONSINISTRE", "04", null },
				{ saisie(), "SA", 8, "8", "MPS_SAISIEARRETSINISTRE", "04", null },
				{ chequePrime, "CHQ", 7, "5", "MPS_CHEQUEPRIME", "01", null },
				{ virementPrime, "VIR", 13, "3", "MPS_VIREMENTPRIME", "01", null } };
		for (Object[] c : cas) {
			// Prime means need prime quittances, so the quittance helper is told which kind to
			// build.
			boolean prime = c[0] instanceof ChequePrimeVO || c[0] instanceof VirementPrimeVO;
			TypeDestinataire type = c[0] instanceof CompensationSinistreVO ? TypeDestinataire.INTERMEDIAIRE : TypeDestinataire.AUTRE;
			// 100 plus 50 matches the declared total of 150; a mismatch is rejected, as the
			// failure test below shows.
			List<QuittanceVO> liste = quittances(prime, "100", "50");
			IResult res = positionnement().positionnementSansOrd(positionnementVO("W5252", type, "150", liste, (MoyenPaiementVO) c[0]), sas(), 2L);
			// The error text is also the failure message, so a failing row shows why it failed.
			assertNull(erreur(res), erreur(res));
			long idPos = verifier(refReglement(res), (String) c[1], (Integer) c[2], (String) c[3], (String) c[4], (String) c[5], (String) c[6]);
			assertEquals(String.valueOf(idPos), ((PositionnementVO) ((List) res.getValueObject()).get(0)).getIdentifiant());
			// le cheque BGD va a l'intermediaire
			assertEquals(c[0] instanceof ChequeSinistreBGDVO ? TypeDestinataire.INTERMEDIAIRE : type, ((PositionnementVO) ((List) res.getValueObject()).get(0)).getTypeDestinataire());
			assertEquals("VALIDE", lire("select ETAT from MPS_POSITIONNEMENT where IDENTIFIANT=?", idPos));
			// One means takes the full 150 of the two quittances.
			assertEquals(150.0, ((Number) lire("select MNTREGLE from MPS_MOYENPAIEMENT where IDPOS=?", idPos)).doubleValue(), 0);
			// les quittances, completees par le reglement (contrat, type)
			assertEquals(2, ((Number) lire("select count(*) from MPS_QUITTANCE where IDPOS=? and NUMCONTRAT='11111111' and TYPEQUITTANCE='2' and NUMQUITTANCE in (?,?)",
					idPos, liste.get(0).getNumQuittance(), liste.get(1).getNumQuittance())).intValue());
		}
		// un seul mouvement "01" pour le cheque
		assertEquals("01", lire("select m.CODEMOUVEMENT from MPS_MOUVEMENTCHEQUE m join MPS_MOYENPAIEMENT p on p.IDENTIFIANT=m.IDMOYPAI where p.MODREGLEMENT='6' order by m.IDENTIFIANT desc"));
	}

	/** Un nom de plus de 24 caracteres : la ligne MAD en garde le reste entier dans sa seconde zone. */
	@Test
	public void nomLongDuBeneficiaireSurLaLigneMad() throws Exception {
		// A name of 33 characters is split into the first 24 characters and the remaining 9, and
		// rtrim strips the padding of the second column.
		MiseAdispositionSinistreVO mad = new MiseAdispositionSinistreVO();
		mad.setCinBeneficiaire("E322122");
		PositionnementVO pos = positionnementVO("W5252", TypeDestinataire.AUTRE, "100", quittances(false, "100"), mad);
		pos.setNomBeneficiaire("SOCIETE MAROCAINE BENNANI ET FILS");
		String ref = refReglement(positionnement().positionnementSansOrd(pos, sas(), 2L));
		assertEquals(Arrays.asList("SOCIETE MAROCAINE BENNAN", "I ET FILS"), lignes("select NOMBENEFICIAIRE, rtrim(NOMBENEFICIAIRE2) from MPS_LIGNEMAD where REF_STRUCTUREE=?", ref).get(0));
	}

	@Test
	public void compensationRachatAvanceSurUneQuittanceAssure() throws Exception {
		CompensationRachatAvanceSinistreVO cra = new CompensationRachatAvanceSinistreVO();
		cra.setNumeroRemise("11111111");
		cra.setDateRemise("31/12/2017");
		cra.setNumQuittanceAvance("001201810100002");
		// Mode 11 is what verifier finds stored, not the 9 set here.
		cra.setModeReglement("9");
		cra.setMntRegle("100");
		IResult res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.ASSURE, "100", quittances(false, "100"), cra), sas(), 2L);
		assertNull(erreur(res), erreur(res));
		verifier(refReglement(res), "CRA", 7, "11", "MPS_COMPRACHATAVANCE", "04", null);
		// ASSURE : une seule quittance
		res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.ASSURE, "150", quittances(false, "100", "50"), cra), sas(), 2L);
		// With ASSURE two quittances are refused, and the error names that recipient type.
		assertTrue(erreur(res), erreur(res).contains("r\ufffdglement ASSURE"));
	}

	@Test
	public void compensationEtVirementSePartagentLeMontant() throws Exception {
		CompensationSinistreVO compensation = new CompensationSinistreVO();
		compensation.setNumeroRemise("0394555");
		compensation.setMntRegle("60");
		// The routing entry is used with service W5012; the compensation takes 60 of the 150 and
		// the transfer gets no amount of its own.
		IResult res = positionnement().positionnement(positionnementVO("W5012", TypeDestinataire.INTERMEDIAIRE, "150", quittances(false, "100", "50"), compensation, virementSinistre()), sas(), 2L);
		assertNull(erreur(res), erreur(res));
		// The positionnement is found through its newest compensation of 60.
		long idPos = ((Number) lire("select IDPOS from MPS_MOYENPAIEMENT where MODREGLEMENT='9' and MNTREGLE=60 order by IDENTIFIANT desc")).longValue();
		// The transfer receives the remainder, 150 minus 60 equals 90.
		assertEquals(90.0, ((Number) lire("select MNTREGLE from MPS_MOYENPAIEMENT where IDPOS=? and MODREGLEMENT='3'", idPos)).doubleValue(), 0);
	}

	@Test
	public void routageVersLOrdonnancementOuLePositionnementDirect() throws Exception {
		// service hors W5251-W5253, quittances de reglement, moyen ordonnancable : 5000
		IResult res = positionnement().positionnement(positionnementVO("W5012", TypeDestinataire.AUTRE, "150", quittances(false, "100", "50"), chequeSinistre()), sas(), 2L);
		// When ordonnanced the first returned object is the ordonnancement, and its positionnement
		// stays EN INSTANCE until that circuit ends.
		OrdOrdonnoncementVO ord = (OrdOrdonnoncementVO) ((List) res.getValueObject()).get(0);
		Object idPos = lire("select IDPOS from ORD_ORDONNONCEMENT where ID=?", ord.getId());
		assertEquals("EN INSTANCE", lire("select ETAT from MPS_POSITIONNEMENT where IDENTIFIANT=?", idPos));
		assertEquals(refReglement(res), lire("select REFREGLEMENT from MPS_MOYENPAIEMENT where IDPOS=?", idPos));
		// une saisie-arret n'est pas ordonnancable : 101
		SaisieArretSinistreVO saisie = saisie();
		// The same service and quittance amounts with a saisie-arret go straight to a VALIDE
		// positionnement with no ordonnancement row.
		res = positionnement().positionnement(positionnementVO("W5012", TypeDestinataire.AUTRE, "150", quittances(false, "100", "50"), saisie), sas(), 2L);
		idPos = Long.valueOf(((PositionnementVO) ((List) res.getValueObject()).get(0)).getIdentifiant());
		assertEquals("VALIDE", lire("select ETAT from MPS_POSITIONNEMENT where IDENTIFIANT=?", idPos));
		assertNull(lire("select ID from ORD_ORDONNONCEMENT where IDPOS=?", idPos));
		// sans quittance
		res = positionnement().positionnement(positionnementVO("W5012", TypeDestinataire.AUTRE, "150", new ArrayList(), saisie), sas(), 2L);
		// An empty quittance list is refused before anything is stored, and the result carries no
		// value object.
		assertEquals("La liste des quittances est obligatoire", erreur(res));
		assertNull(res.getValueObject());
	}

	@Test
	public void echecDuPositionnementEnvoieLAlerteEtRepondLErreur() throws Exception {
		List<QuittanceVO> liste = quittances(false, "100", "50");
		SaisieArretSinistreVO saisie = saisie();
		assertNull(erreur(positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "150", liste, saisie), sas(), 2L)));
		// The same quittances a second time are refused as already positioned.
		IResult res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "150", liste, saisie), sas(), 2L);
		assertEquals("La quittance dont le num\ufffdro est : " + liste.get(0).getNumQuittance() + " est d\ufffdja positionn\ufffde", erreur(res));
		// Keeps the last mail that mentions the quittance number; if none does, alerte stays null
		// and the next line fails the test.
		MimeMessage alerte = null;
		for (MimeMessage message : ProgrammeDeTest.smtp.getReceivedMessages())
			if (((String) message.getContent()).contains(liste.get(0).getNumQuittance()))
				alerte = message;
		assertEquals("MOYEN DE PAIEMENT SINISTRE :", alerte.getSubject());
		assertTrue((String) alerte.getContent(), ((String) alerte.getContent()).contains("L'erreur est : java.lang.Exception: La quittance"));
		// montant total different de celui des quittances au reglement
		res = positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "140", quittances(false, "100", "50"), saisie), sas(), 2L);
		assertTrue(erreur(res), erreur(res).contains("[mntQuittance,mntPositionnement] = [150.0,140.0]"));
		// des centimes : 100.10 et 200.20 font 300.30
		assertNull(erreur(positionnement().positionnementSansOrd(positionnementVO("W5252", TypeDestinataire.AUTRE, "300.30", quittances(false, "100.10", "200.20"), saisie), sas(), 2L)));
	}
}
