/*
 * Holds the identifiers, kept as strings, that name each use case. Two families sit side by side:
 * the Mpp-prefixed four-digit codes, and the UC_ or upper-case codes, which are mostly three
 * digits plus a 5000 series. As interface fields they are implicitly public static final. Because
 * they are Strings, callers must compare them with equals, not ==.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

/**
 * Identificateur des UseCases
 * Chaque Use case est identifié par un numero
 * 
 */
public interface IUseCases {
	String MppPositionnementLot = "5031";
	/**
	 * Many Mpp codes are the matching UC_ code plus 1000, as 1100 here against
	 * UC_INIT_POSITIONNEMENT 100. The rule does not hold throughout: MppModifierLigneVirement is
	 * 1119 while UC_MODIFIER_LIGNE_VIREMENT is 112, so never derive one code from the other.
	 */
	String MppInitPositionnement = "1100";
	String MppPositionnement = "1101";
	String MppReferencementMoyenPai = "1105";
	String MppEnregistrerMoyenPaiContrat = "1205";
	String MppConsulterMoyenPaiContrat = "2205";
	String MppUpdateMoyenPaiContrat = "1305";
	String MppSearchPositionnement = "1110";
	String MppSearchPositionnementNew = "1102";
	String MppTraiterSortMoyPai = "5018";
	String MppSearchMoyPai = "1104";
	String MppMultipleSearchMoyPai = "2204";
	String MppReferencementSort = "1103";
	String MppEditOrdreVirement = "2222";
	String MppEditAutorisationPrelevement = "2223";
	String MppSearchLigneSimt = "1108";
	String MppSearchLigneVirement = "1109";
	String MppSearchLignePrelevRH="2108";
	String MppPersisteFileBanque = "1118";
	String MppCheckNameFileBanque = "1111";
	String MppModifierLignePrelevement = "1112";
	String MppModifierLignePrelevRH = "2112";
	String MppSearchQuittance = "1116";
	String MppReferencementSortParBloc = "1125";
	String MppMajPositionnement = "1121";
	String MppEditMoyPai = "1113";
	String MppSearchFileBanque = "1114";
	String MppSearchLigneFileBanque="3001";
	String MppViewLigneFileBanque = "1115";
	String MppViewEventLigneFileBanque = "2115";
	String MppModifierLigneVirement = "1119";
	String MppDepotFileBanque = "1126";
	/**
	 * At 9999 this code falls outside the 1100 to 5031 span of the other Mpp codes.
	 */
	String MppDeletePositionnement = "9999";
	String MppValidateSynchronisation="1128";
	String MppTraiteRetourLigneMad = "1127";
	String MppTraiteRetourLigneMp = "1129";

	
	
	
	
	String UC_INIT_POSITIONNEMENT = "100";
	String UC_POSITIONNEMENT = "101";
	String UC_SEARCH_MOYPAI = "104";
	/**
	 * At 131 this sits far from UC_SEARCH_MOYPAI at 104. Values in this block are not in numeric
	 * order, so adding a code means scanning every value to avoid reusing a number.
	 */
	String UC_SEARCH_MOYPAI_NEW = "131";
	String UC_REFERENCEMENT_MOYPAI = "105";

	String UC_INIT_SORT = "102";
	String UC_DEFINIR_SORT = "103";

	String UC_SEARCH_CHEQUE_SINISTRE_SYNCHRO = "106";
	String UC_MODIFIER_OBJECT = "107";

	String UC_SEARCH_LIGNE_VIREMENT = "108";

	String UC_GENERATE_SIMT_FILE = "109";

	String UC_SEARCH_POSITIONEMENT = "110";
	String UC_CHECK_NAME_FILE_BANQUE = "111";
	String UC_MODIFIER_LIGNE_VIREMENT = "112";

	String UC_EDIT_MOY_PAI = "113";

	String UC_SEARCH_FILE_BANQUE = "114";

	String UC_VIEW_LIGNE_FILE = "115";

	String UC_QUITTANCE_VIEW = "116";
	String UC_SEARCH_LIGNE_FILES_BANQUE = "117";
	/** MAD */
	String UC_SEARCH_LIGNE_MAD = "5012";
	String UC_PERSISTE_BANQUE_FILE = "118";
	String UC_TRAITE_RETOUR_SIGNATURE_LIGNE_MAD = "5042";
	String UC_TRAITE_RETOUR_LIGNE_MAD = "119";

	/** SINISTRE */
	String UC_GESTION_TRANCHE_NUM_CHEQUE = "120";

	String UC_MODIFICATION_POSITIONNEMENT = "121";

	String UC_TRAITE_RETOUR_LIGNE_MP = "123";

	String UC_DEFINITION_SORT = "124";

	String UC_DEFINIR_SORT_PAR_BLOC = "125";

	String UC_SEARCH_MOYPAI_2 = "127";
	
	String UC_VIEW_LIGNE_FILE_2 = "128";
	
	String UC_CHERCHER_INTERMEDIAIRE = "129";
	
	/**
	 * These are four digits like the Mpp codes but match none of their values.
	 */
	String UC_RECUPERER_SEUIL= "1000";
	String UC_RECUPERER_SEUIL_SUBORDONNE= "1001";
	
	String UC_INIT_COMMUN_VIEW ="132";
	String UC_CHERCHER_MAD = "133";
	String UC_ENREGISTRER_MAD = "134";
	String UC_VALIDER_MAD = "135";
	String UC_VALIDATE_SYNCHRONISATION="130";
	String UC_INIT_SEARCH_MAD_SINISTRE ="137";

	/**
	 * The ORDONNONCEMENT codes run consecutively from 5000 to 5009.
	 */
	String AUTORISATION_ORDONNONCEMENT = "5000";
	String SOUMETTRE_ORDONNONCEMENT = "5001";
	String VALIDATION_PARTIELLE = "5002";
	String EXTRAIRE_ORDONNONCEMENT_SUPERIEUR = "5003";
	String EXTRAIRE_ORDONNONCEMENT_A_VALIDER = "5004";
	String ANNULATION_ORDONNONCEMENT = "5005";
	String RECHERCHE_ORDONNONCEMENT = "5006";
	
	String MAJ_ORDONNONCEMENT = "5007";
	String VALIDATION_EFFECTIVE = "5008";
	String MAIQUITTANCE_ORDONNONCEMENT="5009";
	String UC_ENCAISSEMENT_MAJ_MOYPAI = "5014";
	String MAJ_NUMDEMANDE = "5015";


	String UC_SEARCH_FILE_MAD = "5016";

	String SearchEntiteUC = "5032";
	String MppSearchMoyenPaiementByQuittance = "5030";
	
}
