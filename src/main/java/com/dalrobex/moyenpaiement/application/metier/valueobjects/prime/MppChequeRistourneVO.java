package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;

import ma.co.omnidata.framwork.services.validation.util.Validate;

/**
 * Cheque payment method. Only vosReference, compteDe and envoyerA are mandatory on screen;
 * nomBeneficiaire and adresse are optional but length-limited, to 50 and 100 characters.
 */
public class MppChequeRistourneVO extends MppMoyenPaiementVO {

	private static final long serialVersionUID = 7374996884690559809L;

	public MppChequeRistourneVO() {
		super();
	}

	/**
	 * These fields carry no annotations, so they are neither shown on screen nor validated.
	 */
	private String codeService;
	private String lblNature;

	private String numCheque;
	/**
	 * Held as text, like the other dates in these objects, with no format check.
	 */
	private String dateEmission;
	/**
	 * The wrapper Double lets the amount be left as null while the field is optional.
	 */
	@Validate(obligatoire = false, type = Validate.Type.DOUBLE)
	private Double montant;

	/**
	 * The label text contains replacement characters; it is rendered exactly as stored.
	 */
	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Vos R\ufffdf\ufffdrence")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 40)
	private String vosReference;

	@Ecran(composant = Ecran.Composant.TEXT, libelle = "Pour le compte de")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 25)
	private String compteDe;

	/**
	 * A TEXTAREA field, so multi-line text is allowed, up to 100 characters.
	 */
	@Ecran(composant = Ecran.Composant.TEXTAREA, libelle = "A envoyer")
	@Validate(obligatoire = true, type = Validate.Type.STRING, lenght = 100)
	private String envoyerA;

	@Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 50)
	private String nomBeneficiaire;

	/**
	 * Static select whose options are written as value;label pairs separated by '|'. barre
	 * receives the stored value, O or N, not the label.
	 */
	@Ecran(composant = Ecran.Composant.SELECT_STATIC, libelle = "Ch\ufffdque barr\ufffd", options="O;Oui|N;Non")
	private String barre;

	/**
	 * Shown on screen but not validated, so no length limit applies.
	 */
	@Ecran(composant = Ecran.Composant.TEXTAREA, libelle = "D\ufffdtail Reglement")
	private String detailReglement;

	@Validate(obligatoire = false, type = Validate.Type.STRING, lenght = 100)
	private String adresse;

	/**
	 * @return the compteDe
	 */
	public String getCompteDe() {
		return compteDe;
	}

	/**
	 * @param compteDe
	 *            the compteDe to set
	 */
	public void setCompteDe(String compteDe) {
		this.compteDe = compteDe;
	}

	/**
	 * @return the dateEmission
	 */
	public String getDateEmission() {
		return dateEmission;
	}

	/**
	 * @param dateEmission
	 *            the dateEmission to set
	 */
	public void setDateEmission(String dateEmission) {
		this.dateEmission = dateEmission;
	}

	/**
	 * @return the montant
	 */
	public Double getMontant() {
		return montant;
	}

	/**
	 * @param montant
	 *            the montant to set
	 */
	public void setMontant(Double montant) {
		this.montant = montant;
	}

	/**
	 * @return the numCheque
	 */
	public String getNumCheque() {
		return numCheque;
	}

	/**
	 * @param numCheque
	 *            the numCheque to set
	 */
	public void setNumCheque(String numCheque) {
		this.numCheque = numCheque;
	}

	/**
	 * @return the vosReference
	 */
	public String getVosReference() {
		return vosReference;
	}

	/**
	 * @param vosReference
	 *            the vosReference to set
	 */
	public void setVosReference(String vosReference) {
		this.vosReference = vosReference;
	}

	/**
	 * @return the codeService
	 */
	public String getCodeService() {
		return codeService;
	}

	/**
	 * @param codeService
	 *            the codeService to set
	 */
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}

	/**
	 * @return the lblNature
	 */
	public String getLblNature() {
		return lblNature;
	}

	/**
	 * @param lblNature
	 *            the lblNature to set
	 */
	public void setLblNature(String lblNature) {
		this.lblNature = lblNature;
	}

	/**
	 * @return the nomBeneficiaire
	 */
	public String getNomBeneficiaire() {
		return nomBeneficiaire;
	}

	/**
	 * @param nomBeneficiaire
	 *            the nomBeneficiaire to set
	 */
	public void setNomBeneficiaire(String nomBeneficiaire) {
		this.nomBeneficiaire = nomBeneficiaire;
	}

	/**
	 * @return the barre
	 */
	public String getBarre() {
		return barre;
	}

	/**
	 * @param barre
	 *            the barre to set
	 */
	public void setBarre(String barre) {
		this.barre = barre;
	}

	/**
	 * @return the envoyerA
	 */
	public String getEnvoyerA() {
		return envoyerA;
	}

	/**
	 * @param envoyerA
	 *            the envoyerA to set
	 */
	public void setEnvoyerA(String envoyerA) {
		this.envoyerA = envoyerA;
	}

	/**
	 * @return the detailReglement
	 */
	public String getDetailReglement() {
		return detailReglement;
	}

	/**
	 * @param detailReglement
	 *            the detailReglement to set
	 */
	public void setDetailReglement(String detailReglement) {
		this.detailReglement = detailReglement;
	}

	/**
	 * @return the adresse
	 */
	public String getAdresse() {
		return adresse;
	}

	/**
	 * @param adresse
	 *            the adresse to set
	 */
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	@Override
	public String toString() {
		return "Ch\ufffdque";
	}
}
