/*
 * Renders a JasperReports report to PDF: a lazily created single instance exposes one method that
 * turns a list of beans into a data source, loads a compiled report file, fills it with the given
 * parameters and writes the PDF to the given path.
 */
package com.dalrobex.moyenpaiement.applicationTest.metier.usecases;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class MppReportTools {
	private static MppReportTools instance= null ;
    /** 
     * r\u00E9cup\u00E9ration de l'instance de cette classe 
     *  
     * @return Retourne l'instance de cette classe.
     **/        
    public static MppReportTools getInstance() {
      if (instance == null)  {
    	  instance = new MppReportTools();
      }
      return instance;
    }
    
    public void getEtatJasper(String fileJasper,Map hshParameters,List vctJrds, String pathFilePDF) throws JRException {
    	// Each list element becomes one report row, its fields read as bean properties.
    	JRDataSource jrds = new JRBeanCollectionDataSource(vctJrds);
    	JasperReport template;
			template = JasperManager.loadReport(fileJasper);
	       
	        // Any JRException from loading, filling or writing propagates to the caller.
	        JasperPrint report = JasperFillManager.fillReport(template, hshParameters, jrds);
	        JasperManager.printReportToPdfFile(report, pathFilePDF);
	    	
	    
    }
}
