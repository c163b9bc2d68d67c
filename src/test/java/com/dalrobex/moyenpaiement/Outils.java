/*
 * Shared helpers for the integration tests. They look up the remote use cases, issue real
 * quittances on the substitute server, and fill positioning and payment-means value objects with
 * fixed test data. They also read the program database over JDBC and turn IResult messages into
 * strings for assertions. positionner chains quittances, positionnementVO, the remote positioning
 * call and refReglement, and fails the test on any error. The helpers that issue quittances call
 * ProgrammeDeTest.demarrer themselves, and the service lookups start it through
 * ProgrammeDeTest.service. Policy and claim numbers taken from System.nanoTime keep each run's
 * data apart.
 */
package com.dalrobex.moyenpaiement;

import static org.junit.Assert.assertEquals;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO.TypeDestinataire;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.VirementSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.*;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

/** Ce que les tests partagent : quittances emises chez les substituts (1116), positionnements sinistre et prime, lecture de la base, messages des resultats. */
public class Outils {

	/**
	 * The lookup goes through ProgrammeDeTest.service, so the first call also starts the servers;
	 * later calls reuse them.
	 */
	public static IPositionnementUC positionnement() throws Exception {
		return (IPositionnementUC) ProgrammeDeTest.service(IPositionnementUC.class, "positionnement");
	}

	public static IMppPositionnementUC mppPositionnement() throws Exception {
		return (IMppPositionnementUC) ProgrammeDeTest.service(IMppPositionnementUC.class, "mppPositionnement");
	}

	/** Des quittances de la branche 11 emises au reglement, une par montant ; une partie adverse en fait des recuperations. */
	public static List<QuittanceVO> quittances(boolean recuperation, String... montants) throws Exception {
		// Must run before the RMI lookup, because the substitute server is only started by
		// demarrer. A repeated call returns at once.
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116");
		List<QuittanceVO> liste = new ArrayList<>();
		for (String montant : montants) {
			com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO rgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
			// A nanoTime claim number gives each issued quittance a fresh dossier, which is copied
			// into numDossier below.
			rgl.setNumSinistre(String.valueOf(System.nanoTime()));
			rgl.setCodBranche("11");
			rgl.setValTre(montant);
			rgl.setTypeQuittance("2");
			rgl.setNumPolice("11111111");
			rgl.setCodProduit("0");
			rgl.setTypIntermediaire("A");
			rgl.setCodIntermediaire("6450");
			// Only a recovery quittance gets an opposing party name, and the nature set on the
			// local quittance follows the same flag.
			if (recuperation)
				rgl.setNomPartieAdverse("partie adverse");
			// The request is replaced by the quittance the remote emission returns, so its
			// generated number can be read. The local QuittanceVO keeps only the number, dossier,
			// branch and nature.
			rgl = (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) emission.generateQuittance(rgl, 1L).getValueObject();
			QuittanceVO quittance = new QuittanceVO();
			quittance.setNumQuittance(rgl.getNumQuittance());
			quittance.setNumDossier(rgl.getNumSinistre());
			quittance.setCodeBranche("11");
			quittance.setNatureQuittance(recuperation ? NatureQuittance.RECUPERATION : NatureQuittance.REGLEMENT);
			liste.add(quittance);
		}
		return liste;
	}

	public static PositionnementVO positionnementVO(String service, TypeDestinataire type, String total, List<QuittanceVO> quittances, MoyenPaiementVO... moyens) {
		PositionnementVO pos = new PositionnementVO();
		pos.setCodDevise("4");
		pos.setUtilisateur("U0000001");
		pos.setTypeDestinataire(type);
		pos.setNomBeneficiaire("SOCIETE EXEMPLE");
		pos.setCodeService(service);
		pos.setMntTotalQuittance(total);
		pos.setRefQuittance(quittances);
		// Arrays.asList returns a fixed-size list, so it is copied into a resizable ArrayList
		// before being handed over.
		pos.setRefMoyenPaiement(new ArrayList(Arrays.asList(moyens)));
		return pos;
	}

	/** Positionne sans ordonnancement le moyen sur une quittance de reglement neuve : {numQuittance, refReglement}. */
	public static String[] positionner(MoyenPaiementVO moyen, String montant, String service, String utilisateur) throws Exception {
		// One quittance is issued per call, and both its amount and the positioning total are
		// montant.
		List<QuittanceVO> quittances = quittances(false, montant);
		PositionnementVO pos = positionnementVO(service, TypeDestinataire.AUTRE, montant, quittances, moyen);
		// Replaces the default user that positionnementVO sets.
		pos.setUtilisateur(utilisateur);
		IResult res = positionnement().positionnementSansOrd(pos, new HashMap(), 1L);
		// An empty erreurs string means the result held no ErrorMessageItem. Otherwise the
		// assertion fails and shows each error code.
		assertEquals("", erreurs(res));
		// Element 0 is the number of the single quittance. Element 1 is null when the service sent
		// no refReglement info message.
		return new String[] { quittances.get(0).getNumQuittance(), refReglement(res) };
	}

	public static ChequeSinistreVO chequeSinistre() {
		ChequeSinistreVO cheque = new ChequeSinistreVO();
		cheque.setCompteDe("Client Exemple");
		cheque.setEnvoyerA("adresse");
		cheque.setVosReference("vos references");
		return cheque;
	}

	public static VirementSinistreVO virementSinistre() {
		VirementSinistreVO virement = new VirementSinistreVO();
		virement.setRibClient("001123123456789012345601");
		virement.setLibVirement("test virement");
		return virement;
	}

	/** Un champ de la quittance gardee par le reglement (la substitution n'a pas tous les accesseurs). */
	public static Object quittanceRgl(String numQuittance, String champ) throws Exception {
		// Calls the settlement substitute directly and does not call demarrer, so the servers must
		// already be up, for example through quittances.
		ISearchQuittance recherche = (ISearchQuittance) RmiTools.getInstance().callService(ISearchQuittance.class, "searchQuittanceRGL", "localhost:1116");
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO critere = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		critere.setNumQuittance(numQuittance);
		// Takes the first match; an empty result list throws IndexOutOfBoundsException here.
		Object quittance = ((List) recherche.searchQuittanceReglement(critere, new HashMap()).getValueObject()).get(0);
		// getDeclaredField sees only fields declared on the runtime class, not inherited ones, and
		// an unknown name throws NoSuchFieldException. setAccessible allows a private field to be
		// read.
		Field field = quittance.getClass().getDeclaredField(champ);
		field.setAccessible(true);
		return field.get(quittance);
	}

	/** Un positionnement prime sur une quittance d'une police neuve. */
	public static MppPositionnementVO mppPositionnementVO(String branche, MppMoyenPaiementVO... moyens) throws Exception {
		// A nanoTime policy number means every call positions on a newly issued policy.
		return mppPositionnementVO(String.valueOf(System.nanoTime()), branche, moyens);
	}

	/** Un positionnement prime sur une quittance de la police emise d'abord au quittancement, du montant total des moyens. */
	public static MppPositionnementVO mppPositionnementVO(String police, String branche, MppMoyenPaiementVO... moyens) throws Exception {
		// Sums the amounts as doubles and forces each moyen's currency to MAD, overwriting any
		// devise the caller set. For example, "100" and "50.5" give 150.5, sent as "150.5". A lone
		// "100" is sent as "100.0" because String.valueOf formats a double. A non-numeric amount
		// throws NumberFormatException.
		double total = 0;
		for (MppMoyenPaiementVO moyen : moyens) {
			moyen.setDevise("MAD");
			total += Double.parseDouble(moyen.getMntEncaisser());
		}
		com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO emise = new com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO();
		emise.setNumPolice(police);
		emise.setCodeBranche(branche);
		emise.setCodeTypeIntermediaire("C");
		emise.setCodeIntermediaire("3045");
		emise.setCodeProduit("1");
		emise.setCodClient("90");
		emise.setMntTotalQuittance(String.valueOf(total));
		// Called before the remote issuing call because that call needs the substitute server
		// running.
		ProgrammeDeTest.demarrer();
		emise = (com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO) ((com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance) RmiTools
				.getInstance().callService(com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance.class, "emissionQuittance", "localhost:1116"))
				.generateQuittance(emise, 1L).getValueObject();
		// The prime quittance repeats the policy, branch, product, client and intermediary sent to
		// emission, plus the issued number and the summed amount.
		MppQuittanceVO quittance = new MppQuittanceVO();
		quittance.setBranche(branche);
		quittance.setNumContrat(police);
		quittance.setNumQuittance(emise.getNumQuittance());
		quittance.setProduit("1");
		quittance.setCodClient("90");
		quittance.setTypIntermediaire("C");
		quittance.setCodIntermediaire("3045");
		quittance.setMntQuittance(String.valueOf(total));
		quittance.setDevise("MAD");
		MppPositionnementVO vo = new MppPositionnementVO();
		vo.setDevise("MAD");
		vo.setUtilisateur("USER");
		// Both lists are resizable copies, as in positionnementVO.
		vo.setRefMppQuittance(new ArrayList(Arrays.asList(quittance)));
		vo.setRefMppMoyenPaiement(new ArrayList(Arrays.asList(moyens)));
		return vo;
	}

	/** Le positionnement prime rendu par mppPositionnement, sans erreur. */
	public static MppPositionnementVO mppPositionner(MppPositionnementVO vo) throws Exception {
		// Passes a null context map, whereas positionner passes an empty HashMap.
		IResult result = mppPositionnement().positionnement(vo, null, 1L);
		assertEquals("", erreurs(result));
		// The cast expects the result's value object to be the positioning returned by the
		// service.
		return (MppPositionnementVO) result.getValueObject();
	}

	/**
	 * Generic so that each factory below keeps its concrete VO type. The flag picks RISTOURNE or
	 * PRIME, and the enum's toString text is stored as the quittance type.
	 */
	public static <T extends MppMoyenPaiementVO> T moyen(T moyen, String mode, String montant, boolean ristourne) {
		moyen.setModePaiement(mode);
		moyen.setMntEncaisser(montant);
		moyen.setTypeQuittance((ristourne ? ITypeQuittance.TypeQuittance.RISTOURNE : ITypeQuittance.TypeQuittance.PRIME).toString());
		return moyen;
	}

	public static MppChequeVO cheque(String montant) {
		// Mode "6" is also used by chequeRistourne; the two differ by the ristourne flag and by
		// the fields they fill.
		MppChequeVO cheque = moyen(new MppChequeVO(), "6", montant, false);
		cheque.setNumCheque("12345");
		cheque.setRib("123456789123456789123456");
		cheque.setDatEmission("10/01/2024");
		return cheque;
	}

	public static MppVersementEspeceVO espece(String montant) {
		MppVersementEspeceVO espece = moyen(new MppVersementEspeceVO(), "7", montant, false);
		espece.setNomClient("client test");
		espece.setDateVersement("27/02/2024");
		return espece;
	}

	/** Un prelevement bancaire deja echu. */
	public static MppPrelevementVO prelevement(String montant) {
		// Periodicity and RIB are set along with the date, so the means is complete for the
		// bank-line search.
		MppPrelevementVO prelevement = moyen(new MppPrelevementVO(), "4", montant, false);
		prelevement.setDatPrelevement("10/01/2024");
		prelevement.setPeriodicite("U");
		prelevement.setRibClient("225825019105012601012640");
		prelevement.setNomClient("DUPONT Karim");
		return prelevement;
	}

	public static MppPrelevementSalaireVO salaire(String montant) {
		// Only month, matricule and periodicity are set besides the common fields from moyen.
		MppPrelevementSalaireVO salaire = moyen(new MppPrelevementSalaireVO(), "5", montant, false);
		salaire.setMatricule("E1245");
		salaire.setMoisPrelevement("04");
		salaire.setPeriodicite("1");
		return salaire;
	}

	public static MppCarteMonetiqueVO carte(String montant) {
		MppCarteMonetiqueVO carte = moyen(new MppCarteMonetiqueVO(), "8", montant, false);
		carte.setNumTransaction("0888888888888888");
		return carte;
	}

	public static MppMiseAdispositionRistourneVO madRistourne(String montant) {
		// Like the other ristourne factories below, it passes true so the type becomes RISTOURNE.
		MppMiseAdispositionRistourneVO mad = moyen(new MppMiseAdispositionRistourneVO(), "1", montant, true);
		mad.setCinBeneficiaire("E322122");
		mad.setNomBeneficiaireMAD("beneficiaire mise a disposition");
		return mad;
	}

	public static MppMondatPostalRistourneVO mandatRistourne(String montant) {
		MppMondatPostalRistourneVO mandat = moyen(new MppMondatPostalRistourneVO(), "2", montant, true);
		mandat.setCinBeneficiaire("E322123");
		mandat.setNomBeneficiairePaiement("beneficiaire mandat");
		return mandat;
	}

	public static MppVirementRistourneVO virementRistourne(String montant) {
		MppVirementRistourneVO virement = moyen(new MppVirementRistourneVO(), "3", montant, true);
		virement.setCodEtabliClient("001");
		virement.setCodLocaliteClient("123");
		virement.setNumCompteClient("1234567890123456");
		virement.setCleRibClient("01");
		virement.setLibVirement("ristourne");
		virement.setNomBeneficiairePaiement("beneficiaire virement");
		return virement;
	}

	public static MppChequeRistourneVO chequeRistourne(String montant) {
		MppChequeRistourneVO cheque = moyen(new MppChequeRistourneVO(), "6", montant, true);
		cheque.setVosReference("vos reference");
		cheque.setCompteDe("compte de");
		cheque.setEnvoyerA("adresse");
		return cheque;
	}

	public static MppCompensationRistourneVO compensationRistourne(String montant) {
		MppCompensationRistourneVO compensation = moyen(new MppCompensationRistourneVO(), "9", montant, true);
		compensation.setNumeroRemise("12345");
		return compensation;
	}

	/** Les lignes de la requete sur la base du programme (aucune pour une mise a jour). */
	public static List<List<Object>> lignes(String sql, Object... valeurs) throws Exception {
		// Opens a new connection on each call, using the URL in the hibernate.connection.url
		// system property and the user sa. The finally block closes it even when the query throws.
		Connection connexion = DriverManager.getConnection(System.getProperty("hibernate.connection.url"), "sa", "");
		try {
			PreparedStatement requete = connexion.prepareStatement(sql);
			for (int i = 0; i < valeurs.length; i++)
				requete.setObject(i + 1, valeurs[i]);
			List<List<Object>> lignes = new ArrayList<>();
			// execute returns false when the statement yields an update count rather than rows,
			// which gives an empty list.
			if (!requete.execute())
				return lignes;
			ResultSet rs = requete.getResultSet();
			while (rs.next()) {
				List<Object> ligne = new ArrayList<>();
				// Each row becomes a list of all its columns in order, read by 1-based index.
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					ligne.add(rs.getObject(i));
				lignes.add(ligne);
			}
			return lignes;
		} finally {
			connexion.close();
		}
	}

	/** La premiere valeur de la requete, ou null. */
	public static Object lire(String sql, Object... valeurs) throws Exception {
		List<List<Object>> lignes = lignes(sql, valeurs);
		// For example, a count query gives [[2]] and lire returns 2; a query with no rows returns
		// null. Columns after the first, and rows after the first, are ignored.
		return lignes.isEmpty() ? null : lignes.get(0).get(0);
	}

	/** Le premier element de la liste rendue, apres avoir verifie l'absence d'erreur. */
	public static Object premier(IResult res) {
		// Fails the test on any error before reading the value.
		assertEquals("", erreurs(res));
		// Expects the value object to be a non-empty List and returns only its first element.
		return ((List) res.getValueObject()).get(0);
	}

	/** Le code de la premiere erreur, ou null. */
	public static String erreur(IResult res) {
		// Skips info messages and returns the code of the first ErrorMessageItem in message order.
		for (Object message : res.getMessagesItem())
			if (message instanceof ErrorMessageItem)
				return ((IMessageItem) message).getCodeMessage();
		return null;
	}

	/** Les erreurs du resultat, une par ligne : le code, suivi du libelle s'il en a un autre. */
	public static String erreurs(IResult res) {
		StringBuilder texte = new StringBuilder();
		for (Object message : res.getMessagesItem())
			if (message instanceof ErrorMessageItem) {
				String code = ((IMessageItem) message).getCodeMessage(), libelle = ((IMessageItem) message).getLibelleMessage();
				// For example, code X with label X gives "X\n", code A with label B gives "A B\n",
				// and a null label gives the code alone. With no error the result is empty, which
				// is what callers assert.
				texte.append(code).append(libelle == null || libelle.equals(code) ? "" : " " + libelle).append('\n');
			}
		return texte.toString();
	}

	/** La reference de reglement que le positionnement rend en message d'information. */
	public static String refReglement(IResult res) {
		// Matches an info message whose code is exactly refReglement and returns its label, which
		// holds the reference.
		for (Object message : res.getMessagesItem())
			if (message instanceof InfoMessageItem && "refReglement".equals(((IMessageItem) message).getCodeMessage()))
				return ((IMessageItem) message).getLibelleMessage();
		return null;
	}
}
