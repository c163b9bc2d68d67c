package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

/**
 * <ul>
 * <li>1 : MISE À DISPOSITION</li>
 * <li>2 : MONDAT_POSTAL</li>
 * <li>3 : VIREMENT BANCAIRE</li>
 * <li>4 : VIREMENT PRIME</li>
 * <li>5 : CHEQUE PRIME</li>
 * <li>6 : CHEQUE</li>
 * <li>7 : CHEQUE PRESTATAIRE</li>
 * <li>8 : CARTE MONÉTIQUE</li>
 * <li>9 : COMPENSATION</li>
 * </ul>
 * 
 */
public interface IModePaiement {
    /**
     * Payment mode codes kept as strings. Compare them with equals, never by identity.
     */
    String MPP_VIREMENT = "3";
    String MPP_CHEQUE = "6";
    String MPP_EFFET = "9";
    String MPP_CARTE_MONETIQUE = "8";
    String MPP_VERSEMENTESPECE = "7";
    String MPP_PPR = "1";
    String MPP_INTERMEDIAIRE = "2";
    String MPP_PRELEVEMENT = "4";
    String MPP_PRELEVEMENTSALAIRE = "5";
    /**
     * Codes "10" and "11" fall outside the 1 to 9 range listed in the class comment.
     */
    String CARTE_SIHATCOLM="10";
    String COMPENSATION_RACHAT_AVANCE="11";

	/**
	 * The codes in this second group overlap the MPP_ codes above and each other. "7" is
	 * CHEQUE_PRESTATAIRE, CHEQUE_BGD, ESPECE and MPP_VERSEMENTESPECE at once, so a comparison
	 * against a code cannot tell these modes apart.
	 */
	public static final String CHEQUE_PRESTATAIRE = "7";
	public static final String COMPENSATION = "9";
	public static final String VIREMENT = "3";
	public static final String CHEQUE = "6";
	/**
	 * SAISIE_ARRET shares "8" with MPP_CARTE_MONETIQUE.
	 */
	public static final String SAISIE_ARRET = "8";
	public static final String MISE_A_DISPOSITION = "1";
	public static final String MONDAT_POSTAL = "2";
	public static final String CHEQUE_BGD = "7";	
	
	public static final String CHEQUE_PRIME = "5";

	public static final String ESPECE = "7";

	public static final String VIREMENT_PRIME = "4";

}
