/*
 * Shared constants: keys for the use-case context map, status and event labels, report template
 * paths, file-kind names, BigDecimal validation flags and semicolon-delimited fragments for trace
 * lines.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.math.BigDecimal;

public interface IConstants {

	/**
	 * format par defaut de la date
	 */
	public static final String DATE_PATTERN = "dd/MM/yyyy";

	/**
	 * const utilisé dans map context apel (user case)
	 */
	public static final String CONTEXT = "context";

	/**
	 * const utilisé dans map context apel (user case)
	 */
	public static final String CONTEXT_ALL = "allListe";

	/**
	 * const utilisé dans map context apel (user case)
	 */
	public static final String CONTEXT_LISTE_INTERM = "intermList";

	/**
	 * const utilisé dans map context apel (user case)
	 */
	public static final String TYPE_INTERMEDIAIRE = "typeIntermediaire";

	/**
	 * Constant utiliser pour calculer l'objet commission
	 */
	public static final String ETAT_QUITTANCE_REGLEE = "10";
	
	public static final String ETAT_QUITTANCE_EN_ATTENTE_REGLEMENT = "2";

	public static final String EVENEMENT_CREATION = "Cr\ufffdation";

	public static final String EVENEMENT_GENERATION = "G\ufffdneration";

	public static final String STATUT_CREER = "Cr\ufffder";

	public static final String STATUT_GENERER = "G\ufffdnerer";
	
	/**
	 * STATUT_REJETER, STATUT_ENVOYER and STATUT_RETOURNER hold the same text as the matching
	 * IStatutFileBanque constants.
	 */
	public static final String STATUT_REJETER = "REJETER";
	
	public static final String STATUT_ENVOYER = "ENVOYER";
	
	public static final String STATUT_RETOURNER = "RETOURNER";
	
	
	public static final String TYPE_VIREMENT="Virement";
	public static final String TYPE_PRELEVEMENT="Prelevement";
	public static final String RMA_WATANYA="RMA WATANYA";
	public static final String PATH_REPORT_OV="/edition/orderDeVirement.jasper";
	public static final String PATH_REPORT_AP="/edition/autorisationDePrelevement.jasper";
	public static final String PATH_REPORT_ETAT_JOURNALIER_ENCAISSEMENT="/edition/Etats.jasper";
	
	public static final int CODE_PRELEVEMENT_PRIME=4;
	public static final int CODE_VIREMENT_PRIME=3;
	public static final String ID_ORDONNONCEMENT="idOrdonnoncement";
	public static final String USER = "USER";
	public static final String USERID = "userId";
	
	/**
	 * BigDecimal.equals also compares scale, so a value read as 1.0 is not equal to VALIDATE,
	 * while compareTo treats them as equal.
	 */
	public static final BigDecimal VALIDATE = new BigDecimal(1);
	
	public static final BigDecimal NON_VALIDATE = new BigDecimal(0);
	
	public static final String[] LIST_SERVICE_DIM = {"W5120"};
	
	public static final String MAD_FILE = "MadFile";
	
	public static final String Simt_FILE = "SimtFile"; 
	
	public static final String MONDATPOST_FILE = "MondaPostFile"; 
	
	
	/**
	 * Trace fragments combine by concatenation: DURATION + 42 + MS gives ";DURATION;42;ms",
	 * keeping fields separable on the semicolons.
	 */
	public static final String DESCRIPTION = "TRACE ";
	
	public static final String DURATION = ";DURATION;";
	public static final String MS = ";ms";
	public static final String USECASE = ";USECASE ;";
	public static final String OPRATEUR = ";TRHEAD ;";
	public static final String LOGGER_MOYAPAI = "LOGGER_MOYAPAI";
	
	public static final String CALLER = ";CALLER ;";
	
	public static final String LIST_SERVICE_ORDONNATEUR = "LIST_SERVICE_ORDONNATEUR";
	
	
}
