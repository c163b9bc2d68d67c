package com.dalrobex.moyenpaiement.recherche;

import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;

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

/** Ce que les recherches partagent : positionnements faits par les services, lecture et ecriture de la base. */
class OutilsRecherche {

	/** Un cheque sinistre positionne par positionnementSansOrd sur des quittances emises au reglement : [idPos, refReglement, numQuittance...]. */
	static String[] positionnementSinistre(String beneficiaire, String... montants) throws Exception {
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116");
		List<QuittanceVO> quittances = new ArrayList<>();
		double total = 0;
		for (String montant : montants) {
			com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO rgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
			rgl.setNumSinistre(String.valueOf(System.nanoTime()));
			rgl.setCodBranche("11");
			rgl.setValTre(montant);
			rgl.setTypeQuittance("2");
			rgl.setNumPolice("11111111");
			rgl.setCodProduit("0");
			rgl.setTypIntermediaire("A");
			rgl.setCodIntermediaire("6450");
			rgl = (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) emission.generateQuittance(rgl, 1L).getValueObject();
			QuittanceVO quittance = new QuittanceVO();
			quittance.setNumQuittance(rgl.getNumQuittance());
			quittance.setNumDossier(rgl.getNumSinistre());
			quittance.setCodeBranche("11");
			quittance.setNatureQuittance(NatureQuittance.REGLEMENT);
			quittances.add(quittance);
			total += Double.parseDouble(montant);
		}
		ChequeSinistreVO cheque = new ChequeSinistreVO();
		cheque.setCompteDe("Client Exemple");
		cheque.setEnvoyerA("adresse");
		cheque.setVosReference("vos references");
		PositionnementVO pos = new PositionnementVO();
		pos.setCodDevise("4");
		pos.setUtilisateur("U0000001");
		pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.AUTRE);
		pos.setNomBeneficiaire(beneficiaire);
		pos.setCodeService("W5252");
		pos.setMntTotalQuittance(String.valueOf(total));
		pos.setRefQuittance(quittances);
		pos.setRefMoyenPaiement(new ArrayList(Arrays.asList(cheque)));
		HashMap params = new HashMap();
		params.put("userId", "UTILTEST");
		IResult res = ((IPositionnementUC) ProgrammeDeTest.service(IPositionnementUC.class, "positionnement")).positionnementSansOrd(pos, params, 2L);
		List<String> sortie = new ArrayList<>(Arrays.asList(((PositionnementVO) premier(res)).getIdentifiant(), null));
		for (Object message : res.getMessagesItem())
			if (message instanceof InfoMessageItem && "refReglement".equals(((IMessageItem) message).getCodeMessage()))
				sortie.set(1, ((IMessageItem) message).getLibelleMessage());
		for (QuittanceVO quittance : quittances)
			sortie.add(quittance.getNumQuittance());
		return sortie.toArray(new String[0]);
	}

	/** Un positionnement prime par mppPositionnement sur une quittance de la police emise au quittancement ; rend son identifiant. */
	static String positionnementPrime(String police, MppMoyenPaiementVO... moyens) throws Exception {
		ProgrammeDeTest.demarrer();
		double total = 0;
		for (MppMoyenPaiementVO moyen : moyens) {
			moyen.setDevise("MAD");
			moyen.setTypeQuittance("PRIME");
			total += Double.parseDouble(moyen.getMntEncaisser());
		}
		com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO qtc = new com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO();
		qtc.setNumPolice(police);
		qtc.setCodeBranche("9");
		qtc.setCodeTypeIntermediaire("C");
		qtc.setCodeIntermediaire("3045");
		qtc.setCodeProduit("1");
		qtc.setCodClient("90");
		qtc.setMntTotalQuittance(String.valueOf(total));
		qtc = (com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO) ((com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance) RmiTools
				.getInstance().callService(com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance.class, "emissionQuittance", "localhost:1116"))
				.generateQuittance(qtc, 1L).getValueObject();
		MppQuittanceVO quittance = new MppQuittanceVO();
		quittance.setBranche("9");
		quittance.setNumContrat(police);
		quittance.setNumQuittance(qtc.getNumQuittance());
		quittance.setProduit("1");
		quittance.setCodClient("90");
		quittance.setTypIntermediaire("C");
		quittance.setCodIntermediaire("3045");
		quittance.setMntQuittance(String.valueOf(total));
		quittance.setDevise("MAD");
		MppPositionnementVO vo = new MppPositionnementVO();
		vo.setDevise("MAD");
		vo.setUtilisateur("USER");
		vo.setRefMppQuittance(new ArrayList(Arrays.asList(quittance)));
		vo.setRefMppMoyenPaiement(new ArrayList(Arrays.asList(moyens)));
		IResult res = ((IMppPositionnementUC) ProgrammeDeTest.service(IMppPositionnementUC.class, "mppPositionnement")).positionnement(vo, null, 1L);
		assertNull(erreur(res), erreur(res));
		return ((MppPositionnementVO) res.getValueObject()).getId();
	}

	/** Le premier element de la liste rendue, apres avoir verifie l'absence d'erreur. */
	static Object premier(IResult res) {
		assertNull(erreur(res), erreur(res));
		return ((List) res.getValueObject()).get(0);
	}

	/** Le code de la premiere erreur, ou null. */
	static String erreur(IResult res) {
		for (Object message : res.getMessagesItem())
			if (message instanceof ErrorMessageItem)
				return ((IMessageItem) message).getCodeMessage();
		return null;
	}

	static List<List<Object>> lignes(String sql, Object... valeurs) throws Exception {
		try (Connection connexion = DriverManager.getConnection(System.getProperty("hibernate.connection.url"), "sa", "");
				PreparedStatement requete = connexion.prepareStatement(sql)) {
			for (int i = 0; i < valeurs.length; i++)
				requete.setObject(i + 1, valeurs[i]);
			List<List<Object>> lignes = new ArrayList<>();
			ResultSet rs = requete.executeQuery();
			while (rs.next()) {
				List<Object> ligne = new ArrayList<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					ligne.add(rs.getObject(i));
				lignes.add(ligne);
			}
			return lignes;
		}
	}

	static void executer(String sql, Object... valeurs) throws Exception {
		try (Connection connexion = DriverManager.getConnection(System.getProperty("hibernate.connection.url"), "sa", "");
				PreparedStatement requete = connexion.prepareStatement(sql)) {
			for (int i = 0; i < valeurs.length; i++)
				requete.setObject(i + 1, valeurs[i]);
			requete.executeUpdate();
		}
	}
}
