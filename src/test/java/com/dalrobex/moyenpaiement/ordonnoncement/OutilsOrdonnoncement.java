package com.dalrobex.moyenpaiement.ordonnoncement;

import static org.junit.Assert.assertNull;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.IEmissionQuittance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;

/** Quittances emises chez le substitut du reglement, et le positionnement par cheque qui les regle. */
class OutilsOrdonnoncement {

	static IServiceOrdonnoncement service() throws Exception {
		return (IServiceOrdonnoncement) ProgrammeDeTest.service(IServiceOrdonnoncement.class, IServiceOrdonnoncement.SERVICE_NAME);
	}

	/** Une quittance de reglement (etat 2) par montant, puis le positionnement qui les regle par un cheque. */
	static PositionnementVO positionnement(double... montants) throws Exception {
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittanceRGL", "localhost:1116");
		PositionnementVO pos = new PositionnementVO();
		List<QuittanceVO> quittances = new ArrayList<QuittanceVO>();
		double total = 0;
		for (double montant : montants) {
			com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO rgl = new com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO();
			rgl.setNumQuittance(String.valueOf(System.nanoTime()));
			rgl.setNumSinistre("S" + rgl.getNumQuittance());
			rgl.setCodBranche("9");
			rgl.setTypeQuittance("2");
			rgl.setValTre(String.valueOf(montant));
			emission.generateQuittance(rgl, 1L);
			QuittanceVO quittance = new QuittanceVO();
			quittance.setNumQuittance(rgl.getNumQuittance());
			quittance.setNumDossier(rgl.getNumSinistre());
			quittance.setNatureQuittance(INatureQuittance.NatureQuittance.REGLEMENT);
			quittances.add(quittance);
			total += montant;
		}
		pos.setRefQuittance(quittances);
		pos.setMntTotalQuittance(String.valueOf(total));
		pos.setCodDevise("4");
		pos.setUtilisateur("U0000001");
		pos.setTypeDestinataire(PositionnementVO.TypeDestinataire.AUTRE);
		pos.setNomBeneficiaire("SOCIETE EXEMPLE");
		pos.setCodeService("W5252");
		ChequeSinistreVO cheque = new ChequeSinistreVO();
		cheque.setVosReference("vos ref");
		cheque.setCompteDe("compteDe");
		cheque.setEnvoyerA("envoyerA");
		cheque.setAdresse("adresse");
		List<MoyenPaiementVO> moyens = new ArrayList<MoyenPaiementVO>();
		moyens.add(cheque);
		pos.setRefMoyenPaiement(moyens);
		return pos;
	}

	/** Ordonnancement (action 5000) du positionnement par cheque de quittances de ces montants. */
	static OrdOrdonnoncementVO autoriser(String codeSas, double... montants) throws Exception {
		IResult resultat = service().autorisationOrdonnoncement(positionnement(montants), params("userId", codeSas), 1L);
		assertNull(erreur(resultat));
		return (OrdOrdonnoncementVO) ((List) resultat.getValueObject()).get(0);
	}

	/** L'ordonnancement tel que la recherche (action 5006) le rend. */
	static OrdOrdonnoncementVO lire(Long id) throws Exception {
		OrdOrdonnoncementVO critere = new OrdOrdonnoncementVO();
		critere.setId(id);
		return (OrdOrdonnoncementVO) liste(service().rechercheOrdonnoncement(critere, params("context", "service"), 1L)).get(0);
	}

	/** La liste d'ordonnancements rendue en premier resultat. */
	static List liste(IResult resultat) {
		assertNull(erreur(resultat));
		return (List) ((List) resultat.getValueObject()).get(0);
	}

	static boolean contient(List ordonnancements, Long id) {
		for (Object ord : ordonnancements) {
			if (id.equals(((OrdOrdonnoncementVO) ord).getId()))
				return true;
		}
		return false;
	}

	static HashMap params(Object... clesValeurs) {
		HashMap params = new HashMap();
		for (int i = 0; i < clesValeurs.length; i += 2)
			params.put(clesValeurs[i], clesValeurs[i + 1]);
		return params;
	}

	/** Le premier message d'erreur du resultat, code et libelle, ou null. */
	static String erreur(IResult resultat) {
		for (Object message : resultat.getMessagesItem()) {
			if (message instanceof ErrorMessageItem)
				return ((IMessageItem) message).getCodeMessage() + " " + ((IMessageItem) message).getLibelleMessage();
		}
		return null;
	}
}
