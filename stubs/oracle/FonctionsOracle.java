// Stand-in for Oracle's built-ins on H2: TO_NUMBER, a lenient TO_DATE and the procedure SEQ_REFREGLEMENT (aliases of sql/init.sql).
package oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.h2.tools.SimpleResultSet;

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
			SimpleDateFormat format = new SimpleDateFormat(m);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(v, position);
			if (date != null && position.getIndex() == v.length())
				return new Timestamp(date.getTime());
		}
		throw new IllegalArgumentException("TO_DATE('" + valeur + "','" + masque + "')");
	}

	/** {call SEQ_REFREGLEMENT(annee,mois,typeFile,?)}: next counter per (year, month, prefix), as the 4th column (the OUT parameter). */
	public static ResultSet seqRefReglement(Connection conn, Long annee, Long mois, String typeFile, Double valeur)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("ANNEE", Types.BIGINT, 10, 0);
		rs.addColumn("MOIS", Types.BIGINT, 10, 0);
		rs.addColumn("TYPEFILE", Types.VARCHAR, 10, 0);
		rs.addColumn("VALEUR", Types.DOUBLE, 17, 0);
		// H2 first calls the alias for the column list only
		if (conn.getMetaData().getURL().startsWith("jdbc:columnlist:"))
			return rs;
		try (PreparedStatement maj = requete(conn, "update MPS_SEQ_REFREGLEMENT set VALEUR=VALEUR+1 where ANNEE=? and MOIS=? and TYPEFILE=?", annee, mois, typeFile)) {
			if (maj.executeUpdate() == 0)
				try (PreparedStatement ajout = requete(conn, "insert into MPS_SEQ_REFREGLEMENT(ANNEE,MOIS,TYPEFILE,VALEUR) values(?,?,?,1)", annee, mois, typeFile)) {
					ajout.executeUpdate();
				}
		}
		try (PreparedStatement lecture = requete(conn, "select VALEUR from MPS_SEQ_REFREGLEMENT where ANNEE=? and MOIS=? and TYPEFILE=?", annee, mois, typeFile);
				ResultSet res = lecture.executeQuery()) {
			res.next();
			rs.addRow(annee, mois, typeFile, res.getDouble(1));
		}
		return rs;
	}

	private static PreparedStatement requete(Connection conn, String sql, Long annee, Long mois, String typeFile) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setLong(1, annee);
		ps.setLong(2, mois);
		ps.setString(3, typeFile);
		return ps;
	}
}
