/*
 * Checks the two services that change an already positioned means of payment: one edits the means
 * itself and the other resets its outcome. The test positions a cheque, a cash payment and a card
 * on one receipt through the shared helpers. It then sends each edited value object back inside
 * the returned positioning, with a parameter map naming the kind of update. Finally it reads the
 * database rows to confirm what was stored.
 */
package com.dalrobex.moyenpaiement.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IModifierMoyenPaiEncaissementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/** Modification d'un moyen d'encaissement ou de son sort (5014, ModifierMoyenPaiEncaissementUC). */
public class ModifierMoyenPaiEncaissementTest {

	/**
	 * Builds the parameter map that names the kind of change; the test passes "moyPai" to edit the
	 * means and "sort" to change its outcome.
	 */
	private HashMap update(String valeur) {
		HashMap params = new HashMap();
		params.put("update", valeur);
		return params;
	}

	/** Le positionnement rendu, reduit au moyen a modifier. */
	private MppPositionnementVO avec(MppPositionnementVO pos, MppMoyenPaiementVO moyen) {
		// Replaces the positioning's means list with the single means to change, so the service
		// receives only that one. The same positioning object is mutated and reused for every
		// call, so each call overwrites the list set by the previous one.
		pos.setRefMppMoyenPaiement(Arrays.asList(moyen));
		return pos;
	}

	@Test
	public void modifieLeMoyenPuisSonSort() throws Exception {
		IModifierMoyenPaiEncaissementUC service = (IModifierMoyenPaiEncaissementUC) ProgrammeDeTest.service(IModifierMoyenPaiEncaissementUC.class, "modifierMoyenPaiEncaissement");
		// The returned list is read by index, which relies on the means coming back in the order
		// they were given: cheque, cash, card.
		MppPositionnementVO pos = mppPositionner(mppPositionnementVO("9", cheque("200"), espece("50"), carte("30")));
		MppChequeVO cheque = (MppChequeVO) pos.getRefMppMoyenPaiement().get(0);
		MppVersementEspeceVO espece = (MppVersementEspeceVO) pos.getRefMppMoyenPaiement().get(1);
		MppMoyenPaiementVO carte = (MppMoyenPaiementVO) pos.getRefMppMoyenPaiement().get(2);

		// cheque : commentaire et donnees du cheque; espece : commentaire et nom du client
		cheque.setCommentaire("cheque remplace");
		cheque.setNumCheque("777");
		cheque.setRib("001123123456789012345601");
		cheque.setCodEtablissement("001");
		cheque.setCodLocalite("123");
		cheque.setNumCompte("1234567890123456");
		cheque.setCleRib("01");
		cheque.setDatEmission("15/03/2024");
		// An empty string from erreurs means the result carried no error message. The stored
		// values are then read back through the join of the common means table and the cheque
		// table.
		assertEquals("", erreurs(service.modifierMoyenPaiEncaissement(avec(pos, cheque), update("moyPai"), 1L)));
		assertEquals(Arrays.asList("cheque remplace", "777", "001123123456789012345601", "15/03/2024"),
				lignes("select m.COMMENTAIRE, c.NUMCHEQUE, c.RIB, to_char(c.DATEMISSION, 'DD/MM/YYYY') from MPP_MOYENPAIEMENT m join MPP_CHEQUE c on c.ID=m.ID where m.ID=?", Long.valueOf(cheque.getId())).get(0));
		// A cash edit changes the comment column of the common table and the client name column of
		// the cash table.
		espece.setCommentaire("recu corrige");
		espece.setNomClient("Rachid Bennani");
		assertEquals("", erreurs(service.modifierMoyenPaiEncaissement(avec(pos, espece), update("moyPai"), 1L)));
		assertEquals(Arrays.asList("recu corrige", "Rachid Bennani"),
				lignes("select m.COMMENTAIRE, e.NOMCLIENT from MPP_MOYENPAIEMENT m join MPP_VERSEMENTESPECE e on e.ID=m.ID where m.ID=?", Long.valueOf(espece.getId())).get(0));
		// un commentaire a apostrophe
		cheque.setCommentaire("remis a l'agence");
		// Saving a comment that contains a single quote checks that the text reaches the column
		// unchanged.
		assertEquals("", erreurs(service.modifierMoyenPaiEncaissement(avec(pos, cheque), update("moyPai"), 1L)));
		assertEquals("remis a l'agence", lire("select COMMENTAIRE from MPP_MOYENPAIEMENT where ID=?", Long.valueOf(cheque.getId())));

		// la carte, positive (01) des son positionnement, revient a l'etat soumis (04) et perd son sort 01
		assertEquals("01", lire("select ETAT from MPP_SORT where IDMOYPAI=?", Long.valueOf(carte.getId())));
		assertEquals("", erreurs(service.modifierSortMoyenPaiEncaissement(avec(pos, carte), update("sort"), 1L)));
		assertEquals("04", lire("select ETAT from MPP_MOYENPAIEMENT where ID=?", Long.valueOf(carte.getId())));
		// lire returning null is how the test observes that no outcome row is left for the card.
		assertNull(lire("select ETAT from MPP_SORT where IDMOYPAI=?", Long.valueOf(carte.getId())));
	}
}
