package com.dalrobex.moyenpaiement.synchronisation;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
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
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

/** Quittances emises au reglement, cheques sinistre positionnes par le programme, lecture de la base. */
public class OutilsSynchronisation {

	/** Un cheque positionne (sans ordonnancement) sur une quittance emise au reglement : {numQuittance, refReglement}. */
	static String[] positionnerCheque(String service, String utilisateur) throws Exception {
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116");
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO rgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		rgl.setNumSinistre(String.valueOf(System.nanoTime()));
		rgl.setCodBranche("9");
		rgl.setValTre("1500");
		rgl.setTypeQuittance("2");
		rgl = (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) emission.generateQuittance(rgl, 1L).getValueObject();
		QuittanceVO quittance = new QuittanceVO();
		quittance.setNumQuittance(rgl.getNumQuittance());
		quittance.setNumDossier(rgl.getNumSinistre());
		quittance.setNatureQuittance(NatureQuittance.REGLEMENT);
		ChequeSinistreVO cheque = new ChequeSinistreVO();
		cheque.setCompteDe("Client");
		cheque.setVosReference("vos references");
		cheque.setEnvoyerA("adresse");
		PositionnementVO pos = new PositionnementVO();
		pos.setCodDevise("4");
		pos.setUtilisateur(utilisateur);
		pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.AUTRE);
		pos.setNomBeneficiaire("SOCIETE EXEMPLE");
		pos.setCodeService(service);
		pos.setMntTotalQuittance("1500");
		pos.setRefQuittance(new ArrayList(Arrays.asList(quittance)));
		pos.setRefMoyenPaiement(new ArrayList(Arrays.asList(cheque)));
		IPositionnementUC positionnement = (IPositionnementUC) ProgrammeDeTest.service(IPositionnementUC.class, "positionnement");
		IResult res = positionnement.positionnementSansOrd(pos, new HashMap(), 1L);
		for (Object message : res.getMessagesItem())
			if ("refReglement".equals(((IMessageItem) message).getCodeMessage()))
				return new String[] { quittance.getNumQuittance(), ((IMessageItem) message).getLibelleMessage() };
		throw new AssertionError("positionnement refuse : " + erreurs(res));
	}

	/** Le champ (refReglement, modReglement) de la quittance telle que le reglement la garde ; la substitution n'a pas d'accesseur. */
	static Object quittanceRgl(String numQuittance, String champ) throws Exception {
		ISearchQuittance recherche = (ISearchQuittance) RmiTools.getInstance().callService(ISearchQuittance.class, "searchQuittanceRGL", "localhost:1116");
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO critere = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		critere.setNumQuittance(numQuittance);
		Object quittance = ((List) recherche.searchQuittanceReglement(critere, new HashMap()).getValueObject()).get(0);
		Field field = quittance.getClass().getDeclaredField(champ);
		field.setAccessible(true);
		return field.get(quittance);
	}

	/** Les lignes de la requete sur la base du programme (aucune pour une mise a jour). */
	public static List<Object[]> lignes(String sql, Object... valeurs) throws Exception {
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

	public static Object lire(String sql, Object... valeurs) throws Exception {
		List<Object[]> lignes = lignes(sql, valeurs);
		return lignes.isEmpty() ? null : lignes.get(0)[0];
	}

	/** Les messages d'erreur du resultat, un par ligne. */
	public static String erreurs(IResult res) {
		StringBuilder texte = new StringBuilder();
		for (Object message : res.getMessagesItem())
			if (message instanceof ErrorMessageItem)
				texte.append(((IMessageItem) message).getCodeMessage()).append('\n');
		return texte.toString();
	}
}
