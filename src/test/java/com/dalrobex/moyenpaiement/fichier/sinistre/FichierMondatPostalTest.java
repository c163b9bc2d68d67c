/*
 * Runs claim postal orders through gestionLigneMondatPostal: two orders are positioned, selected,
 * stored under a unique name and then settled by a bank return. Unlike the MAD return, each return
 * row starts with the stored file's id, and a paid row has a reject code of two blanks. The checks
 * read the line, the mean, the file and the quittance back after the return, then reprocess a line
 * to get the service's error.
 */
package com.dalrobex.moyenpaiement.fichier.sinistre;

import static com.dalrobex.moyenpaiement.Outils.*;
import static com.dalrobex.moyenpaiement.fichier.sinistre.OutilsFichier.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MondatPostalSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.*;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMondatPostalUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MondatPostalSinistreVO;

import java.util.*;

import org.junit.Test;

/** Fichier des mandats postaux sinistre (gestionLigneMondatPostal) : lignes (117), stockage (118), nom (111), retour (123). */
public class FichierMondatPostalTest {

	@Test
	public void fichierMpDeLaSelectionAuRetourBanque() throws Exception {
		IGestionLigneMondatPostalUC service = (IGestionLigneMondatPostalUC) ProgrammeDeTest.service(IGestionLigneMondatPostalUC.class, "gestionLigneMondatPostal");
		MondatPostalSinistreVO mp = new MondatPostalSinistreVO();
		mp.setCinBeneficiaire("E322122");
		// The same VO is positioned twice; containsAll relies on each call giving its own
		// quittance and reference.
		String[] a = positionner(mp, "100"), b = positionner(mp, "200");
		List<Object[]> selection = rangees(service.searchLigneFileBanque(new Date(), new Date(), 1L));
		assertTrue(references(selection).containsAll(Arrays.asList(a[1], b[1])));
		// Each selected row is {line, deposit, header}, with an MP line and an MP header in place.
		assertTrue(selection.get(0)[0] instanceof LigneMondatPostal && selection.get(0)[2] instanceof EnteteMp);

		String nom = "MP" + System.nanoTime();
		service.persisteFileBanque(fichier(new MondatPostalFile(), nom, selection, a[1], b[1]), 1L);
		// The id is kept as text because the return rows carry it that way and the SQL below casts
		// IDMP_FILE to varchar.
		String id = String.valueOf(((Simt) ((List) service.checkNameFileBanque(nom, 1L).getValueObject()).get(0)).getIdentifiant());
		assertEquals("", valider(new MondatPostalSinistre()));
		// seul un motif de deux blancs vaut paiement ; aucun mouvement n'est annule
		List<Object[]> retour = new ArrayList<>();
		// Each row holds the file id, the reference, the reject code, the return file name and a
		// yyyyMMdd date.
		retour.add(new Object[] { id, a[1], "  ", "R" + nom, "20240105" });
		retour.add(new Object[] { id, b[1], "98", "R" + nom, "20240105" });
		assertEquals("", erreurs(service.traitementRetourLigneBanqueFile(retour, 1L)));

		String ligne = "select l.STATUT, l.COD_MOTIF_REJET, l.FILE_MAD_RETOUR, cast(l.IDMP_FILE as varchar(20)), m.ETAT from MPS_LIGNEMP l join MPS_MOYENPAIEMENT m on m.IDPOS=l.IDPOS where l.REF_STRUCTUREE=?";
		// The two-blank code is stored as is, and IDMP_FILE ties the line to the stored file.
		assertEquals(Arrays.asList("ACCEPTER", "  ", "R" + nom, id, "01"), lignes(ligne, a[1]).get(0));
		assertEquals(Arrays.asList("REJETER", "98", "R" + nom, id, "02"), lignes(ligne, b[1]).get(0));
		assertEquals("RETOURNER", lire("select STATUT from MPS_MONDATPOST_FILE where IDENTIFIANT=?", Long.valueOf(id)));
		// Unlike the MAD and transfer returns, the rejected quittance still holds its settlement
		// reference.
		assertEquals(b[1], quittanceRgl(b[0], "refReglement"));

		// Feeding b a second time with a null date is refused, and the service reports an error
		// instead of throwing.
		retour.set(0, new Object[] { id, b[1], "98", "R" + nom, null });
		assertEquals("Impossible de m\ufffdttre \ufffd jour la ligne MP (idMoySinistre,codeRejet) invalide\n", erreurs(service.traitementRetourLigneBanqueFile(retour, 1L)));
	}
}
