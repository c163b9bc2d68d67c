/*
 * Checks the batch form of the positioning service. A list of positionings goes in, the valid ones
 * are written and returned, and one whose amounts disagree is left out without failing the batch.
 * A second test checks the upper bound on the batch size.
 */
package com.dalrobex.moyenpaiement.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Positionnement en lot (5031, MppPositionnementLotUC) par le service mppPositionnement. */
public class MppPositionnementLotTest {

	/**
	 * Reads the number of the first receipt, which identifies each positioning across input,
	 * output and database.
	 */
	private static String quittance(MppPositionnementVO vo) {
		return ((MppQuittanceVO) vo.getRefMppQuittance().get(0)).getNumQuittance();
	}

	@Test
	public void positionneLeLotSansLePositionnementEnErreur() throws Exception {
		MppPositionnementVO cheque = mppPositionnementVO("9", cheque("300"), espece("20"));
		MppPositionnementVO prelevement = mppPositionnementVO("9", prelevement("150"));
		MppPositionnementVO faux = mppPositionnementVO("9", espece("80"));
		((MppQuittanceVO) faux.getRefMppQuittance().get(0)).setMntQuittance("90");
		IResult result = mppPositionnement().positionnement(Arrays.asList(cheque, faux, prelevement), 1L);
		// Even with one rejected entry, erreurs is empty, so the rejection does not surface as an
		// error message of the batch.
		assertEquals("", erreurs(result));
		// un positionnement rendu par positionnement valide, une reference de reglement par moyen
		List<MppPositionnementVO> rendus = (List<MppPositionnementVO>) result.getValueObject();
		// Two positionings come back, in input order minus the rejected one: the cheque
		// positioning first and the direct debit second.
		assertEquals(2, rendus.size());
		assertEquals(quittance(cheque), quittance(rendus.get(0)));
		List<String> references = new ArrayList<>();
		for (Object message : result.getMessagesItem())
			if ("refReglement".equals(((IMessageItem) message).getCodeMessage()))
				references.add(((IMessageItem) message).getLibelleMessage());
		// Three refReglement messages are expected, one per written means: cheque, cash and direct
		// debit. The third belongs to the direct debit and is its reference mode, a dash and its
		// id.
		assertEquals(3, references.size());
		assertEquals(lire("select REFMODE||' - '||ID from MPP_MOYENPAIEMENT where IDPOS=?", Long.valueOf(rendus.get(1).getId())), references.get(2));
		assertEquals(2L, lire("select count(*) from MPP_MOYENPAIEMENT m join MPP_QUITTANCE q on q.IDPOS=m.IDPOS where q.NUMQUITTANCE=?", quittance(cheque)));
		// The direct debit gets a bank line in status EN INSTANCE, and the rejected receipt has no
		// row at all.
		assertEquals("EN INSTANCE", lire("select l.STATUT from MPP_LIGNESIMT l join MPP_MOYENPAIEMENT m on m.ID=l.IDMOYPAI where m.IDPOS=?", Long.valueOf(rendus.get(1).getId())));
		assertNull(lire("select ID from MPP_QUITTANCE where NUMQUITTANCE=?", quittance(faux)));
	}

	@Test
	public void refuseUnLotDePlusDeMillePositionnements() throws Exception {
		// 1001 copies of one empty value object exceed the limit of 1000. Because the entries are
		// empty, only their count is under test.
		IResult result = mppPositionnement().positionnement(new ArrayList<>(Collections.nCopies(1001, new MppPositionnementVO())), 1L);
		assertEquals("ERROR_ Merci d'affiner le nombre de positionnement, le max autoriser est 1000\n", erreurs(result));
	}
}
