/*
 * Checks single positioning of premium and rebate payments. Each means type is positioned on an
 * issued receipt, and the rows written for it are verified, including the bank, HR, deposit,
 * payment order and transfer lines that some types add. Other tests cover a receipt amount that
 * differs from the means total, which must fail and send an alert mail caught by the test SMTP
 * server. The remaining tests cover two direct debits in one positioning, and a cash means that
 * needs a receipt number when the positioning is built with 11 instead of 9.
 */
package com.dalrobex.moyenpaiement.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.*;
import com.icegreen.greenmail.util.GreenMailUtil;

import java.util.Arrays;

import javax.mail.internet.MimeMessage;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Positionnement d'un encaissement prime (1101, MppPositionnementUC) par le service mppPositionnement. */
public class MppPositionnementTest {

	/** Positionne les moyens sur une quittance emise et verifie positionnement, quittance, moyen (mode, type, etat) et sort ecrits. */
	private long positionner(String mode, MppMoyenPaiementVO... moyens) throws Exception {
		MppPositionnementVO vo = mppPositionnementVO("9", moyens);
		// mppPositionner returns the written positioning; its id is a string and is parsed so it
		// can be used in the queries.
		long id = Long.parseLong(mppPositionner(vo).getId());
		// The expected mode is built like "6PRIME04": payment mode, receipt type and state
		// concatenated. The check below takes the minimum over the joined rows and counts them.
		// The count equals the number of means only if each means has an outcome row in the same
		// state as itself.
		assertEquals("VALIDE", lire("select ETAT from MPP_POSITIONNEMENT where ID=?", id));
		// The receipt's IDPOS must point back to the new positioning.
		assertEquals(id, ((Number) lire("select IDPOS from MPP_QUITTANCE where NUMQUITTANCE=?", ((MppQuittanceVO) vo.getRefMppQuittance().get(0)).getNumQuittance())).longValue());
		// chaque moyen a son sort, a l'etat du moyen
		assertEquals(Arrays.asList(mode, (long) moyens.length), lignes("select min(m.MODPAIEMENT||m.TYPEQUITTANCE||m.ETAT), count(*) from MPP_MOYENPAIEMENT m"
				+ " join MPP_SORT s on s.IDMOYPAI=m.ID and s.ETAT=m.ETAT where m.IDPOS=?", id).get(0));
		// Returns the positioning id so callers can check the extra lines that some means types
		// write.
		return id;
	}

	private Object ligne(String requete, long idPos) throws Exception {
		// Appends the join to the means and the filter on the positioning to a query whose line
		// table is aliased l. Each caller therefore supplies only the select and, where needed,
		// the join from an event table.
		return lire(requete + " join MPP_MOYENPAIEMENT m on m.ID=l.IDMOYPAI where m.IDPOS=?", idPos);
	}

	@Test
	public void positionneChaqueTypeDeMoyenAvecSaLigneBancaire() throws Exception {
		// Each means type is built and positioned in turn. For means built with moyen, the mode
		// code passed in is the first character of the expected mode, such as "1" for "1PRIME04".
		MppPprVO ppr = moyen(new MppPprVO(), "1", "20", false);
		ppr.setNumDossierPpr("d122789");
		positionner("1PRIME04", ppr);
		MppIntermediaireVO intermediaire = moyen(new MppIntermediaireVO(), "2", "20", false);
		intermediaire.setTypIntermediaire("C");
		intermediaire.setCodIntermediaire("3045");
		intermediaire.setLibIntermediaire("Courtier Atlas");
		// The intermediary ends in state 01 rather than 04, as does the card further down.
		positionner("2PRIME01", intermediaire);
		MppVirementVO virement = moyen(new MppVirementVO(), "3", "20", false);
		virement.setRibClient("001123123456789012345601");
		positionner("3PRIME04", virement);
		// prelevement bancaire : sa ligne SIMT et son evenement EN INSTANCE
		long id = positionner("4PRIME04", prelevement("100"));
		assertEquals("EN INSTANCE", ligne("select e.STATUT from MPP_EVEN_LIGNESIMT e join MPP_LIGNESIMT l on l.ID=e.IDLIGNESIMT", id));
		// prelevement sur salaire : sa ligne RH et son evenement
		id = positionner("5PRIME04", salaire("50"));
		assertEquals("EN INSTANCE", ligne("select e.STATUT from MPP_EVEN_LIGNERH e join MPP_LIGNE_PRELEV_RH l on l.ID=e.IDLIGNERH", id));
		// deux moyens sur une quittance
		positionner("6PRIME04", cheque("300"), cheque("100"));
		positionner("7PRIME04", espece("20"));
		positionner("8PRIME01", carte("20"));
		MppEffetVO effet = moyen(new MppEffetVO(), "9", "20", false);
		effet.setNumEffet("982");
		effet.setRibClient("123456789123456789123456");
		positionner("9PRIME04", effet);

		// la ligne de MAD et celle de mandat portent le positionnement et la reference du moyen
		id = positionner("1RISTOURNE04", madRistourne("20"));
		assertEquals(lire("select REFMODE from MPP_MOYENPAIEMENT where IDPOS=?", id), lire("select REF_STRUCTUREE from MPP_LIGNEMAD where IDPOS=?", id));
		id = positionner("2RISTOURNE04", mandatRistourne("20"));
		assertEquals(lire("select REFMODE from MPP_MOYENPAIEMENT where IDPOS=?", id), lire("select REF_STRUCTUREE from MPP_LIGNEMP where IDPOS=?", id));
		// la ligne de virement porte le moyen et le positionnement
		id = positionner("3RISTOURNE04", virementRistourne("20"));
		assertEquals(id, ((Number) ligne("select l.IDPOS from MPP_LIGNEVIREMENT l", id)).longValue());
		positionner("6RISTOURNE04", chequeRistourne("20"));
		positionner("9RISTOURNE04", compensationRistourne("20"));
	}

	@Test
	public void montantsDifferentsRenvoientLErreurEtLeMailDAlerte() throws Exception {
		MppPositionnementVO vo = mppPositionnementVO("9", cheque("300"), espece("20"));
		MppQuittanceVO quittance = (MppQuittanceVO) vo.getRefMppQuittance().get(0);
		// 400 against 300 plus 20 makes the totals differ. The error text shows both, receipt
		// total first, as [400.0,320.0].
		quittance.setMntQuittance("400");
		IResult result = mppPositionnement().positionnement(vo, null, 1L);
		assertTrue(erreurs(result), erreurs(result).contains("Montant invalide : Le montant total des quittances est diff"));
		assertTrue(erreurs(result).contains("[400.0,320.0]"));
		// The failed positioning writes no receipt row.
		assertNull(lire("select ID from MPP_QUITTANCE where NUMQUITTANCE=?", quittance.getNumQuittance()));
		String alerte = null;
		// The test SMTP server keeps every mail received during the run, so the alert is found by
		// searching for the one whose body contains this receipt number.
		for (MimeMessage mail : ProgrammeDeTest.smtp.getReceivedMessages())
			if (GreenMailUtil.getBody(mail).contains(quittance.getNumQuittance()))
				alerte = mail.getSubject() + "\n" + GreenMailUtil.getBody(mail);
		assertNotNull(alerte);
		// The alert subject starts with the fixed prefix, and the body names the error and the
		// contract number.
		assertTrue(alerte, alerte.startsWith("MOYEN DE PAIEMENT SINISTRE :"));
		assertTrue(alerte, alerte.contains("Montant invalide") && alerte.contains(quittance.getNumContrat()));
		// des centimes : 100.10 et 200.20 encaisses pour une quittance de 300.30
		vo = mppPositionnementVO("9", cheque("100.10"), espece("200.20"));
		((MppQuittanceVO) vo.getRefMppQuittance().get(0)).setMntQuittance("300.30");
		// 100.10 plus 200.20 must be accepted as equal to the receipt amount of 300.30 despite the
		// cents, so no error is expected.
		assertEquals("", erreurs(mppPositionnement().positionnement(vo, null, 1L)));
	}

	@Test
	public void deuxPrelevementsDansUnPositionnement() throws Exception {
		// le second moyen cherche le compte RMA pendant que la ligne du premier attend son moyen
		MppPositionnementVO vo = mppPositionnementVO("9", prelevement("100"), prelevement("50"));
		assertEquals("", erreurs(mppPositionnement().positionnement(vo, null, 1L)));
		// Each debit must produce its own bank line, so the join through the receipt counts 2
		// lines.
		assertEquals(2, lignes("select l.ID from MPP_LIGNESIMT l join MPP_MOYENPAIEMENT m on m.ID=l.IDMOYPAI join MPP_QUITTANCE q on q.IDPOS=m.IDPOS where q.NUMQUITTANCE=?",
				((MppQuittanceVO) vo.getRefMppQuittance().get(0)).getNumQuittance()).size());
	}

	@Test
	public void lEpargneExigeLeRecuDuVersementEspece() throws Exception {
		MppPositionnementVO vo = mppPositionnementVO("11", espece("20"));
		// With 11 as first argument, a cash means without a receipt number is refused with the
		// required-field message. After a receipt number and a client bank are set, the same value
		// object passes.
		assertTrue(erreurs(mppPositionnement().positionnement(vo, null, 1L)).contains("Positionnement invalide : L information NumRecu de l objet MppVersementEspeceVO est obligatoire"));
		((MppVersementEspeceVO) vo.getRefMppMoyenPaiement().get(0)).setNumRecu("R1");
		((MppVersementEspeceVO) vo.getRefMppMoyenPaiement().get(0)).setBanqueClient("BMCE");
		assertEquals("", erreurs(mppPositionnement().positionnement(vo, null, 1L)));
	}
}
