/*
 * Checks that deleting a positioning by its receipt number removes every row tied to it and none
 * of another positioning. Two positionings are made through the shared helpers: one with a bank
 * direct debit and cash, the other with a salary deduction. One counting query totals their rows
 * across all related tables. The totals are compared before and after each service call.
 */
package com.dalrobex.moyenpaiement.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Suppression d'un positionnement prime par sa quittance (9999, MppDeletePositionnementUC). */
public class MppDeletePositionnementTest {

	/** Lignes du positionnement ?1 et de ses moyens ?2, ?3 : positionnement, quittances, moyens et leurs tables, sorts, lignes SIMT/RH et evenements. */
	private static final String LIGNES = "select (select count(*) from MPP_POSITIONNEMENT where ID=?1)"
			+ " + (select count(*) from MPP_QUITTANCE where IDPOS=?1)"
			+ " + (select count(*) from MPP_MOYENPAIEMENT where IDPOS=?1)"
			+ " + (select count(*) from MPP_PRELEVEMENT where ID in (?2, ?3))"
			+ " + (select count(*) from MPP_PRELEVEMENTSALAIRE where ID in (?2, ?3))"
			+ " + (select count(*) from MPP_VERSEMENTESPECE where ID in (?2, ?3))"
			+ " + (select count(*) from MPP_SORT where IDMOYPAI in (?2, ?3))"
			+ " + (select count(*) from MPP_LIGNESIMT where IDMOYPAI in (?2, ?3))"
			+ " + (select count(*) from MPP_EVEN_LIGNESIMT e join MPP_LIGNESIMT l on l.ID=e.IDLIGNESIMT where l.IDMOYPAI in (?2, ?3))"
			+ " + (select count(*) from MPP_LIGNE_PRELEV_RH where IDMOYPAI in (?2, ?3))"
			+ " + (select count(*) from MPP_EVEN_LIGNERH e join MPP_LIGNE_PRELEV_RH l on l.ID=e.IDLIGNERH where l.IDMOYPAI in (?2, ?3)) from DUAL";

	/**
	 * Runs the counting query with the positioning id as ?1 and the lowest and highest means ids
	 * as ?2 and ?3. Each per-means table is therefore counted for at most two means; for a
	 * positioning with a single means, both parameters are the same id.
	 */
	private long ecrites(MppPositionnementVO pos, Object[] moyens) throws Exception {
		return ((Number) lire(LIGNES, Long.valueOf(pos.getId()), moyens[0], moyens[1])).longValue();
	}

	private Object[] moyens(MppPositionnementVO pos) throws Exception {
		// Takes the first row of min and max id. With two means these are exactly their two ids;
		// with one means both values equal its id.
		return lignes("select min(ID), max(ID) from MPP_MOYENPAIEMENT where IDPOS=?", Long.valueOf(pos.getId())).get(0).toArray();
	}

	@Test
	public void supprimeLePositionnementDeLaQuittance() throws Exception {
		IMppDeletePositionnementUC service = (IMppDeletePositionnementUC) ProgrammeDeTest.service(IMppDeletePositionnementUC.class, "mppDeletePositionnement");
		MppPositionnementVO vo = mppPositionnementVO("9", prelevement("100"), espece("20"));
		MppPositionnementVO pos = mppPositionner(vo);
		MppPositionnementVO autre = mppPositionner(mppPositionnementVO("9", salaire("50")));
		Object[] moyens = moyens(pos), autres = moyens(autre);
		// positionnement, quittance, 2 moyens, leurs 2 tables, 2 sorts, la ligne SIMT et son evenement
		assertEquals(10, ecrites(pos, moyens));
		// The salary-deduction positioning counts 7 rows: positioning, receipt, one means, its
		// salary table row, its outcome, its HR line and that line's event.
		assertEquals(7, ecrites(autre, autres));
		HashMap params = new HashMap();
		MppQuittanceVO quittance = new MppQuittanceVO();
		// Only the receipt number is copied into a fresh receipt object, so the service has to
		// find the positioning from that number alone.
		quittance.setNumQuittance(((MppQuittanceVO) vo.getRefMppQuittance().get(0)).getNumQuittance());
		// sans le code -1, rien n'est supprime
		IResult result = service.deletePositionnement(quittance, params, 1L);
		// The absence of deletion shows up as an empty message list, not as an error message.
		assertTrue(result.getMessagesItem().isEmpty());
		assertEquals(10, ecrites(pos, moyens));
		params.put("code", "-1");
		result = service.deletePositionnement(quittance, params, 1L);
		// With code -1, the first message carries the code OK. Every counted row of this
		// positioning is then gone, while the other positioning still counts 7.
		assertEquals("OK", ((IMessageItem) result.getMessagesItem().get(0)).getCodeMessage());
		assertEquals(0, ecrites(pos, moyens));
		assertEquals(7, ecrites(autre, autres));
	}
}
