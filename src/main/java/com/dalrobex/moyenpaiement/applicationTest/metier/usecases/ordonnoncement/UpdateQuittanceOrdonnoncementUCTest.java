/*
 * Sends an ordonnancement carrying a positionnement, one quittance and one cheque to the remote
 * majQuittanceOrdonnancement operation. testdoExecuter builds the positionnement for an ASSURE
 * recipient, attaches the quittance list and the cheque, and wraps it in an ordonnancement with id
 * 3 and a creation date. It then fills params with a date range, payment mode "6" and the doUpDate
 * context. Unlike the payment-method update test, no delegation or state is set on the
 * ordonnancement. Error messages in the shared result fail the test in both the finally block and
 * tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ChequeSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestUC;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class UpdateQuittanceOrdonnoncementUCTest extends TestUC{

	public UpdateQuittanceOrdonnoncementUCTest() {
		super("ne pas generer de quittance");
	}

	public void setUp() throws Exception {
	}

	public void tearDown() throws Exception {
		if (result.hasErrorMessages())
			fail(super.MessageErreur(result).getCodeMessage() + " "
					+ super.MessageErreur(result).getLibelleMessage());

	}

	public void testdoExecuter() {
		try {
			PositionnementVO positionnementVO = new PositionnementVO();
			positionnementVO.setCodDevise("4");
			positionnementVO.setUtilisateur("USER");
			// ASSURE as recipient type is what sets this test apart from the payment-method
			// update, which uses INTERMEDIAIRE.
			positionnementVO.setTypeDestinataire(PositionnementVO.TypeDestinataire.ASSURE);
			positionnementVO.setNomBeneficiaire("Omar");
			positionnementVO.setCodeService("W5012");
			positionnementVO.setDatOperation("13/06/2011");
			positionnementVO.setMntTotalQuittance("2.2");
			List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();
			QuittanceVO quittanceVO = new QuittanceVO();
			quittanceVO.setNumQuittance("002201106820346");
			quittanceVO.setNumDossier("002210007012004007887");
			quittanceVO.setNatureQuittance(INatureQuittance.NatureQuittance.REGLEMENT);
			quittanceVO.setNumContrat("11111111");
			listQuittanceVO.add(quittanceVO);
			// The single quittance goes in as a list; its number differs from the one used in the
			// payment-method update test.
			positionnementVO.setRefQuittance(listQuittanceVO);

			// Moyens de paiement

			List<MoyenPaiementVO> refMoyenPaiement = new ArrayList<MoyenPaiementVO>();
			CompensationSinistreVO compensation = new CompensationSinistreVO();
			compensation.setMntRegle("2.2");
			ChequeSinistreVO cheque = new ChequeSinistreVO();
			cheque.setAdresse("Adresse mise a jour");
			cheque.setBarre("O");
			cheque.setCodeService("W5012");
			cheque.setCompteDe("samir ");
			cheque.setDetailReglement("detail samir");
			cheque.setEnvoyerA("envoyer A samir");
			cheque.setVosReference("nouvelle reference de samir");
			// Mode "6" is the value later sent as moyPai, so the payment mode in params matches
			// the cheque in the list.
			cheque.setModeReglement("6");

			compensation.setCode("code");
			compensation.setModeReglement("9");
			compensation.setNumeroRemise("123123");
			// Only the cheque is added, so the positionnement carries exactly one payment method.
			refMoyenPaiement.add(cheque);

			positionnementVO.setRefMoyenPaiement(refMoyenPaiement);

			// Ordonnancement mise a jour

			OrdOrdonnoncementVO ordonnoncementVO = new OrdOrdonnoncementVO();
			// Id 3 names the ordonnancement whose quittance is updated.
			ordonnoncementVO.setId(new Long(3));
			SimpleDateFormat formatter;
			formatter = new SimpleDateFormat("dd/mm/yyyy");
			// Calendar months start at 0, so (2011, 2, 10) is 10 March 2011 at midnight in the
			// default time zone.
			GregorianCalendar gc = new GregorianCalendar(2011, 2, 10);
			ordonnoncementVO.setDatecreation(gc.getTime());

			ordonnoncementVO.setPositionnement(positionnementVO);

			// dateDebut and dateFin hold the same instant, so the range covers a single point in
			// time.
			params.put("dateDebut", gc.getTime());
			params.put("dateFin", gc.getTime());
			params.put("moyPai", "6");

			IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement) rmiTools
					.callService(IServiceOrdonnoncement.class,
							"serviceOrdonnoncement", "172.22.25.193:1109");
			// The context is added just before the call so it travels in the same map as the dates
			// and mode.
			params.put("context", "doUpDate");
			result = serviceOrdonnoncement.majQuittanceOrdonnancement(
					ordonnoncementVO, params, 1L);
			System.out.println("fin de mise \ufffd jour");
		}catch (Exception e) {
			fail(e.getMessage());
		}

		finally {
			if (result.hasErrorMessages())
				fail(MessageErreur(result).getCodeMessage());
			else {
				System.out.println("Service mise \ufffd jour termin\ufffd");
				
			}
		}
	}

	@Override
	public Class getClassUC() {
		// getClassUC returns this test class itself, not a use-case class.
		return UpdateQuittanceOrdonnoncementUCTest.class;
	}
}
