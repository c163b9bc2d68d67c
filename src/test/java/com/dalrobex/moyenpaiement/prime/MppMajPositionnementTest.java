/*
 * Exercises the prime positionnement update and search service, obtained by interface and bean
 * name. The first test builds a positionnement with a cheque of 200 and a cash payment of 100,
 * then edits, drops and adds means in one update and checks the stored means, their latest sorts,
 * the total and the quittance city. It then finds the positionnement by quittance number, tries a
 * forbidden removal and searches for an unknown number. The second test checks that a modified
 * direct debit is marked as lapsed.
 */
package com.dalrobex.moyenpaiement.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Mise a jour (doUpDate) et recherche (doCherche) d'un positionnement prime (1121, MppMajPositionnementUC). */
public class MppMajPositionnementTest {

	@Test
	public void modifieLesMoyensPuisRetrouveLePositionnement() throws Exception {
		IMppMajPositionnementUC service = (IMppMajPositionnementUC) ProgrammeDeTest.service(IMppMajPositionnementUC.class, "mppMajPositionnement");
		// mppPositionner stores the positionnement and returns it with ids filled in, which the
		// later queries and the means edits rely on.
		MppPositionnementVO pos = mppPositionner(mppPositionnementVO("9", cheque("200"), espece("100")));
		long id = Long.parseLong(pos.getId());
		// le cheque est modifie, l'espece retiree, une carte ajoutee; la quittance change de ville
		MppMoyenPaiementVO cheque = (MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(0);
		// Marking the cheque as modified makes the update set the old row to 06 and write a copy
		// in state 04, as the expected rows below show.
		cheque.setModifier(true);
		MppQuittanceVO quittance = (MppQuittanceVO) pos.getRefMppQuittance().get(0);
		quittance.setUpdate("1");
		quittance.setVille("CASA");
		// Leaving the cash payment out of the new list is what cancels it (05), and the card is a
		// new means with no id.
		pos.setRefMppMoyenPaiement(Arrays.asList(cheque, carte("100")));
		IResult result = service.updatePositionnement(pos, new HashMap(), 1L);
		// erreurs gives an empty string when the result carries no message.
		assertEquals("", erreurs(result));
		// cheque perime (06), espece annulee (05), la carte ajoutee puis la copie du cheque, chacun avec son sort
		assertEquals(Arrays.asList(Arrays.asList("6", "06", "06"), Arrays.asList("7", "05", "05"), Arrays.asList("8", "01", "01"), Arrays.asList("6", "04", "04")),
				lignes("select m.MODPAIEMENT, m.ETAT, s.ETAT from MPP_MOYENPAIEMENT m join MPP_SORT s on s.IDMOYPAI=m.ID"
						+ " where m.IDPOS=? and s.ID=(select max(ID) from MPP_SORT where IDMOYPAI=m.ID) order by m.ID", id));
		// 300 is the kept cheque copy at 200 plus the new card at 100; the lapsed cheque and the
		// cancelled cash payment do not count.
		assertEquals(300.0, ((Number) lire("select MNTENCAISSERTOTAL from MPP_POSITIONNEMENT where ID=?", id)).doubleValue(), 0);
		assertEquals("CASA", lire("select VILLE from MPP_QUITTANCE where IDPOS=?", id));

		MppQuittanceVO critere = new MppQuittanceVO();
		critere.setNumQuittance(quittance.getNumQuittance());
		// The value object is a list whose first element is the list of found positionnements.
		List trouves = (List) ((List) service.recherchePositionnement(critere, new HashMap(), 1L).getValueObject()).get(0);
		assertEquals(1, trouves.size());
		assertEquals(pos.getId(), ((MppPositionnementVO) trouves.get(0)).getId());
		// All four means are returned, the lapsed and cancelled ones included.
		assertEquals(4, ((MppPositionnementVO) trouves.get(0)).getRefMppMoyenPaiement().size());

		// retirer la carte, deja a l'etat positif (01) : refuse, l'erreur est rendue avec son code, qui a son libelle
		MppPositionnementVO trouve = (MppPositionnementVO) trouves.get(0);
		// Index 2 is the card, in the same order as the rows checked above; a means already in
		// positive state 01 may not be dropped.
		trouve.getRefMppMoyenPaiement().remove(2);
		result = service.updatePositionnement(trouve, new HashMap(), 1L);
		// Each message is rendered as its code, a space, its text from the msgErrors bundle and a
		// newline.
		assertEquals("MAJ.POSITIONNEMENT.MOYEN.DEJA.VALIDE.IMPOSSIBLE.ANNULER "
				+ ResourceBundle.getBundle("msgErrors").getString("MAJ.POSITIONNEMENT.MOYEN.DEJA.VALIDE.IMPOSSIBLE.ANNULER") + "\n", erreurs(result));
		// The refused update leaves the card in state 01.
		assertEquals("01", lire("select ETAT from MPP_MOYENPAIEMENT where IDPOS=? and MODPAIEMENT='8'", id));

		// aucune quittance trouvee : l'erreur du cas d'utilisation
		critere.setNumQuittance("INCONNUE" + System.nanoTime());
		// The nanoTime suffix gives a quittance number that no earlier run can have stored.
		assertEquals("Pas de positionnement pour votre recherche", erreur(service.recherchePositionnement(critere, new HashMap(), 1L)));
	}

	/** Un prelevement modifie est perime (06), son sort aussi, comme les autres moyens. */
	@Test
	public void prelevementModifiePerime() throws Exception {
		IMppMajPositionnementUC service = (IMppMajPositionnementUC) ProgrammeDeTest.service(IMppMajPositionnementUC.class, "mppMajPositionnement");
		MppPositionnementVO pos = mppPositionner(mppPositionnementVO("9", prelevement("8000")));
		MppMoyenPaiementVO prelevement = (MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(0);
		prelevement.setModifier(true);
		assertEquals("", erreurs(service.updatePositionnement(pos, new HashMap(), 1L)));
		// Rows come in descending sort id order, so the first row pairs the state of the means
		// with its latest sort.
		assertEquals(Arrays.asList("06", "06"), lignes("select m.ETAT, s.ETAT from MPP_MOYENPAIEMENT m join MPP_SORT s on s.IDMOYPAI=m.ID where m.ID=? order by s.ID desc",
				Long.valueOf(prelevement.getId())).get(0));
	}
}
