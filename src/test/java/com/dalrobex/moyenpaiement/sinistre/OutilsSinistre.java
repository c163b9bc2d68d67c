package com.dalrobex.moyenpaiement.sinistre;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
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

/** Ce que les tests du positionnement sinistre partagent : quittances emises au reglement, positionnements, lecture de la base. */
class OutilsSinistre {

	static IPositionnementUC positionnement() throws Exception {
		return (IPositionnementUC) ProgrammeDeTest.service(IPositionnementUC.class, "positionnement");
	}

	/** Une quittance emise au reglement (substitution) ; une partie adverse en fait une recuperation. */
	static QuittanceVO emettre(String branche, String montant, boolean recuperation) throws Exception {
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116");
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO rgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		rgl.setNumSinistre(String.valueOf(System.nanoTime()));
		rgl.setCodBranche(branche);
		rgl.setValTre(montant);
		rgl.setTypeQuittance("2");
		rgl.setNumPolice("11111111");
		rgl.setCodProduit("0");
		rgl.setTypIntermediaire("A");
		rgl.setCodIntermediaire("6450");
		if (recuperation)
			rgl.setNomPartieAdverse("partie adverse");
		rgl = (com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO) emission.generateQuittance(rgl, 1L).getValueObject();
		QuittanceVO quittance = new QuittanceVO();
		quittance.setNumQuittance(rgl.getNumQuittance());
		quittance.setNumDossier(rgl.getNumSinistre());
		quittance.setCodeBranche(branche);
		quittance.setNatureQuittance(recuperation ? NatureQuittance.RECUPERATION : NatureQuittance.REGLEMENT);
		return quittance;
	}


	/** Des quittances de la branche 11, une par montant. */
	static List<QuittanceVO> quittances(boolean recuperation, String... montants) throws Exception {
		List<QuittanceVO> liste = new ArrayList<>();
		for (String montant : montants)
			liste.add(emettre("11", montant, recuperation));
		return liste;
	}

	static PositionnementVO positionnementVO(String service, PositionnementVO.TypeDestinataire type, String total, List<QuittanceVO> quittances, MoyenPaiementVO... moyens) {
		PositionnementVO pos = new PositionnementVO();
		pos.setCodDevise("4");
		pos.setUtilisateur("U0000001");
		pos.setTypeDestinataire(type);
		pos.setNomBeneficiaire("SOCIETE EXEMPLE");
		pos.setCodeService(service);
		pos.setMntTotalQuittance(total);
		pos.setRefQuittance(quittances);
		pos.setRefMoyenPaiement(new ArrayList(Arrays.asList(moyens)));
		return pos;
	}

	static String refReglement(IResult res) {
		for (IMessageItem message : (List<IMessageItem>) res.getMessagesItem())
			if (message instanceof InfoMessageItem && "refReglement".equals(message.getCodeMessage()))
				return message.getLibelleMessage();
		return null;
	}

	/** Le texte de la premiere erreur, ou null. */
	static String erreur(IResult res) {
		for (IMessageItem message : (List<IMessageItem>) res.getMessagesItem())
			if (message instanceof ErrorMessageItem)
				return message.getCodeMessage();
		return null;
	}

	/** La premiere valeur de la requete sur la base du programme. */
	static Object valeur(String sql, Object... args) throws Exception {
		try (Connection c = DriverManager.getConnection(System.getProperty("hibernate.connection.url"), "sa", "");
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getObject(1) : null;
			}
		}
	}
}
