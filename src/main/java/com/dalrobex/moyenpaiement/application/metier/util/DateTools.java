/*
 * Date helpers built on SimpleDateFormat: the current month and year as text, and checks that a
 * string parses with a given pattern or with dd/MM/yyyy.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTools {

	/**
	 * format par defaut de la date
	 */
	public static final String PATTERN_DATE_DEFAULT = "dd/MM/yyyy";
	public static final String PATTERN_DATE_YYYY = "yyyy";
	public static final String PATTERN_DATE_MM = "MM";
	
	/**
	 * 
	 * @return
	 * retourne le mois cireent au format MM
	 */
	public static String getCurrentMonth(){
		DateFormat dfMonth = new SimpleDateFormat(PATTERN_DATE_MM);
		return(dfMonth.format(new Date()));
	}

	/**
	 * 
	 * @return
	 * retourne l'année cireent au format YYYy
	 */
	public static String getCurrentYear(){
		DateFormat dfMonth = new SimpleDateFormat(PATTERN_DATE_YYYY);
		return(dfMonth.format(new Date()));
	}

	/**
	 * A null string gives false, but a null or malformed pattern throws from the constructor since
	 * only ParseException is caught; the lenient default parser and prefix-only parsing let
	 * rolled-over days and trailing text pass.
	 */
	public static boolean isDate(String dateSt,String pattern) {
		if (dateSt == null)
			return (false);

		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			sdf.parse(dateSt);		
			return(true);
		} catch (ParseException e) {
			return (false);
		}
	}
	
	
	public static boolean isDate(String dateSt) {
		
		return	isDate(dateSt,PATTERN_DATE_DEFAULT);
	}
}
