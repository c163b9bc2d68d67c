/*
 * Sends a full ordonnancement, with its positionnement, one quittance and one payment method, to
 * the remote majOrdonancement operation. testdoExecuter builds the positionnement, attaches the
 * quittance list and a compensation as the payment method, and wraps it in an ordonnancement with
 * a fixed id, creation date, delegation and OBSOLETE state. It then puts a date range, a payment
 * mode and the doUpDate context into params before the call. The finally block and tearDown both
 * turn error messages in the shared result into failures.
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

public class UpdateOrdonnancementMoyPaiUCTest extends TestUC{

	public UpdateOrdonnancementMoyPaiUCTest() {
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
			// Currency, amount and operation date are set as strings, for example "2.2" and
			// "13/06/2011".
			positionnementVO.setCodDevise("4");
			positionnementVO.setUtilisateur("USER");
			// The recipient type is INTERMEDIAIRE here, which is the main difference from the
			// quittance update test.
			positionnementVO.setTypeDestinataire(PositionnementVO.TypeDestinataire.INTERMEDIAIRE);
			positionnementVO.setNomBeneficiaire("Omar");
			positionnementVO.setCodeService("W5012");
			positionnementVO.setDatOperation("13/06/2011");
			positionnementVO.setMntTotalQuittance("2.2");
			List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();
			QuittanceVO quittanceVO = new QuittanceVO();
			quittanceVO.setNumQuittance("002201106820340");
			quittanceVO.setNumDossier("002210007012004007887");
			quittanceVO.setNatureQuittance(INatureQuittance.NatureQuittance.REGLEMENT);
			quittanceVO.setNumContrat("11111111");
			listQuittanceVO.add(quittanceVO);
			// The positionnement holds a one-element quittance list, and its total "2.2" equals
			// the settled amount given to the compensation below.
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
			cheque.setModeReglement("6");

			compensation.setCode("code");
			compensation.setModeReglement("9");
			compensation.setNumeroRemise("123123");
			// Only the compensation enters the list, so the positionnement carries exactly one
			// payment method, with mode "9".
			refMoyenPaiement.add(compensation);

			positionnementVO.setRefMoyenPaiement(refMoyenPaiement);



			// Ordonnancement mise a jour

			OrdOrdonnoncementVO ordonnoncementVO = new OrdOrdonnoncementVO();
			// Id 3 names the ordonnancement to update, and the same id is used by the quittance
			// update test.
			ordonnoncementVO.setId(new Long(3));
			SimpleDateFormat formatter;
			formatter = new SimpleDateFormat("dd/mm/yyyy");
			// Calendar months start at 0, so (2011, 2, 10) is 10 March 2011 at midnight in the
			// default time zone.
			GregorianCalendar gc = new GregorianCalendar(2011,2,10);
			ordonnoncementVO.setDatecreation(gc.getTime());
			ordonnoncementVO.setDelegationId(new Long(2));
			// The state is set to OBSOLETE on the ordonnancement sent for update.
			OrdOrdonnoncementVO.EtatOrdEnum etatOrd = OrdOrdonnoncementVO.EtatOrdEnum.OBSOLETE;
			ordonnoncementVO.setEtatOrd(etatOrd);
			ordonnoncementVO.setPositionnement(positionnementVO);

			// The same instant is used for dateDebut and dateFin, so the range covers a single
			// point in time.
			params.put("dateDebut", gc.getTime());
			params.put("dateFin", gc.getTime());
			// "9" matches the payment mode set on the compensation above.
			params.put("moyPai", "9");

			IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement) rmiTools
					.callService(IServiceOrdonnoncement.class,
							"serviceOrdonnoncement", "172.22.25.193:1109");
			// The context is put after the lookup and before the call, so it is part of the map
			// the service receives.
			params.put("context", "doUpDate");
			result = serviceOrdonnoncement.majOrdonancement(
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
		// getClassUC returns this test class itself rather than a use-case class.
		return UpdateOrdonnancementMoyPaiUCTest.class;
	}
}
