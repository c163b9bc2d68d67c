/*
 * Shared by the search tests in this package. It makes one claim cheque on receipts of the given
 * amounts and returns the identifiers that the searches look for.
 */
package com.dalrobex.moyenpaiement.recherche;

import static com.dalrobex.moyenpaiement.Outils.*;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/** Les positionnements sinistre que les recherches retrouvent. */
class OutilsRecherche {

	/** Un cheque sinistre positionne par positionnementSansOrd sur des quittances emises au reglement : [idPos, refReglement, numQuittance...]. */
	static String[] positionnementSinistre(String beneficiaire, String... montants) throws Exception {
		List<QuittanceVO> quittances = quittances(false, montants);
		// The positioning amount is the sum of the receipt amounts as a double turned to text,
		// e.g. "100" and "50.5" give "150.5", and "100" and "50" give "150.0".
		double total = 0;
		for (String montant : montants)
			total += Double.parseDouble(montant);
		PositionnementVO pos = positionnementVO("W5252", PositionnementVO.TypeDestinataire.AUTRE, String.valueOf(total), quittances, chequeSinistre());
		pos.setNomBeneficiaire(beneficiaire);
		HashMap params = new HashMap();
		params.put("userId", "UTILTEST");
		IResult res = positionnement().positionnementSansOrd(pos, params, 2L);
		// premier and refReglement take the written positioning and its payment reference from the
		// result. The receipt numbers come from the value objects built here, in the order of the
		// amounts.
		List<String> sortie = new ArrayList<>(Arrays.asList(((PositionnementVO) premier(res)).getIdentifiant(), refReglement(res)));
		for (QuittanceVO quittance : quittances)
			sortie.add(quittance.getNumQuittance());
		return sortie.toArray(new String[0]);
	}
}
