/*
 * Builds a transfer order from fixed client, bank, amount and beneficiary data, sends it to the
 * remote edition use case, and writes the returned PDF bytes to a file. setUp fills the value
 * object held as a field before testdoExecuter sends it. The inherited result field is checked for
 * error messages in the finally block and again in tearDown. The start date, the signature date
 * and the file-name timestamp all come from the single Date captured when the instance is built.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppEditionUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MppEditionOrdreVirementTest extends MppTestUC {

	Utilisateur utilisateur ;
	MppOrdreVirementVO vo = new MppOrdreVirementVO();
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat dateFormat2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
	/**
	 * Captured once per instance, so every date set in setUp and the file name share the same
	 * moment.
	 */
	Date datNow = new Date();
	
	
	protected void setUp() throws Exception{

		//Infos Client
		vo.setAdresseClient("20 Rue Exemple, Casablanca");
		vo.setNomClient("MARTIN Paul");
		
		//infos Bancaires
		vo.setNomBanque("BMCE");
		vo.setAdresseBanque("Bd Hassan II");
		vo.setNumCompteClient("124589632563");
		
		
		vo.setMontant("400");
		// The amount in words is typed by hand and must agree with the figure set just above;
		// nothing here derives one from the other.
		vo.setMontantEnLettres("Quatre cent Dirhams");
		vo.setPeriodicite("M");
		// Start date and signature date use the same day/month/year slash format from the field
		// formatter.
		vo.setDateDepart(dateFormat.format(datNow));
		vo.setBeneficiaire("ASSURANCE EXEMPLE");
		vo.setNumContrat("41235689");
		
		//inFos bénéficiaire
		vo.setCodeBanqueBeneficiaire("123");
		vo.setCodeLocaliteBeneficiaire("321");
		vo.setNumCompteBeneficiaire("124563879");
		vo.setCleRibBeneficiaire("85");
		
		vo.setFaitA("Casablanca");
		vo.setFaitLee(dateFormat.format(datNow));
		
		
	}
	
	protected void tearDown() throws Exception{
		if(result.hasErrorMessages()){
			fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
		}
	}
	 
	public void testdoExecuter(){
		 try
	        {        	
			 IMppEditionUC mppEditionUC = (IMppEditionUC)rmiTools.callService(IMppEditionUC.class, "mppEdition" ,"203.0.113.10" + ":" + "1109");
			 
			 	// The second argument is null and the third is 1; the reply replaces the inherited
			 	// result field checked in the finally block.
			 	result = mppEditionUC.editionOrdreVirement(vo,null, new Long(1));
			 	MppOrdreVirementVO voRes = (MppOrdreVirementVO)result.getValueObject();
			 	// Nothing is written when the service returns no value object or no PDF bytes; the
			 	// error check still runs afterwards.
			 	if (voRes != null){
			 		if (voRes.getPdfBytes() != null){
			 		byte[] pdfByte = (byte[])voRes.getPdfBytes();

					String r = vo.getNomClient();
					// Spaces in the client name become underscores, so a two-word name A B gives
					// ORV_A_B_ followed by the ddMMyyyy_HHmmss timestamp and .pdf.
					r =r.replaceAll(" ","_");
				    String NameFile = "C:/ORV_"+r+"_"+dateFormat2.format(datNow)+".pdf";
				    File file = new File( NameFile);
				    // Creates the file at the root of drive C, replacing any file already there
				    // with that name.
				    OutputStream out = new FileOutputStream(file);
				    out.write(pdfByte);
				    out.close();
				    System.out.println("ok, pdf <" +NameFile+ "> cr\ufffde");}
			 	}
			}
	        catch (Exception e){
	        	e.printStackTrace();
	       	fail(e.getMessage());
	        }
	         finally{
	        	// Runs after the try and catch whatever happened; the plain assertion trips on
	        	// error messages before the fail below can report the code and label.
	        	assertEquals(!result.hasErrorMessages(),true);
	            if(result.hasErrorMessages()){
	              	fail(MessageErreur(result).getCodeMessage() +":"+ MessageErreur(result).getLibelleMessage());
	            }
	        }
	   
	}

	public Class getClassUC() {
		return MppPositionnementUC.class;
	}

}
