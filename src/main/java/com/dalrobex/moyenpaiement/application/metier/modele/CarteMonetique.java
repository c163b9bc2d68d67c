/*
 * Extends MoyenPaiement with card data: a Long card number plus Integer transaction, authorisation
 * and stan values. All are boxed and may stay null until set, and the accessors store and return
 * them without any check.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

public class CarteMonetique extends MoyenPaiement {

    private Long numCarte;
    private Integer numTransaction;
    private Integer numAutorisation;
	private Integer stan;

    public Integer getNumAutorisation() {
        return numAutorisation;
    }

    public void setNumAutorisation(Integer numAutorisation) {
        this.numAutorisation = numAutorisation;
    }

    public Long getNumCarte() {
        return numCarte;
    }

    public void setNumCarte(Long numCarte) {
        this.numCarte = numCarte;
    }

    public Integer getNumTransaction() {
        return numTransaction;
    }

    public void setNumTransaction(Integer numTransaction) {
        this.numTransaction = numTransaction;
    }



	public Integer getStan() {
		return stan;
	}

	public void setStan(Integer stan) {
		this.stan = stan;
	}

}
