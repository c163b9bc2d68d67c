/*
 * Checks the two lists returned by the referencing service: settlement modes and recovery modes.
 * moyens flattens each result to "Class:code:label " entries in the returned order, so each
 * assertEquals checks content and order together. The class name is read with getSimpleName on
 * each returned value object.
 */
package com.dalrobex.moyenpaiement.sinistre;

import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

public class ReferencementMoyenPaiTest {

	/** "Classe:code:libelle" de chaque moyen rendu, comme les appelants lisent le resultat. */
	private static String moyens(IResult res) {
		// Every entry, the last included, ends with a space, so both expected strings end with
		// one.
		StringBuilder out = new StringBuilder();
		for (MoyenPaiementVO vo : (List<MoyenPaiementVO>) ((List) res.getValueObject()).get(0))
			out.append(vo.getClass().getSimpleName()).append(':').append(vo.getCode()).append(':').append(vo.getLibelle()).append(' ');
		return out.toString();
	}

	@Test
	public void listeLesModesDeReglementEtDeRecuperation() throws Exception {
		// The service is looked up under "listMoyenPaiement" even though it answers both listings.
		IReferencementMoyenPaiUC service = (IReferencementMoyenPaiUC) ProgrammeDeTest.service(IReferencementMoyenPaiUC.class, "listMoyenPaiement");
		// la classe vient de la table du mode (MPS_MODEPAIEMENT.TABLENAME), code et libelle du mode
		assertEquals("MiseAdispositionSinistreVO:1:Mise \u00e0 disposition MondatPostalSinistreVO:2:Mandat postal VirementSinistreVO:3:Virement bancaire "
				+ "ChequeSinistreVO:6:Ch\u00e8que ChequeSinistreBGDVO:7:Ch\u00e8que prestataire SaisieArretSinistreVO:8:Saisie-arr\u00eat "
				+ "CompensationSinistreVO:9:Compensation CompensationRachatAvanceSinistreVO:11:Compensation rachat avance ", moyens(service.listMoyenPaiementReglement(1L)));
		// Recovery reuses codes 3, 8 and 9. Code 3 maps to VirementPrimeVO here but to
		// VirementSinistreVO among settlement modes, so a code alone does not identify the class.
		assertEquals("VirementPrimeVO:3:Virement prime ChequePrimeVO:5:Ch\u00e8que prime SaisieArretSinistreVO:8:Saisie-arr\u00eat CompensationSinistreVO:9:Compensation ",
				moyens(service.listMoyenPaiementRecuperation(1L)));
	}
}
