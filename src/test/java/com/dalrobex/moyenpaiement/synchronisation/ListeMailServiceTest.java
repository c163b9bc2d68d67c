/*
 * Inserts a nearly exhausted cheque-number range and checks that the critical-threshold listing
 * returns it with the service's mail, without ranges that still have many cheques left. Each run
 * uses its own range start, so the row can be found among ranges left by earlier runs.
 */
package com.dalrobex.moyenpaiement.synchronisation;

import static com.dalrobex.moyenpaiement.Outils.lignes;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.ISearchListMailServiceUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompteBancaireRmaVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Services dont le stock de cheques est au seuil critique P003 (120, doGetListServiceSeuilCritique). */
public class ListeMailServiceTest {

	@Test
	public void servicesAuSeuilCritique() throws Exception {
		// Started explicitly because direct SQL runs before any service lookup.
		ProgrammeDeTest.demarrer();
		// une tranche presque epuisee pour le compte du service W5253 (les tranches plus anciennes restent servies d'abord)
		long debut = 90000000 + System.nanoTime() % 1000000 * 10;
		// Account row 105, which the assertions tie to service W5253, with 3 of 10 cheques left.
		lignes("insert into MPS_TRANCHE_NUMCHEQUE (IDENTIFIANT, DEBTRANCHE, FINTRANCHE, NBRINITIAL, NBRDISPONIBLE, DATETRANCHE, IDCPTRMA)"
				+ " values (next value for SEQ_MOYPAI, ?, ?, 10, 3, current_date, 105)", debut, debut + 9);

		ISearchListMailServiceUC service = (ISearchListMailServiceUC) ProgrammeDeTest.service(ISearchListMailServiceUC.class, "searchListMailService");
		List<CompteBancaireRmaVO> liste = (List<CompteBancaireRmaVO>) ((List) service.searchListMailService(1L).getValueObject()).get(0);

		// Keyed by service and range start, since one service can have several ranges in the list.
		Map<String, CompteBancaireRmaVO> parTranche = new HashMap<>();
		for (CompteBancaireRmaVO vo : liste)
			parTranche.put(vo.getCodeService() + " " + vo.getDebutTranche(), vo);
		CompteBancaireRmaVO nouvelle = parTranche.get("W5253 " + debut);
		assertEquals("w5253@localhost", nouvelle.getMail());
		assertEquals("3", nouvelle.getNbrDisponible());
		assertEquals(String.valueOf(debut + 9), nouvelle.getFinTranche());
		// les tranches de 500 cheques n'y sont pas
		for (CompteBancaireRmaVO vo : liste)
			assertTrue(vo.getCodeService() + " " + vo.getNbrDisponible(), Integer.parseInt(vo.getNbrDisponible()) <= 20);
	}
}
