// Stand-in for the absent framework: date to text and back with a pattern.
package ma.co.omnidata.framework.utile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtile {

	/** null for a null text. */
	public static Date getDate(String pattern, String valeur) throws ParseException {
		return valeur == null ? null : new SimpleDateFormat(pattern).parse(valeur);
	}

	public static String dateToString(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
