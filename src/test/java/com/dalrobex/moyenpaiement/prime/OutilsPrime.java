package com.dalrobex.moyenpaiement.prime;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppCarteMonetiqueVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementSalaireVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

/** Ce que les tests du positionnement prime partagent : quittances emises, positionnements, lecture de la base. */
class OutilsPrime {

	static IMppPositionnementUC positionnement() throws Exception {
		return (IMppPositionnementUC) ProgrammeDeTest.service(IMppPositionnementUC.class, "mppPositionnement");
	}

	/** Un positionnement sur une quittance emise d'abord au quittancement (substitution), du montant total des moyens. */
	static MppPositionnementVO positionnementVO(String branche, MppMoyenPaiementVO... moyens) throws Exception {
		double total = 0;
		for (MppMoyenPaiementVO moyen : moyens) {
			moyen.setDevise("MAD");
			total += Double.parseDouble(moyen.getMntEncaisser());
		}
		String police = String.valueOf(System.nanoTime());
		QuittanceVO emise = new QuittanceVO();
		emise.setNumPolice(police);
		emise.setCodeBranche(branche);
		emise.setCodeTypeIntermediaire("C");
		emise.setCodeIntermediaire("3045");
		emise.setCodeProduit("1");
		emise.setCodClient("90");
		emise.setMntTotalQuittance(String.valueOf(total));
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittance", "localhost:1116");
		MppQuittanceVO quittance = new MppQuittanceVO();
		quittance.setBranche(branche);
		quittance.setNumContrat(police);
		quittance.setNumQuittance(((QuittanceVO) emission.generateQuittance(emise, 1L).getValueObject()).getNumQuittance());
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
		return vo;
	}

	static <T extends MppMoyenPaiementVO> T moyen(T moyen, String mode, String montant, boolean ristourne) {
		moyen.setModePaiement(mode);
		moyen.setMntEncaisser(montant);
		moyen.setTypeQuittance((ristourne ? ITypeQuittance.TypeQuittance.RISTOURNE : ITypeQuittance.TypeQuittance.PRIME).toString());
		return moyen;
	}

	static MppChequeVO cheque(String montant) {
		MppChequeVO cheque = moyen(new MppChequeVO(), "6", montant, false);
		cheque.setNumCheque("12345");
		cheque.setRib("123456789123456789123456");
		cheque.setDatEmission("10/01/2024");
		return cheque;
	}

	static MppVersementEspeceVO espece(String montant) {
		MppVersementEspeceVO espece = moyen(new MppVersementEspeceVO(), "7", montant, false);
		espece.setNomClient("client test");
		espece.setDateVersement("27/02/2024");
		return espece;
	}

	static MppPrelevementVO prelevement(String montant) {
		MppPrelevementVO prelevement = moyen(new MppPrelevementVO(), "4", montant, false);
		prelevement.setDatPrelevement("10/01/2030");
		prelevement.setPeriodicite("1");
		prelevement.setRibClient("001123123456789012345601");
		prelevement.setNomClient("DUPONT Karim");
		return prelevement;
	}

	static MppPrelevementSalaireVO salaire(String montant) {
		MppPrelevementSalaireVO salaire = moyen(new MppPrelevementSalaireVO(), "5", montant, false);
		salaire.setMatricule("E1245");
		salaire.setMoisPrelevement("04");
		salaire.setPeriodicite("1");
		return salaire;
	}

	static MppCarteMonetiqueVO carte(String montant) {
		MppCarteMonetiqueVO carte = moyen(new MppCarteMonetiqueVO(), "8", montant, false);
		carte.setNumTransaction("0888888888888888");
		return carte;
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
