/*
 * Runs claim transfers through the SIMT file on gestionLigneVirement. Lines are selected by date,
 * by branch and by GF parameter, then stored; storing marks them ENVOYER and takes them out of
 * later selections. A bank return batch is applied as a whole: one unknown reference leaves every
 * line, mean and file as they were, and the same batch without it is applied. Other tests check
 * that the date bounds limit the selection and that GF lines are grouped by request number and
 * settled through a GF-marked return row.
 */
package com.dalrobex.moyenpaiement.fichier.sinistre;

import static com.dalrobex.moyenpaiement.Outils.*;
import static com.dalrobex.moyenpaiement.fichier.sinistre.OutilsFichier.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneVirementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IValidationSynchronisationMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.VirementSinistreVO;

import java.util.*;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Fichier SIMT des virements sinistre (gestionLigneVirement) : lignes (108), nom (111), stockage (118), retour banque (112). */
public class FichierVirementTest {

	/**
	 * The service is looked up on each call, as in the other file tests.
	 */
	private static IGestionLigneVirementUC service() throws Exception {
		return (IGestionLigneVirementUC) ProgrammeDeTest.service(IGestionLigneVirementUC.class, "gestionLigneVirement");
	}

	@Test
	public void fichierSimtDeLaSelectionAuRetourBanque() throws Exception {
		String[] a = positionner(virementSinistre(), "100"), b = positionner(virementSinistre(), "200");
		Date jour = new Date();
		List<Object[]> selection = rangees(service().searchLigneFileBanque(jour, jour, 1L));
		assertTrue(references(selection).containsAll(Arrays.asList(a[1], b[1])));
		assertEquals("SIMT", ((DepotFileBancaire) selection.get(0)[1]).getCategorie());
		// Branch "11" includes a's line and branch "12" excludes it, so the branch argument
		// filters the selection.
		assertTrue(references(rangees(service().searchLigneFileBanque(jour, jour, "11", 1L))).contains(a[1]));
		assertFalse(references(rangees(service().searchLigneFileBanque(jour, jour, "12", 1L))).contains(a[1]));
		// A params map keyed "AUTRE" makes the GF search return the ordinary transfers, b among
		// them.
		HashMap autre = new HashMap();
		autre.put("AUTRE", "AUTRE");
		assertTrue(references(rangees(service().searchLigneFileBanqueGF(jour, jour, autre, 1L))).contains(b[1]));

		String nom = "SIMT" + System.nanoTime();
		IResult res = service().persisteFileBanque(fichier(new Simt(), nom, selection, a[1], b[1]), 1L);
		Long id = ((Simt) ((List) res.getValueObject()).get(0)).getIdentifiant();
		assertEquals(id, ((Simt) ((List) service().checkNameFileBanque(nom, 1L).getValueObject()).get(0)).getIdentifiant());
		// Both chosen lines are now linked to the file through IDSIMT, with status ENVOYER.
		assertEquals(2L, ((Number) lire("select count(*) from MPS_LIGNEVIREMENT where IDSIMT=? and STATUT='ENVOYER'", id)).longValue());
		// les lignes du fichier ne sont plus a selectionner
		assertFalse(references(rangees(service().searchLigneFileBanque(jour, jour, 1L))).contains(a[1]));

		assertEquals("", valider(new VirementSinistre()));
		List<Object[]> retour = new ArrayList<>();
		// Rows hold a first flag ("0" for a, "1" for b), the reference, the reject code, the
		// return file name, a date, the rejected amount and count, and a last GF marker left null.
		retour.add(new Object[] { "0", a[1], "000", "R" + nom, "20240105", 200.0, 1, null });
		retour.add(new Object[] { "1", b[1], "001", "R" + nom, "20240105", 200.0, 1, null });
		// un lot refuse (reference inconnue en dernier) laisse lignes, moyens et fichier en l'etat
		retour.add(new Object[] { "1", "VIR-INCONNU", "001", "R" + nom, "20240105", null, null, null });
		// The unknown reference is the last row, yet the first two rows are not applied either.
		assertEquals("Aucun Virement en \ufffdtat ex\ufffdcut\ufffd trouv\ufffd avec la r\ufffdference : VIR-INCONNU\n", erreurs(service().traitementRetourLigneBanqueFile(retour, 1L)));
		assertEquals(Arrays.asList(Arrays.asList("ENVOYER", "01", "ENVOYER"), Arrays.asList("ENVOYER", "01", "ENVOYER")),
				lignes("select l.STATUT, m.ETAT, f.STATUT from MPS_LIGNEVIREMENT l join MPS_MOYENPAIEMENT m on m.IDPOS=l.IDPOS join MPS_SIMT f on f.IDENTIFIANT=l.IDSIMT"
						+ " where l.REF_CLT_DONNEUR_ORD in (?, ?)", a[1], b[1]));
		// Dropping the unknown row and resending the same list lets the return go through.
		retour.remove(2);
		assertEquals("", erreurs(service().traitementRetourLigneBanqueFile(retour, 1L)));

		// The sort row is matched on the mean's current state, so s.MONTANT is the amount of the
		// sort now in force.
		String ligne = "select l.STATUT, l.COD_MOTIF_REJET, l.FILE_SIMT_RETOUR, m.ETAT, s.MONTANT from MPS_LIGNEVIREMENT l join MPS_MOYENPAIEMENT m on m.IDPOS=l.IDPOS"
				+ " join MPS_SORT s on s.IDMOYPAI=m.IDENTIFIANT and s.ETAT=m.ETAT where l.REF_CLT_DONNEUR_ORD=?";
		// The accepted line keeps a sort amount of 100, which is a's positioned amount, and the
		// rejected one's sort amount is 0.0.
		assertEquals(Arrays.asList("ACCEPTER", "000", "R" + nom, "01", 100.0), lignes(ligne, a[1]).get(0));
		assertEquals(Arrays.asList("REJETER", "001", "R" + nom, "02", 0.0), lignes(ligne, b[1]).get(0));
		// The file becomes RETOURNER with one rejected line, 200.0 taken from the return rows, and
		// the return file name.
		assertEquals(Arrays.asList("RETOURNER", 1L, 200.0, "R" + nom),
				lignes("select STATUT, cast(NBR_LIGNEREJETE as bigint), MNTREJET, FICHIER_RETOUR from MPS_SIMT where IDENTIFIANT=?", id).get(0));
		// le rejete est annule au reglement, l'accepte y reste regle
		assertNull(quittanceRgl(b[0], "refReglement"));
		assertEquals("001", quittanceRgl(b[0], "motifEtat"));
		assertEquals(a[1], quittanceRgl(a[0], "refReglement"));

		// An unknown name comes back as an error message that names it.
		assertEquals("Aucun fichier simt g\ufffdn\ufffdr\ufffd avec le nom : X" + nom + "\n", erreurs(service().checkNameFileBanque("X" + nom, 1L)));
	}

	@Test
	public void lesDatesDemandeesBornentLaRecherche() throws Exception {
		String[] a = positionner(virementSinistre(), "100");
		// 86400000 ms is one day, so yesterday–yesterday ends before the line's date and
		// yesterday–tomorrow covers it.
		Date hier = new Date(System.currentTimeMillis() - 86400000L), demain = new Date(System.currentTimeMillis() + 86400000L);
		assertFalse(references(rangees(service().searchLigneFileBanque(hier, hier, 1L))).contains(a[1]));
		assertTrue(references(rangees(service().searchLigneFileBanque(hier, demain, 1L))).contains(a[1]));
	}

	@Test
	public void garantieFinanciereParNumeroDeDemande() throws Exception {
		VirementSinistreVO virement = virementSinistre();
		virement.setNumeroDemande("D" + System.nanoTime());
		// The fourth argument "GF" positions a GF transfer whose request number is unique thanks
		// to nanoTime.
		String[] gf = positionner(virement, "100", "W5252", "GF");
		HashMap params = new HashMap();
		params.put("GF", "GF");
		// Under the "GF" key the search result is a map from request number to rows, and only this
		// request's single line is expected.
		List<Object[]> selection = ((Map<String, List<Object[]>>) ((List) service().searchLigneFileBanqueGF(new Date(), new Date(), params, 1L).getValueObject()).get(0)).get(virement.getNumeroDemande());
		assertEquals(Arrays.asList(gf[1]), references(selection));
		service().persisteFileBanque(fichier(new Simt(), "GF" + System.nanoTime(), selection, gf[1]), 1L);
		// la validation GF met le virement designe a 03, sans synchroniser
		VirementSinistre designe = new VirementSinistre();
		designe.setRefReglement(gf[1]);
		// The mean's identifiant is read from MPS_MOYENPAIEMENT by its reference for the
		// validation call.
		designe.setIdentifiant(((Number) lire("select IDENTIFIANT from MPS_MOYENPAIEMENT where REFREGLEMENT=?", gf[1])).longValue());
		designe.setDatOperation(new Date());
		((IValidationSynchronisationMoyPaiUC) ProgrammeDeTest.service(IValidationSynchronisationMoyPaiUC.class, "validationSynchronisationMoyPai")).validateSynchroniseMoyPaiementGF(designe, 1L);
		List<Object[]> retour = new ArrayList<>();
		// The trailing "GF" marks a GF return row, and the code "002" rejects it.
		retour.add(new Object[] { "1", gf[1], "002", "RGF", "20240105", 100.0, 1, "GF" });
		assertEquals("", erreurs(service().traitementRetourLigneBanqueFile(retour, 1L)));
		// After the rejection the mean is in state 02 and its quittance settlement carries motif
		// 002.
		assertEquals("02", lire("select ETAT from MPS_MOYENPAIEMENT where REFREGLEMENT=?", gf[1]));
		assertEquals("002", quittanceRgl(gf[0], "motifEtat"));
	}
}
