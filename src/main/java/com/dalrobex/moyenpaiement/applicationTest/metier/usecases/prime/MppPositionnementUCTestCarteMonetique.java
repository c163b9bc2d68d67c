/*
 * Positions a card payment against one premium quittance through the remote positionnement use
 * case. setUp first calls the delete use case for the quittance number that the new positionnement
 * also uses, then builds a positionnement in MAD holding one quittance and one card payment of the
 * same amount. testdoExecuter sends it and stores the reply in the inherited result field, which
 * the finally block and tearDown both check for error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppCarteMonetiqueVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MppPositionnementUCTestCarteMonetique extends MppTestUC {

	Utilisateur utilisateur;	
	/**
	 * These fields are filled in setUp; testdoExecuter sends mppPositionnementVO, while qtcDelete
	 * and params only serve the deletion.
	 */
	MppPositionnementVO mppPositionnementVO = new MppPositionnementVO();
	MppQuittanceVO qtcDelete = new MppQuittanceVO();
	HashMap params= new HashMap();
	protected void setUp() throws Exception {
		 
		
		qtcDelete.setNumQuittance("00270921200910670015");
		// The delete call receives the code "-1" in its parameter map.
		params.put("code","-1");
		IMppDeletePositionnementUC mppDeletePositionnementUC = (IMppDeletePositionnementUC) rmiTools
		.callService(IMppDeletePositionnementUC.class,
				"mppDeletePositionnement","203.0.113.10:1109");
		
		// This reply is stored in result but replaced by testdoExecuter before any check, so the
		// outcome of the deletion is never asserted.
		result = mppDeletePositionnementUC.deletePositionnement(qtcDelete, params, 1L);
		
		mppPositionnementVO.setDevise("MAD");
		mppPositionnementVO.setUtilisateur("USER");
		
		MppQuittanceVO mppQuittanceVO = new MppQuittanceVO();
		
		mppQuittanceVO.setBranche("9");
		mppQuittanceVO.setNumContrat("709270309070006");
		// Same number as qtcDelete, so the positionnement created by this test is the one the next
		// setUp deletes.
		mppQuittanceVO.setNumQuittance("00270921200910670015");
		mppQuittanceVO.setProduit("1");
		mppQuittanceVO.setCodClient("90");		
		mppQuittanceVO.setTypIntermediaire("C");
		mppQuittanceVO.setCodIntermediaire("3045");
		// The quittance amount 2000 equals the card's mntEncaisser of 2000 set below.
		mppQuittanceVO.setMntQuittance("2000");
		mppQuittanceVO.setDevise("MAD");	
		
		List<MppQuittanceVO> listMppQuittanceVO = new ArrayList<MppQuittanceVO>();
		listMppQuittanceVO.add(mppQuittanceVO);		
		mppPositionnementVO.setRefMppQuittance(listMppQuittanceVO);
		
		
		MppCarteMonetiqueVO mppCarteMonetiqueVO = new MppCarteMonetiqueVO();
			
		mppCarteMonetiqueVO.setNumCarte("123450");
		mppCarteMonetiqueVO.setNumTransaction("08888888888");
		mppCarteMonetiqueVO.setNumAutorisation("100001223");
		mppCarteMonetiqueVO.setStan("12300003");
		mppCarteMonetiqueVO.setDevise("MAD");
		mppCarteMonetiqueVO.setMntEncaisser("2000");
		mppCarteMonetiqueVO.setModePaiement("8");
		// The quittance type is passed as the string form of the PRIME constant.
		mppCarteMonetiqueVO.setTypeQuittance(ITypeQuittance.TypeQuittance.PRIME.toString());
		
		List<MppCarteMonetiqueVO> refMppMoyenPaiement = new ArrayList<MppCarteMonetiqueVO>();
		refMppMoyenPaiement.add(mppCarteMonetiqueVO);
		
		// The positionnement ends up with exactly one quittance and one card payment.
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
			
			// The parameter map is null here; the params field filled for the deletion is not
			// reused.
			result = mppPositionnementUC.positionnement(mppPositionnementVO, null , 1L);
		}catch(Exception e){
			e.printStackTrace();
			fail(e.getMessage());
			return;
		}finally {
			// The expression is true only when the reply has no error messages, so the assertion
			// fails for any error and the fail below reports its code and label.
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
