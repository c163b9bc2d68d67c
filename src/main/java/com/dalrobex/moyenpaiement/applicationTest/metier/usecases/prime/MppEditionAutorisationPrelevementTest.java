/*
 * Builds a direct-debit authorisation from fixed debtor, bank, creditor and signature data, asks a
 * remote edition use case to render it, and writes the returned PDF bytes to a file. setUp fills
 * the value object held as a field, and testdoExecuter sends it and saves the output. The
 * inherited result field is checked for error messages in the finally block and again in tearDown.
 * The signature date and the file-name timestamp both come from the one Date taken when the
 * instance is built.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppEditionUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MppEditionAutorisationPrelevementTest extends MppTestUC {

	Utilisateur utilisateur ;
	MppAutorisationPrelevementVO vo = new MppAutorisationPrelevementVO();
	/**
	 * Formats the signature date as two-digit day, two-digit month and four-digit year separated
	 * by slashes.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Gives a separator-free timestamp for the file name: day, month and year run together, an
	 * underscore, then hours, minutes and seconds on a 24-hour clock.
	 */
	SimpleDateFormat dateFormat2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
	/**
	 * Captured once per instance, so the signature date set in setUp and the file name share the
	 * same moment.
	 */
	Date datNow = new Date();
	
	
	protected void setUp() throws Exception{

		//Infos Debiteur
		vo.setNomDebiteur("DUPONT");
		vo.setPrenomDebiteur("Jean");
		vo.setAdresseDebiteur("10 Rue Exemple");
		vo.setCpDebiteur("20100");
		vo.setVilleDebiteur("Casablanca");
		vo.setCodeBanqueDebiteur("123");
		vo.setCodeLocaliteDebiteur("321");
		vo.setNumCompteDebiteur("01234568795412369");
		vo.setCleRibDebiteur("21");
		vo.setLblBanqueDebiteur("BMCE");
		vo.setAdresseBanqueDebiteur("Bd Hassan II");
		vo.setCpBanqueDebiteur("20120");
		vo.setVilleBanqueDebiteur("Casablanca");
		
		//inFos créancier
		vo.setNumContrat("356984521");
		vo.setPeriodicite("M");
		vo.setNomCreancier("ASSURANCE EXEMPLE");
		vo.setAdresseCreancier("Avenue des FAR");
		
		//A propos du signateur
		vo.setNumNationalEmetteur("1111111");
		
		vo.setFaitA("Casablanca");
		vo.setFaitLe(dateFormat.format(datNow));
		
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
			 	result = mppEditionUC.editionAutorisationPrelevement(vo,null, new Long(1));
			 	MppAutorisationPrelevementVO voRes = (MppAutorisationPrelevementVO)result.getValueObject();
			 	// No file is written when the service returns no value object or no PDF bytes; the
			 	// error check in the finally block still runs.
			 	if (voRes != null){
			 		if (voRes.getPdfBytes() != null){
			 		byte[] pdfByte = (byte[])voRes.getPdfBytes();

					String r = vo.getNomDebiteur();
					// Spaces in the debtor name become underscores, so a two-word name A B gives
					// AUP_A_B_ followed by the timestamp and .pdf.
					r =r.replaceAll(" ","_");
				    String NameFile = "C:/AUP_"+r+"_"+dateFormat2.format(datNow)+".pdf";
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
	        	// Runs after the try and catch whatever happened; the assertion trips on error
	        	// messages before the detailed fail below.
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
