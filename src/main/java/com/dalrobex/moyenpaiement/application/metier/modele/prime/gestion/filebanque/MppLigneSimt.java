/*
 * Models one fixed-width record of a bank exchange file as a subclass of MppLigneFile. Each
 * positional field carries an @AFile annotation that declares its width, a value type, and
 * optionally a default value and a fill string. Every field is held as a String, including those
 * typed INT or NUMERIC, and is read and written through plain getters and setters. A few derived
 * accessors build display values from those fields: the drawee's bank and locality codes, the
 * formatted amount, the drawee's name and the reject code. Three fields carry no annotation: the
 * return file id, the payment-means entity and the intermediary code.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;

/**
 * Inherits formatterMontant from MppLigneFile, which getMontantLigne uses; the annotated fields'
 * declared lenght values add up to 500 characters.
 */
public class MppLigneSimt extends MppLigneFile {

    private String idFileRetour;

    private MppMoyenPaiement refMppMoyenPaiement;

    /**
     * The Java initializer repeats the annotation's defaultValue, so a new instance already holds
     * "30"; if either value changes, change the other too or they will diverge.
     */
    @AFile(lenght = 2, type = AFile.Type.STRING, defaultValue = "30")
    private String codeTypeEnregistrement = "30";

    /**
     * Starts as "030", matching its defaultValue; like the record type code, a setter can
     * overwrite it per line.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "030")
    private String codeTypeOperation = "030";

    /**
     * This field and the three after it each declare width 3 and default "000", and each starts
     * with that same value through its initializer.
     */
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeEtablParticipantEmetteur = "000";
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeEtablParticipantRecepteur = "000";
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeLieuCompensationParticipantEmetteur = "000";
    @AFile(lenght = 3, type = AFile.Type.STRING, defaultValue = "000")
    private String codeLieuCompensationParticipantRecepteur = "000";
    /**
     * Holds the date as a plain String in the AAAAMMJJ layout noted beside it, so 8 characters
     * exactly fill the declared width; the code performs no date parsing or check.
     */
    @AFile(lenght = 8, type = AFile.Type.STRING, appendWith = " ")
    private String dateEchange;// AAAAMMJJ
    /**
     * Declared as AFile.Type.INT but stored as a String, so any numeric meaning is left to
     * whatever reads the annotation; this field and numeroRemise both declare width 3 with a space
     * fill.
     */
    @AFile(lenght = 3, type = AFile.Type.INT, appendWith = " ")
    private String codeEtablEmetteur;
    @AFile(lenght = 3, type = AFile.Type.INT, appendWith = " ")
    private String numeroRemise;
    @AFile(lenght = 12, type = AFile.Type.STRING, appendWith = " ")
    private String referenceInterne;
    /**
     * Initialized to "MAD2", the same as its defaultValue, and 4 characters long, matching the
     * declared width; setCodeDevise can replace it.
     */
    @AFile(lenght = 4, type = AFile.Type.STRING, defaultValue = "MAD2")
    private String codeDevise = "MAD2";
    /**
     * The raw amount string, declared NUMERIC with width 16 and fill "0"; getMontantLigne passes
     * this same value to the inherited formatterMontant.
     */
    @AFile(lenght = 16, type = AFile.Type.NUMERIC, appendWith = "0")
    private String montantTransaction;
    @AFile(lenght = 8, type = AFile.Type.STRING, appendWith = " ")
    private String dateCompensation;// AAAAMMJJ
    @AFile(lenght = 8, type = AFile.Type.STRING, appendWith = " ")
    private String dateReglement;// AAAAMMJJ
    @AFile(lenght = 3, type = AFile.Type.STRING, appendWith = " ")
    private String codeMotifRejet;
    /**
     * Reserved zone of 18 characters with a space fill; no getter or setter here gives it a value
     * beyond what a caller stores.
     */
    @AFile(lenght = 18, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserveUsageFuture1;
    @AFile(lenght = 2, type = AFile.Type.STRING, appendWith = " ")
    private String sousCodeOperation;
    @AFile(lenght = 2, type = AFile.Type.STRING, appendWith = " ")
    private String sousCodeOperation2;
    @AFile(lenght = 16, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserve;
    @AFile(lenght = 16, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserve2;

    /**
     * Single-character field that starts as "1", matching its defaultValue.
     */
    @AFile(lenght = 1, type = AFile.Type.STRING, defaultValue = "1")
    private String natureCompteDonneurOrdre = "1";
    /**
     * Width 35 with a space fill; "ASSUREUR EXEMPLE" is 16 characters, so the default value is
     * shorter than the width.
     */
    @AFile(lenght = 35, type = AFile.Type.STRING, defaultValue = "ASSUREUR EXEMPLE", appendWith = " ")
    private String nomClientEmetteurOrdre = "ASSUREUR EXEMPLE";
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String nomClientTire;
    /**
     * This field and the three that follow declare 3, 3, 16 and 2 characters, 24 in total, and
     * none sets appendWith; the drawee's four fields below use the same widths.
     */
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeEtablissementBenif;
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeLocaliteBenif;
    @AFile(lenght = 16, type = AFile.Type.INT)
    private String numeroCompteBenif;
    @AFile(lenght = 2, type = AFile.Type.INT)
    private String cleRibBenif;
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeEtablissementTire;
    @AFile(lenght = 3, type = AFile.Type.INT)
    private String codeLocaliteTire;
    @AFile(lenght = 16, type = AFile.Type.INT)
    private String numeroCompteTire;
    @AFile(lenght = 2, type = AFile.Type.INT)
    private String cleRibTire;
    /**
     * Width 8 with neither a default nor appendWith, unlike the other date fields, which all
     * declare a space fill.
     */
    @AFile(lenght = 8, type = AFile.Type.STRING)
    private String dateCreationPrelevement;
    /**
     * Six destination label lines of 35 characters each take 210 of the record's 500 declared
     * characters.
     */
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire1;
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire2;
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire3;
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire4;
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire5;
    @AFile(lenght = 35, type = AFile.Type.STRING, appendWith = " ")
    private String lblClientDestinataire6;
    /**
     * Declared as STRING yet filled with "0", as montantTransaction is, instead of with a space.
     */
    @AFile(lenght = 20, type = AFile.Type.STRING, appendWith = "0")
    private String referenceClientDonneurOrdre;
    /**
     * Last annotated field; its 7 characters bring the declared widths from 493 to 500.
     */
    @AFile(lenght = 7, type = AFile.Type.STRING, appendWith = " ")
    private String zoneReserveUsageFuture2;

    private String codeIntermediaire;

    public String getCodeIntermediaire() {
        return codeIntermediaire;
    }

    public void setCodeIntermediaire(String codeIntermediaire) {
        this.codeIntermediaire = codeIntermediaire;
    }

    /**
     * Only calls the parent constructor; the defaults for the record type, operation, participant,
     * currency, account-nature and issuer-name fields come from the field initializers.
     */
    public MppLigneSimt() {
        super();
    }

    public String getCodeDevise() {
        return codeDevise;
    }

    /**
     * Stores the value as given, so the value need not match the 4 characters declared for this
     * field.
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

    public String getCodeMotifRejet() {
        return codeMotifRejet;
    }

    public void setCodeMotifRejet(String codeMotifRejet) {
        this.codeMotifRejet = codeMotifRejet;
    }

    public String getCodeTypeEnregistrement() {
        return codeTypeEnregistrement;
    }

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
     * No formatting happens here; the raw string is kept and formatted only when getMontantLigne
     * is called.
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

    public String getNomClientTire() {
        return nomClientTire;
    }

    public void setNomClientTire(String nomClientTire) {
        this.nomClientTire = nomClientTire;
    }

    public String getNomClientEmetteurOrdre() {
        return nomClientEmetteurOrdre;
    }

    public void setNomClientEmetteurOrdre(String nomClientEmetteurOrdre) {
        this.nomClientEmetteurOrdre = nomClientEmetteurOrdre;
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
     * Concatenates the drawee's 3-character bank code and 3-character locality code; for example,
     * "007" and "780" give "007780".
     */
    public String getInfoClient() {
        return getCodeEtablissementTire() + getCodeLocaliteTire();
    }

    /**
     * Returns the drawee's name, nomClientTire, not nomClientEmetteurOrdre, so any change to the
     * name fields shows up here.
     */
    public String getNomBeneficiaireLigne() {
        return this.getNomClientTire();

    }

    /**
     * Sends montantTransaction unchanged to formatterMontant from MppLigneFile, whose result this
     * method returns.
     */
    public String getMontantLigne() {
        return formatterMontant(this.getMontantTransaction());
    }

    /**
     * Returns codeMotifRejet exactly as stored, with no mapping or default.
     */
    public String getCodeMotifRejetLigne() {
        return this.getCodeMotifRejet();
    }

    public String getIdFileRetour() {
        return idFileRetour;
    }

    public void setIdFileRetour(String idFileRetour) {
        this.idFileRetour = idFileRetour;
    }

    public String getCleRibBenif() {
        return cleRibBenif;
    }

    public void setCleRibBenif(String cleRibBenif) {
        this.cleRibBenif = cleRibBenif;
    }

    public String getCleRibTire() {
        return cleRibTire;
    }

    public void setCleRibTire(String cleRibTire) {
        this.cleRibTire = cleRibTire;
    }

    public String getCodeEtablissementBenif() {
        return codeEtablissementBenif;
    }

    public void setCodeEtablissementBenif(String codeEtablissementBenif) {
        this.codeEtablissementBenif = codeEtablissementBenif;
    }

    public String getCodeEtablissementTire() {
        return codeEtablissementTire;
    }

    public void setCodeEtablissementTire(String codeEtablissementTire) {
        this.codeEtablissementTire = codeEtablissementTire;
    }

    public String getCodeLocaliteBenif() {
        return codeLocaliteBenif;
    }

    public void setCodeLocaliteBenif(String codeLocaliteBenif) {
        this.codeLocaliteBenif = codeLocaliteBenif;
    }

    public String getCodeLocaliteTire() {
        return codeLocaliteTire;
    }

    public void setCodeLocaliteTire(String codeLocaliteTire) {
        this.codeLocaliteTire = codeLocaliteTire;
    }

    public String getDateCreationPrelevement() {
        return dateCreationPrelevement;
    }

    public void setDateCreationPrelevement(String dateCreationPrelevement) {
        this.dateCreationPrelevement = dateCreationPrelevement;
    }

    public String getNumeroCompteBenif() {
        return numeroCompteBenif;
    }

    public void setNumeroCompteBenif(String numeroCompteBenif) {
        this.numeroCompteBenif = numeroCompteBenif;
    }

    public String getNumeroCompteTire() {
        return numeroCompteTire;
    }

    public void setNumeroCompteTire(String numeroCompteTire) {
        this.numeroCompteTire = numeroCompteTire;
    }

    /**
     * Returns the linked payment-means entity, which stays null until setRefMppMoyenPaiement is
     * called.
     */
    public MppMoyenPaiement getRefMppMoyenPaiement() {
        return refMppMoyenPaiement;
    }

    public void setRefMppMoyenPaiement(MppMoyenPaiement refMppMoyenPaiement) {
        this.refMppMoyenPaiement = refMppMoyenPaiement;
    }

}
