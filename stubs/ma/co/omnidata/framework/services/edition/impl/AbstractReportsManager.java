// Stand-in for the absent framework: fills a compiled JasperReports report (.jasper) with the subclass's data and exports it to PDF.
package ma.co.omnidata.framework.services.edition.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Vector;

import ma.co.omnidata.framework.services.edition.Result;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class AbstractReportsManager {

	private String type;
	private Map parameters;

	protected AbstractReportsManager(String type, Map parameters) {
		this.type = type;
		this.parameters = parameters;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** The data object built from the parameters (the value object is under "objetReport"). */
	public abstract Result getDataObject(Map parametres) throws Exception;

	/** The report parameters taken from the data object. */
	public abstract Map getHashMapFromObject(Object objet);

	/** The report rows (beans) taken from the data object. */
	public abstract Vector getVectorFromObject(Object objet);

	/** The path of the .jasper for the report type. */
	public abstract String getJasperFile(String type);

	public byte[] getReportOutputBytes() throws Exception {
		Object objet = getDataObject(parameters).getData();
		InputStream rapport = ouvrir(getJasperFile(type));
		try {
			JasperPrint impression = JasperFillManager.fillReport(rapport, getHashMapFromObject(objet),
					new JRBeanCollectionDataSource(getVectorFromObject(objet)));
			return JasperExportManager.exportReportToPdf(impression);
		} finally {
			rapport.close();
		}
	}

	/** A file path, or a resource path (the part after "!" of a path inside a jar). */
	private InputStream ouvrir(String chemin) throws Exception {
		File fichier = new File(URLDecoder.decode(chemin, "UTF-8"));
		if (fichier.isFile())
			return new FileInputStream(fichier);
		return getClass().getResourceAsStream(chemin.substring(chemin.lastIndexOf('!') + 1));
	}
}
