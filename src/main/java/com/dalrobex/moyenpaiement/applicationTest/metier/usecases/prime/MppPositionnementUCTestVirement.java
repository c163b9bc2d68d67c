/*
 * Integration test that positions one bank-transfer payment against a premium receipt through a
 * remote service. setUp deletes any existing positioning for the receipt over RMI. It then fills
 * the shared mppPositionnementVO with the receipt and a single MppVirementVO for the same amount.
 * testdoExecuter submits the VO and keeps the outcome in the inherited result field, which
 * tearDown checks after the test.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVirementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestVirement extends MppTestUC {

	// ===========================================================
	// Champs
	// ===========================================================

	Utilisateur utilisateur;
	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
	/**
	 * Carries only the receipt number that the delete call in setUp targets.
	 */
	MppQuittanceVO qtcDelete = new MppQuittanceVO();
	/**
	 * Map sent to the delete service; setUp adds one "code" entry.
	 */
	HashMap params = new HashMap();

	protected void setUp() throws Exception {

		qtcDelete.setNumQuittance("00210001200909133158");
		params.put("code", "-1");
		//Supprimer le positionnement existant de la quittance
		IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC)rmiTools.callService(IMppDeletePositionnementUC.class,"mppDeletePositionnement","203.0.113.10:1109");
		// The delete outcome goes into result and stays there if the positioning lookup throws
		// before reassigning it, so the later checks would then examine it.
		result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
		mppPositionnementVO.setDevise("MAD");
		mppPositionnementVO.setUtilisateur("USER");
		MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
		mppQuittanceVO.setBranche("11");
		mppQuittanceVO.setNumContrat("100070106785011");
		// Must match qtcDelete's number so the receipt positioned is the one just cleared.
		mppQuittanceVO.setNumQuittance("00210001200909133158");
		mppQuittanceVO.setProduit("1");
		mppQuittanceVO.setCodClient("90");
		mppQuittanceVO.setTypIntermediaire("C");
		mppQuittanceVO.setCodIntermediaire("3045");
		// The transfer below asks for the same 2580.2, so the single payment equals the receipt
		// amount.
		mppQuittanceVO.setMntQuittance("2580.2");
		mppQuittanceVO.setDevise("MAD");
		List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
		listMppQuittanceVO.add(mppQuittanceVO);
		mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
		
		
		MppVirementVO mppVirementVO = new MppVirementVO();
		// Unlike the debit tests, the start date is a fixed string in dd/MM/yyyy form rather than
		// the current date, so no DateFormat is needed here.
		mppVirementVO.setDatDebutVirement("01/04/2010");
		mppVirementVO.setLibVirement("test virement");
		
		mppVirementVO.setNomClient("DUPONT");
		// Kept exactly as written; the value is passed through to the VO unchanged.
		mppVirementVO.setAdresseClient("N\ufffd 10 Rue des Lilas");
		mppVirementVO.setDevise("MAD");
		mppVirementVO.setPeriodicite("1");
		mppVirementVO.setMntEncaisser("2580.2");
		mppVirementVO.setModePaiement("3");
		// Marks the transfer with the PRIME receipt type via the enum constant's string form.
		mppVirementVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		// A one-element list typed on MppVirementVO, handed to the positioning VO as its payments.
		List<MppVirementVO> refMppMoyenPaiement = new ArrayList<MppVirementVO>();
		refMppMoyenPaiement.add(mppVirementVO);
		mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
	}
	protected void tearDown() throws Exception {
		// Fails with the error code and label when the last stored result reports errors.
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
			// Null parameters and 1L are passed; the result replaces the delete outcome kept from
			// setUp.
			result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
			
		
		}catch(Exception e) {
			// Any exception is printed and turned into a failure carrying its message.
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
		// Overrides the base-class hook to name MppPositionnementUC as the class under test.
		return MppPositionnementUC.class;
	}

}
