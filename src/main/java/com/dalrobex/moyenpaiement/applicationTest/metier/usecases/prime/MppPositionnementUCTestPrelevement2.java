/*
 * Integration test that positions one direct-debit payment smaller than the receipt amount against
 * a premium receipt via a remote service. setUp first removes any existing positioning of that
 * receipt over RMI. It then builds the receipt and the debit inline into the shared
 * mppPositionnementVO. testdoExecuter submits the VO and keeps the returned outcome in the
 * inherited result field. tearDown re-checks that field after the test, so an error result from
 * either call fails the run.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestPrelevement2 extends MppTestUC {

	// ===========================================================
	// Champs
	// ===========================================================

	Utilisateur utilisateur;
	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
	/**
	 * Formats the debit date with two-digit day and month and a four-digit year, separated by
	 * slashes.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Holds just the receipt number used to target the delete call in setUp.
	 */
	MppQuittanceVO qtcDelete = new MppQuittanceVO();
	/**
	 * Map passed to the delete service with one "code" entry added in setUp.
	 */
	HashMap params = new HashMap();

	protected void setUp() throws Exception {

		qtcDelete.setNumQuittance("00210001200905133148");
		params.put("code", "-1");
		//Supprimer le positionnement existant de la quittance
		IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC)rmiTools.callService(IMppDeletePositionnementUC.class,"mppDeletePositionnement","203.0.113.10:1109");
		// Stores the delete outcome in result; if the positioning call never assigns result, this
		// is the value the finally block and tearDown inspect.
		result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
		mppPositionnementVO.setDevise("MAD");
		mppPositionnementVO.setUtilisateur("USER");
		MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
		mppQuittanceVO.setBranche("9");
		mppQuittanceVO.setNumContrat("100070107735091");
		// Must equal the number given to qtcDelete so that the positioning being submitted is the
		// one just cleared.
		mppQuittanceVO.setNumQuittance("00210001200905133148");
		mppQuittanceVO.setProduit("1");
		mppQuittanceVO.setCodClient("90");
		mppQuittanceVO.setTypIntermediaire("C");
		mppQuittanceVO.setCodIntermediaire("3045");
		// The receipt amount is 3350.8, while the debit below asks for 2524.95, leaving a gap of
		// 825.85 between them.
		mppQuittanceVO.setMntQuittance("3350.8");
		mppQuittanceVO.setDevise("MAD");
		List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
		listMppQuittanceVO.add(mppQuittanceVO);
		mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
		
		
		MppPrelevementVO mppPrelevementVO = new MppPrelevementVO();
		// The current date at setUp time, formatted with the pattern above.
		mppPrelevementVO.setDatPrelevement(dateFormat.format(new Date()));
		// The RIB is the concatenation of the parts set next: 001 + 123 + 1234567890125555 + 01.
		mppPrelevementVO.setRibClient("001123123456789012555501");
		mppPrelevementVO.setCodEtablissementClient("001");
		mppPrelevementVO.setCodLocaliteClient("123");
		mppPrelevementVO.setNumCompteClient("1234567890125555");
		mppPrelevementVO.setCleRibClient("01");
		mppPrelevementVO.setBanqueClient("BMCE");
		mppPrelevementVO.setAdresseBanqueClient("Boulevard Hassan II");
		// Unlike the first direct-debit test, no company-side RIB fields are set on this payment.
		mppPrelevementVO.setNomClient("DUPONT Karim");
		mppPrelevementVO.setPeriodicite("U");
		mppPrelevementVO.setDevise("MAD");
		mppPrelevementVO.setMntEncaisser("2524.95");
		mppPrelevementVO.setModePaiement("4");
		// Marks the payment as a PRIME receipt type through the enum constant's string form.
		mppPrelevementVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		List<MppPrelevementVO> refMppMoyenPaiement = new ArrayList<MppPrelevementVO>();
		refMppMoyenPaiement.add(mppPrelevementVO);
		mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
	}
	protected void tearDown() throws Exception {
		// Runs after each test and fails with the code and label of the first error message when
		// result carries errors.
		if(result.hasErrorMessages()) {
			fail(MessageErreur(result).getCodeMessage() + " " + MessageErreur(result).getLibelleMessage());
		} // fin si
	}

	/**
	 * 
	 * test doExecuter.<br>
	 */
	public void testdoExecuter() {
		try {
			IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC)rmiTools.callService(IMppPositionnementUC.class,"mppPositionnement","203.0.113.10:1109");
			// Null parameters and 1L go to the remote positioning call; its result replaces the
			// delete outcome.
			result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
			
		
		}catch(Exception e) {
			// Exceptions are printed and converted into a test failure carrying the exception
			// message.
			e.printStackTrace();		
			fail(e.getMessage());
		}finally {
			// Fails when the positioning result holds error messages.
			assertEquals(!result.hasErrorMessages(), true);
			if (result.hasErrorMessages()){
				fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
			} // fin si
		}
	}
		
	@Override
	public Class getClassUC() {
		// Names MppPositionnementUC as the use case under test for the base class.
		return MppPositionnementUC.class;
	}

}
