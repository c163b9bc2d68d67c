/*
 * Builds fixed-width records from IFile beans, driven by the AFile annotations on their fields.
 * generateLigneVirement reads each annotated property through BeanUtils, then applies its default,
 * numeric format and padding. It demands the exact width, then either appends the value to one
 * line or writes it back onto the bean. The public helpers also pad and format single values, and
 * formatterMontant reverses the two-decimal form.
 */
package com.dalrobex.moyenpaiement.application.metier.util.toolsfile;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.log4j.Logger;

public class FileGenerateTools {

	private static FileGenerateTools instance = null;
	/**
	 * Any direction other than APPEND_DROIT pads on the left.
	 */
	public static final int APPEND_GAUCHE = 0;
	public static final int APPEND_DROIT = 1;
	NumberFormat formatter = new DecimalFormat("#0.00");
	protected Logger logger = Logger.getLogger(FileGenerateTools.class);

	public static FileGenerateTools getInstance() {
		if (instance == null)
			instance = new FileGenerateTools();
		return instance;
	}

	@SuppressWarnings("unchecked")
	public Object generateLigneVirement(IFile file, Class classRetour) throws Exception {
		String name;
		java.lang.reflect.Field[] fields;
		Object value;
		StringBuffer ligne = null;
		ligne = new StringBuffer();
		try {
			// Only fields declared on the bean's own class are read. Fields without a getter are
			// skipped, and other errors are logged and rethrown.
			fields = file.getClass().getDeclaredFields();
			for (java.lang.reflect.Field field : fields) {
				value = null;
				name = field.getName();
				try {
					value = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(file, name);
				} catch (NoSuchMethodException e) {
					// champ sans accesseur : ignoré
					continue;
				} catch (Exception e) {
					throw e;
				}

				for (Annotation annotation : field.getDeclaredAnnotations()) {
					if (annotation instanceof AFile) {
						AFile aFile = (AFile) annotation;
						int length = aFile.lenght();
						String defautValue = aFile.defaultValue();
						String appendWith = aFile.appendWith();
						AFile.Type type = aFile.type();
						String valueSt;
						int defaultAppendDirection = APPEND_DROIT;
						// The property must be a String for this cast. A defaultValue other than
						// the text null always replaces it.
						valueSt = (String) value;
						if (!"null".equals(defautValue)) {
							valueSt = defautValue;
						}
						if (valueSt == null && "null".equals(defautValue) && "null".equals(appendWith) ){
							throw new Exception("la valeur du champ : " + name + " est null !!!");
						}
						// Only bean mode reformats NUMERIC values; in String mode they enter the
						// line without this step.
						if (!classRetour.equals(String.class) && AFile.Type.NUMERIC.equals(type)) {
							valueSt = formatterNumeric(valueSt);
						}
						if((AFile.Type.NUMERIC.equals(type)) || (AFile.Type.INT.equals(type))){
							defaultAppendDirection = APPEND_GAUCHE;
						}
						// Example: lenght 10, NUMERIC, pad 0, value 12.5 in bean mode gives 1250,
						// then 0000001250. Each missing character adds the whole appendWith text,
						// so only a one-character pad can reach the width. Values already at or
						// over the width are left as they are.
						if (!"null".equals(appendWith)) {
							valueSt = appendWith2(valueSt, appendWith, length, defaultAppendDirection);
						}
						if (valueSt.length() != length) {
							throw new Exception("la taille du champ : " + name + " doit \ufffdtre \ufffdgale \ufffd : " + length);
						}
						if (classRetour.equals(String.class)) {
							ligne.append(valueSt);
						} else {
							BeanUtilsBean.getInstance().setProperty(file, name, valueSt);
						}
					}

				}

			}

		} catch (Exception e) {
			logger.error(e.getMessage());
			ligne = null;
			throw e;

		}
		if (classRetour.equals(String.class)) {
			return ligne.toString();

		} else {
			return file;
		}
	}

	/**
	 * Unlike appendWith2, a value with a dot goes through formatterNumeric first. For example, 3.5
	 * padded to 6 with 0 on the left gives 000350.
	 */
	public String appendWith(String valueSt, String appendSt, int length, int direction) {
		String out = "";
		int valueStLength = 0;
		if (valueSt == null || valueSt.equals("null"))
			valueSt = "";
		if (valueSt.indexOf(".") >= 0)
			valueSt = this.formatterNumeric(valueSt);
		valueStLength = valueSt.length();
		if (valueStLength >= length)
			return valueSt;
		int diff = length - valueStLength;
		for (int i = 0; i < diff; i++) {
			out += appendSt;
		}
		if (APPEND_DROIT == direction)
			return valueSt + out;
		return out + valueSt;

	}

	public String appendWith2(String valueSt, String appendSt, int length, int direction) {
		String out = "";
		int valueStLength = 0;
		if (valueSt == null || valueSt.equals("null"))
			valueSt = "";
		valueStLength = valueSt.length();
		if (valueStLength >= length)
			return valueSt;
		int diff = length - valueStLength;
		for (int i = 0; i < diff; i++) {
			out += appendSt;
		}
		if (APPEND_DROIT == direction)
			return valueSt + out;
		return out + valueSt;

	}

	/**
	 * Turns a comma into a dot, then joins the integer part with exactly two decimals, cutting any
	 * extra ones: 12.5 gives 1250, 1,234 gives 123 and 7 gives 700. Text that does not split into
	 * exactly two parts is kept whole, so 5. gives 5.00.
	 */
	public String formatterNumeric(String valueSt) {
		if (null == valueSt)
			return "";
		valueSt = valueSt.replaceAll(",", ".");
		StringTokenizer stringTokenizer = new StringTokenizer(valueSt, ".");
		String partieEntier = valueSt;
		String partieDecima = "00";
		if (stringTokenizer.countTokens() == 2) {
			partieEntier = stringTokenizer.nextToken();
			partieDecima = stringTokenizer.nextToken();
		}
		if (partieDecima.length() < 2) {
			partieDecima += "0";
		}
		valueSt = partieEntier + partieDecima.substring(0, 2);
		return valueSt;
	}

	public String getNumericFormatter(Double number, int lenght) {
		return appendWith(formatterNumeric(formatter.format(number)), "0", lenght, FileGenerateTools.APPEND_GAUCHE);
	}

	/**
	 * A null Integer becomes the text null, which appendWith pads as empty, giving all zeros.
	 */
	public String getNumericFormatter(Integer e, int lenght) {
		return appendWith(String.valueOf(e), "0", lenght, FileGenerateTools.APPEND_GAUCHE);
	}

	/**
	 * For example, 0001250 gives 12.50: the last two characters become the decimals and the rest
	 * becomes an integer. The input therefore needs at least three characters.
	 */
	public String formatterMontant(String montantIn) {

		int length = montantIn.length();
		String partieDecimale = montantIn.substring(length - 2, length);
		String partieEntiereSt = montantIn.substring(0, length - 2);
		Integer partieEntiere = Integer.valueOf(partieEntiereSt);
		return partieEntiere + "." + partieDecimale;
	}

}
