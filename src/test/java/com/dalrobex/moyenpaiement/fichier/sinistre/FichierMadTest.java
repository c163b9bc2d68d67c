/*
 * Runs the claim payment-availability file through its whole cycle on the
 * gestionLigneMiseAdisposition service. Two means are positioned, selected as bank-file rows,
 * stored as a MadFile, and then a bank return marks one paid and one rejected, after which the
 * line, means, file and quittance rows are read back with SQL. The sinistre OutilsFichier helpers
 * position the means as {numQuittance, refReglement}, build the file from the selected rows and
 * run the day's validation. Each test makes its own means and a nanoTime-based file name, so rows
 * left by other tests do not match. The day's validation always runs before the bank return is fed
 * in.
 */
package com.dalrobex.moyenpaiement.fichier.sinistre;

import static com.dalrobex.moyenpaiement.Outils.*;
import static com.dalrobex.moyenpaiement.fichier.sinistre.OutilsFichier.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MiseAdispositionSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.*;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGeneriqueSearchInfosSimt;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IGestionLigneMiseAdispositiontUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MiseAdispositionSinistreVO;

import java.text.SimpleDateFormat;
import java.util.*;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Fichiers des mises a disposition sinistre : gestionLigneMiseAdisposition (117, 118, 111, 114, 5015, 119) et generiqueSearchInfosSimt (5016). */
public class FichierMadTest {

	/**
	 * Today as dd/MM/yyyy text, the form that searchLigneMAD and searchInfosSimt take for their
	 * bounds. It is computed once when the class loads, so a run that crosses midnight still
	 * searches the earlier day.
	 */
	private static final String JOUR = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	/**
	 * The service is looked up through ProgrammeDeTest on every call and is not kept in a field.
	 */
	private static IGestionLigneMiseAdispositiontUC service() throws Exception {
		return (IGestionLigneMiseAdispositiontUC) ProgrammeDeTest.service(IGestionLigneMiseAdispositiontUC.class, "gestionLigneMiseAdisposition");
	}

	/**
	 * Uses a fixed beneficiary CIN and a new W5252 quittance for the given amount. Element 1 of
	 * the result is the structured reference that the selection and the bank return key on.
	 */
	private static String[] mad(String montant) throws Exception {
		MiseAdispositionSinistreVO mad = new MiseAdispositionSinistreVO();
		mad.setCinBeneficiaire("E322122");
		return positionner(mad, montant);
	}

	/** Le retour banque du fichier : la premiere ligne payee ("00"), la seconde rejetee ("98"). */
	private static IResult retour(String nom, String refPayee, String refRejetee) throws Exception {
		// Each row holds a null first element, the reference, the reject code, the return file
		// name "R"+nom, a yyyyMMdd settlement date, 200.0 and 1. The file's rejected sum (200.0)
		// and rejected count (1) asserted later come from these values.
		List<Object[]> retour = new ArrayList<>();
		retour.add(new Object[] { null, refPayee, "00", "R" + nom, "20240105", 200.0, 1 });
		retour.add(new Object[] { null, refRejetee, "98", "R" + nom, "20240105", 200.0, 1 });
		return service().traitementRetourLigneBanqueFile(retour, 1L);
	}

	@Test
	public void fichierMadDeLaSelectionAuRetourBanque() throws Exception {
		// The amounts 100 and 200 give two distinct lines, which must both appear in the same
		// day's selection.
		String[] a = mad("100"), b = mad("200");
		// rangees takes the first element of the value object; each row is {line, deposit,
		// header}.
		List<Object[]> selection = rangees(service().searchLigneFileBanque(new Date(), new Date(), 1L));
		assertTrue(references(selection).containsAll(Arrays.asList(a[1], b[1])));
		// ligne, depot MAD et entete (compte de la compagnie) du positionnement
		assertEquals("MAD", ((DepotFileBancaire) selection.get(0)[1]).getCategorie());
		// The header holds the positioning id as text, so the line's numeric id goes through
		// String.valueOf before the comparison.
		assertEquals(String.valueOf(((LigneMiseAdisposition) selection.get(0)[0]).getIdPositionnement()), ((EnteteMad) selection.get(0)[2]).getIdPositionnement());
		// The branch-filtered search for "11" must still return b's line.
		assertTrue(references(rangees(service().searchLigneFileBanqueByBranche(new Date(), new Date(), 1L, "11"))).contains(b[1]));

		// The nanoTime suffix makes the name unique, so checkNameFileBanque and the name filters
		// below find only this file.
		String nom = "MAD" + System.nanoTime();
		// persisteFileBanque returns the stored file first in its value list, and that identifiant
		// is used for the later MPS_MAD_FILE read.
		Long id = ((MadFile) ((List) service().persisteFileBanque(fichier(new MadFile(), nom, selection, a[1], b[1]), 1L).getValueObject()).get(0)).getIdentifiant();
		assertEquals(id, ((Simt) ((List) service().checkNameFileBanque(nom, 1L).getValueObject()).get(0)).getIdentifiant());
		// The sent-file search yields one entry named nom for each line of the file, which gives
		// two here for a and b.
		List<Simt> fichiers = (List<Simt>) ((List) service().searchLigneMAD(JOUR, JOUR, "MadFile", "ENVOYER", 1L).getValueObject()).get(0);
		int envoyes = 0;
		for (Simt fichier : fichiers)
			if (nom.equals(fichier.getNomFichier()))
				envoyes++;
		assertEquals(2, envoyes);

		// Each pair is {numQuittance, new request number}. The read that follows checks that b's
		// mean now carries "DB"+numQuittance in NUMDEMANDE.
		List<String[]> demandes = new ArrayList<>();
		demandes.add(new String[] { a[0], "DA" + a[0] });
		demandes.add(new String[] { b[0], "DB" + b[0] });
		assertEquals("", erreurs(service().modifierNumDemande(demandes)));
		assertEquals("DB" + b[0], lire("select NUMDEMANDE from MPS_MOYENPAIEMENT where REFREGLEMENT=?", b[1]));

		assertEquals("", valider(new MiseAdispositionSinistre()));
		assertEquals("", erreurs(retour(nom, a[1], b[1])));
		String ligne = "select l.STATUT, l.COD_MOTIF_REJET, l.FILE_MAD_RETOUR, l.DATREGLEMENT, m.ETAT from MPS_LIGNEMAD l join MPS_MOYENPAIEMENT m on m.IDPOS=l.IDPOS where l.REF_STRUCTUREE=?";
		// For a paid line the status is ACCEPTER, the code is 00, the date is kept as text and the
		// mean is in state 01.
		assertEquals(Arrays.asList("ACCEPTER", "00", "R" + nom, "20240105", "01"), lignes(ligne, a[1]).get(0));
		// The rejected line becomes REJETER with code 98, and its mean moves to state 02.
		assertEquals(Arrays.asList("REJETER", "98", "R" + nom, "20240105", "02"), lignes(ligne, b[1]).get(0));
		// The file becomes RETOURNER with one rejected line worth 200.0, and its settlement date
		// is parsed from "20240105" into 2024-01-05.
		assertEquals(Arrays.asList("RETOURNER", 1L, 200.0, java.sql.Date.valueOf("2024-01-05")),
				lignes("select STATUT, cast(NBRLIGNESREJETES as bigint), SOMMELIGNESREJETES, cast(DAT_REGLEMENT as date) from MPS_MAD_FILE where IDENTIFIANT=?", id).get(0));
		// The rejected quittance loses its settlement reference and keeps the reject code 98 as
		// motif, while the paid one keeps its reference.
		assertNull(quittanceRgl(b[0], "refReglement"));
		assertEquals("98", quittanceRgl(b[0], "motifEtat"));
		assertEquals(a[1], quittanceRgl(a[0], "refReglement"));

		// A null start date comes back as an error in the result and not as an exception.
		IResult res = service().searchLigneFileBanque(null, new Date(), 1L);
		assertEquals("Les date d\ufffdbut et fin sont obligatoire !!\n", erreurs(res));
	}

	@Test
	public void rechercheInfosSimtDesFichiersMad() throws Exception {
		// The 250 amount distinguishes b, whose detail is checked below.
		String[] a = mad("100"), b = mad("250");
		String nom = "MAD" + System.nanoTime();
		service().persisteFileBanque(fichier(new MadFile(), nom, rangees(service().searchLigneFileBanque(new Date(), new Date(), 1L)), a[1], b[1]), 1L);
		IGeneriqueSearchInfosSimt generique = (IGeneriqueSearchInfosSimt) ProgrammeDeTest.service(IGeneriqueSearchInfosSimt.class, "generiqueSearchInfosSimt");
		// The generic search with "MadFile" and ENVOYER lists this file with both of its lines.
		SearchMadFile envoye = fichierMad(generique.searchInfosSimt(JOUR, JOUR, "MadFile", "ENVOYER", 1L), nom);
		assertEquals("ENVOYER", envoye.getStatut());
		assertEquals(2, envoye.getRefLigneMAD().size());

		assertEquals("", valider(new MiseAdispositionSinistre()));
		retour(nom, a[1], b[1]);
		// REJETER : les fichiers retournes, avec leurs seules lignes rejetees
		SearchMadFile rejete = fichierMad(generique.searchInfosSimt(JOUR, JOUR, "MadFile", "REJETER", 1L), nom);
		// The REJETER filter selects files whose status is RETOURNER.
		assertEquals("RETOURNER", rejete.getStatut());
		assertEquals(1, rejete.getRefLigneMAD().size());
		DetailLignes detail = rejete.getRefLigneMAD().get(0);
		// The rejected detail carries b's quittance and reference, its 250.0 amount, and the W5252
		// ordering service set when it was positioned.
		assertEquals(Arrays.asList(b[0], b[1], 250.0, "W5252"), Arrays.asList(detail.getNumQuittance(), detail.getRefReglement(), detail.getMontant(), detail.getCodeServiceOrdonnateur()));

		// The type name "Mad" maps to no file class, so the service reports clazzFileBanque as a
		// missing required parameter.
		assertEquals("Le type du fichier, param\ufffdtre 'clazzFileBanque' de type Class, est obligatoire\n", erreurs(generique.searchInfosSimt(JOUR, JOUR, "Mad", "ENVOYER", 1L)));
	}

	/**
	 * Returns the first file named nom in the result's first list; when none matches, an
	 * AssertionError naming it fails the test.
	 */
	private static SearchMadFile fichierMad(IResult res, String nom) {
		for (SearchMadFile fichier : (List<SearchMadFile>) ((List) res.getValueObject()).get(0))
			if (nom.equals(fichier.getNomFichier()))
				return fichier;
		throw new AssertionError(nom + " absent");
	}

	@Test
	public void retourSignatureSansCasDUsage() throws Exception {
		// The signature-return call reaches action 5042, for which the service reports an unknown
		// action as an error in the result.
		assertEquals("Action inconnue : 5042\n", erreurs(service().traitementRetourSigantureLigneBanqueFile(new ArrayList<>(), 1L)));
	}
}
