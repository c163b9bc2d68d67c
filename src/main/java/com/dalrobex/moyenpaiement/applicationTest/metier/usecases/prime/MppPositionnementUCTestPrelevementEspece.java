/*
 * Integration test that positions two payments of different kinds against one premium receipt
 * through a remote service. setUp clears the receipt's existing positioning over RMI first. It
 * then builds the receipt and a payment list holding a direct debit followed by a cash payment,
 * both stored in the shared mppPositionnementVO. The list is typed on MppMoyenPaiementVO so both
 * payment classes fit in it. testdoExecuter submits the VO and stores the outcome in the inherited
 * result field, which tearDown checks for errors.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestPrelevementEspece extends MppTestUC {

	// ===========================================================
	// Champs
	// ===========================================================

	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
	/**
	 * Pattern for the debit date: day and month on two digits, year on four, slash-separated.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Only the receipt number is set, selecting which receipt's positioning setUp deletes.
	 */
	MppQuittanceVO qtcDelete = new MppQuittanceVO();
	/**
	 * Map for the delete service, holding the single "code" entry added in setUp.
	 */
	HashMap params = new HashMap();

	protected void setUp() throws Exception {

		qtcDelete.setNumQuittance("00210001200909133153");
		params.put("code", "-1");
		//Supprimer le positionnement existant de la quittance
		IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC)rmiTools.callService(IMppDeletePositionnementUC.class,"mppDeletePositionnement","203.0.113.10:1109");
		// The delete result is kept in result until testdoExecuter replaces it; if the lookup
		// there throws first, this value is what gets checked afterwards.
		result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
		mppPositionnementVO.setDevise("MAD");
		mppPositionnementVO.setUtilisateur("USER");
		MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
		mppQuittanceVO.setBranche("9");
		mppQuittanceVO.setNumContrat("100070108734974");
		// Same number as qtcDelete, so the receipt being positioned is the one cleared above.
		mppQuittanceVO.setNumQuittance("00210001200909133153");
		mppQuittanceVO.setProduit("1");
		mppQuittanceVO.setCodClient("90");
		mppQuittanceVO.setTypIntermediaire("C");
		mppQuittanceVO.setCodIntermediaire("3045");
		// The receipt amount is 4015.2, while the two payments below total 2000 + 150 = 2150.
		mppQuittanceVO.setMntQuittance("4015.2");
		mppQuittanceVO.setDevise("MAD");
		List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
		listMppQuittanceVO.add(mppQuittanceVO);
		mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
		
		
		MppPrelevementVO mppPrelevementVO = new MppPrelevementVO();
		// Uses today's date when setUp runs, so the value differs between runs.
		mppPrelevementVO.setDatPrelevement(dateFormat.format(new Date()));
		// The RIB joins the parts set below: 001 + 123 + 1234567890123456 + 01.
		mppPrelevementVO.setRibClient("001123123456789012345601");
		mppPrelevementVO.setCodEtablissementClient("001");
		mppPrelevementVO.setCodLocaliteClient("123");
		mppPrelevementVO.setNumCompteClient("1234567890123456");
		mppPrelevementVO.setCleRibClient("01");
		mppPrelevementVO.setBanqueClient("BMCE");
		mppPrelevementVO.setAdresseBanqueClient("Boulevard Hassan II");
		mppPrelevementVO.setNomClient("DUPONT Karim");
		// Periodicity here is "1", whereas the other direct-debit tests use "U".
		mppPrelevementVO.setPeriodicite("1");
		mppPrelevementVO.setDevise("MAD");
		mppPrelevementVO.setMntEncaisser("2000");
		mppPrelevementVO.setModePaiement("4");
		mppPrelevementVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		
		// The second payment is a cash payment with its own amount and payment-mode code, also
		// tagged as PRIME.
		MppVersementEspeceVO mppEspeceVO = new MppVersementEspeceVO();
		mppEspeceVO.setNomClient("Rachid Bennani");
		mppEspeceVO.setDevise("MAD");
		mppEspeceVO.setMntEncaisser("150");
		mppEspeceVO.setModePaiement("7");
		mppEspeceVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		// The element type is the common MppMoyenPaiementVO so the debit and cash VOs share one
		// list; the debit is added first, then the cash payment.
		List<MppMoyenPaiementVO> refMppMoyenPaiement = new ArrayList<MppMoyenPaiementVO>();
		refMppMoyenPaiement.add(mppPrelevementVO);
		refMppMoyenPaiement.add(mppEspeceVO);
		mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
	}
	protected void tearDown() throws Exception {
		// Fails after each test with the error code and label if result holds error messages.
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
			// Passes null parameters and 1L; the returned result overwrites the delete outcome
			// from setUp.
			result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
			
		
		}catch(Exception e) {
			// Prints the exception and fails the test with its message.
			e.printStackTrace();		
			fail(e.getMessage());
		}finally {
			// The test fails when the positioning result carries error messages.
			assertEquals(!result.hasErrorMessages(), true);
			if (result.hasErrorMessages()){
				fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
			} // fin si
		}
	}
		
	@Override
	public Class getClassUC() {
		// Reports MppPositionnementUC to the base class as the use case under test.
		return MppPositionnementUC.class;
	}

}
