package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import java.util.Date;

/**
 * Fichier SIMT : enregistrements d'en-tête (TETE) et de fin (FIN) du lot.
 */
public class MppSimt extends MppFileBanque {


    //TETE
    private String type;
    /**
     * The widths named in these comments are not enforced here. Whatever writes the header must
     * apply them and the stated fill values.
     */
    private String teteCodTypEnreg; //TYPE D'ENREGISTREMENT 2 : Remplir par « 00 ».
    private String teteIdService; //CODE SERVICE 3 : Remplir par « VIR ».
    private String teteIdSource; //ID DE LA SOURCE 5 : Remplir par l'identifiant de la source suivi de deux espaces.
    /**
     * The declared width of 15 is made of "VIR" followed by a 12-character timestamp.
     */
    private String teteNumLot;  //NUMERO DU LOT 15 : Remplir par « VIRnnnnnnnn » (YYMMDDhhmisd).
    private String teteCodParticSimt; //CODE PARTICIPANT DE L'ETABLISSEMENT EMETTEUR 3 : Remplir par « 011 ».
    /**
     * The date is held as a Date, so the 8-character text shown in the note must be produced when
     * the file is written.
     */
    private Date teteDatCreation; //DATE DE CREATION 8 : Date de création de virement (JJ/MM/AAAA).
    private String teteHeurCreation;//HEURE DE CREATION 6 : Heure de création de virement (HHMISD).
    private String teteCodeDevise;//CODE DE LA DEVISE 4 : Remplir par « MAD2 ».
    /**
     * Held as an Integer, so the writer must pad it to two characters; for example 2 is written as
     * "02".
     */
    private Integer teteNbrDecimalDevise; //2 : Remplir par « 02 ».
    private String teteTypePrelevement; //Type de prelevement.
    /**
     * The header totals 228 characters: 2+3+5+15+3+8+6+4+2 gives 48, and 48 plus the 177-character
     * reserve gives 228.
     */
    private String teteZoneReserve;//RESERVE 177 : Remplir de 177 caractères blancs.
    //FIN
    private String finCodTypEnreg;//TYPE D'ENREGISTREMENT 2 : Remplir par « FF ».
    /**
     * The writer left-pads this with zeros, for example 42 becomes "00000042". It must equal the
     * number of detail records.
     */
    private Integer finNbrOperation;//NOMBRE D’OPERATION 8 : Remplir le nombre d’opération comptabilisés dans tout le fichier. Compléter par des « 0 » à gauche si nécessaire.
    /**
     * The total is a Double, so summing many amounts can drift by fractions of a cent. The field
     * must match the sum of the detail amounts.
     */
    private Double finMntTotal; //MONTANT TOTAL 18 : Remplir la somme cumulée de tous les montants de tous les virements.
    /**
     * The trailer is 2+8+18+162, which gives 190 characters.
     */
    private String finZoneReserve;//RESERVE 162 : Remplir de 162 caractères blancs.

    /**
     * Marked transient, so the output path is left out of Java serialization.
     */
    private transient String outputPathFile;

    public String getFinCodTypEnreg() {
        return finCodTypEnreg;
    }

    public void setFinCodTypEnreg(String finCodTypEnreg) {
        this.finCodTypEnreg = finCodTypEnreg;
    }

    public Double getFinMntTotal() {
        return finMntTotal;
    }

    public void setFinMntTotal(Double finMntTotal) {
        this.finMntTotal = finMntTotal;
    }

    public Integer getFinNbrOperation() {
        return finNbrOperation;
    }

    public void setFinNbrOperation(Integer finNbrOperation) {
        this.finNbrOperation = finNbrOperation;
    }

    public String getFinZoneReserve() {
        return finZoneReserve;
    }

    public void setFinZoneReserve(String finZoneReserve) {
        this.finZoneReserve = finZoneReserve;
    }

    public String getTeteCodeDevise() {
        return teteCodeDevise;
    }

    public void setTeteCodeDevise(String teteCodeDevise) {
        this.teteCodeDevise = teteCodeDevise;
    }

    public String getTeteCodParticSimt() {
        return teteCodParticSimt;
    }

    public void setTeteCodParticSimt(String teteCodParticSimt) {
        this.teteCodParticSimt = teteCodParticSimt;
    }

    public String getTeteCodTypEnreg() {
        return teteCodTypEnreg;
    }

    public void setTeteCodTypEnreg(String teteCodTypEnreg) {
        this.teteCodTypEnreg = teteCodTypEnreg;
    }

    public Date getTeteDatCreation() {
        return teteDatCreation;
    }

    public void setTeteDatCreation(Date teteDatCreation) {
        this.teteDatCreation = teteDatCreation;
    }

    public String getTeteHeurCreation() {
        return teteHeurCreation;
    }

    public void setTeteHeurCreation(String teteHeurCreation) {
        this.teteHeurCreation = teteHeurCreation;
    }

    public String getTeteIdService() {
        return teteIdService;
    }

    public void setTeteIdService(String teteIdService) {
        this.teteIdService = teteIdService;
    }

    public String getTeteIdSource() {
        return teteIdSource;
    }

    public void setTeteIdSource(String teteIdSource) {
        this.teteIdSource = teteIdSource;
    }

    public Integer getTeteNbrDecimalDevise() {
        return teteNbrDecimalDevise;
    }

    public void setTeteNbrDecimalDevise(Integer teteNbrDecimalDevise) {
        this.teteNbrDecimalDevise = teteNbrDecimalDevise;
    }

    public String getTeteNumLot() {
        return teteNumLot;
    }

    public void setTeteNumLot(String teteNumLot) {
        this.teteNumLot = teteNumLot;
    }

    public String getTeteZoneReserve() {
        return teteZoneReserve;
    }

    public void setTeteZoneReserve(String teteZoneReserve) {
        this.teteZoneReserve = teteZoneReserve;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeteTypePrelevement() {
        return teteTypePrelevement;
    }

    public void setTeteTypePrelevement(String teteTypePrelevement) {
        this.teteTypePrelevement = teteTypePrelevement;
    }

    public String getOutputPathFile() {
        return outputPathFile;
    }

    public void setOutputPathFile(String outputPathFile) {
        this.outputPathFile = outputPathFile;
    }

    /**
     * The record count comes from the trailer field, so it is null until setFinNbrOperation is
     * called.
     */
    @Override
    public Integer getNombreLigne() {
        return getFinNbrOperation();
    }

    /**
     * The file total is taken from the trailer sum, so it is null until setFinMntTotal is called.
     */
    @Override
    public Double getMontantTotalFichier() {
        return getFinMntTotal();
    }
}
