package com.dalrobex.moyenpaiement.application.metier.manager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * La procedure SEQ_REFREGLEMENT du schema (alias H2 de sql/donnees.sql, appelee par
 * MoyenPaiManager.getSequenceReferenceReglement) : le compteur suivant par (annee, mois, prefixe),
 * tenu dans MPS_SEQ_REFREGLEMENT.
 */
public class SeqRefReglement {

	/** {call SEQ_REFREGLEMENT(annee,mois,typeFile,?)} : la valeur suivante en 4e colonne (le parametre OUT). */
	public static ResultSet executer(Connection conn, Long annee, Long mois, String typeFile, Double valeur) throws SQLException {
		// The four columns follow the procedure's signature: year, month, prefix, then the counter
		// in fourth position, where the caller reads it.
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("ANNEE", Types.BIGINT, 10, 0);
		rs.addColumn("MOIS", Types.BIGINT, 10, 0);
		rs.addColumn("TYPEFILE", Types.VARCHAR, 10, 0);
		rs.addColumn("VALEUR", Types.DOUBLE, 17, 0);
		// H2 appelle d'abord l'alias pour la seule liste des colonnes
		if (conn.getMetaData().getURL().startsWith("jdbc:columnlist:"))
			return rs;
		// Increment first. Zero rows updated means no counter exists yet for this (year, month,
		// prefix), so a row is created at 1 and the first value handed out is 1.
		if (mettreAJour(conn, "update MPS_SEQ_REFREGLEMENT set VALEUR=VALEUR+1 where ANNEE=? and MOIS=? and TYPEFILE=?", annee, mois, typeFile) == 0)
			mettreAJour(conn, "insert into MPS_SEQ_REFREGLEMENT(ANNEE,MOIS,TYPEFILE,VALEUR) values(?,?,?,1)", annee, mois, typeFile);
		// The value is read back after the write, so the number returned is the one just stored.
		PreparedStatement lecture = requete(conn, "select VALEUR from MPS_SEQ_REFREGLEMENT where ANNEE=? and MOIS=? and TYPEFILE=?", annee, mois, typeFile);
		try {
			ResultSet res = lecture.executeQuery();
			// A row is expected here, since the update or the insert just ran on the same
			// connection.
			res.next();
			rs.addRow(annee, mois, typeFile, res.getDouble(1));
		} finally {
			lecture.close();
		}
		return rs;
	}

	/**
	 * Returns the number of affected rows; the statement is closed even when execution fails.
	 */
	private static int mettreAJour(Connection conn, String sql, Long annee, Long mois, String typeFile) throws SQLException {
		PreparedStatement ps = requete(conn, sql, annee, mois, typeFile);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Every statement in this class takes the same three parameters in the same order: year,
	 * month, prefix.
	 */
	private static PreparedStatement requete(Connection conn, String sql, Long annee, Long mois, String typeFile) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		ps.setLong(1, annee);
		ps.setLong(2, mois);
		ps.setString(3, typeFile);
		return ps;
	}
}
