package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import java.io.Serializable;
import java.util.Date;

/**
 * Numbering range attached to a service and bank account. Unlike TrancheNumeroCheque, its bounds
 * and available count are Strings.
 */
public class CompteServiceTranche implements Serializable {
	private Long identifiant;
	private String codeService;
	private String libService;
	private String codeBanque;
	private String codeAgance;
	private String codeCompte;
	private String numCompte;
	/**
	 * Kept as text, so comparing bounds sorts lexically. For example, "900" sorts after "1000".
	 */
	private String debutTranche;
	private String finTranche;
	/**
	 * A String rather than a number, so any arithmetic on it needs parsing first.
	 */
	private String nbrDisponible;
	/**
	 * Mutable Date stored by reference. A caller that changes the passed Date also changes this
	 * field.
	 */
	private Date dateTranche;
	
	/**
	 * @return the codeAgance
	 */
	public String getCodeAgance() {
		return codeAgance;
	}
	/**
	 * @param codeAgance the codeAgance to set
	 */
	public void setCodeAgance(String codeAgance) {
		this.codeAgance = codeAgance;
	}
	/**
	 * @return the codeBanque
	 */
	public String getCodeBanque() {
		return codeBanque;
	}
	/**
	 * @param codeBanque the codeBanque to set
	 */
	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}
	/**
	 * @return the codeCompte
	 */
	public String getCodeCompte() {
		return codeCompte;
	}
	/**
	 * @param codeCompte the codeCompte to set
	 */
	public void setCodeCompte(String codeCompte) {
		this.codeCompte = codeCompte;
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
	 * @return the dateTranche
	 */
	public Date getDateTranche() {
		return dateTranche;
	}
	/**
	 * @param dateTranche the dateTranche to set
	 */
	public void setDateTranche(Date dateTranche) {
		this.dateTranche = dateTranche;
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
	 * @return the identifiant
	 */
	public Long getIdentifiant() {
		return identifiant;
	}
	/**
	 * @param identifiant the identifiant to set
	 */
	public void setIdentifiant(Long identifiant) {
		this.identifiant = identifiant;
	}
	/**
	 * @return the libService
	 */
	public String getLibService() {
		return libService;
	}
	/**
	 * @param libService the libService to set
	 */
	public void setLibService(String libService) {
		this.libService = libService;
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
}
