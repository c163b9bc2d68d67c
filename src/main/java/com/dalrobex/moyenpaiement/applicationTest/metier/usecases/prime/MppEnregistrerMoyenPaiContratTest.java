/*
 * Sends one contract payment-mode record to the remote contract payment-mode use case and fails
 * the test when the reply carries an error message. setUp fills the shared list, testdoExecuter
 * looks the service up through the inherited rmiTools helper and stores the reply in the inherited
 * result field, and tearDown checks that same result again after the test has run.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMoyenPaiementContratUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.util.ArrayList;
import java.util.List;

public class MppEnregistrerMoyenPaiContratTest extends MppTestUC{

	Utilisateur utilisateur;
	List<MppContratVO>listMppContratVO=new ArrayList<MppContratVO>();
	protected void setUp() throws Exception {
		// The list is a field, so it is emptied first; without this a repeated setUp would append
		// to earlier records and the service would receive more than one contract.
		listMppContratVO.clear();
		MppContratVO mppContratVO1=new MppContratVO();
		MppContratVO mppContratVO2;
		mppContratVO2=new MppContratVO();
		
		mppContratVO1.setNumContrat("1111252557458458745");
		mppContratVO1.setCodgarantie("RC");
		mppContratVO1.setModePaiement("2");
		listMppContratVO.add(mppContratVO1);
	}

	protected void tearDown() throws Exception {
		 
		 if(result.hasErrorMessages()){
			 fail(super.MessageErreur(result).getCodeMessage()+" "+
				super.MessageErreur(result).getLibelleMessage());
		} 
	}

	  public void testdoExecuter() {
	
		try{
			IMppMoyenPaiementContratUC mppMoyenPaiementContartUC  = (IMppMoyenPaiementContratUC) rmiTools.callService(
					 IMppMoyenPaiementContratUC.class,
					"mppMoyenPaiementContrat","203.0.113.10:1109"); 
			// No parameter map is passed here (null), unlike the other tests of this package.
			result = mppMoyenPaiementContartUC.enregitrerMoyenContrat(listMppContratVO , null, 1L);
	
			System.out.println("---------------------------------------------------");
			System.out.println(" op\ufffdration \ufffdffectu\ufffde avec succes");
			System.out.println("---------------------------------------------------");
		}catch(Exception e){
			e.printStackTrace();
			fail(e.getMessage());
			return;
		}finally {
			// The expression yields false when error messages exist and true otherwise, so the
			// assertion only holds for an error-free reply; the fail below then reports the code
			// and label given by MessageErreur.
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
