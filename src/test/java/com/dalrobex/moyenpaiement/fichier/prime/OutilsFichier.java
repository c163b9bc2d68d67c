package com.dalrobex.moyenpaiement.fichier.prime;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneFile;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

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

/** Ce que les tests des fichiers bancaires prime partagent : moyens positionnes, lecture de la base. */
class OutilsFichier {

	static Object service(Class interfaceService, String nom) throws Exception {
		return ProgrammeDeTest.service(interfaceService, nom);
	}

	/** Positionne le moyen sur une quittance nouvellement emise (substitution, 1116) et rend le moyen positionne. */
	static MppMoyenPaiementVO positionner(MppMoyenPaiementVO moyen, String mode, boolean ristourne) throws Exception {
		ProgrammeDeTest.demarrer();
		String police = String.valueOf(System.nanoTime());
		moyen.setModePaiement(mode);
		moyen.setMntEncaisser("100");
		moyen.setDevise("MAD");
		moyen.setTypeQuittance((ristourne ? ITypeQuittance.TypeQuittance.RISTOURNE : ITypeQuittance.TypeQuittance.PRIME).toString());
		QuittanceVO emise = new QuittanceVO();
		emise.setNumPolice(police);
		emise.setCodeBranche("9");
		emise.setCodeTypeIntermediaire("C");
		emise.setCodeIntermediaire("3045");
		emise.setCodeProduit("1");
		emise.setCodClient("90");
		emise.setMntTotalQuittance("100");
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittance", "localhost:1116");
		MppQuittanceVO quittance = new MppQuittanceVO();
		quittance.setNumQuittance(((QuittanceVO) emission.generateQuittance(emise, 1L).getValueObject()).getNumQuittance());
		quittance.setBranche("9");
		quittance.setNumContrat(police);
		quittance.setProduit("1");
		quittance.setCodClient("90");
		quittance.setTypIntermediaire("C");
		quittance.setCodIntermediaire("3045");
		quittance.setMntQuittance("100");
		quittance.setDevise("MAD");
		MppPositionnementVO vo = new MppPositionnementVO();
		vo.setDevise("MAD");
		vo.setUtilisateur("USER");
		vo.setRefMppQuittance(new ArrayList(Arrays.asList(quittance)));
		vo.setRefMppMoyenPaiement(new ArrayList(Arrays.asList(moyen)));
		IResult result = ((IMppPositionnementUC) service(IMppPositionnementUC.class, "mppPositionnement")).positionnement(vo, null, 1L);
		if (!erreurs(result).isEmpty())
			throw new AssertionError(erreurs(result));
		return (MppMoyenPaiementVO) ((MppPositionnementVO) result.getValueObject()).getRefMppMoyenPaiement().get(0);
	}

	/** Le fichier que l'appelant genere : nom a prefixe unique, envoye, contenu ou XXXXXXX attend l'identifiant. */
	static <F extends MppFileBanque> F fichier(F fichier, List<? extends MppLigneFile> lignes) {
		for (MppLigneFile ligne : lignes)
			fichier.addMppLigneFile(ligne);
		fichier.setPrefixeName("F" + System.nanoTime());
		fichier.setStatut("ENVOYER");
		fichier.setDateGeneration(new Date());
		fichier.setNombreLigne(lignes.size());
		fichier.setFile("LOT XXXXXXX".getBytes());
		return fichier;
	}

	/** Le sort 03 (execute) que l'envoi du fichier donne au moyen (mppDefinitionSort, 1103). */
	static void executer(MppMoyenPaiementVO moyen) throws Exception {
		HashMap params = new HashMap();
		params.put("codeSort", "03");
		params.put("entiteMoyPai", moyen);
		IResult result = ((IMppDefinitionSortUC) service(IMppDefinitionSortUC.class, "mppDefinitionSort")).definitionSort(params, 1L);
		if (!erreurs(result).isEmpty())
			throw new AssertionError(erreurs(result));
	}

	/** La premiere valeur de la requete sur la base du programme. */
	static Object lire(String sql, Object... valeurs) throws Exception {
		List<List<Object>> lignes = lignes(sql, valeurs);
		return lignes.isEmpty() ? null : lignes.get(0).get(0);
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

	/** Les messages d'erreur du resultat, code et libelle. */
	static String erreurs(IResult result) {
		StringBuilder texte = new StringBuilder();
		for (Object item : result.getMessagesItem())
			if (item instanceof ErrorMessageItem)
				texte.append(((IMessageItem) item).getCodeMessage()).append(' ').append(((IMessageItem) item).getLibelleMessage()).append('\n');
		return texte.toString();
	}
}
