/*
 * Positions a cheque payment against one premium quittance through the remote positionnement use
 * case. setUp first calls the delete use case for the quittance number that the new positionnement
 * also uses, then builds a positionnement in MAD holding one quittance of 300 and one cheque of
 * 300. testdoExecuter sends it and stores the reply in the inherited result field, checked for
 * error messages both in its finally block and in tearDown.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestCheque extends MppTestUC {

	/**
	 * Filled in setUp and sent by testdoExecuter; qtcDelete and params are used only by the
	 * deletion.
	 */
	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
	MppQuittanceVO qtcDelete = new MppQuittanceVO();
	HashMap params= new HashMap();
	
	protected void setUp() throws Exception {
		qtcDelete.setNumQuittance("00270921201007600067");
		// The delete use case receives the code "-1" in its parameter map.
		params.put("code","-1");
		IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools
		.callService(IMppDeletePositionnementUC.class,
				"mppDeletePositionnement","203.0.113.10:1109"); 
		
		// This reply is overwritten in result by testdoExecuter before any check, so a failed
		// deletion is not reported by itself.
		result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
		
			mppPositionnementVO.setDevise("MAD");
			mppPositionnementVO.setUtilisateur("USER");
			
			MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
			
			mppQuittanceVO.setBranche("9");
			mppQuittanceVO.setNumContrat("570070509111456");
			// Same number as qtcDelete, so the positionnement created here is the one removed by
			// the next setUp.
			mppQuittanceVO.setNumQuittance("00270921201007600067");
			mppQuittanceVO.setProduit("1");
			mppQuittanceVO.setCodClient("90");		
			mppQuittanceVO.setTypIntermediaire("C");
			mppQuittanceVO.setCodIntermediaire("3045");
			// Quittance amount 300, matching the cheque's mntEncaisser of 300 below.
			mppQuittanceVO.setMntQuittance("300");
			mppQuittanceVO.setDevise("MAD");	
			
			List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
			listMppQuittanceVO.add(mppQuittanceVO);
			
			mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
			
			
			MppChequeVO mppChequeVO = new MppChequeVO();
			mppChequeVO.setNumCheque("12345");
			// The cheque carries its bank identifier both whole and as bank code, locality,
			// account number and key fields.
			mppChequeVO.setRib("123456789123456789123456");
			mppChequeVO.setCodEtablissement("123");
			mppChequeVO.setCodLocalite("456");
			mppChequeVO.setNumCompte("7891234567891234");
			mppChequeVO.setCleRib("56");
			mppChequeVO.setDatEmission("10/01/2010");
			mppChequeVO.setMntEncaisser("300");
			mppChequeVO.setDevise("MAD");
			mppChequeVO.setModePaiement("6");
			// The quittance type is the string form of the PRIME constant.
			mppChequeVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
			
			List<MppChequeVO> refMppMoyenPaiement = new ArrayList<MppChequeVO>();
			refMppMoyenPaiement.add(mppChequeVO);
			
			// The positionnement holds exactly one quittance and one cheque when the test starts.
			mppPositionnementVO.setRefMppMoyenPaiement(refMppMoyenPaiement);
			
			
	}

	protected void tearDown() throws Exception {
		 
		 if(result.hasErrorMessages()){
			 fail(super.MessageErreur(result).getCodeMessage()+" "+
				super.MessageErreur(result).getLibelleMessage());
		} 
	}

	  public void testdoExecuter() {
	
		try{
			IMppPositionnementUC mppPositionnementUC = (IMppPositionnementUC) rmiTools
					.callService(	IMppPositionnementUC.class,
									"mppPositionnement",
									"203.0.113.10:1109");
			// params is passed as null rather than the field used for the deletion.
			result = mppPositionnementUC.positionnement(mppPositionnementVO,
					null, 1L);
		}catch(Exception e){
			e.printStackTrace();
			fail(e.getMessage());
			return;
		}finally {
			// The expression yields true only for an error-free reply, so the assertion and the
			// fail below both reject any error message.
			assertEquals(result.hasErrorMessages()?!true:!false,true);	
			if(result.hasErrorMessages()){
				fail(super.MessageErreur(result).getCodeMessage()+":"+
					super.MessageErreur(result).getLibelleMessage());
			}
		}
	 }

	@Override
	public Class getClassUC() {
		
		return 	MppPositionnementUC.class;
	}

}
