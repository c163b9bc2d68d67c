/*
 * Payment-mode constants held as strings: a sequence name and a reference prefix per mode, keys
 * and values for the use-case context and operation maps, event codes and branch codes.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

public interface IMppConstants {

  public static final String SEQ_MODE_CHEQUE  = "SEQ_MPP_MODE_CHEQUE";

  public static final String SEQ_MODE_VIRMENT  = "SEQ_MPP_MODE_VIRMENT";

  public static final String SEQ_MODE_PREL_BANQUE  = "SEQ_MPP_MODE_PREL_BANQUE";

  public static final String SEQ_MODE_PREL_SALAIRE  = "SEQ_MPP_MODE_PREL_SALAIRE";

  public static final String SEQ_MODE_CARTE_MON  = "SEQ_MPP_MODE_CARTE_MON";
	

  public static final String SEQ_MODE_EFFET  = "SEQ_MPP_MODE_EFFET";

  public static final String SEQ_MODE_ESPECE  = "SEQ_MPP_MODE_ESPECE";

  public static final String SEQ_MODE_INTERMEDIAIRE  = "SEQ_MPP_MODE_INTERMEDIAIRE";
  
  public static final String SEQ_MODE_PPR  = "SEQ_MPP_MODE_PPR";
	  

  public static final String PREFIX_MODE_CHEQUE  = "CHQ";

  public static final String PREFIX_MODE_VIRMENT  = "VIR"; 

  public static final String PREFIX_MODE_PREL_BANQUE  = "PRB";

  public static final String PREFIX_MODE_PREL_SALAIRE  = "PRS";

  /**
   * Two characters, unlike the three-character prefixes of the other modes.
   */
  public static final String PREFIX_MODE_CARTE_MON  = "CM";
  
  public static final String PREFIX_MODE_EFFET  = "EFF";

  public static final String PREFIX_MODE_VERSEMENT_ESPECE  = "ESP";

  public static final String PREFIX_MODE_INTERMEDIAIRE  = "INT";

  public static final String PREFIX_MODE_PPR  = "PPR";
  
//Sparateur et la taille de la reference de quittance multiple dans le RG 
  public static final String REFERENCE_SEPARATOR  = ","; 
  /**
   * Held as a String, so numeric use needs parsing, for example Integer.parseInt gives 10.
   */
  public static final String REFERENCE_TAILLE  = "10"; 
  
//Position etat Annule 
  public static final String ETAT_POS_ANNULER  = "Annuler";

  
  public static final String EVEN_RH  = "RH";

  public static final String EVEN_SIMT  = "SIMT";
  
  /**
   * Same text as PREFIX_MODE_VIRMENT, so the two cannot be told apart by value.
   */
  public static final String EVEN_SIMT_VIREMENT  = "VIR";
  
  
//------------------ Variable pour le ctionnaire user case pour le contexte--------********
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
  
//---------------------******************* fin ************-------------------**********

  
  public static final String OPERATION  = "operation";
	  
  public static final String OPERATION_UPDATE  = "update";
	  
  public static final String OPERATION_CANCEL  = "cancel";

  public static final String ACTION_UC  = "action";

  /**
   * Branch codes compare as text, so "9" matches CODE_BRANCHE_AUTO but a zero-padded "09" does
   * not.
   */
  public static final String CODE_BRANCHE_EPARNGE  = "11";
  
  public static final String CODE_BRANCHE_AUTO  = "9";
    
  /**
   * INDEX_DEBUT and INDEX_FIN are key names, not numeric bounds.
   */
  public static final String INDEX_DEBUT  = "indexDebut";
	    
  public static final String INDEX_FIN  = "indexFin";  
	 
  public static final String CODE_UPDATE_QUITTANCE  = "1";
  
  public static final String LIST_CONTRACT  = "listMppContratVO";
  
  public static final String UNIQUE  = "U";


  
}
