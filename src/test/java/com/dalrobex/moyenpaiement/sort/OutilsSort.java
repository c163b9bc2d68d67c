package com.dalrobex.moyenpaiement.sort;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MiseAdispositionSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

/** Ce que les tests du sort partagent : positionnements sur des quittances emises, lecture de la base. */
class OutilsSort {

	/** Une quittance de reglement emise (substitution) de 1500, puis positionnee en mise a disposition. */
	static PositionnementVO positionnerSinistre(String numQuittance) throws Exception {
		ProgrammeDeTest.demarrer();
		com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO emise = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
		emise.setNumQuittance(numQuittance);
		emise.setNumSinistre("S" + numQuittance);
		emise.setNumPolice("11111111");
		emise.setCodBranche("9");
		emise.setValTre("1500");
		emise.setTypeQuittance("2");
		((IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116")).generateQuittance(emise, 1L);
		QuittanceVO quittance = new QuittanceVO();
		quittance.setNumQuittance(numQuittance);
		quittance.setNumDossier("S" + numQuittance);
		quittance.setCodeBranche("9");
		quittance.setNatureQuittance(INatureQuittance.NatureQuittance.REGLEMENT);
		MiseAdispositionSinistreVO mad = new MiseAdispositionSinistreVO();
		mad.setCinBeneficiaire("E322122");
		PositionnementVO vo = new PositionnementVO();
		vo.setCodDevise("4");
		vo.setUtilisateur("U0000001");
		vo.setTypeDestinataire(PositionnementVO.TypeDestinataire.AUTRE);
		vo.setNomBeneficiaire("SOCIETE EXEMPLE");
		vo.setCodeService("W5012");
		vo.setMntTotalQuittance("1500");
		vo.setRefQuittance(new ArrayList(Arrays.asList(quittance)));
		vo.setRefMoyenPaiement(new ArrayList(Arrays.asList(mad)));
		IResult res = ((IPositionnementUC) ProgrammeDeTest.service(IPositionnementUC.class, "positionnement")).positionnementSansOrd(vo, null, 1L);
		return (PositionnementVO) ((List) res.getValueObject()).get(0);
	}

	/** Une quittance prime de 8000 emise (substitution), puis positionnee en prelevement bancaire. */
	static MppPositionnementVO positionnerPrime() throws Exception {
		ProgrammeDeTest.demarrer();
		com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO emise = new com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO();
		emise.setNumPolice("100070107434236");
		emise.setMntTotalQuittance("8000");
		emise = (com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO) ((com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance) RmiTools
				.getInstance().callService(com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance.class, "emissionQuittance", "localhost:1116"))
				.generateQuittance(emise, 1L).getValueObject();
		MppQuittanceVO quittance = new MppQuittanceVO();
		quittance.setNumQuittance(emise.getNumQuittance());
		quittance.setNumContrat("100070107434236");
		quittance.setBranche("11");
		quittance.setProduit("367");
		quittance.setCodClient("90");
		quittance.setTypIntermediaire("A");
		quittance.setCodIntermediaire("1786");
		quittance.setMntQuittance("8000");
		quittance.setDevise("MAD");
		MppPrelevementVO prelevement = new MppPrelevementVO();
		prelevement.setDatPrelevement(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		prelevement.setRibClient("225825019105012601012640");
		prelevement.setNomClient("DUPONT Karim");
		prelevement.setPeriodicite("U");
		prelevement.setDevise("MAD");
		prelevement.setMntEncaisser("8000");
		prelevement.setModePaiement("4");
		prelevement.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		MppPositionnementVO vo = new MppPositionnementVO();
		vo.setDevise("MAD");
		vo.setUtilisateur("USER");
		vo.setRefMppQuittance(new ArrayList(Arrays.asList(quittance)));
		vo.setRefMppMoyenPaiement(new ArrayList(Arrays.asList(prelevement)));
		return (MppPositionnementVO) ((IMppPositionnementUC) ProgrammeDeTest.service(IMppPositionnementUC.class, "mppPositionnement")).positionnement(vo, null, 1L).getValueObject();
	}

	/** La premiere ligne de la requete, colonnes separees par un espace. */
	static String ligne(String sql) throws Exception {
		try (Connection connexion = DriverManager.getConnection(System.getProperty("hibernate.connection.url"), "sa", "")) {
			ResultSet rs = connexion.createStatement().executeQuery(sql);
			if (!rs.next())
				return null;
			StringBuilder ligne = new StringBuilder(String.valueOf(rs.getObject(1)));
			for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
				ligne.append(' ').append(rs.getObject(i));
			return ligne.toString();
		}
	}

	/** Le code du dernier message d'erreur, null sans erreur. */
	static String erreur(IResult res) {
		String code = null;
		for (Object message : res.getMessagesItem())
			if (message instanceof ErrorMessageItem)
				code = ((ErrorMessageItem) message).getCodeMessage();
		return code;
	}
}
