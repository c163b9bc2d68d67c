// Stand-in for Oracle's built-ins on H2: TO_NUMBER and a lenient TO_DATE (aliases of sql/init.sql).
package oracle;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FonctionsOracle {

	public static BigDecimal toNumber(String valeur) {
		return valeur == null ? null : new BigDecimal(valeur.trim());
	}

	/** As Oracle does: extra blanks are tolerated, and a value shorter than its mask takes the defaults (00:00:00). */
	public static Timestamp toDate(String valeur, String masque) {
		if (valeur == null)
			return null;
		String v = valeur.trim().replaceAll("\\s+", " ");
		String m = masque.trim().replaceAll("\\s+", " ").toUpperCase().replace("HH24", "HH").replace("MI", "mm")
				.replace("SS", "ss").replace("DD", "dd").replace("YYYY", "yyyy").replace("YY", "yy");
		for (; !m.isEmpty(); m = m.replaceFirst("[^a-zA-Z]*[a-zA-Z]+$", "")) {
			// Missing date fields default to 1 January 1970 here; Oracle uses the current month's
			// first day.
			SimpleDateFormat format = new SimpleDateFormat(m);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(v, position);
			if (date != null && position.getIndex() == v.length())
				return new Timestamp(date.getTime());
		}
		throw new IllegalArgumentException("TO_DATE('" + valeur + "','" + masque + "')");
	}
}
