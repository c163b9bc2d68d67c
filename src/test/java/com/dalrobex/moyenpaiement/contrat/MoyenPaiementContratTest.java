/*
 * Exercises the contract default payment-means service over RMI. A valid pair of contracts is
 * saved and then read back by guarantee, by policy and by id, and an invalid pair is refused with
 * a validation error. Each test uses a nanoTime policy number, so rows left by earlier runs do not
 * match its counts or searches.
 */
package com.dalrobex.moyenpaiement.contrat;

import static com.dalrobex.moyenpaiement.Outils.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMoyenPaiementContratUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;

import org.junit.Test;

/** Moyens de paiement par defaut des contrats : enregistrement (1205) et consultation (2205). */
public class MoyenPaiementContratTest {

	private IMppMoyenPaiementContratUC service() throws Exception {
		return (IMppMoyenPaiementContratUC) ProgrammeDeTest.service(IMppMoyenPaiementContratUC.class, "mppMoyenPaiementContrat");
	}

	/**
	 * Only policy, guarantee and mode are set. The consultations below pass null for guarantee and
	 * mode to search by policy alone.
	 */
	private MppContratVO contrat(String police, String garantie, String mode) {
		MppContratVO contrat = new MppContratVO();
		contrat.setNumContrat(police);
		contrat.setCodgarantie(garantie);
		contrat.setModePaiement(mode);
		return contrat;
	}

	@Test
	public void enregistrerPuisConsulter() throws Exception {
		String police = String.valueOf(System.nanoTime());
		MppContratVO virement = contrat(police, "3", "3");
		virement.setRibClient("333456789123456789123456");
		// prelevement sur salaire : le matricule du salarie
		MppContratVO salaire = contrat(police, "RC", "5");
		salaire.setMoisPrelevement("04");
		salaire.setMatricule("E1245");
		// Saves the salary contract first and the transfer second. The first info message carries
		// the generated ids in that same order, which is why ids[1] must equal the id of the
		// second saved contract.
		IResult res = service().enregitrerMoyenContrat(new ArrayList(Arrays.asList(salaire, virement)), null, 1L);

		List<MppContratVO> enregistres = (List<MppContratVO>) res.getValueObject();
		Object[] ids = ((InfoMessageItem) res.getMessagesItem().get(0)).getValues();
		assertEquals(2, ids.length);
		assertEquals(String.valueOf(ids[1]), enregistres.get(1).getId());
		// Both rows must exist for the policy and be stamped with an operation date.
		assertEquals(2L, ((Number) lire("select count(*) from MPP_CONTRAT where NUMCONTRAT = ? and DATOPERATION is not null", police)).longValue());

		// A search by policy and guarantee "3" returns a single contract, the transfer, with its
		// RIB and its mode label filled.
		MppContratVO parGarantie = (MppContratVO) service().consulterMoyenContrat(contrat(police, "3", null), null, 1L).getValueObject();
		assertEquals("333456789123456789123456", parGarantie.getRibClient());
		assertEquals("Virement", parGarantie.getLibelleModePaiement());
		// With the IHM context entry, a search by policy alone returns a list holding both
		// contracts.
		HashMap ihm = new HashMap();
		ihm.put("CONTEXT_SERVICE_IHM", "IHM_SERVICE");
		assertEquals(2, ((List) service().consulterMoyenContrat(contrat(police, null, null), ihm, 1L).getValueObject()).size());
		MppContratVO parId = new MppContratVO();
		parId.setId(String.valueOf(ids[0]));
		// The matricule is checked both in the table and through a consultation by id alone.
		assertEquals("E1245", lire("select MATRICULESALARIE from MPP_CONTRAT where ID=?", ids[0]));
		assertEquals("E1245", ((MppContratVO) service().consulterMoyenContrat(parId, null, 1L).getValueObject()).getMatricule());
	}

	@Test
	public void unContratInvalideEstRefuse() throws Exception {
		String police = String.valueOf(System.nanoTime());
		// prelevement sur salaire (mode 5) : le mois de prelevement est obligatoire
		IResult res = service().enregitrerMoyenContrat(new ArrayList(Arrays.asList(contrat(police, "RC", "2"), contrat(police, "3", "5"))), new HashMap(), 1L);

		// The first message of the result is expected to be the validation error for the mode "5"
		// contract.
		ErrorMessageItem erreur = (ErrorMessageItem) res.getMessagesItem().get(0);
		assertEquals("VALIDATION.OBLIGATOIRE", erreur.getCodeMessage());
		assertEquals("Le champ moisPrelevement est obligatoire", erreur.getLibelleMessage());
		// 2205 : aucun contrat pour la police
		assertEquals("Aucun Contrat trouv\ufffd", erreurs(service().consulterMoyenContrat(contrat(police, null, null), null, 1L)).trim());
	}
}
