package com.dalrobex.moyenpaiement.fichier.sinistre;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.*;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IValidationSynchronisationMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

/** Quittances emises au reglement et positionnees sans ordonnancement (W5252, branche 11), fichiers bancaires, lecture de la base. */
class OutilsFichier {

	/** Les rangees {ligne, depot, ...} rendues par une recherche de lignes. */
	static List<Object[]> rangees(IResult res) {
		return (List<Object[]>) ((List) res.getValueObject()).get(0);
	}

	static String reference(Object ligne) {
		if (ligne instanceof LigneVirement)
			return ((LigneVirement) ligne).getReferenceClientDonneurOrdre();
		return ligne instanceof LigneMiseAdisposition ? ((LigneMiseAdisposition) ligne).getRefStructuree() : ((LigneMondatPostal) ligne).getRefStructuree();
	}

	static List<String> references(List<Object[]> rangees) {
		List<String> refs = new ArrayList<>();
		for (Object[] rangee : rangees)
			refs.add(reference(rangee[0]));
		return refs;
	}

	/** Le fichier que l'appelant genere : les lignes selectionnees des references donnees, statut ENVOYER. */
	static <F extends FileBanque> F fichier(F fichier, String nom, List<Object[]> rangees, String... refs) {
		for (Object[] rangee : rangees)
			if (Arrays.asList(refs).contains(reference(rangee[0])))
				fichier.addLigneFile((LigneFile) rangee[0]);
		fichier.setPrefixeName(nom);
		fichier.setStatut("ENVOYER");
		fichier.setDateGeneration(new Date());
		fichier.setNombreLigne(refs.length);
		fichier.setMontantTotalFichier(300.0);
		return fichier;
	}

	/** La validation-synchronisation du jour (130) : virement 01, mise a disposition et mandat 03. */
	static String valider(MoyenPaiement type) throws Exception {
		return erreurs(((IValidationSynchronisationMoyPaiUC) ProgrammeDeTest.service(IValidationSynchronisationMoyPaiUC.class, "validationSynchronisationMoyPai")).validateSynchroniseMoyPaiement(type, 1L));
	}

	/** Positionne le moyen sur une quittance neuve : {numQuittance, refReglement}. */
	static String[] positionner(MoyenPaiementVO moyen, String montant) throws Exception {
		return positionner(moyen, montant, "U0000001");
	}

	/** Positionne le moyen sur une quittance neuve, l'utilisateur GF garde son nom : {numQuittance, refReglement}. */
	static String[] positionner(MoyenPaiementVO moyen, String montant, String utilisateur) throws Exception {
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116");
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO rgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		rgl.setNumSinistre(String.valueOf(System.nanoTime()));
		rgl.setCodBranche("11");
		rgl.setValTre(montant);
		rgl.setTypeQuittance("2");
		rgl = (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) emission.generateQuittance(rgl, 1L).getValueObject();
		QuittanceVO quittance = new QuittanceVO();
		quittance.setNumQuittance(rgl.getNumQuittance());
		quittance.setNumDossier(rgl.getNumSinistre());
		quittance.setCodeBranche("11");
		quittance.setNatureQuittance(NatureQuittance.REGLEMENT);
		PositionnementVO pos = new PositionnementVO();
		pos.setCodDevise("4");
		pos.setUtilisateur(utilisateur);
		pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.AUTRE);
		pos.setNomBeneficiaire("SOCIETE EXEMPLE");
		pos.setCodeService("W5252");
		pos.setMntTotalQuittance(montant);
		pos.setRefQuittance(new ArrayList(Arrays.asList(quittance)));
		pos.setRefMoyenPaiement(new ArrayList(Arrays.asList(moyen)));
		IPositionnementUC positionnement = (IPositionnementUC) ProgrammeDeTest.service(IPositionnementUC.class, "positionnement");
		IResult res = positionnement.positionnementSansOrd(pos, new HashMap(), 1L);
		for (Object message : res.getMessagesItem())
			if ("refReglement".equals(((IMessageItem) message).getCodeMessage()))
				return new String[] { quittance.getNumQuittance(), ((IMessageItem) message).getLibelleMessage() };
		throw new AssertionError("positionnement refuse : " + erreurs(res));
	}

	/** Un champ de la quittance gardee par le reglement (la substitution n'a pas tous les accesseurs). */
	static Object quittanceRgl(String numQuittance, String champ) throws Exception {
		ISearchQuittance recherche = (ISearchQuittance) RmiTools.getInstance().callService(ISearchQuittance.class, "searchQuittanceRGL", "localhost:1116");
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO critere = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		critere.setNumQuittance(numQuittance);
		Object quittance = ((List) recherche.searchQuittanceReglement(critere, new HashMap()).getValueObject()).get(0);
		Field field = quittance.getClass().getDeclaredField(champ);
		field.setAccessible(true);
		return field.get(quittance);
	}

	static List<Object[]> lignes(String sql, Object... valeurs) throws Exception {
		try (Connection connexion = DriverManager.getConnection(System.getProperty("hibernate.connection.url"), "sa", "");
				PreparedStatement requete = connexion.prepareStatement(sql)) {
			for (int i = 0; i < valeurs.length; i++)
				requete.setObject(i + 1, valeurs[i]);
			List<Object[]> lignes = new ArrayList<>();
			if (!requete.execute())
				return lignes;
			ResultSet rs = requete.getResultSet();
			while (rs.next()) {
				Object[] ligne = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < ligne.length; i++)
					ligne[i] = rs.getObject(i + 1);
				lignes.add(ligne);
			}
			return lignes;
		}
	}

	static Object lire(String sql, Object... valeurs) throws Exception {
		List<Object[]> lignes = lignes(sql, valeurs);
		return lignes.isEmpty() ? null : lignes.get(0)[0];
	}

	/** Les messages d'erreur du resultat, un par ligne. */
	static String erreurs(IResult res) {
		StringBuilder texte = new StringBuilder();
		for (Object message : res.getMessagesItem())
			if (message instanceof ErrorMessageItem)
				texte.append(((IMessageItem) message).getCodeMessage()).append('\n');
		return texte.toString();
	}
}
