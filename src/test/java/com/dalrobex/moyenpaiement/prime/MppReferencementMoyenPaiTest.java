/*
 * Checks the lists of means offered for premium receipts and for rebate receipts. Each result is
 * flattened into one text line per means, and the lines are counted and searched.
 */
package com.dalrobex.moyenpaiement.prime;

import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Moyens de paiement proposes par type de quittance (1105, MppReferencementMoyenPaiUC). */
public class MppReferencementMoyenPaiTest {

	/** Pour chaque moyen : classe du VO, code, libelle et type de quittance. */
	private String moyens(IResult result) {
		// The value object is a list whose first element holds the means. Each line ends with a
		// newline, so split counts the lines and contains can match up to the end of a line.
		StringBuilder texte = new StringBuilder();
		for (Object moyen : (List) ((List) result.getValueObject()).get(0)) {
			MppMoyenPaiementVO vo = (MppMoyenPaiementVO) moyen;
			texte.append(vo.getClass().getSimpleName()).append(' ').append(vo.getCode()).append(' ').append(vo.getLibelle()).append(' ').append(vo.getTypeQuittance()).append('\n');
		}
		return texte.toString();
	}

	@Test
	public void listeLesMoyensDePrimeEtDeRistourne() throws Exception {
		IReferencementMoyenPaiUC service = (IReferencementMoyenPaiUC) ProgrammeDeTest.service(IReferencementMoyenPaiUC.class, "mppListMoyenPaiement");
		String prime = moyens(service.listMoyenPaiementPrime(1L));
		// Nine premium means are expected, none tagged RISTOURNE; further down, five rebate means
		// are expected.
		assertEquals(9, prime.split("\n").length);
		assertTrue(prime, prime.contains("MppChequeVO 6 Chèque PRIME\n"));
		assertTrue(prime, prime.contains("MppPrelevementSalaireVO 5 Prélèvement sur salaire PRIME\n"));
		assertFalse(prime, prime.contains("RISTOURNE"));
		String ristourne = moyens(service.listMoyenPaiementRistourne(1L));
		assertEquals(5, ristourne.split("\n").length);
		assertTrue(ristourne, ristourne.contains("MppMiseAdispositionRistourneVO 1 Mise à disposition RISTOURNE\n"));
		assertTrue(ristourne, ristourne.contains("MppCompensationRistourneVO 9 Compensation RISTOURNE\n"));
	}
}
