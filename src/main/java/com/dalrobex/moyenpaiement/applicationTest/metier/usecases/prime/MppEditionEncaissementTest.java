/*
 * Gathers positionings from a remote search over a date range and keeps those whose first receipt
 * is in branch 11, which the code labels savings. Each kept positioning becomes one
 * MppEditionEncaissement line, and a Jasper report is filled from those lines and exported as a
 * PDF file. The search, the filter and the report build run in that order inside one method. The
 * map passed to the search is reused as the report parameters. The search reply stays in the
 * inherited result field, which the finally block and tearDown check for error messages.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppEditionEncaissement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppSearchPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;
import com.dalrobex.moyenpaiement.applicationTest.metier.usecases.MppTestUC;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.utile.DateUtile;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class MppEditionEncaissementTest extends MppTestUC {

	Utilisateur utilisateur ;
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat dateFormat2 = new SimpleDateFormat("ddMMyyyy_HHmmss");
	/**
	 * Pattern DateUtile.getDate uses to parse both ends of the search range.
	 */
	public static final String DEFAULT_FORMAT = "dd/MM/yyyy";
	
	/**
	 * Set at construction; the PDF file name uses this field, because the loop's local String of
	 * the same name exists only inside the loop.
	 */
	Date datNow = new Date();
	
	
	protected void setUp() throws Exception{
	}
	
	protected void tearDown() throws Exception{
		if(result.hasErrorMessages()){
			fail(super.MessageErreur(result).getCodeMessage()+" "+super.MessageErreur(result).getLibelleMessage());
		}
	}
	 
	public void testdoExecuter(){
		 try
	        {        	
				// This local RmiTools, taken from getInstance, performs the service lookup below.
				RmiTools rmiTools = RmiTools.getInstance();
				
				IMppSearchPositionnementUC searchPositionnementUC = (IMppSearchPositionnementUC)rmiTools.callService(IMppSearchPositionnementUC.class, "searchPositionnementById"
						,"203.0.113.10" + ":" + "1109");
				SearchPositionnementVO mppPositionnementVO = new SearchPositionnementVO();
				
				mppPositionnementVO.setDateDebut(DateUtile.getDate(DEFAULT_FORMAT,"01/01/2011"));
				mppPositionnementVO.setDateFin(DateUtile.getDate(DEFAULT_FORMAT,"01/04/2012"));
				mppPositionnementVO.setSort("04");
				
				HashMap  params = new HashMap();
				result = searchPositionnementUC.searchPositionnementByVO(mppPositionnementVO, params, new Long(1));
				
				// The reply's value object is cast unchecked to a list of positionings, and the
				// loop calls size on it directly.
				List <MppPositionnementVO> listPosBO =  (List <MppPositionnementVO>) result.getValueObject();
				List <MppPositionnementVO> listPosEpargne =  new ArrayList <MppPositionnementVO>();
				
				for (int i=0;i<listPosBO.size(); i++){
					MppPositionnementVO pos    = listPosBO.get(i);
					List <MppQuittanceVO> refQTC= pos.getRefMppQuittance();
	
					// Positionings with no receipt list are skipped, and only receipt zero's
					// branch decides whether the positioning is kept.
					if (refQTC != null){
						
						String regBranche = refQTC.get(0).getBranche();
						String regSoc     = refQTC.get(0).getCodIntermediaire();
						
						
						// branche 11 : Epargne
						if (regBranche.equals("11")){
							listPosEpargne.add(pos);
						}
					}
				}
				
				
				
				// An untyped collection handed to JRBeanCollectionDataSource, which exposes each
				// line's bean properties as report fields.
				Collection listmppEditionEncaissement =  new ArrayList();
				
				// With no savings positionings this block is skipped, and the report is filled
				// from an empty collection.
				if (listPosEpargne.size()> 0){
					for (int i=0;i<listPosEpargne.size(); i++){

						// These locals shadow the fields inside the loop. Here dateFormat2 yields
						// a six-digit ddMMyy string for the settlement reference, and datNow
						// becomes today's date text for the date-of-day column.
						SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
						SimpleDateFormat dateFormat2 = new SimpleDateFormat("ddMMyy");
						String datNow ="";
						String datRefReg ="";
						datNow = dateFormat1.format(new Date());
						datRefReg = dateFormat2.format(new Date());
						
						MppPositionnementVO p = listPosEpargne.get(i);
						MppQuittanceVO q = p.getRefMppQuittance().get(0);
						// Only the first payment means of each positioning is used; it is cast to
						// the concrete class that matches its mode below.
						MppMoyenPaiementVO moy = ((List <MppMoyenPaiementVO>) p.getRefMppMoyenPaiement()).get(0);

						MppEditionEncaissement	mppEditionEncaissement = new MppEditionEncaissement();

						// Mode 7 is handled as cash and mode 6 as cheque. The other amount column
						// is set to an empty string so each line carries at most one amount, and
						// any other mode leaves both columns empty.
						if (moy.getModePaiement().equals("7")){
							MppVersementEspeceVO mppEspeceVO 	= (MppVersementEspeceVO) moy;	
							mppEditionEncaissement.setMntEspece(mppEspeceVO.getMntEncaisser());
							mppEditionEncaissement.setMntCheque("");
						} else if (moy.getModePaiement().equals("6")){
							MppChequeVO mppEspeceVO 	= (MppChequeVO) moy;	
							mppEditionEncaissement.setMntCheque(mppEspeceVO.getMntEncaisser());
							mppEditionEncaissement.setMntEspece("");
						}else {
							mppEditionEncaissement.setMntEspece("");
							mppEditionEncaissement.setMntCheque("");
						}
						// The intermediary code and label fill both the intermediary columns and
						// the company columns.
						mppEditionEncaissement.setCodIntr(q.getCodIntermediaire());
						mppEditionEncaissement.setNomIntr(q.getLblInterm());
						mppEditionEncaissement.setCodSoc(q.getCodIntermediaire());
						mppEditionEncaissement.setLblSoc(q.getLblInterm());

						mppEditionEncaissement.setNumQuit	(q.getNumQuittance());
						mppEditionEncaissement.setNumContrat(q.getNumContrat());
						mppEditionEncaissement.setDatEche	(p.getDatOperation());
							
						mppEditionEncaissement.setTotQuit	(p.getMntTotalQuittance());
							
						// Joins the intermediary code, today's ddMMyy string and the payment
						// reference with slashes, so code C, date text D and reference R give
						// C/D/R.
						mppEditionEncaissement.setRefReg	(q.getCodIntermediaire()+"/"+datRefReg+"/"+moy.getReferenceMode());
						mppEditionEncaissement.setDateJour	(datNow);
						listmppEditionEncaissement.add(mppEditionEncaissement);

			
					}

				}
				
				// Uses the field formatter, so the name ends with the construction time as
				// ddMMyyyy_HHmmss, placed directly after Edition_Encaissement with no separator.
				String nameRealFilePdf = "C:/Edition/Edition_Encaissement"+dateFormat2.format(datNow)+".pdf";
				// The compiled report is located as a classpath resource, and the path part of its
				// URL is passed to fillReport as a file name.
				URL url = this.getClass().getResource("/edition/Etats.jasper");

				JRBeanCollectionDataSource source = new JRBeanCollectionDataSource(listmppEditionEncaissement);
				// The params map given to the search is passed again as report parameters, so any
				// entries it holds reach the report as well.
				JasperPrint jasperPrint = JasperFillManager.fillReport(url.getFile(),params,source);
				JasperExportManager.exportReportToPdfFile(jasperPrint,nameRealFilePdf);
			 	
	        }
			catch (Exception e){
	        	e.printStackTrace();
	       		fail(e.getMessage());
	        }
			finally{
	        	// Runs even if the report step threw; the check looks only at the search reply
	        	// held in result.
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
