/*
 * Integration test that positions one direct-debit payment against one premium receipt through a
 * remote use-case service. Before each test, setUp deletes any existing positioning for the
 * receipt over RMI. It then fills the shared mppPositionnementVO with the receipt and a single
 * MppPrelevementVO. testdoExecuter sends that VO to the remote positioning service and stores the
 * outcome in the inherited result field. tearDown checks that same field, so each run starts by
 * clearing the receipt's earlier positioning and ends by checking the last stored outcome.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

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

public class MppPositionnementUCTestPrelevement extends MppTestUC {

	// ===========================================================
	// Champs
	// ===========================================================

	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
	/**
	 * Two-digit day and month and a four-digit year separated by slashes, used for the debit date
	 * set in setUp.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Carries only the receipt number, which tells the delete call in setUp whose positioning to
	 * remove.
	 */
	MppQuittanceVO qtcDelete = new MppQuittanceVO();
	/**
	 * Raw map handed to the delete service; setUp puts a single "code" entry into it.
	 */
	HashMap params = new HashMap();

	protected void setUp() throws Exception {

		qtcDelete.setNumQuittance("00158371201207400019");
		params.put("code", "-1");
		//Supprimer le positionnement existant de la quittance
		IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC)rmiTools.callService(IMppDeletePositionnementUC.class,"mppDeletePositionnement","203.0.113.10:1109");
		// The delete outcome lands in result. testdoExecuter normally overwrites it, but if the
		// service lookup throws before assigning, the finally block and tearDown examine this
		// delete result instead.
		result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
		mppPositionnementVO.setDevise("MAD");
		mppPositionnementVO.setUtilisateur("USER");
		// The helper builds the receipt with the same number that was cleared above, and the
		// positioning VO takes it as a one-element list.
		MppQuittanceVO mppQuittanceVO = getMppQuittanceVO("00158371201207400019");
		List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
		listMppQuittanceVO.add(mppQuittanceVO);
		mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
		
		
		MppPrelevementVO mppPrelevementVO = new MppPrelevementVO();
		// The debit date is the current date at the moment setUp runs, so it changes from one run
		// to the next.
		mppPrelevementVO.setDatPrelevement(dateFormat.format(new Date()));
		// The 24-character RIB is the concatenation of the parts set below: 225 + 825 +
		// 0191050126010126 + 40.
		mppPrelevementVO.setRibClient("225825019105012601012640");
		mppPrelevementVO.setCodEtablissementClient("225");
		mppPrelevementVO.setCodLocaliteClient("825");
		mppPrelevementVO.setNumCompteClient("0191050126010126");
		mppPrelevementVO.setCleRibClient("40");
		mppPrelevementVO.setBanqueClient("SG");
		mppPrelevementVO.setAdresseBanqueClient("Boulevard Hassan II");
		// The company RIB follows the same layout: 011 + 780 + 0000092110061425 + 20 gives this
		// string.
		mppPrelevementVO.setRibCompagnie("011780000009211006142520");
		mppPrelevementVO.setCodEtablissementCompagnie("011");
		mppPrelevementVO.setCodLocaliteCompagnie("780");
		mppPrelevementVO.setNumCompteCompagnie("0000092110061425");
		mppPrelevementVO.setCleRibCompagnie("20");
		mppPrelevementVO.setNomClient("DUPONT Karim");
		mppPrelevementVO.setPeriodicite("U");
		mppPrelevementVO.setDevise("MAD");
		// Matches the 8000 receipt amount from getMppQuittanceVO, so the one debit equals the
		// whole receipt.
		mppPrelevementVO.setMntEncaisser("8000");
		mppPrelevementVO.setModePaiement("4");
		// Tags the payment with the PRIME receipt type, using the string form of the enum
		// constant.
		mppPrelevementVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		List<MppPrelevementVO> refMppMoyenPaiement = new ArrayList<MppPrelevementVO>();
		refMppMoyenPaiement.add(mppPrelevementVO);
		mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);

	}
	protected void tearDown() throws Exception {
		// Runs after each test and fails with the error code and label when the last stored result
		// reports errors.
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
			// Passes a null parameter map and 1L; the returned result replaces the delete outcome
			// stored by setUp.
			result = mppPositionnementUC.positionnement(mppPositionnementVO, null, 1L);
			
		
		}catch(Exception e) {
			// Any exception, such as a failed lookup or remote call, is printed and turned into a
			// test failure carrying its message.
			e.printStackTrace();		
			fail(e.getMessage());
		}finally {
			// Fails the test when the positioning result carries error messages.
			assertEquals(!result.hasErrorMessages(), true);
			if (result.hasErrorMessages()){
				fail(MessageErreur(result).getCodeMessage() + ":" + MessageErreur(result).getLibelleMessage());
			} // fin si
		}
	}
		
	@Override
	public Class getClassUC() {
		// Overrides the base-class hook to name MppPositionnementUC as the use case under test.
		return MppPositionnementUC.class;
	}

	// ===========================================================
	// Méthodes
	// ===========================================================
	private MppQuittanceVO getMppQuittanceVO(String numQtc) {
		// Fixed contract, product, client and intermediary codes with an 8000 MAD amount; only the
		// receipt number comes from the argument.
		MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
		mppQuittanceVO.setBranche("11");
		mppQuittanceVO.setNumContrat("100070107434236");
		mppQuittanceVO.setNumQuittance(numQtc);
		mppQuittanceVO.setProduit("367");
		mppQuittanceVO.setCodClient("90");
		mppQuittanceVO.setTypIntermediaire("A");
		mppQuittanceVO.setCodIntermediaire("1786");
		mppQuittanceVO.setMntQuittance("8000");
		mppQuittanceVO.setDevise("MAD");
		return mppQuittanceVO;
	}

}
