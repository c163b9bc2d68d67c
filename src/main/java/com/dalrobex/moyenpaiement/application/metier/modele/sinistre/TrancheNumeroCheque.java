package com.dalrobex.moyenpaiement.application.metier.modele.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;

import java.io.Serializable;
import java.util.Date;

/**
 * Range of cheque numbers for one bank account, with counters of the initial and remaining
 * cheques.
 */
public class TrancheNumeroCheque implements Serializable {
	
	
	private static final long serialVersionUID = 46127709653790804L;
	private Long identifiant;
	/**
	 * Long bounds, unlike the String bounds in CompteServiceTranche. Nothing here checks that
	 * debutTranche is at most finTranche.
	 */
	private Long debutTranche;
	private Long finTranche;
	/**
	 * Counters are nullable Integers. Nothing here keeps nbrDisponible between 0 and nbrInitial.
	 */
	private Integer nbrInitial;
	private Integer nbrDisponible;
	/**
	 * Integer, while the range bounds are Long. Numbers above Integer.MAX_VALUE (2147483647) fit
	 * in the bounds but not in this field.
	 */
	private Integer numeroCheque;
	private Date dateTranche;
	/**
	 * Account that the range belongs to, stored by reference.
	 */
	private CompteBancaireRma refCompteBancaireRma;
	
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
	public Long getDebutTranche() {
		return debutTranche;
	}
	/**
	 * @param debutTranche the debutTranche to set
	 */
	public void setDebutTranche(Long debutTranche) {
		this.debutTranche = debutTranche;
	}
	/**
	 * @return the finTranche
	 */
	public Long getFinTranche() {
		return finTranche;
	}
	/**
	 * @param finTranche the finTranche to set
	 */
	public void setFinTranche(Long finTranche) {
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
	 * @return the nbrDisponible
	 */
	public Integer getNbrDisponible() {
		return nbrDisponible;
	}
	/**
	 * @param nbrDisponible the nbrDisponible to set
	 */
	public void setNbrDisponible(Integer nbrDisponible) {
		this.nbrDisponible = nbrDisponible;
	}
	/**
	 * @return the nbrInitial
	 */
	public Integer getNbrInitial() {
		return nbrInitial;
	}
	/**
	 * @param nbrInitial the nbrInitial to set
	 */
	public void setNbrInitial(Integer nbrInitial) {
		this.nbrInitial = nbrInitial;
	}
	/**
	 * @return the numeroCheque
	 */
	public Integer getNumeroCheque() {
		return numeroCheque;
	}
	/**
	 * @param numeroCheque the numeroCheque to set
	 */
	public void setNumeroCheque(Integer numeroCheque) {
		this.numeroCheque = numeroCheque;
	}
	/**
	 * @return the refCompteBancaireRma
	 */
	public CompteBancaireRma getRefCompteBancaireRma() {
		return refCompteBancaireRma;
	}
	/**
	 * @param refCompteBancaireRma the refCompteBancaireRma to set
	 */
	public void setRefCompteBancaireRma(CompteBancaireRma refCompteBancaireRma) {
		this.refCompteBancaireRma = refCompteBancaireRma;
	}
	
}
