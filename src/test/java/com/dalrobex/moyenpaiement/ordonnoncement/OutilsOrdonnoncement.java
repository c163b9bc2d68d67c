package com.dalrobex.moyenpaiement.ordonnoncement;

import static com.dalrobex.moyenpaiement.Outils.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/** Le service d'ordonnancement, et le positionnement par cheque de quittances de reglement qu'il ordonnance. */
class OutilsOrdonnoncement {

	static IServiceOrdonnoncement service() throws Exception {
		return (IServiceOrdonnoncement) ProgrammeDeTest.service(IServiceOrdonnoncement.class, IServiceOrdonnoncement.SERVICE_NAME);
	}

	/** Le positionnement par un cheque de quittances de reglement, une par montant. */
	static PositionnementVO positionnement(double... montants) throws Exception {
		// Each amount becomes its own quittance text, and the total is their sum as text. For
		// example, (100, 50.5) gives "100.0" and "50.5" with a total of "150.5".
		String[] textes = new String[montants.length];
		double total = 0;
		for (int i = 0; i < montants.length; i++) {
			textes[i] = String.valueOf(montants[i]);
			total += montants[i];
		}
		return positionnementVO("W5252", PositionnementVO.TypeDestinataire.AUTRE, String.valueOf(total), quittances(false, textes), chequeSinistre());
	}

	/** Ordonnancement (action 5000) du positionnement par cheque de quittances de ces montants. */
	static OrdOrdonnoncementVO autoriser(String codeSas, double... montants) throws Exception {
		// The SAS code is sent as the userId parameter. Only the first result is kept.
		return (OrdOrdonnoncementVO) premier(service().autorisationOrdonnoncement(positionnement(montants), params("userId", codeSas), 1L));
	}

	/** L'ordonnancement tel que la recherche (action 5006) le rend. */
	static OrdOrdonnoncementVO lire(Long id) throws Exception {
		OrdOrdonnoncementVO critere = new OrdOrdonnoncementVO();
		critere.setId(id);
		// get(0) throws if the search finds nothing, so the id must exist.
		return (OrdOrdonnoncementVO) liste(service().rechercheOrdonnoncement(critere, params("context", "service"), 1L)).get(0);
	}

	/** La recherche (action 5006) des ordonnancements d'une quittance. */
	static IResult rechercheParQuittance(String numQuittance) throws Exception {
		QuittanceVO quittance = new QuittanceVO();
		quittance.setNumQuittance(numQuittance);
		OrdOrdonnoncementVO critere = new OrdOrdonnoncementVO();
		critere.setPositionnement(new PositionnementVO());
		// The copy makes the list modifiable, because Arrays.asList alone has a fixed size.
		critere.getPositionnement().setRefQuittance(new ArrayList(Arrays.asList(quittance)));
		return service().rechercheOrdonnoncement(critere, params("context", "service"), 1L);
	}

	/** La liste d'ordonnancements rendue en premier resultat. */
	static List liste(IResult resultat) {
		return (List) premier(resultat);
	}

	/**
	 * A null id throws NullPointerException. Every element must be an OrdOrdonnoncementVO.
	 */
	static boolean contient(List ordonnancements, Long id) {
		for (Object ord : ordonnancements) {
			if (id.equals(((OrdOrdonnoncementVO) ord).getId()))
				return true;
		}
		return false;
	}

	/**
	 * Keys and values alternate, so params("userId", "U1") gives {userId=U1}. An odd count throws
	 * on the last key. A repeated key keeps its last value.
	 */
	static HashMap params(Object... clesValeurs) {
		HashMap params = new HashMap();
		for (int i = 0; i < clesValeurs.length; i += 2)
			params.put(clesValeurs[i], clesValeurs[i + 1]);
		return params;
	}
}
