package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class CompteBancaireRmaVO  implements IValueObject {

	private static final long serialVersionUID = 7353035195252453593L;

	/**
	 * Mandatory, must be numeric and is validated against a length of 16.
	 */
	@Validate(obligatoire = true,lenght= 16 ,type=Validate.Type.LONG)
	private String numCompte;
	
	/**
	 * Mandatory, numeric start of the range; nothing here checks it against finTranche.
	 */
	@Validate(obligatoire = true,type=Validate.Type.LONG)
	private String debutTranche;
	
	/**
	 * Mandatory, numeric end of the range.
	 */
	@Validate(obligatoire = true,type=Validate.Type.LONG)
	private String finTranche;
	
	/**
	 * Mandatory numeric count; nbrDisponible below carries no validation rule.
	 */
	@Validate(obligatoire = true,type=Validate.Type.LONG)
	private String nbrInitial;
	
	/**
	 * The remaining fields are optional and unvalidated, so any of them may be null.
	 */
	private String codeService;
	
	private String nbrDisponible;
	
	private String mail;
	
	private String dateTranche;

	/**
	 * @return the numCompte
	 */
	public String getNumCompte() {
		return numCompte;
	}

	/**
	 * @param numCompte the numCompte to set
	 */
	public void setNumCompte(String numCompte) {
		this.numCompte = numCompte;
	}

	/**
	 * @return the debutTranche
	 */
	public String getDebutTranche() {
		return debutTranche;
	}

	/**
	 * @param debutTranche the debutTranche to set
	 */
	public void setDebutTranche(String debutTranche) {
		this.debutTranche = debutTranche;
	}

	/**
	 * @return the finTranche
	 */
	public String getFinTranche() {
		return finTranche;
	}

	/**
	 * @param finTranche the finTranche to set
	 */
	public void setFinTranche(String finTranche) {
		this.finTranche = finTranche;
	}

	/**
	 * @return the nbrInitial
	 */
	public String getNbrInitial() {
		return nbrInitial;
	}

	/**
	 * @param nbrInitial the nbrInitial to set
	 */
	public void setNbrInitial(String nbrInitial) {
		this.nbrInitial = nbrInitial;
	}

	/**
	 * @return the codeService
	 */
	public String getCodeService() {
		return codeService;
	}

	/**
	 * @param codeService the codeService to set
	 */
	public void setCodeService(String codeService) {
		this.codeService = codeService;
	}

	/**
	 * @return the mail
	 */
	public String getMail() {
		return mail;
	}

	/**
	 * @param mail the mail to set
	 */
	public void setMail(String mail) {
		this.mail = mail;
	}

	/**
	 * @return the nbrDisponible
	 */
	public String getNbrDisponible() {
		return nbrDisponible;
	}

	/**
	 * @param nbrDisponible the nbrDisponible to set
	 */
	public void setNbrDisponible(String nbrDisponible) {
		this.nbrDisponible = nbrDisponible;
	}

	/**
	 * @return the dateTranche
	 */
	public String getDateTranche() {
		return dateTranche;
	}

	/**
	 * @param dateTranche the dateTranche to set
	 */
	public void setDateTranche(String dateTranche) {
		this.dateTranche = dateTranche;
	}
	
	
	
}
