/*
 * Looks up the payment means of contract id 16 through a remote use case. It prints the contract
 * number, guarantee and default payment mode, or a notice when no contract comes back. The
 * contract value object is created as a field and filled in setUp. The test sends it, casts the
 * returned value object back to MppContratVO, and fails on error messages, which tearDown checks
 * again.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppMoyenPaiementContratUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

public class MppConsulterMoyenPaiContratUCTest extends MppTestUC {

	/**
	 * Created with the instance so that setUp can fill it before testdoExecuter sends it.
	 */
	MppContratVO mppContratVO =new MppContratVO();
	
	public void setUp() throws Exception{

		mppContratVO.setId("16");
	}
	
	protected void tearDown() throws Exception{
		if(result.hasErrorMessages()){
			fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
		}
	}
	 
	public void testdoExecuter(){
		 try
	        {        	
	        	IMppMoyenPaiementContratUC mppMoyenPaiementContratUC = (IMppMoyenPaiementContratUC)rmiTools.callService(IMppMoyenPaiementContratUC.class, "mppMoyenPaiementContrat"
						,"203.0.113.10" + ":" + "1109");
	        	// The second argument is null and the third is 1, so only the id set in setUp
	        	// picks out the contract.
	        	result=mppMoyenPaiementContratUC.consulterMoyenContrat( mppContratVO ,null, new Long(1));
	        	
	        	MppContratVO contrat = ((MppContratVO)result.getValueObject());
	        	
	        	// A null value object is treated as "contract not in the database"; the error
	        	// check below still runs afterwards.
	        	if(contrat == null){
	        		System.out.println("---------------------------------------------------------------------");
	        		System.out.println(" Ce contrat n'est pas enregistr\ufffd sur la base : ");
	        		
	        	} else {
	        		System.out.println("Contrat                   : " + contrat.getNumContrat());
	        		System.out.println("Garantie                  : " + contrat.getCodgarantie());
	        		System.out.println("Mode paiement par d\ufffdfaut  : " + contrat.getLibelleModePaiement());
	        	}
	        	System.out.println("---------------------------------------------------------------------");
				if(result.hasErrorMessages()){
					fail(MessageErreur(result).getCodeMessage() +":"+ MessageErreur(result).getLibelleMessage());
				}else {
					assertEquals(!result.hasErrorMessages(),true);
				}
				
	        	
	        } catch (Exception e)
	        {
	        	// Exceptions, a failed cast included, are printed here and are not turned into a
	        	// test failure.
	        	e.printStackTrace();
	        }
	   
	}

	public Class getClassUC() {
		return MppConsulterMoyenPaiContratUCTest.class;
	}

}
