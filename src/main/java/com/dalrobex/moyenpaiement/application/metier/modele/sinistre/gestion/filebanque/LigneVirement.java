package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile.Type;

/**
 * One fixed-width record of a transfer file. The initialized fields keep their value in the object
 * even when the row is never filled, and the value matches the column's default value.
 */
public class LigneVirement extends LigneFile {

	/**
	 * This is an instance field, not a static constant, so Java serialization does not use it as
	 * the class version identifier.
	 */
	private long serialVersionUID = -3503212531655134012L;
	@AFile(lenght = 2, type = Type.STRING, defaultValue = "30")
	private String codeTypeEnregistrement = "30";
	@AFile(lenght = 3, type = Type.STRING, defaultValue = "020")
	private String codeTypeOperation = "020";
	/**
	 * The annotation gives a default value, but the field itself has no initializer, unlike its
	 * neighbours, so the object starts with null here.
	 */
	@AFile(lenght = 3, type = Type.STRING, defaultValue = "000")
	private String codeEtablParticipantEmetteur;
	@AFile(lenght = 3, type = Type.STRING, defaultValue = "000")
	private String codeEtablParticipantRecepteur = "000";
	@AFile(lenght = 3, type = Type.STRING, defaultValue = "000")
	private String codeLieuCompensationParticipantEmetteur = "000";
	@AFile(lenght = 3, type = Type.STRING, defaultValue = "020")
	private String codeLieuCompensationParticipantRecepteur = "020";
	@AFile(lenght = 8, type = Type.STRING, appendWith = " ")
	private String dateEchange;
	/**
	 * These INT columns are padded with spaces rather than zeros.
	 */
	@AFile(lenght = 3, type = Type.INT, appendWith = " ")
	private String codeEtablEmetteur;
	@AFile(lenght = 3, type = Type.INT, appendWith = " ")
	private String numeroRemise;
	@AFile(lenght = 12, type = Type.INT, appendWith = " ")
	private String referenceInterne;
	/**
	 * The value is four characters long, so it fills the four-character column exactly.
	 */
	@AFile(lenght = 4, type = Type.STRING, defaultValue = "MAD2")
	private String codeDevise = "MAD2";
	/**
	 * The amount is held as text; the column is 16 characters wide, padded with "0".
	 */
	@AFile(lenght = 16, type = Type.NUMERIC, appendWith = "0")
	private String montantTransaction;
	@AFile(lenght = 8, type = Type.STRING, appendWith = " ")
	private String dateCompensation;
	@AFile(lenght = 8, type = Type.STRING, appendWith = " ")
	private String dateReglement;
	@AFile(lenght = 3, type = Type.STRING, appendWith = " ")
	private String codeMotifRejet;
	@AFile(lenght = 18, type = Type.STRING, appendWith = " ")
	private String zoneReserveUsageFuture1;
	@AFile(lenght = 2, type = Type.STRING, appendWith = " ")
	private String sousCodeOperation;
	@AFile(lenght = 2, type = Type.STRING, appendWith = " ")
	private String sousCodeOperation2;
	@AFile(lenght = 16, type = Type.STRING, appendWith = " ")
	private String zoneReserve;
	@AFile(lenght = 16, type = Type.STRING, appendWith = " ")
	private String zoneReserve2;
	@AFile(lenght = 1, type = Type.STRING, defaultValue = "1")
	private String natureCompteDonneurOrdre = "1";
	/**
	 * This is a fixed issuer name that fills only part of the 35-character column, so the rest is
	 * padded with spaces.
	 */
	@AFile(lenght = 35, type = Type.STRING, defaultValue = "EXEMPLE ASSURANCES", appendWith = " ")
	private String nomClientEmetteurOrdre = "EXEMPLE ASSURANCES";
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String nomClientCredite;
	/**
	 * From here to the client RIB key, the columns have no padding and no default, so each value
	 * is expected to match its width already. The three parts make up a 3+3+16+2 digit RIB, for a
	 * total of 24 digits.
	 */
	@AFile(lenght = 3, type = Type.INT)
	private String codeEtablissementRMA;
	@AFile(lenght = 3, type = Type.INT)
	private String codeLocaliteRMA;
	@AFile(lenght = 16, type = Type.INT)
	private String numeroCompteRMA;
	@AFile(lenght = 2, type = Type.INT)
	private String cleRibRMA;
	@AFile(lenght = 3, type = Type.INT)
	private String codeEtablissementClient;
	@AFile(lenght = 3, type = Type.INT)
	private String codeLocaliteClient;
	@AFile(lenght = 16, type = Type.INT)
	private String numeroCompteClient;
	@AFile(lenght = 2, type = Type.INT)
	private String cleRibClient;
	/**
	 * This date column has no padding, so the value must be exactly 8 characters.
	 */
	@AFile(lenght = 8, type = Type.STRING)
	private String dateCreationVirement;
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String lblClientDestinataire1;
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String lblClientDestinataire2;
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String lblClientDestinataire3;
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String lblClientDestinataire4;
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String lblClientDestinataire5;
	@AFile(lenght = 35, type = Type.STRING, appendWith = " ")
	private String lblClientDestinataire6;
	/**
	 * This text column is padded with "0" rather than spaces, so the reference stays
	 * numeric-looking across all 24 characters.
	 */
	@AFile(lenght = 24, type = Type.STRING, appendWith = "0")
	private String referenceClientDonneurOrdre;
	@AFile(lenght = 3, type = Type.STRING, appendWith = " ")
	private String zoneReserveUsageFuture2;
	
	private Long idPositionnement;

	/**
	 * @return the cleRibClient
	 */
	public String getCleRibClient() {
		return cleRibClient;
	}

	/**
	 * @param cleRibClient the cleRibClient to set
	 */
	public void setCleRibClient(String cleRibClient) {
		this.cleRibClient = cleRibClient;
	}

	/**
	 * @return the cleRibRMA
	 */
	public String getCleRibRMA() {
		return cleRibRMA;
	}

	/**
	 * @param cleRibRMA the cleRibRMA to set
	 */
	public void setCleRibRMA(String cleRibRMA) {
		this.cleRibRMA = cleRibRMA;
	}

	/**
	 * @return the codeDevise
	 */
	public String getCodeDevise() {
		return codeDevise;
	}

	/**
	 * @param codeDevise the codeDevise to set
	 */
	public void setCodeDevise(String codeDevise) {
		this.codeDevise = codeDevise;
	}

	/**
	 * @return the codeEtablEmetteur
	 */
	public String getCodeEtablEmetteur() {
		return codeEtablEmetteur;
	}

	/**
	 * @param codeEtablEmetteur the codeEtablEmetteur to set
	 */
	public void setCodeEtablEmetteur(String codeEtablEmetteur) {
		this.codeEtablEmetteur = codeEtablEmetteur;
	}

	/**
	 * @return the codeEtablissementClient
	 */
	public String getCodeEtablissementClient() {
		return codeEtablissementClient;
	}

	/**
	 * @param codeEtablissementClient the codeEtablissementClient to set
	 */
	public void setCodeEtablissementClient(String codeEtablissementClient) {
		this.codeEtablissementClient = codeEtablissementClient;
	}

	/**
	 * @return the codeEtablissementRMA
	 */
	public String getCodeEtablissementRMA() {
		return codeEtablissementRMA;
	}

	/**
	 * @param codeEtablissementRMA the codeEtablissementRMA to set
	 */
	public void setCodeEtablissementRMA(String codeEtablissementRMA) {
		this.codeEtablissementRMA = codeEtablissementRMA;
	}

	/**
	 * @return the codeEtablParticipantEmetteur
	 */
	public String getCodeEtablParticipantEmetteur() {
		return codeEtablParticipantEmetteur;
	}

	/**
	 * @param codeEtablParticipantEmetteur the codeEtablParticipantEmetteur to set
	 */
	public void setCodeEtablParticipantEmetteur(String codeEtablParticipantEmetteur) {
		this.codeEtablParticipantEmetteur = codeEtablParticipantEmetteur;
	}

	/**
	 * @return the codeEtablParticipantRecepteur
	 */
	public String getCodeEtablParticipantRecepteur() {
		return codeEtablParticipantRecepteur;
	}

	/**
	 * @param codeEtablParticipantRecepteur the codeEtablParticipantRecepteur to set
	 */
	public void setCodeEtablParticipantRecepteur(String codeEtablParticipantRecepteur) {
		this.codeEtablParticipantRecepteur = codeEtablParticipantRecepteur;
	}

	/**
	 * @return the codeLieuCompensationParticipantEmetteur
	 */
	public String getCodeLieuCompensationParticipantEmetteur() {
		return codeLieuCompensationParticipantEmetteur;
	}

	/**
	 * @param codeLieuCompensationParticipantEmetteur the codeLieuCompensationParticipantEmetteur to set
	 */
	public void setCodeLieuCompensationParticipantEmetteur(String codeLieuCompensationParticipantEmetteur) {
		this.codeLieuCompensationParticipantEmetteur = codeLieuCompensationParticipantEmetteur;
	}

	/**
	 * @return the codeLieuCompensationParticipantRecepteur
	 */
	public String getCodeLieuCompensationParticipantRecepteur() {
		return codeLieuCompensationParticipantRecepteur;
	}

	/**
	 * @param codeLieuCompensationParticipantRecepteur the codeLieuCompensationParticipantRecepteur to set
	 */
	public void setCodeLieuCompensationParticipantRecepteur(String codeLieuCompensationParticipantRecepteur) {
		this.codeLieuCompensationParticipantRecepteur = codeLieuCompensationParticipantRecepteur;
	}

	/**
	 * @return the codeLocaliteClient
	 */
	public String getCodeLocaliteClient() {
		return codeLocaliteClient;
	}

	/**
	 * @param codeLocaliteClient the codeLocaliteClient to set
	 */
	public void setCodeLocaliteClient(String codeLocaliteClient) {
		this.codeLocaliteClient = codeLocaliteClient;
	}

	/**
	 * @return the codeLocaliteRMA
	 */
	public String getCodeLocaliteRMA() {
		return codeLocaliteRMA;
	}

	/**
	 * @param codeLocaliteRMA the codeLocaliteRMA to set
	 */
	public void setCodeLocaliteRMA(String codeLocaliteRMA) {
		this.codeLocaliteRMA = codeLocaliteRMA;
	}

	/**
	 * @return the codeMotifRejet
	 */
	public String getCodeMotifRejet() {
		return codeMotifRejet;
	}

	/**
	 * @param codeMotifRejet the codeMotifRejet to set
	 */
	public void setCodeMotifRejet(String codeMotifRejet) {
		this.codeMotifRejet = codeMotifRejet;
	}

	/**
	 * @return the codeTypeEnregistrement
	 */
	public String getCodeTypeEnregistrement() {
		return codeTypeEnregistrement;
	}

	/**
	 * @param codeTypeEnregistrement the codeTypeEnregistrement to set
	 */
	public void setCodeTypeEnregistrement(String codeTypeEnregistrement) {
		this.codeTypeEnregistrement = codeTypeEnregistrement;
	}

	/**
	 * @return the codeTypeOperation
	 */
	public String getCodeTypeOperation() {
		return codeTypeOperation;
	}

	/**
	 * @param codeTypeOperation the codeTypeOperation to set
	 */
	public void setCodeTypeOperation(String codeTypeOperation) {
		this.codeTypeOperation = codeTypeOperation;
	}

	/**
	 * @return the dateCompensation
	 */
	public String getDateCompensation() {
		return dateCompensation;
	}

	/**
	 * @param dateCompensation the dateCompensation to set
	 */
	public void setDateCompensation(String dateCompensation) {
		this.dateCompensation = dateCompensation;
	}

	/**
	 * @return the dateCreationVirement
	 */
	public String getDateCreationVirement() {
		return dateCreationVirement;
	}

	/**
	 * @param dateCreationVirement the dateCreationVirement to set
	 */
	public void setDateCreationVirement(String dateCreationVirement) {
		this.dateCreationVirement = dateCreationVirement;
	}

	/**
	 * @return the dateEchange
	 */
	public String getDateEchange() {
		return dateEchange;
	}

	/**
	 * @param dateEchange the dateEchange to set
	 */
	public void setDateEchange(String dateEchange) {
		this.dateEchange = dateEchange;
	}

	/**
	 * @return the dateReglement
	 */
	public String getDateReglement() {
		return dateReglement;
	}

	/**
	 * @param dateReglement the dateReglement to set
	 */
	public void setDateReglement(String dateReglement) {
		this.dateReglement = dateReglement;
	}

	/**
	 * @return the lblClientDestinataire1
	 */
	public String getLblClientDestinataire1() {
		return lblClientDestinataire1;
	}

	/**
	 * @param lblClientDestinataire1 the lblClientDestinataire1 to set
	 */
	public void setLblClientDestinataire1(String lblClientDestinataire1) {
		this.lblClientDestinataire1 = lblClientDestinataire1;
	}

	/**
	 * @return the lblClientDestinataire2
	 */
	public String getLblClientDestinataire2() {
		return lblClientDestinataire2;
	}

	/**
	 * @param lblClientDestinataire2 the lblClientDestinataire2 to set
	 */
	public void setLblClientDestinataire2(String lblClientDestinataire2) {
		this.lblClientDestinataire2 = lblClientDestinataire2;
	}

	/**
	 * @return the lblClientDestinataire3
	 */
	public String getLblClientDestinataire3() {
		return lblClientDestinataire3;
	}

	/**
	 * @param lblClientDestinataire3 the lblClientDestinataire3 to set
	 */
	public void setLblClientDestinataire3(String lblClientDestinataire3) {
		this.lblClientDestinataire3 = lblClientDestinataire3;
	}

	/**
	 * @return the lblClientDestinataire4
	 */
	public String getLblClientDestinataire4() {
		return lblClientDestinataire4;
	}

	/**
	 * @param lblClientDestinataire4 the lblClientDestinataire4 to set
	 */
	public void setLblClientDestinataire4(String lblClientDestinataire4) {
		this.lblClientDestinataire4 = lblClientDestinataire4;
	}

	/**
	 * @return the lblClientDestinataire5
	 */
	public String getLblClientDestinataire5() {
		return lblClientDestinataire5;
	}

	/**
	 * @param lblClientDestinataire5 the lblClientDestinataire5 to set
	 */
	public void setLblClientDestinataire5(String lblClientDestinataire5) {
		this.lblClientDestinataire5 = lblClientDestinataire5;
	}

	/**
	 * @return the lblClientDestinataire6
	 */
	public String getLblClientDestinataire6() {
		return lblClientDestinataire6;
	}

	/**
	 * @param lblClientDestinataire6 the lblClientDestinataire6 to set
	 */
	public void setLblClientDestinataire6(String lblClientDestinataire6) {
		this.lblClientDestinataire6 = lblClientDestinataire6;
	}

	/**
	 * @return the montantTransaction
	 */
	public String getMontantTransaction() {
		return montantTransaction;
	}

	/**
	 * @param montantTransaction the montantTransaction to set
	 */
	public void setMontantTransaction(String montantTransaction) {
		this.montantTransaction = montantTransaction;
	}

	/**
	 * @return the natureCompteDonneurOrdre
	 */
	public String getNatureCompteDonneurOrdre() {
		return natureCompteDonneurOrdre;
	}

	/**
	 * @param natureCompteDonneurOrdre the natureCompteDonneurOrdre to set
	 */
	public void setNatureCompteDonneurOrdre(String natureCompteDonneurOrdre) {
		this.natureCompteDonneurOrdre = natureCompteDonneurOrdre;
	}

	/**
	 * @return the nomClientCredite
	 */
	public String getNomClientCredite() {
		return nomClientCredite;
	}

	/**
	 * @param nomClientCredite the nomClientCredite to set
	 */
	public void setNomClientCredite(String nomClientCredite) {
		this.nomClientCredite = nomClientCredite;
	}

	/**
	 * @return the nomClientEmetteurOrdre
	 */
	public String getNomClientEmetteurOrdre() {
		return nomClientEmetteurOrdre;
	}

	/**
	 * @param nomClientEmetteurOrdre the nomClientEmetteurOrdre to set
	 */
	public void setNomClientEmetteurOrdre(String nomClientEmetteurOrdre) {
		this.nomClientEmetteurOrdre = nomClientEmetteurOrdre;
	}

	/**
	 * @return the numeroCompteClient
	 */
	public String getNumeroCompteClient() {
		return numeroCompteClient;
	}

	/**
	 * @param numeroCompteClient the numeroCompteClient to set
	 */
	public void setNumeroCompteClient(String numeroCompteClient) {
		this.numeroCompteClient = numeroCompteClient;
	}

	/**
	 * @return the numeroCompteRMA
	 */
	public String getNumeroCompteRMA() {
		return numeroCompteRMA;
	}

	/**
	 * @param numeroCompteRMA the numeroCompteRMA to set
	 */
	public void setNumeroCompteRMA(String numeroCompteRMA) {
		this.numeroCompteRMA = numeroCompteRMA;
	}

	/**
	 * @return the numeroRemise
	 */
	public String getNumeroRemise() {
		return numeroRemise;
	}

	/**
	 * @param numeroRemise the numeroRemise to set
	 */
	public void setNumeroRemise(String numeroRemise) {
		this.numeroRemise = numeroRemise;
	}

	/**
	 * @return the referenceClientDonneurOrdre
	 */
	public String getReferenceClientDonneurOrdre() {
		return referenceClientDonneurOrdre;
	}

	/**
	 * @param referenceClientDonneurOrdre the referenceClientDonneurOrdre to set
	 */
	public void setReferenceClientDonneurOrdre(String referenceClientDonneurOrdre) {
		this.referenceClientDonneurOrdre = referenceClientDonneurOrdre;
	}

	/**
	 * @return the referenceInterne
	 */
	public String getReferenceInterne() {
		return referenceInterne;
	}

	/**
	 * @param referenceInterne the referenceInterne to set
	 */
	public void setReferenceInterne(String referenceInterne) {
		this.referenceInterne = referenceInterne;
	}

	/**
	 * @return the sousCodeOperation
	 */
	public String getSousCodeOperation() {
		return sousCodeOperation;
	}

	/**
	 * @param sousCodeOperation the sousCodeOperation to set
	 */
	public void setSousCodeOperation(String sousCodeOperation) {
		this.sousCodeOperation = sousCodeOperation;
	}

	/**
	 * @return the sousCodeOperation2
	 */
	public String getSousCodeOperation2() {
		return sousCodeOperation2;
	}

	/**
	 * @param sousCodeOperation2 the sousCodeOperation2 to set
	 */
	public void setSousCodeOperation2(String sousCodeOperation2) {
		this.sousCodeOperation2 = sousCodeOperation2;
	}

	/**
	 * @return the zoneReserveUsageFuture1
	 */
	public String getZoneReserveUsageFuture1() {
		return zoneReserveUsageFuture1;
	}

	/**
	 * @param zoneReserveUsageFuture1 the zoneReserveUsageFuture1 to set
	 */
	public void setZoneReserveUsageFuture1(String zoneReserveUsageFuture1) {
		this.zoneReserveUsageFuture1 = zoneReserveUsageFuture1;
	}

	/**
	 * @return the zoneReserveUsageFuture2
	 */
	public String getZoneReserveUsageFuture2() {
		return zoneReserveUsageFuture2;
	}

	/**
	 * @param zoneReserveUsageFuture2 the zoneReserveUsageFuture2 to set
	 */
	public void setZoneReserveUsageFuture2(String zoneReserveUsageFuture2) {
		this.zoneReserveUsageFuture2 = zoneReserveUsageFuture2;
	}
	
	
	/**
	 * @return the zoneReserve
	 */
	public String getZoneReserve() {
		return zoneReserve;
	}

	/**
	 * @param zoneReserve the zoneReserve to set
	 */
	public void setZoneReserve(String zoneReserve) {
		this.zoneReserve = zoneReserve;
	}

	/**
	 * @return the zoneReserve2
	 */
	public String getZoneReserve2() {
		return zoneReserve2;
	}

	/**
	 * @param zoneReserve2 the zoneReserve2 to set
	 */
	public void setZoneReserve2(String zoneReserve2) {
		this.zoneReserve2 = zoneReserve2;
	}

	public String getInfoClient() {
		// The result concatenates the bank, locality and account parts of the RIB without the
		// 2-digit key and without separators, for example "RIB : " followed by 3+3+16 digits.
		return "RIB : "+getCodeEtablissementClient()+getCodeLocaliteClient()+getNumeroCompteClient();
	}
	
	public String getNomBeneficiaireLigne() {
		return getNomClientCredite();
	}
	
	@Override
	public String getMontantLigne() {
		// The amount string is passed to the formatting method inherited from LigneFile.
		return formatterMontant(getMontantTransaction());
	}

	public String getCodeMotifRejetLigne() {
		return getCodeMotifRejet();
	}

	/**
	 * @return the idPositionnement
	 */
	public Long getIdPositionnement() {
		return idPositionnement;
	}

	/**
	 * @param idPositionnement the idPositionnement to set
	 */
	public void setIdPositionnement(Long idPositionnement) {
		this.idPositionnement = idPositionnement;
	}

	public String getRefReglement() {
		// For a transfer, the payment reference is the ordering client's reference.
		return getReferenceClientDonneurOrdre();
	}
	
	
	
	
}
