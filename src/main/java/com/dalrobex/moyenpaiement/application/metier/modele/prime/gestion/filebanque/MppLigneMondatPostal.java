/*
 * Describes one fixed-width line with the same annotated layout as MppLigneMiseAdisposition, field
 * for field: 21 @AFile String fields declaring widths that add up to 160 characters. The
 * difference is the settlement date, held as a java.util.Date instead of text. The unannotated
 * rejection code, settlement date and positioning id sit outside the declared layout. Derived
 * getters return "CIN : " plus the CIN, the two name parts joined, the amount passed through the
 * inherited formatterMontant, and the structured reference as settlement reference.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;

import java.util.Date;

public class MppLigneMondatPostal extends MppLigneFile{
    /**
     * Opens the line at offset 0 in declaration order; this field and the next declare fixed
     * defaults of two characters each instead of a fill character.
     */
    @AFile(lenght=2, type = AFile.Type.STRING, defaultValue = "06") private String codeEnregistrement;
    @AFile(lenght=2, type = AFile.Type.STRING, defaultValue = "02") private String codeTypeVirement;
    /**
     * From here, fields that declare appendWith name a fill character instead of a default: a
     * space for text and 0 for the amount and the structured reference.
     */
    @AFile(lenght=5, type = AFile.Type.STRING, appendWith = " ") private String codeBureau;
    @AFile(lenght=3, type = AFile.Type.STRING, appendWith = " ") private String zoneReserve;
    @AFile(lenght=6, type = AFile.Type.STRING, defaultValue = "000000") private String numAbonne;
    @AFile(lenght=12, type = AFile.Type.STRING, appendWith = " ") private String refInterneBeneficiaire;
    /**
     * The 24-character name and the 10-character second part below are joined by
     * getNomBeneficiaireLigne with no separator.
     */
    @AFile(lenght=24, type = AFile.Type.STRING, appendWith = " ") private String nomBeneficiaire;
    @AFile(lenght=10, type = AFile.Type.STRING, appendWith = " ") private String nomBeneficiaire2;
    @AFile(lenght=10, type = AFile.Type.STRING, appendWith = " ") private String zoneReserve1;
    @AFile(lenght=12, type = AFile.Type.STRING, appendWith = " ") private String numeroCin;
    @AFile(lenght=16, type = AFile.Type.STRING, appendWith = " ") private String numCompteBeneficiaire;
    /**
     * Typed NUMERIC with fill 0. The widths declared before it add to 102
     * (2+2+5+3+6+12+24+10+10+12+16), so in declaration order it covers offsets 102 to 117.
     */
    @AFile(lenght=16, type = AFile.Type.NUMERIC, appendWith = "0") private String montant;
    /**
     * A one-character field with default "0". It is followed by the 12-character commercial
     * reference, which sits at offsets 119 to 130 in declaration order.
     */
    @AFile(lenght=1, type = AFile.Type.STRING, defaultValue = "0") private String top;
    @AFile(lenght=12, type = AFile.Type.STRING, appendWith = " ") private String refCommerciale;
    /**
     * Typed INT with fill 0 over 15 characters; getRefReglement returns it as stored.
     */
    @AFile(lenght=15, type = AFile.Type.INT, appendWith = "0") private String refStructuree;
    @AFile(lenght=1, type = AFile.Type.STRING, defaultValue = " ") private String zoneReserve2;
    /**
     * No default and no fill character are declared for this two-character field, unlike every
     * other annotated field in the class.
     */
    @AFile(lenght=2, type = AFile.Type.STRING) private String natureOperation;
    /**
     * Bank, locality and RIB key fields declare zero defaults matching their widths of 5, 3 and 2.
     */
    @AFile(lenght=5, type = AFile.Type.INT, defaultValue = "00000") private String codeBanqueBeneficiaire;
    @AFile(lenght=3, type = AFile.Type.INT, defaultValue = "000") private String codeLocaliteBeneficiaire;
    @AFile(lenght=2, type = AFile.Type.INT, defaultValue = "00") private String cleRibBeneficiaire;
    /**
     * Closing field of width 1, ending at offset 159 of the 160 declared characters.
     */
    @AFile(lenght=1, type = AFile.Type.INT, defaultValue = " ") private String zoneReserve3;
    /**
     * Not annotated, so these three are not part of the fixed-width layout.
     */
    private String codeMotifRejet;
    /**
     * Held as a Date here, while the otherwise matching MppLigneMiseAdisposition keeps its
     * settlement date as a String.
     */
    private Date dateReglement;
    private Long idPositionnement;

    public String getCleRibBeneficiaire() {
        return cleRibBeneficiaire;
    }

    public void setCleRibBeneficiaire(String cleRibBeneficiaire) {
        this.cleRibBeneficiaire = cleRibBeneficiaire;
    }

    public String getCodeBanqueBeneficiaire() {
        return codeBanqueBeneficiaire;
    }

    public void setCodeBanqueBeneficiaire(String codeBanqueBeneficiaire) {
        this.codeBanqueBeneficiaire = codeBanqueBeneficiaire;
    }


    public String getCodeBureau() {
        return codeBureau;
    }

    public void setCodeBureau(String codeBureau) {
        this.codeBureau = codeBureau;
    }

    public String getCodeEnregistrement() {
        return codeEnregistrement;
    }

    public void setCodeEnregistrement(String codeEnregistrement) {
        this.codeEnregistrement = codeEnregistrement;
    }

    public String getCodeLocaliteBeneficiaire() {
        return codeLocaliteBeneficiaire;
    }

    public void setCodeLocaliteBeneficiaire(String codeLocaliteBeneficiaire) {
        this.codeLocaliteBeneficiaire = codeLocaliteBeneficiaire;
    }

    public String getCodeTypeVirement() {
        return codeTypeVirement;
    }

    public void setCodeTypeVirement(String codeTypeVirement) {
        this.codeTypeVirement = codeTypeVirement;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public String getNatureOperation() {
        return natureOperation;
    }

    public void setNatureOperation(String natureOperation) {
        this.natureOperation = natureOperation;
    }

    public String getNomBeneficiaire() {
        return nomBeneficiaire;
    }

    public void setNomBeneficiaire(String nomBeneficiaire) {
        this.nomBeneficiaire = nomBeneficiaire;
    }

    public String getNomBeneficiaire2() {
        return nomBeneficiaire2;
    }

    public void setNomBeneficiaire2(String nomBeneficiaire2) {
        this.nomBeneficiaire2 = nomBeneficiaire2;
    }

    public String getNumAbonne() {
        return numAbonne;
    }

    public void setNumAbonne(String numAbonne) {
        this.numAbonne = numAbonne;
    }

    public String getNumCompteBeneficiaire() {
        return numCompteBeneficiaire;
    }

    public void setNumCompteBeneficiaire(String numCompteBeneficiaire) {
        this.numCompteBeneficiaire = numCompteBeneficiaire;
    }

    public String getNumeroCin() {
        return numeroCin;
    }

    public void setNumeroCin(String numeroCin) {
        this.numeroCin = numeroCin;
    }

    public String getRefCommerciale() {
        return refCommerciale;
    }

    public void setRefCommerciale(String refCommerciale) {
        this.refCommerciale = refCommerciale;
    }

    public String getRefInterneBeneficiaire() {
        return refInterneBeneficiaire;
    }

    public void setRefInterneBeneficiaire(String refInterneBeneficiaire) {
        this.refInterneBeneficiaire = refInterneBeneficiaire;
    }

    public String getRefStructuree() {
        return refStructuree;
    }

    public void setRefStructuree(String refStructuree) {
        this.refStructuree = refStructuree;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getZoneReserve() {
        return zoneReserve;
    }

    public void setZoneReserve(String zoneReserve) {
        this.zoneReserve = zoneReserve;
    }

    public String getZoneReserve1() {
        return zoneReserve1;
    }

    public void setZoneReserve1(String zoneReserve1) {
        this.zoneReserve1 = zoneReserve1;
    }

    public String getZoneReserve2() {
        return zoneReserve2;
    }

    public void setZoneReserve2(String zoneReserve2) {
        this.zoneReserve2 = zoneReserve2;
    }

    public String getZoneReserve3() {
        return zoneReserve3;
    }

    public void setZoneReserve3(String zoneReserve3) {
        this.zoneReserve3 = zoneReserve3;
    }

    public String getCodeMotifRejet() {
        return codeMotifRejet;
    }

    public void setCodeMotifRejet(String codeMotifRejet) {
        this.codeMotifRejet = codeMotifRejet;
    }

    public Date getDateReglement() {
        return dateReglement;
    }

    public void setDateReglement(Date dateReglement) {
        this.dateReglement = dateReglement;
    }
    
    /**
     * Concatenation yields "CIN : null" when no CIN is set.
     */
    public String getInfoClient() {
       return "CIN : "+getNumeroCin();
    }

    /**
     * Returns the structured reference unchanged under a settlement-reference name.
     */
    public String getRefReglement() {
        return getRefStructuree();
    }

    /**
     * Appends the second name part straight after the first, so "ALPHA" and "BETA" give
     * "ALPHABETA"; a null part becomes the text null.
     */
    public String getNomBeneficiaireLigne() {
       return getNomBeneficiaire()+getNomBeneficiaire2();
    }

    /**
     * Formats the raw amount text through the inherited formatterMontant and leaves montant itself
     * as set.
     */
    public String getMontantLigne() {
       return formatterMontant(getMontant());
    }

    /**
     * Returns the same value as getCodeMotifRejet under the ...Ligne naming used by the other
     * derived getters.
     */
    public String getCodeMotifRejetLigne() {
        return getCodeMotifRejet();
    }

    public Long getIdPositionnement() {
        return idPositionnement;
    }

    public void setIdPositionnement(Long idPositionnement) {
        this.idPositionnement = idPositionnement;
    }
}
