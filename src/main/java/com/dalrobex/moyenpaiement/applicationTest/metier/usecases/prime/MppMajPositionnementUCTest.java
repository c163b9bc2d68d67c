/*
 * Reads an existing positionnement through the remote search use case, edits its first quittance,
 * and sends the edited object to the remote update use case. The search must come first because
 * the update works on the object the search returns, not on the empty MppPositionnementVO created
 * locally. Both replies go into the inherited result field, and the finally block and tearDown
 * fail the test when the last one holds error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

public class MppMajPositionnementUCTest extends TestSansQtcUC {

	public void setUp() throws Exception {
		super.initSetUp();
	}

	public void tearDown() throws Exception {
		
		 if(result.hasErrorMessages()){
			 fail(super.MessageErreur(result).getCodeMessage()+" "+
					 super.MessageErreur(result).getLibelleMessage());
		} 
	}
	 	public void testdoExecuter() {
	
		try{
			MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
			
			MppChequeVO mppChequeVO = new MppChequeVO();
			mppChequeVO.setNumCheque("124587965");
			mppChequeVO.setRib("123456789123456789123456");
			mppChequeVO.setCodEtablissement("123");
			mppChequeVO.setCodLocalite("842");
			mppChequeVO.setNumCompte("7891234567891234");
			mppChequeVO.setCleRib("56");
			mppChequeVO.setDatEmission("10/01/2010");
			mppChequeVO.setMntEncaisser("1800");
			mppChequeVO.setDevise("MAD");
			mppChequeVO.setModePaiement("6");
			mppChequeVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
			
			IMppSearchPositionnementUC majPositionnementUC = (IMppSearchPositionnementUC) rmiTools.callService(IMppSearchPositionnementUC.class,
					"searchPositionnementById","203.0.113.20:1109");
			
			// The positionnement is looked up by the identifier "4687"; the local VO passed in is
			// replaced on the next line by the reply's value object.
			result = majPositionnementUC.searchPositionnementById(mppPositionnementVO, "4687", 1L);
			
			// The reply must hold a positionnement with at least one quittance: get(0) on an empty
			// list throws, and the catch block turns that into a failure. The first quittance then
			// gets a new quittance number, the update flag "1", a town and a client code before
			// the update call.
			mppPositionnementVO = (MppPositionnementVO) result.getValueObject();
			
			( (MppQuittanceVO)mppPositionnementVO.getRefMppQuittance().get(0) ).setNumQuittance("0027075001012600685");
			( (MppQuittanceVO)mppPositionnementVO.getRefMppQuittance().get(0)).setUpdate("1");
			( (MppQuittanceVO)mppPositionnementVO.getRefMppQuittance().get(0)).setVille("CASA");
			( (MppQuittanceVO)mppPositionnementVO.getRefMppQuittance().get(0)).setCodClient("NADIR SALMI");
			
			IMppMajPositionnementUC searchPositionnementUC = (IMppMajPositionnementUC) rmiTools.callService(IMppMajPositionnementUC.class,
					"mppMajPositionnement","203.0.113.20:1109");
			// params is not declared in this class, so the map comes from the parent; this reply
			// replaces the search reply in result, so only the update's errors are checked below.
			result = searchPositionnementUC.updatePositionnement(mppPositionnementVO, params, 1L);
			System.out.println("Echo");
		} catch(Exception e){
			
		    fail (e.getMessage());
		    return;
		} finally {
			
			// Evaluates to true only for a reply without error messages, which is what the
			// assertion requires.
			assertEquals(result.hasErrorMessages()? ! true : !false, true);	
			 if(result.hasErrorMessages()){
				fail(super.MessageErreur(result).getCodeMessage()+":"+
					 super.MessageErreur(result).getLibelleMessage());
			 }
		}
	 }

	@Override
	public Class getClassUC() {
		return MppMajPositionnementUCTest.class;
	}


}
