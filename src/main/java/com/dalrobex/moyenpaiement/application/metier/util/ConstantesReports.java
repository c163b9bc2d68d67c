/*
 * Report object key and a fixed absolute Windows directory for report files, set at compile time.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

public class ConstantesReports {
	
	public static final String REPORT_OBJECT = "objetReport";
	
	public static final String REPORT_PATH = "C:\\DATA_PROJECT\\MOYENSPAIEMENT_DEV\\MOYENPAIEMENT_Edition";
}
