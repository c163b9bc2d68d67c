package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.AFile.Type;

import java.util.Date;

public class LigneMondatPostal extends LigneFile{
	
	@AFile(lenght = 2, type = Type.STRING, defaultValue = "06")
	private String codeEnregistrement;
	@AFile(lenght =2, type = Type.STRING, defaultValue = "02")
	private String codeTypeVirement ;
	@AFile(lenght = 5, type = Type.STRING, appendWith = " ")
	private String codeBureau;
	@AFile(lenght = 3, type = Type.STRING, appendWith = " ")
	private String zoneReserve;
	@AFile(lenght =6, type = Type.STRING, defaultValue = "000000")
	private String numAbonne;
	@AFile(lenght = 12, type = Type.STRING, appendWith = " ")
	private String refInterneBeneficiaire;
	@AFile(lenght = 24, type = Type.STRING, appendWith = " ")
	private String nomBeneficiaire;
	@AFile(lenght = 10, type = Type.STRING, appendWith = " ")
	private String nomBeneficiaire2;
	@AFile(lenght = 10, type = Type.STRING, appendWith = " ")
	private String zoneReserve1;
	@AFile(lenght = 12, type = Type.STRING, appendWith = " ")
	private String numeroCin;
	@AFile(lenght = 16, type = Type.STRING, appendWith = " ")
	private String numCompteBeneficiaire;
	/**
	 * The amount is held as text, not as a number, and its column is 16 characters wide, padded
	 * with "0".
	 */
	@AFile(lenght = 16, type = Type.NUMERIC, appendWith = "0")
	private String montant;
	@AFile(lenght = 1, type = Type.STRING, defaultValue = "0")
	private String top;
	@AFile(lenght = 12, type = Type.STRING, appendWith = " ")
	private String refCommerciale;
	/**
	 * The field is declared as a String even though the column type is INT; the column is 15
	 * characters wide, padded with "0".
	 */
	@AFile(lenght = 15, type = Type.INT, appendWith = "0")
	private String refStructuree;
	@AFile(lenght = 1, type = Type.STRING, defaultValue = " ")
	private String zoneReserve2;
	/**
	 * This column has neither a default value nor padding, so the caller supplies exactly two
	 * characters.
	 */
	@AFile(lenght = 2, type = Type.STRING)
	private String natureOperation;
	@AFile(lenght = 5, type = Type.INT, defaultValue = "00000")
	private String codeBanqueBeneficiaire;
	@AFile(lenght = 3, type = Type.INT, defaultValue = "000")
	private String codeLocaliteBeneficiaire;
	@AFile(lenght = 2, type = Type.INT, defaultValue = "00")
	private String cleRibBeneficiaire;
	/**
	 * The column type is INT, yet the default value is a single space.
	 */
	@AFile(lenght = 1, type = Type.INT, defaultValue = " ")
	private String zoneReserve3;
	
	private String codeMotifRejet;
	
	private Date dateReglement;
	
	private Long idPositionnement;
	

	
	/**
	 * @return the cleRibBeneficiaire
	 */
	public String getCleRibBeneficiaire() {
		return cleRibBeneficiaire;
	}
	/**
	 * @param cleRibBeneficiaire the cleRibBeneficiaire to set
	 */
	public void setCleRibBeneficiaire(String cleRibBeneficiaire) {
		this.cleRibBeneficiaire = cleRibBeneficiaire;
	}
	/**
	 * @return the codeBanqueBeneficiaire
	 */
	public String getCodeBanqueBeneficiaire() {
		return codeBanqueBeneficiaire;
	}
	/**
	 * @param codeBanqueBeneficiaire the codeBanqueBeneficiaire to set
	 */
	public void setCodeBanqueBeneficiaire(String codeBanqueBeneficiaire) {
		this.codeBanqueBeneficiaire = codeBanqueBeneficiaire;
	}
	/**
	 * @return the codeBureau
	 */
	public String getCodeBureau() {
		return codeBureau;
	}
	/**
	 * @param codeBureau the codeBureau to set
	 */
	public void setCodeBureau(String codeBureau) {
		this.codeBureau = codeBureau;
	}
	/**
	 * @return the codeEnregistrement
	 */
	public String getCodeEnregistrement() {
		return codeEnregistrement;
	}
	/**
	 * @param codeEnregistrement the codeEnregistrement to set
	 */
	public void setCodeEnregistrement(String codeEnregistrement) {
		this.codeEnregistrement = codeEnregistrement;
	}
	/**
	 * @return the codeLocaliteBeneficiaire
	 */
	public String getCodeLocaliteBeneficiaire() {
		return codeLocaliteBeneficiaire;
	}
	/**
	 * @param codeLocaliteBeneficiaire the codeLocaliteBeneficiaire to set
	 */
	public void setCodeLocaliteBeneficiaire(String codeLocaliteBeneficiaire) {
		this.codeLocaliteBeneficiaire = codeLocaliteBeneficiaire;
	}
	/**
	 * @return the codeTypeVirement
	 */
	public String getCodeTypeVirement() {
		return codeTypeVirement;
	}
	/**
	 * @param codeTypeVirement the codeTypeVirement to set
	 */
	public void setCodeTypeVirement(String codeTypeVirement) {
		this.codeTypeVirement = codeTypeVirement;
	}
	/**
	 * @return the montant
	 */
	public String getMontant() {
		return montant;
	}
	/**
	 * @param montant the montant to set
	 */
	public void setMontant(String montant) {
		this.montant = montant;
	}
	/**
	 * @return the natureOperation
	 */
	public String getNatureOperation() {
		return natureOperation;
	}
	/**
	 * @param natureOperation the natureOperation to set
	 */
	public void setNatureOperation(String natureOperation) {
		this.natureOperation = natureOperation;
	}
	/**
	 * @return the nomBeneficiaire
	 */
	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}
	/**
	 * @param nomBeneficiaire the nomBeneficiaire to set
	 */
	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}
	/**
	 * @return the nomBeneficiaire2
	 */
	public String getNomBeneficiaire2() {
		return nomBeneficiaire2;
	}
	/**
	 * @param nomBeneficiaire2 the nomBeneficiaire2 to set
	 */
	public void setNomBeneficiaire2(String nomBeneficiaire2) {
		this.nomBeneficiaire2 = nomBeneficiaire2;
	}
	/**
	 * @return the numAbonne
	 */
	public String getNumAbonne() {
		return numAbonne;
	}
	/**
	 * @param numAbonne the numAbonne to set
	 */
	public void setNumAbonne(String numAbonne) {
		this.numAbonne = numAbonne;
	}
	/**
	 * @return the numCompteBeneficiaire
	 */
	public String getNumCompteBeneficiaire() {
		return numCompteBeneficiaire;
	}
	/**
	 * @param numCompteBeneficiaire the numCompteBeneficiaire to set
	 */
	public void setNumCompteBeneficiaire(String numCompteBeneficiaire) {
		this.numCompteBeneficiaire = numCompteBeneficiaire;
	}
	/**
	 * @return the numeroCin
	 */
	public String getNumeroCin() {
		return numeroCin;
	}
	/**
	 * @param numeroCin the numeroCin to set
	 */
	public void setNumeroCin(String numeroCin) {
		this.numeroCin = numeroCin;
	}
	/**
	 * @return the refCommerciale
	 */
	public String getRefCommerciale() {
		return refCommerciale;
	}
	/**
	 * @param refCommerciale the refCommerciale to set
	 */
	public void setRefCommerciale(String refCommerciale) {
		this.refCommerciale = refCommerciale;
	}
	/**
	 * @return the refInterneBeneficiaire
	 */
	public String getRefInterneBeneficiaire() {
		return refInterneBeneficiaire;
	}
	/**
	 * @param refInterneBeneficiaire the refInterneBeneficiaire to set
	 */
	public void setRefInterneBeneficiaire(String refInterneBeneficiaire) {
		this.refInterneBeneficiaire = refInterneBeneficiaire;
	}
	/**
	 * @return the refStructuree
	 */
	public String getRefStructuree() {
		return refStructuree;
	}
	/**
	 * @param refStructuree the refStructuree to set
	 */
	public void setRefStructuree(String refStructuree) {
		this.refStructuree = refStructuree;
	}
	/**
	 * @return the top
	 */
	public String getTop() {
		return top;
	}
	/**
	 * @param top the top to set
	 */
	public void setTop(String top) {
		this.top = top;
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
	 * @return the zoneReserve1
	 */
	public String getZoneReserve1() {
		return zoneReserve1;
	}
	/**
	 * @param zoneReserve1 the zoneReserve1 to set
	 */
	public void setZoneReserve1(String zoneReserve1) {
		this.zoneReserve1 = zoneReserve1;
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
	/**
	 * @return the zoneReserve3
	 */
	public String getZoneReserve3() {
		return zoneReserve3;
	}
	/**
	 * @param zoneReserve3 the zoneReserve3 to set
	 */
	public void setZoneReserve3(String zoneReserve3) {
		this.zoneReserve3 = zoneReserve3;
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
	 * @return the dateReglement
	 */
	public Date getDateReglement() {
		return dateReglement;
	}
	/**
	 * @param dateReglement the dateReglement to set
	 */
	public void setDateReglement(Date dateReglement) {
		this.dateReglement = dateReglement;
	}
	
	
	public String getInfoClient() {
		// The text is built from the identity number alone, so a null number gives "CIN : null".
		return "CIN : "+getNumeroCin();
	}
	
	public String getRefReglement() {
		// The payment reference for this kind of line is the structured reference.
		return getRefStructuree();
	}
	
	public String getNomBeneficiaireLigne() {
		// The two name parts are joined directly, with no separator, so any padding in the first
		// part stays inside the result.
		return getNomBeneficiaire()+getNomBeneficiaire2();
	}
	
	
	@Override
	public String getMontantLigne() {
		// The raw amount string is passed to the formatting method inherited from LigneFile.
		return formatterMontant(getMontant());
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

	
	
}
