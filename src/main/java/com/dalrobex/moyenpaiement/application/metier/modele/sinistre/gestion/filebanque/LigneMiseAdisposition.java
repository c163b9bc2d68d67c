/*
 * A fixed-width bank line that extends LigneFile. Each field with an AFile annotation declares its
 * width, its type, and either a default value or a padding character; the declared widths add up
 * to 160 characters. The reject code, settlement date and positioning id have no annotation, so
 * they take no width in that layout. Several getters are named after LigneFile's fields and derive
 * their values: getMontantLigne formats the amount, getNomBeneficiaireLigne joins both name parts,
 * getInfoClient labels numeroCin and getRefReglement exposes refStructuree.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;

public class LigneMiseAdisposition extends LigneFile {
	private static final long serialVersionUID = 1L;
	@AFile(lenght = 2,type = AFile.Type.STRING, defaultValue = "06")
	private String codeEnregistrement;
	@AFile(lenght = 2,type = AFile.Type.STRING, defaultValue = "02")
	private String codeTypeVirement;
	@AFile(lenght = 5,type = AFile.Type.STRING, appendWith = " ")
	private String codeBureau;
	@AFile(lenght = 3,type = AFile.Type.STRING, appendWith = " ")
	private String zoneReserve;
	@AFile(lenght = 6,type = AFile.Type.STRING, defaultValue = "000000")
	private String numAbonne;
	@AFile(lenght = 12,type = AFile.Type.STRING, appendWith = " ")
	private String refInterneBeneficiaire;
	/**
	 * The beneficiary name spans this 24-character field and the 10-character nomBeneficiaire2;
	 * getNomBeneficiaireLigne joins them in that order.
	 */
	@AFile(lenght = 24,type = AFile.Type.STRING, appendWith = " ")
	private String nomBeneficiaire;
	@AFile(lenght = 10,type = AFile.Type.STRING, appendWith = " ")
	private String nomBeneficiaire2;
	@AFile(lenght = 10,type = AFile.Type.STRING, appendWith = " ")
	private String zoneReserve1;
	@AFile(lenght = 12,type = AFile.Type.STRING, appendWith = " ")
	private String numeroCin;
	@AFile(lenght = 16,type = AFile.Type.STRING, appendWith = " ")
	private String numCompteBeneficiaire;
	/**
	 * Held as digit text and declared with "0" padding to 16 characters. getMontantLigne reads its
	 * last two digits as the decimal part.
	 */
	@AFile(lenght = 16,type = AFile.Type.NUMERIC, appendWith = "0")
	private String montant;
	@AFile(lenght = 1,type = AFile.Type.STRING, defaultValue = "0")
	private String top;
	@AFile(lenght = 12,type = AFile.Type.STRING, appendWith = " ")
	private String refCommerciale;
	/**
	 * Declared with a width of 15 and "0" padding; getRefReglement returns this value unchanged.
	 */
	@AFile(lenght = 15,type = AFile.Type.INT, appendWith = "0")
	private String refStructuree;
	@AFile(lenght = 1,type = AFile.Type.STRING, defaultValue = " ")
	private String zoneReserve2;
	/**
	 * Unlike the fields around it, this one declares neither a default value nor a padding
	 * character.
	 */
	@AFile(lenght = 2,type = AFile.Type.STRING)
	private String natureOperation;
	@AFile(lenght = 5,type = AFile.Type.INT, defaultValue="00000")
	private String codeBanqueBeneficiaire;
	@AFile(lenght = 3,type = AFile.Type.INT, defaultValue="000")
	private String codeLocaliteBeneficiaire;
	@AFile(lenght = 2,type = AFile.Type.INT, defaultValue="00")
	private String cleRibBeneficiaire;
	@AFile(lenght = 1,type = AFile.Type.INT, defaultValue=" ")
	private String zoneReserve3;
	/**
	 * This field and the two below have no AFile annotation, so they take no width in the
	 * fixed-width layout.
	 */
	private String codeMotifRejet;
	private String dateReglement;
	/**
	 * This is a Long here, whereas the header classes keep idPositionnement as a String.
	 */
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

	public String getDateReglement() {
		return dateReglement;
	}

	public void setDateReglement(String dateReglement) {
		this.dateReglement = dateReglement;
	}

	/**
	 * If numeroCin is null the result reads "CIN : null", because string concatenation prints null
	 * as text.
	 */
	public String getInfoClient(){
		return "CIN : "+getNumeroCin();
	}
	/**
	 * Plain concatenation with no separator: "ABC" and "DEF" give "ABCDEF", and a null part
	 * appears as the text null.
	 */
	public String getNomBeneficiaireLigne(){
		return this.getNomBeneficiaire() + this.getNomBeneficiaire2();
	}
	@Override
	public String getMontantLigne(){
		return this.formatterMontant(this.getMontant());
	}
	public String getCodeMotifRejetLigne(){
		return this.getCodeMotifRejet();
	}
	public Long getIdPositionnement() {
		return idPositionnement;
	}

	public void setIdPositionnement(Long idPositionnement) {
		this.idPositionnement = idPositionnement;
	}
	 
	/**
	 * Reports refStructuree as the settlement reference.
	 */
	public String getRefReglement() {
		return this.getRefStructuree();
	}

	/**
	 * Shows only the identifier, the positioning id, the 24-character name field and numeroCin,
	 * for example "[ID:7|IDPOS:3|NOMBENF:ABC|CIN:X1]".
	 */
	public String toString(){
		return "[ID:"+this.getIdentifiant()+"|IDPOS:"+idPositionnement+"|NOMBENF:"+nomBeneficiaire+"|CIN:"+numeroCin+"]";
	}
}
