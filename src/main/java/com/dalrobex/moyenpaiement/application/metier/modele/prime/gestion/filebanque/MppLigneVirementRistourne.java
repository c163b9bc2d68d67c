/*
 * Models one fixed-width transfer record of a bank file. Each annotated String field is one zone,
 * and its @AFile annotation gives the zone width, the declared kind of content, and either a
 * default value or a fill character. The declared widths add up to 500 characters, from the
 * 2-character record type to the 3-character trailing reserve. Constant zones are initialised to
 * the same text as their defaultValue, so a freshly built line already holds them, while the
 * variable zones stay null until their setters are called. A few derived getters rebuild display
 * values from these zones, and two unannotated fields link the line to its payment and to a
 * positioning identifier.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;

/**
 * Extends MppLigneFile, whose hierarchy supplies the formatterMontant method used by
 * getMontantLigne.
 */
public class MppLigneVirementRistourne extends MppLigneFile {

    private MppMoyenPaiement refMppMoyenPaiement;

    /**
     * Record type zone of 2 characters, preset to "30" both in the annotation and in the
     * initializer; keep the two equal when editing, since a new instance carries the initializer
     * value.
     */
    @AFile(lenght = 2, type = AFile.Type.STRING, defaultValue = "30")
    private String codeTypeEnregistrement = "30"; //F_G01 : TYPE D'ENREGISTREMENT (30)
    /**
     * Operation code of 3 characters, preset to "020" in both places like the other constant
     * zones.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "020")
    private String codeTypeOperation = "020"; //F_G02 : CODE OPERATION (020)
    /**
     * Emitting participant code, preset to "011"; it fills all 3 declared positions.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "011")
    private String codeEtablParticipantEmetteur = "011"; //F_G04 : CODE ETABLISSEMENT PARTICIPANT EMETTEUR (011)
    /**
     * This zone and the two clearing-place zones below default to "000"; the setters can still
     * replace the default for a single line.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeEtablParticipantRecepteur = "000"; //F_G05 : CODE ETABLISSEMENT PARTICIPANT RECEPTEUR (000)
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeLieuCompensationParticipantEmetteur = "000";//F_G06	 : CODE LIEU DE COMPENSATION PARTICIPANT EMETTEUR (000)
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeLieuCompensationParticipantRecepteur = "000";//F_G07 : CODE LIEU DE COMPENSATION PARTICIPANT REPECTEUR (000)
    /**
     * Exchange date kept as text in an 8-character zone; it has no default, so it stays null until
     * setDateEchange is called, and the annotation names a space as its fill character.
     */
    @AFile(lenght = 8, type = AFile.Type.STRING, appendWith = " ")
    private String dateEchange;//F_G08 : Date d'echange(SYYMMDD)
    /**
     * Declared INT but stored as a String, so callers pass the digits as text; the zone is 3
     * positions wide with a space as fill.
     */
    @AFile(lenght = 3, type = AFile.Type.INT, appendWith = " ")
    private String codeEtablEmetteur;	//F_G09	 : Code établissement emetteur
    @AFile(lenght = 3, type = AFile.Type.INT, appendWith = " ")
    private String numeroRemise;	//F_G10 : Numero de remise
    /**
     * Internal reference of 12 positions with a space fill; like the other INT zones it is held as
     * text, and this class does no arithmetic on it.
     */
    @AFile(lenght = 12, type = AFile.Type.INT, appendWith = " ")
    private String referenceInterne;	//F_G11	 : Référence Interne (Structure ICO)
    /**
     * Currency code preset to "MAD2", exactly the 4 declared positions.
     */
    @AFile(lenght = 4, type = AFile.Type.STRING, defaultValue = "MAD2")
    private String codeDevise = "MAD2";
    //F_G13 : Montant En Devise (MDC15) – 16 caratères
    @AFile(lenght = 16, type = AFile.Type.NUMERIC, appendWith = "0")
    private String montantTransaction;
    /**
     * Compensation date as an 8-character text zone with a space fill and no default.
     */
    @AFile(lenght = 8, type = AFile.Type.STRING, appendWith = " ")
    private String dateCompensation; //F_G15 : Date de compensation (SYYDDD)
    @AFile(lenght = 8, type = AFile.Type.STRING, appendWith = " ")
    private String dateReglement; //F_G16 : Date de Reglement(SYYMMDD)
    /**
     * Rejection reason code, 3 characters with "0" as fill; getCodeMotifRejetLigne returns it
     * unchanged.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, appendWith = "0")
    private String codeMotifRejet;//F_G17 : Code Motif de rejet
    /**
     * Reserved zone of 18 characters; nothing in this class assigns it, so it stays null unless
     * setZoneReserveUsageFuture1 is called.
     */
    @AFile(lenght = 18, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserveUsageFuture1;
    /**
     * Two 2-character sub-operation code zones follow, each with a space fill and no default.
     */
    @AFile(lenght = 2, type = AFile.Type.STRING, appendWith = " ")
    private String sousCodeOperation; //F_G20 : Sous Code Opération
    @AFile(lenght = 2, type = AFile.Type.STRING, appendWith = " ")
    private String sousCodeOperation2; //F_G21 : C_R02 : Sous Code Opération
    /**
     * Two 16-character reserved zones follow, 32 positions together, both left null by this class.
     */
    @AFile(lenght = 16, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserve; //F_G22
    @AFile(lenght = 16, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserve2; //F_C03
    /**
     * Nature of the ordering account, one character preset to "1".
     */
    @AFile(lenght = 1, type = AFile.Type.STRING, defaultValue = "1")
    private String natureCompteDonneurOrdre = "1"; //F_G23 : Nature du compte DO
    /**
     * Ordering customer name, 35 characters, preset in both the annotation and the initializer,
     * with a space named as fill character.
     */
    @AFile(lenght = 35, type = AFile.Type.STRING, defaultValue = "ACME ASSURANCES", appendWith = " ")
    private String nomClientEmetteurOrdre = "ACME ASSURANCES";//F_C04 : Nom client émetteur ordre
    /**
     * Name of the credited customer; getNomBeneficiaireLigne returns this value as the line's
     * beneficiary.
     */
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String nomClientCredite;//F_C05 : Nom client Crédité
    /**
     * The four crediting-account zones (3 + 3 + 16 + 2 = 24 positions) declare neither a default
     * nor a fill character, unlike most text zones of this record.
     */
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeEtablissementRMA;//F_C06 : Code Etablissement A credit
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeLocaliteRMA;//F_C07 : Code Localité A credit
    @AFile(lenght = 16, type = AFile.Type.INT)
    private String numeroCompteRMA;//F_C08 : Numéro de compte émetteur
    @AFile(lenght = 2, type = AFile.Type.INT)
    private String cleRibRMA;//F_C09	 : Clef RIB A crediter
    /**
     * Customer account zones, with the same 3 + 3 + 16 + 2 layout; getInfoClient reads the first
     * three of them.
     */
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeEtablissementClient;//F_C08 : Code Etablissement client
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeLocaliteClient;//F_C09 : Code Localité client
    @AFile(lenght = 16, type = AFile.Type.INT)
    private String numeroCompteClient;//F_C11 : Numéro de compte client
    @AFile(lenght = 2, type = AFile.Type.INT)
    private String cleRibClient;//F_C12 : Cle rib du client
    /**
     * Transfer creation date, 8 characters, declared without default or fill character.
     */
    @AFile(lenght = 8, type = AFile.Type.STRING)
    private String dateCreationVirement;//F_C13 : Date de création virement (SYYMMDD)
    /**
     * First of six 35-character label zones, 210 positions together, each with a space fill.
     */
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire1;//F_C14 : Libellé client1 destinataire
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire2;//F_C15 : Libellé client2 destinataire
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire3;//F_C16 : Libellé client3 destinataire
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire4;//F_C17 : Libellé client4 destinataire
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire5;//F_C18 : Libellé client5 destinataire
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire6;//F_C19 : Libellé client6 destinataire
    /**
     * Ordering customer reference, 24 characters with "0" as fill; getRefReglement returns it as
     * the settlement reference.
     */
    @AFile(lenght = 24, type = AFile.Type.STRING, appendWith = "0")
    private String referenceClientDonneurOrdre;//F_C20 : Référence client donneur ordre (Matricule Collaborteur)
    /**
     * Last declared zone, 3 characters; adding it brings the sum of declared widths to 500.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserveUsageFuture2;//F_C21

    private Long idPositionnement; //identifiant de positionnement

    public String getCleRibClient() {
        return cleRibClient;
    }

    public void setCleRibClient(String cleRibClient) {
        this.cleRibClient = cleRibClient;
    }

    public String getCleRibRMA() {
        return cleRibRMA;
    }

    public void setCleRibRMA(String cleRibRMA) {
        this.cleRibRMA = cleRibRMA;
    }

    public String getCodeDevise() {
        return codeDevise;
    }

    /**
     * Replaces the preset "MAD2" for this line only; the annotation still declares 4 positions for
     * this zone.
     */
    public void setCodeDevise(String codeDevise) {
        this.codeDevise = codeDevise;
    }

    public String getCodeEtablEmetteur() {
        return codeEtablEmetteur;
    }

    public void setCodeEtablEmetteur(String codeEtablEmetteur) {
        this.codeEtablEmetteur = codeEtablEmetteur;
    }

    public String getCodeEtablissementClient() {
        return codeEtablissementClient;
    }

    public void setCodeEtablissementClient(String codeEtablissementClient) {
        this.codeEtablissementClient = codeEtablissementClient;
    }

    public String getCodeEtablissementRMA() {
        return codeEtablissementRMA;
    }

    public void setCodeEtablissementRMA(String codeEtablissementRMA) {
        this.codeEtablissementRMA = codeEtablissementRMA;
    }

    public String getCodeEtablParticipantEmetteur() {
        return codeEtablParticipantEmetteur;
    }

    public void setCodeEtablParticipantEmetteur(String codeEtablParticipantEmetteur) {
        this.codeEtablParticipantEmetteur = codeEtablParticipantEmetteur;
    }

    public String getCodeEtablParticipantRecepteur() {
        return codeEtablParticipantRecepteur;
    }

    public void setCodeEtablParticipantRecepteur(String codeEtablParticipantRecepteur) {
        this.codeEtablParticipantRecepteur = codeEtablParticipantRecepteur;
    }

    public String getCodeLieuCompensationParticipantEmetteur() {
        return codeLieuCompensationParticipantEmetteur;
    }

    public void setCodeLieuCompensationParticipantEmetteur(String codeLieuCompensationParticipantEmetteur) {
        this.codeLieuCompensationParticipantEmetteur = codeLieuCompensationParticipantEmetteur;
    }

    public String getCodeLieuCompensationParticipantRecepteur() {
        return codeLieuCompensationParticipantRecepteur;
    }

    public void setCodeLieuCompensationParticipantRecepteur(String codeLieuCompensationParticipantRecepteur) {
        this.codeLieuCompensationParticipantRecepteur = codeLieuCompensationParticipantRecepteur;
    }

    public String getCodeLocaliteClient() {
        return codeLocaliteClient;
    }

    public void setCodeLocaliteClient(String codeLocaliteClient) {
        this.codeLocaliteClient = codeLocaliteClient;
    }

    public String getCodeLocaliteRMA() {
        return codeLocaliteRMA;
    }

    public void setCodeLocaliteRMA(String codeLocaliteRMA) {
        this.codeLocaliteRMA = codeLocaliteRMA;
    }

    public String getCodeMotifRejet() {
        return codeMotifRejet;
    }

    public void setCodeMotifRejet(String codeMotifRejet) {
        this.codeMotifRejet = codeMotifRejet;
    }

    public String getCodeTypeEnregistrement() {
        return codeTypeEnregistrement;
    }

    /**
     * Overrides the "30" preset for this instance only; the annotation default is not changed.
     */
    public void setCodeTypeEnregistrement(String codeTypeEnregistrement) {
        this.codeTypeEnregistrement = codeTypeEnregistrement;
    }

    public String getCodeTypeOperation() {
        return codeTypeOperation;
    }

    public void setCodeTypeOperation(String codeTypeOperation) {
        this.codeTypeOperation = codeTypeOperation;
    }

    public String getDateCompensation() {
        return dateCompensation;
    }

    public void setDateCompensation(String dateCompensation) {
        this.dateCompensation = dateCompensation;
    }

    public String getDateCreationVirement() {
        return dateCreationVirement;
    }

    public void setDateCreationVirement(String dateCreationVirement) {
        this.dateCreationVirement = dateCreationVirement;
    }

    public String getDateEchange() {
        return dateEchange;
    }

    public void setDateEchange(String dateEchange) {
        this.dateEchange = dateEchange;
    }

    public String getDateReglement() {
        return dateReglement;
    }

    public void setDateReglement(String dateReglement) {
        this.dateReglement = dateReglement;
    }

    public String getLblClientDestinataire1() {
        return lblClientDestinataire1;
    }

    public void setLblClientDestinataire1(String lblClientDestinataire1) {
        this.lblClientDestinataire1 = lblClientDestinataire1;
    }

    public String getLblClientDestinataire2() {
        return lblClientDestinataire2;
    }

    public void setLblClientDestinataire2(String lblClientDestinataire2) {
        this.lblClientDestinataire2 = lblClientDestinataire2;
    }

    public String getLblClientDestinataire3() {
        return lblClientDestinataire3;
    }

    public void setLblClientDestinataire3(String lblClientDestinataire3) {
        this.lblClientDestinataire3 = lblClientDestinataire3;
    }

    public String getLblClientDestinataire4() {
        return lblClientDestinataire4;
    }

    public void setLblClientDestinataire4(String lblClientDestinataire4) {
        this.lblClientDestinataire4 = lblClientDestinataire4;
    }

    public String getLblClientDestinataire5() {
        return lblClientDestinataire5;
    }

    public void setLblClientDestinataire5(String lblClientDestinataire5) {
        this.lblClientDestinataire5 = lblClientDestinataire5;
    }

    public String getLblClientDestinataire6() {
        return lblClientDestinataire6;
    }

    public void setLblClientDestinataire6(String lblClientDestinataire6) {
        this.lblClientDestinataire6 = lblClientDestinataire6;
    }

    public String getMontantTransaction() {
        return montantTransaction;
    }

    /**
     * Takes the amount as text; getMontantLigne later passes this same text to formatterMontant.
     */
    public void setMontantTransaction(String montantTransaction) {
        this.montantTransaction = montantTransaction;
    }

    public String getNatureCompteDonneurOrdre() {
        return natureCompteDonneurOrdre;
    }

    public void setNatureCompteDonneurOrdre(String natureCompteDonneurOrdre) {
        this.natureCompteDonneurOrdre = natureCompteDonneurOrdre;
    }

    public String getNomClientCredite() {
        return nomClientCredite;
    }

    public void setNomClientCredite(String nomClientCredite) {
        this.nomClientCredite = nomClientCredite;
    }

    public String getNomClientEmetteurOrdre() {
        return nomClientEmetteurOrdre;
    }

    /**
     * Overrides the preset ordering customer name for this line; the annotation still declares 35
     * positions.
     */
    public void setNomClientEmetteurOrdre(String nomClientEmetteurOrdre) {
        this.nomClientEmetteurOrdre = nomClientEmetteurOrdre;
    }

    public String getNumeroCompteClient() {
        return numeroCompteClient;
    }

    public void setNumeroCompteClient(String numeroCompteClient) {
        this.numeroCompteClient = numeroCompteClient;
    }

    public String getNumeroCompteRMA() {
        return numeroCompteRMA;
    }

    public void setNumeroCompteRMA(String numeroCompteRMA) {
        this.numeroCompteRMA = numeroCompteRMA;
    }

    public String getNumeroRemise() {
        return numeroRemise;
    }

    public void setNumeroRemise(String numeroRemise) {
        this.numeroRemise = numeroRemise;
    }

    public String getReferenceClientDonneurOrdre() {
        return referenceClientDonneurOrdre;
    }

    public void setReferenceClientDonneurOrdre(String referenceClientDonneurOrdre) {
        this.referenceClientDonneurOrdre = referenceClientDonneurOrdre;
    }

    public String getReferenceInterne() {
        return referenceInterne;
    }

    public void setReferenceInterne(String referenceInterne) {
        this.referenceInterne = referenceInterne;
    }

    public String getSousCodeOperation() {
        return sousCodeOperation;
    }

    public void setSousCodeOperation(String sousCodeOperation) {
        this.sousCodeOperation = sousCodeOperation;
    }

    public String getSousCodeOperation2() {
        return sousCodeOperation2;
    }

    public void setSousCodeOperation2(String sousCodeOperation2) {
        this.sousCodeOperation2 = sousCodeOperation2;
    }

    public String getZoneReserveUsageFuture1() {
        return zoneReserveUsageFuture1;
    }

    public void setZoneReserveUsageFuture1(String zoneReserveUsageFuture1) {
        this.zoneReserveUsageFuture1 = zoneReserveUsageFuture1;
    }

    public String getZoneReserveUsageFuture2() {
        return zoneReserveUsageFuture2;
    }

    public void setZoneReserveUsageFuture2(String zoneReserveUsageFuture2) {
        this.zoneReserveUsageFuture2 = zoneReserveUsageFuture2;
    }

    public String getZoneReserve() {
        return zoneReserve;
    }

    public void setZoneReserve(String zoneReserve) {
        this.zoneReserve = zoneReserve;
    }

    public String getZoneReserve2() {
        return zoneReserve2;
    }

    public void setZoneReserve2(String zoneReserve2) {
        this.zoneReserve2 = zoneReserve2;
    }

    /**
     * Builds a readable account string from the customer bank code, locality code and account
     * number, leaving out the RIB key. Example: "123", "456" and "0000000000000789" give "RIB :
     * 1234560000000000000789". Java string concatenation turns any null part into the text "null".
     */
    public String getInfoClient() {
        return "RIB : " + getCodeEtablissementClient() + getCodeLocaliteClient() + getNumeroCompteClient();
    }

    /**
     * Exposes nomClientCredite under the generic line-level name used for the beneficiary.
     */
    public String getNomBeneficiaireLigne() {
        return getNomClientCredite();
    }

    /**
     * Passes the raw amount text to the inherited formatterMontant and returns its result.
     */
    public String getMontantLigne() {
        return this.formatterMontant(getMontantTransaction());
    }

    /**
     * Returns the rejection code zone as stored, with no padding or mapping applied.
     */
    public String getCodeMotifRejetLigne() {
        return getCodeMotifRejet();
    }

    public Long getIdPositionnement() {
        return this.idPositionnement;
    }

    /**
     * Stores the positioning identifier, which may be null since the field is a Long.
     */
    public void setIdPositionnement(Long idPositionnement) {
        this.idPositionnement = idPositionnement;
    }

    /**
     * Uses the ordering customer reference zone as this line's settlement reference.
     */
    public String getRefReglement() {
        return this.getReferenceClientDonneurOrdre();
    }

    public MppMoyenPaiement getRefMppMoyenPaiement() {
        return refMppMoyenPaiement;
    }

    public void setRefMppMoyenPaiement(MppMoyenPaiement refMppMoyenPaiement) {
        this.refMppMoyenPaiement = refMppMoyenPaiement;
    }
}
