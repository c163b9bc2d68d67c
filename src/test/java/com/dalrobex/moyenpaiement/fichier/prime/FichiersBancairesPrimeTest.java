/*
 * Follows each prime bank-file flow end to end against the running program. Payment means are
 * positioned, their pending lines are fetched and kept by reference, and a file is built and
 * stored. The bank return is then applied, and the database is read to check the means, their
 * latest sort, the lines, the events and the file status. Bank debit and salary deduction have
 * their own tests, while transfer, provision and postal order share the ristourne helper. A last
 * test reads the deposit folders per category.
 */
package com.dalrobex.moyenpaiement.fichier.prime;

import static com.dalrobex.moyenpaiement.Outils.*;
import static com.dalrobex.moyenpaiement.ProgrammeDeTest.service;
import static com.dalrobex.moyenpaiement.fichier.prime.OutilsFichier.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.*;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.*;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.*;

import java.util.*;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.Test;

/** Fichiers bancaires prime : lignes a envoyer, nom, stockage du fichier, retours de la banque, depots. */
public class FichiersBancairesPrimeTest {

	/** Le moyen, son dernier sort et la ligne (statut, motif) apres le retour. */
	private static void retour(String tableLigne, String colonneRef, String ref, String etat, String motif) throws Exception {
		// The means' state and, through the descending ID order and lire's first row, the state of
		// its newest sort must both equal etat. The line's status must be ACCEPTER for "01" and
		// REJETER otherwise, with the given motif.
		assertEquals(etat, lire("select ETAT from MPP_MOYENPAIEMENT where REFMODE=?", ref));
		assertEquals(etat, lire("select s.ETAT from MPP_SORT s join MPP_MOYENPAIEMENT m on m.ID=s.IDMOYPAI where m.REFMODE=? order by s.ID desc", ref));
		assertEquals(Arrays.asList("01".equals(etat) ? "ACCEPTER" : "REJETER", motif), lignes("select STATUT, COD_MOTIF_REJET from " + tableLigne + " where " + colonneRef + "=?", ref).get(0));
	}

	@Test
	public void prelevementBancaireDuPositionnementAuRetour() throws Exception {
		IMppGestionLignePrelevementUC service = (IMppGestionLignePrelevementUC) service(IMppGestionLignePrelevementUC.class, "mppGestionLignePrelevement");
		Set<String> refs = new HashSet<>();
		for (int i = 0; i < 2; i++) {
			// Two means are positioned so that one can be accepted and the other rejected.
			refs.add(positionner(prelevement("100")).getReferenceMode());
		}
		// lignes en instance dont le prelevement est echu : [ligne, quittance, prelevement]
		List<MppLigneSimt> lignes = new ArrayList<>();
		// Each search row is an object array; only the line in column 0 is kept, and only when its
		// internal reference belongs to this test. This keeps lines from other tests or runs out
		// of the count.
		for (Object[] ligne : (List<Object[]>) premier(service.searchLignePrelevement(new Date(), 1L)))
			if (refs.contains(((MppLigneSimt) ligne[0]).getReferenceInterne()))
				lignes.add((MppLigneSimt) ligne[0]);
		assertEquals(2, lignes.size());
		MppSimt simt = fichier(new MppSimt(), lignes);
		// Before anything is stored, checkNameFileBanque on the bare prefix reports that no file
		// exists under that name.
		assertTrue(erreurs(service.checkNameFileBanque(simt.getPrefixeName(), 1L)).contains("Aucun fichier g"));

		MppSimt stocke = (MppSimt) premier(service.persisteFileBanque(simt, 1L));
		// The stored name is the prefix, an underscore and the generated id, so prefix P and id 7
		// give P_7. The content is LOT followed by the id padded to seven digits, so id 7 gives
		// "LOT 0000007".
		assertEquals(simt.getPrefixeName() + "_" + stocke.getId(), stocke.getNomFichier());
		assertEquals(String.format("LOT %07d", stocke.getId()), new String(stocke.getFile()));
		// Two lines are attached to the stored file, with ENVOYER as their lowest status.
		assertEquals(Arrays.asList("ENVOYER", 2L), lignes("select min(STATUT), count(*) from MPP_LIGNESIMT where IDSIMT=?", stocke.getId()).get(0));
		// The stored name is now known, so the same check returns no error.
		assertEquals("", erreurs(service.checkNameFileBanque(stocke.getNomFichier(), 1L)));

		String acceptee = lignes.get(0).getReferenceInterne(), rejetee = lignes.get(1).getReferenceInterne();
		// Accepted rows carry reference, code, label and file id, while the reject row carries
		// only reference, code and label.
		List<Object[]> acceptees = Arrays.<Object[]>asList(new Object[] { acceptee, "000", "RETOUR", String.valueOf(stocke.getId()) });
		// un lot refuse (retour sans code de rejet) laisse lignes, moyens et fichier en l'etat
		List<Object[]> rejets = new ArrayList<>(Arrays.asList(new Object[][] { { rejetee, null, "RETOUR" } }));
		// The null reject code makes the call fail with an error about the reference and code
		// pair.
		assertTrue(erreurs(service.traitementRetourLigneBanqueFile(rejets, acceptees, 1L)).contains("jour la ligne prelevement (refMoyenPai,codeRejet) invalide"));
		// A single distinct row proves the lines are still ENVOYER, the means still in state "04"
		// and the file still ENVOYER.
		assertEquals(Arrays.asList(Arrays.asList("ENVOYER", "04", "ENVOYER")), lignes("select distinct l.STATUT, m.ETAT, f.STATUT from MPP_LIGNESIMT l"
				+ " join MPP_MOYENPAIEMENT m on m.REFMODE=l.REF_INTERNE join MPP_SIMT f on f.ID=l.IDSIMT where l.IDSIMT=?", stocke.getId()));
		// The same call is replayed with a reject code, and this time it must succeed.
		rejets.set(0, new Object[] { rejetee, "002", "RETOUR" });
		IResult result = service.traitementRetourLigneBanqueFile(rejets, acceptees, 1L);
		assertEquals("", erreurs(result));
		retour("MPP_LIGNESIMT", "REF_INTERNE", acceptee, "01", "000");
		retour("MPP_LIGNESIMT", "REF_INTERNE", rejetee, "02", "002");
		// The file moves to RETOURNER once its return has been applied.
		assertEquals("RETOURNER", lire("select STATUT from MPP_SIMT where ID=?", stocke.getId()));
		// Orders events newest first, so lire returns each line's latest event.
		String evenement = "select e.STATUT from MPP_EVEN_LIGNESIMT e join MPP_LIGNESIMT l on l.ID=e.IDLIGNESIMT where l.REF_INTERNE=? order by e.ID desc";
		assertEquals(Arrays.asList("ACCEPTER", "REJETER"), Arrays.asList(lire(evenement, acceptee), lire(evenement, rejetee)));


		// un appel en echec ne laisse pas son erreur aux suivants
		assertNotNull(erreur(service.getVentilationFilePrelevement("'", 1L)));
		// The next call, with a plain code, must come back with no error and a first row of three
		// values.
		IResult ventilation = service.getVentilationFilePrelevement("9", 1L);
		assertEquals("", erreurs(ventilation));
		assertEquals(Arrays.asList("9", "007", "PRLAUTO"), Arrays.asList(((List<Object[]>) ventilation.getValueObject()).get(0)));
	}

	@Test
	public void prelevementSurSalaireDuPositionnementAuRetour() throws Exception {
		IMppGestionLignePrelevRHUC service = (IMppGestionLignePrelevRHUC) service(IMppGestionLignePrelevRHUC.class, "mppGestionLignePrelevRH");
		Set<Long> moyens = new HashSet<>();
		for (int i = 0; i < 2; i++)
			moyens.add(Long.valueOf(positionner(salaire("100")).getId()));
		// les lignes en instance du mois de la date
		List<MppLignePrelevRH> lignes = new ArrayList<>();
		// The search date falls in the same month as the deduction month that salaire sets.
		for (MppLignePrelevRH ligne : (List<MppLignePrelevRH>) premier(service.searchLignePrelevementRH(new GregorianCalendar(2024, Calendar.APRIL, 15).getTime(), 1L)))
			if (moyens.contains(ligne.getRefMppMoyenPaiement().getId()))
				lignes.add(ligne);
		assertEquals(2, lignes.size());
		MppFileRH stocke = (MppFileRH) premier(service.persisteFileBanque(fichier(new MppFileRH(), lignes), 1L));
		assertEquals("", erreurs(service.checkNameFileBanque(stocke.getNomFichier(), 1L)));

		String id = String.valueOf(stocke.getId()), acceptee = lignes.get(0).getReference(), rejetee = lignes.get(1).getReference();
		// Salary return rows put the file id first, then the reference, code and label. Rejects
		// and acceptances go in separate lists.
		IResult result = service.traitementRetourLigneBanqueFile(Arrays.<Object[]>asList(new Object[] { id, rejetee, "002", "RETOURRH" }),
				Arrays.<Object[]>asList(new Object[] { id, acceptee, "000", "RETOURRH" }), 1L);
		assertEquals("", erreurs(result));
		// Reads the newest event row of the line, joined with its means. The columns are means
		// state, line status, motif and event status.
		assertEquals(Arrays.asList("01", "ACCEPTER", "000", "ACCEPTER"), lignes("select m.ETAT, l.STATUT, l.MOTIF, e.STATUT from MPP_LIGNE_PRELEV_RH l join MPP_MOYENPAIEMENT m on m.ID=l.IDMOYPAI"
				+ " join MPP_EVEN_LIGNERH e on e.IDLIGNERH=l.ID where l.REFERENCE=? order by e.ID desc", acceptee).get(0));
		assertEquals(Arrays.asList("02", "REJETER", "002", "REJETER"), lignes("select m.ETAT, l.STATUT, l.MOTIF, e.STATUT from MPP_LIGNE_PRELEV_RH l join MPP_MOYENPAIEMENT m on m.ID=l.IDMOYPAI"
				+ " join MPP_EVEN_LIGNERH e on e.IDLIGNERH=l.ID where l.REFERENCE=? order by e.ID desc", rejetee).get(0));
		assertEquals("RETOURNER", lire("select STATUT from MPP_FILERH where ID=?", stocke.getId()));
	}

	/**
	 * Ristournes : lignes a envoyer des deux moyens, fichier stocke, sort execute, retour (motif de
	 * deux blancs : accepte) ; rend le fichier stocke.
	 */
	private MppFileBanque ristourne(IMppGestionLigneBanqueFile service, MppFileBanque fichier, IResult recherche, MppMoyenPaiementVO... moyens) throws Exception {
		Set<String> refs = new HashSet<>();
		for (MppMoyenPaiementVO moyen : moyens)
			refs.add(moyen.getReferenceMode());
		List<MppLigneFile> lignes = new ArrayList<>();
		// The rows hold lines typed as MppLigneFile, so refReglement is read as a bean property to
		// match them against the references of the means.
		for (Object[] ligne : (List<Object[]>) premier(recherche))
			if (refs.contains(PropertyUtils.getProperty(ligne[0], "refReglement")))
				lignes.add((MppLigneFile) ligne[0]);
		assertEquals(2, lignes.size());
		// The built file is stored and its name must then be recognized.
		MppFileBanque stocke = (MppFileBanque) premier(service.persisteFileBanque(fichier(fichier, lignes), 1L));
		assertEquals("", erreurs(service.checkNameFileBanque(stocke.getNomFichier(), 1L)));
		for (MppMoyenPaiementVO moyen : moyens)
			executer(moyen);
		String id = String.valueOf(stocke.getId());
		// A single list holds both return rows. The first has two blanks as code, which the checks
		// treat as acceptance, and the second has "98". The fifth value is the settlement date
		// that the provision test finds stored on the line.
		assertEquals("", erreurs(service.traitementRetourLigneBanqueFile(Arrays.asList(new Object[] { id, moyens[0].getReferenceMode(), "  ", "RETOUR", "20240110" },
				new Object[] { id, moyens[1].getReferenceMode(), "98", "RETOUR", "20240110" }), 1L)));
		return stocke;
	}

	@Test
	public void virementRistourneDuPositionnementAuRetour() throws Exception {
		IMppGestionLigneVirementRUC service = (IMppGestionLigneVirementRUC) service(IMppGestionLigneVirementRUC.class, "mppGestionLigneVirementR");
		MppMoyenPaiementVO accepte = positionner(virementRistourne("100")), rejete = positionner(virementRistourne("100"));
		MppFileBanque stocke = ristourne(service, new MppVirementFile(), service.searchLigneVirementR(new Date(), 1L), accepte, rejete);
		// Transfer lines are matched on the client reference column, using each means' reference
		// mode.
		retour("MPP_LIGNEVIREMENT", "REF_CLT_DONNEUR_ORD", accepte.getReferenceMode(), "01", "  ");
		retour("MPP_LIGNEVIREMENT", "REF_CLT_DONNEUR_ORD", rejete.getReferenceMode(), "02", "98");
		assertEquals("RETOURNER", lire("select STATUT from MPP_VIREMENT_FILE where IDENTIFIANT=?", stocke.getId()));
		// une reference inconnue (ou deja retournee) arrete le retour
		assertTrue(erreurs(service.traitementRetourLigneBanqueFile(Arrays.<Object[]>asList(new Object[] { "1", "VIRINCONNU", "  ", "RETOUR" }), 1L))
				.contains("avec la r\ufffdf\ufffdrence de r\ufffdglement : VIRINCONNU"));
	}

	@Test
	public void miseADispositionDuPositionnementAuRetour() throws Exception {
		IMppGestionLigneMadUC service = (IMppGestionLigneMadUC) service(IMppGestionLigneMadUC.class, "mppGestionLigneMAD");
		MppMoyenPaiementVO accepte = positionner(madRistourne("100")), rejete = positionner(madRistourne("100"));
		Date jour = new Date();
		// The same day is used as both search bounds.
		MppFileBanque stocke = ristourne(service, new MppMadFile(), service.searchLigneFileBanque(jour, jour, 1L), accepte, rejete);
		retour("MPP_LIGNEMAD", "REF_STRUCTUREE", accepte.getReferenceMode(), "01", "  ");
		retour("MPP_LIGNEMAD", "REF_STRUCTUREE", rejete.getReferenceMode(), "02", "98");
		// The settlement date sent in the return is stored unchanged on the accepted provision
		// line.
		assertEquals("20240110", lire("select DATREGLEMENT from MPP_LIGNEMAD where REF_STRUCTUREE=?", accepte.getReferenceMode()));
		assertEquals("RETOURNER", lire("select STATUT from MPP_MAD_FILE where IDENTIFIANT=?", stocke.getId()));
	}

	@Test
	public void mandatPostalDuPositionnementAuRetour() throws Exception {
		IMppGestionLigneMPUC service = (IMppGestionLigneMPUC) service(IMppGestionLigneMPUC.class, "mppGestionLigneMP");
		MppMoyenPaiementVO accepte = positionner(mandatRistourne("100")), rejete = positionner(mandatRistourne("100"));
		Date jour = new Date();
		MppFileBanque stocke = ristourne(service, new MppMondatPostalFile(), service.searchLigneFileBanque(jour, jour, 1L), accepte, rejete);
		retour("MPP_LIGNEMP", "REF_STRUCTUREE", accepte.getReferenceMode(), "01", "  ");
		retour("MPP_LIGNEMP", "REF_STRUCTUREE", rejete.getReferenceMode(), "02", "98");
		// The postal-order file table is keyed by ID, while the transfer and provision files use
		// IDENTIFIANT.
		assertEquals("RETOURNER", lire("select STATUT from MPP_MONDATPOST_FILE where ID=?", stocke.getId()));
		// un retour sans date de reglement est refuse
		assertTrue(erreurs(service.traitementRetourLigneBanqueFile(Arrays.<Object[]>asList(new Object[] { "1", rejete.getReferenceMode(), "98", "RETOUR", null }), 1L))
				.contains("jour la ligne MP (idMoySinistre,codeRejet) invalide"));
	}

	@Test
	public void depotsDesFichiersParCategorie() throws Exception {
		IMppDepotFileBancaireServiceUC service = (IMppDepotFileBancaireServiceUC) service(IMppDepotFileBancaireServiceUC.class, "mppDepotFileBancaire");
		// The default SIMT deposit gives a relative send folder.
		assertEquals("data/banque/prime/simt/envoi", ((MppDepotFileBancaire) premier(service.getDefaultDepotFileBancaire("SIMT", 1L))).getPathSend());
		MppDepotFileBancaire mad = new MppDepotFileBancaire(), sansCategorie = new MppDepotFileBancaire();
		mad.setCategorie("MAD");
		mad.setCodeService("W5012");
		// The list mixes a full entry with one that has no category. The full entry still gets its
		// paths, and the missing category is reported as the first message.
		IResult result = service.getListDepotFileBancaire(Arrays.asList(mad, sansCategorie), 1L);
		assertEquals("data/banque/prime/mad/retour", ((List<MppDepotFileBancaire>) premier(result)).get(0).getPathRecev());
		assertTrue(((IMessageItem) result.getMessagesItem().get(0)).getCodeMessage().contains("la cat\ufffdgorie est null"));
		// An empty list yields an error naming listDepotFileBancaire rather than an empty result.
		assertTrue(erreurs(service.getListDepotFileBancaire(new ArrayList<MppDepotFileBancaire>(), 1L)).contains("'listDepotFileBancaire' est null"));
	}
}
