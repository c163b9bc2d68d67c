package com.dalrobex.moyenpaiement.synchronisation;

import static com.dalrobex.moyenpaiement.synchronisation.OutilsSynchronisation.*;
import static org.junit.Assert.*;

import com.dalrobex.moyenpaiement.ProgrammeDeTest;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompensationRistourne;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppValidationSynchronisationMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeRistourneVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppCompensationRistourneVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.IEmissionQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.util.ArrayList;
import java.util.Arrays;

import ma.co.omnidata.framework.services.businessInterface.IResult;

import org.junit.Test;

/** Validation-synchronisation des moyens prime (1128) : cheques de ristourne numerotes (sort 03), compensations en sort 01. */
public class MppValidationSynchronisationTest {

	/** Un moyen de ristourne positionne sur une quittance emise au quittancement ; rend l'identifiant du moyen. */
	private Object positionner(MppMoyenPaiementVO moyen) throws Exception {
		ProgrammeDeTest.demarrer();
		IEmissionQuittance emission = (IEmissionQuittance) RmiTools.getInstance().callService(IEmissionQuittance.class, "emissionQuittance", "localhost:1116");
		String police = String.valueOf(System.nanoTime());
		QuittanceVO emise = new QuittanceVO();
		emise.setNumPolice(police);
		emise.setCodeBranche("9");
		emise.setMntTotalQuittance("20");
		MppQuittanceVO quittance = new MppQuittanceVO();
		quittance.setNumQuittance(((QuittanceVO) emission.generateQuittance(emise, 1L).getValueObject()).getNumQuittance());
		quittance.setNumContrat(police);
		quittance.setBranche("9");
		quittance.setProduit("1");
		quittance.setCodClient("90");
		quittance.setTypIntermediaire("C");
		quittance.setCodIntermediaire("3045");
		quittance.setMntQuittance("20");
		quittance.setDevise("MAD");
		moyen.setMntEncaisser("20");
		moyen.setDevise("MAD");
		moyen.setTypeQuittance(ITypeQuittance.TypeQuittance.RISTOURNE.toString());
		MppPositionnementVO pos = new MppPositionnementVO();
		pos.setDevise("MAD");
		pos.setUtilisateur("USER");
		pos.setRefMppQuittance(new ArrayList(Arrays.asList(quittance)));
		pos.setRefMppMoyenPaiement(new ArrayList(Arrays.asList(moyen)));
		IResult res = ((IMppPositionnementUC) ProgrammeDeTest.service(IMppPositionnementUC.class, "mppPositionnement")).positionnement(pos, null, 1L);
		assertEquals("", erreurs(res));
		return lire("select ID from MPP_MOYENPAIEMENT where IDPOS = ?", Long.valueOf(((MppPositionnementVO) res.getValueObject()).getId()));
	}

	private MppChequeRistourneVO cheque() {
		MppChequeRistourneVO cheque = new MppChequeRistourneVO();
		cheque.setModePaiement("6");
		cheque.setVosReference("ref");
		cheque.setCompteDe("compte");
		cheque.setEnvoyerA("adresse");
		return cheque;
	}

	@Test
	public void chequesNumerotesEtCompensationsReglees() throws Exception {
		Object premier = positionner(cheque());
		Object second = positionner(cheque());
		MppCompensationRistourneVO compensation = new MppCompensationRistourneVO();
		compensation.setModePaiement("9");
		compensation.setNumeroRemise("12345");
		Object idCompensation = positionner(compensation);
		IMppValidationSynchronisationMoyPaiUC service = (IMppValidationSynchronisationMoyPaiUC) ProgrammeDeTest.service(IMppValidationSynchronisationMoyPaiUC.class, "mppValidationSynchronisationMoyPai");

		assertEquals("", erreurs(service.validateSynchroniseMoyPaiement(new MppChequeRistourne(), 1L)));
		assertEquals("", erreurs(service.validateSynchroniseMoyPaiement(new MppCompensationRistourne(), 1L)));

		String cheque = "select m.ETAT, c.NUMCHEQUE, c.CODECOMPTE, c.ORDREDEMANDE from MPP_MOYENPAIEMENT m join MPP_CHEQUESINISTRE c on c.IDENTIFIANT = m.ID where m.ID = ?";
		Object[] a = lignes(cheque, premier).get(0);
		Object[] b = lignes(cheque, second).get(0);
		for (Object[] ligne : new Object[][] { a, b }) {
			assertEquals("03", ligne[0]);
			// les cheques prime sont du service W5012 : compte 0001, tranche 1000001-1000500
			int numero = ((Number) ligne[1]).intValue();
			assertTrue("numero " + numero, numero >= 1000001 && numero <= 1000500);
			assertEquals("0001", ligne[2]);
		}
		assertNotEquals(a[1], b[1]);
		assertNotEquals(a[3], b[3]);
		assertEquals(20.0, ((Number) lire("select MONTANT from MPP_SORT where IDMOYPAI = ? and ETAT = '03'", premier)).doubleValue(), 0);
		assertEquals("01", lire("select ETAT from MPP_MOYENPAIEMENT where ID = ?", idCompensation));
		assertEquals("01", lire("select ETAT from MPP_SORT where IDMOYPAI = ? order by ID desc", idCompensation));
	}
}
