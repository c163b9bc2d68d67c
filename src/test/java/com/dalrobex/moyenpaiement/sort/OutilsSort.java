package com.dalrobex.moyenpaiement.sort;

import static com.dalrobex.moyenpaiement.Outils.*;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.MiseAdispositionSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;

import java.util.List;

/** Ce que les tests du sort partagent : positionnements sur des quittances emises, lecture de la base. */
class OutilsSort {

	/** Une quittance de reglement de 1500 positionnee en mise a disposition. */
	static PositionnementVO positionnerSinistre() throws Exception {
		MiseAdispositionSinistreVO mad = new MiseAdispositionSinistreVO();
		mad.setCinBeneficiaire("E322122");
		PositionnementVO vo = positionnementVO("W5252", PositionnementVO.TypeDestinataire.AUTRE, "1500", quittances(false, "1500"), mad);
		// Tests then read the first moyen and the first quittance of the returned positionnement.
		return (PositionnementVO) premier(positionnement().positionnementSansOrd(vo, null, 1L));
	}

	/** Une quittance prime de 8000 positionnee en prelevement bancaire. */
	static MppPositionnementVO positionnerPrime() throws Exception {
		return mppPositionner(mppPositionnementVO("9", prelevement("8000")));
	}

	/** La premiere ligne de la requete, colonnes separees par un espace. */
	static String ligne(String sql) throws Exception {
		List<List<Object>> lignes = lignes(sql);
		// With no rows this returns null, so callers can assertNull or compare without an index
		// error.
		if (lignes.isEmpty())
			return null;
		StringBuilder ligne = new StringBuilder();
		for (Object valeur : lignes.get(0))
			ligne.append(ligne.length() == 0 ? "" : " ").append(valeur);
		return ligne.toString();
	}
}
