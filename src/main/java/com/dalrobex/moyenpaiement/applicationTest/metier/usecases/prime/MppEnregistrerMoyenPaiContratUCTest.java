/*
 * Builds one contract record with guarantee code, payment mode, periodicity and bank identifier,
 * saves it through the remote contract payment-mode use case, and prints each contract the service
 * hands back. It relies on the parent's initSetUp and on the inherited rmiTools and result fields.
 * tearDown fails the test if the result stored by testdoExecuter holds error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMoyenPaiementContratUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.TestSansQtcUC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MppEnregistrerMoyenPaiContratUCTest extends TestSansQtcUC {
	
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
			MppContratVO mppContratVO = new MppContratVO();
			mppContratVO.setCodgarantie("3"); 
			mppContratVO.setModePaiement("3");
			mppContratVO.setNumContrat("2121212121221");
			mppContratVO.setPeriodicite("T");			
			mppContratVO.setRibClient("333456789123456789123456");
			
			List<MppContratVO> listMppContratVO = new ArrayList<MppContratVO>();
			listMppContratVO.add(mppContratVO);
			
			IMppMoyenPaiementContratUC searchPositionnementUC = (IMppMoyenPaiementContratUC)rmiTools.callService(
					         IMppMoyenPaiementContratUC.class,
					         "mppMoyenPaiementContrat","203.0.113.20:1109");
	
			// An empty map rather than null is sent, so the service gets a parameter map with no
			// entries.
			HashMap params = new HashMap();
			
			result = searchPositionnementUC.enregitrerMoyenContrat(listMppContratVO, params, 1L);
			
			// The reply's value object must be a list of MppContratVO; another type makes a cast
			// throw, and the catch block turns that into a test failure.
			List listContratVORetour = (List) result.getValueObject();
			Iterator iterate = listContratVORetour.iterator();
			while (iterate.hasNext()) {
				MppContratVO mppContratVORetour = (MppContratVO) iterate.next();
				System.out.println("contrat id = " +mppContratVORetour.getId());
				System.out.println("contrat code Garantie = " +mppContratVORetour.getCodgarantie());
				System.out.println("Num Contrat  = " +mppContratVORetour.getNumContrat());
			}
		}catch(Exception e){
			fail(e.getMessage());
			return;
		}finally {
			// True only when the result has no error messages, so both this assertion and the fail
			// below reject an erroneous reply.
			assertEquals(result.hasErrorMessages()?!true:!false,true);	
			if(result.hasErrorMessages()){
				fail(super.MessageErreur(result).getCodeMessage()+":"+
					super.MessageErreur(result).getLibelleMessage());
			}
		}
	 }

	@Override
	public Class getClassUC() {
		return MppEnregistrerMoyenPaiContratUCTest.class;
	}
}
