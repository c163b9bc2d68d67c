package com.dalrobex.moyenpaiement.application.metier.modele.prime;

/**
 * A printable row for a collection report where every value, amounts and dates included, is
 * already a String.
 */
public class MppEditionEncaissement {
	/**
	 * This class is not Serializable, unlike the contract and account classes.
	 */
	private String codIntr;
	private String nomIntr;
	private String codSoc;
	private String lblSoc;
	private String numQuit;
	private String nom;
	private String numContrat;
	private String datEche;
	private String totQuit;
	private String refReg;
	/**
	 * The cash, cheque and total amounts are text, so any adding up must parse them first, and
	 * nothing here checks that the total equals cash plus cheque.
	 */
	private String mntEspece;
	private String mntCheque;
	/**
	 * The day's date is text, and its format is whatever the caller wrote.
	 */
	private String dateJour;
	private String mntTotal;
	private String nbrTotalQtc;
	private String branche;
	private String codeSociete;

    public String getCodeSociete() {
        return codeSociete;
    }

    public void setCodeSociete(String codeSociete) {
        this.codeSociete = codeSociete;
    }

    public String getDateJour() {
        return dateJour;
    }

    public void setDateJour(String dateJour) {
        this.dateJour = dateJour;
    }
	
	
	/**
	 * @return the codIntr
	 */
	public String getCodIntr() {
		return codIntr;
	}

	/**
	 * @param codIntr the codIntr to set
	 */
	public void setCodIntr(String codIntr) {
		this.codIntr = codIntr;
	}

	/**
	 * @return the nomIntr
	 */
	public String getNomIntr() {
		return nomIntr;
	}

	/**
	 * @param nomIntr the nomIntr to set
	 */
	public void setNomIntr(String nomIntr) {
		this.nomIntr = nomIntr;
	}

	/**
	 * @return the codSoc
	 */
	public String getCodSoc() {
		return codSoc;
	}

	/**
	 * @param codSoc the codSoc to set
	 */
	public void setCodSoc(String codSoc) {
		this.codSoc = codSoc;
	}

	/**
	 * @return the lblSoc
	 */
	public String getLblSoc() {
		return lblSoc;
	}

	/**
	 * @param lblSoc the lblSoc to set
	 */
	public void setLblSoc(String lblSoc) {
		this.lblSoc = lblSoc;
	}

	/**
	 * @return the numQuit
	 */
	public String getNumQuit() {
		return numQuit;
	}

	/**
	 * @param numQuit the numQuit to set
	 */
	public void setNumQuit(String numQuit) {
		this.numQuit = numQuit;
	}

	/**
	 * @return the nom
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * @param nom the nom to set
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * @return the numContrat
	 */
	public String getNumContrat() {
		return numContrat;
	}

	/**
	 * @param numContrat the numContrat to set
	 */
	public void setNumContrat(String numContrat) {
		this.numContrat = numContrat;
	}

	/**
	 * @return the datEche
	 */
	public String getDatEche() {
		return datEche;
	}

	/**
	 * @param datEche the datEche to set
	 */
	public void setDatEche(String datEche) {
		this.datEche = datEche;
	}

	/**
	 * @return the totQuit
	 */
	public String getTotQuit() {
		return totQuit;
	}

	/**
	 * @param totQuit the totQuit to set
	 */
	public void setTotQuit(String totQuit) {
		this.totQuit = totQuit;
	}

	/**
	 * @return the refReg
	 */
	public String getRefReg() {
		return refReg;
	}

	/**
	 * @param refReg the refReg to set
	 */
	public void setRefReg(String refReg) {
		this.refReg = refReg;
	}

	/**
	 * @return the mntEspece
	 */
	public String getMntEspece() {
		return mntEspece;
	}

	/**
	 * @param mntEspece the mntEspece to set
	 */
	public void setMntEspece(String mntEspece) {
		this.mntEspece = mntEspece;
	}

	/**
	 * @return the mntCheque
	 */
	public String getMntCheque() {
		return mntCheque;
	}

	/**
	 * @param mntCheque the mntCheque to set
	 */
	public void setMntCheque(String mntCheque) {
		this.mntCheque = mntCheque;
	}

	/**
	 * @return the mntTotal
	 */
	public String getMntTotal() {
		return mntTotal;
	}

	/**
	 * @param mntTotal the mntTotal to set
	 */
	public void setMntTotal(String mntTotal) {
		this.mntTotal = mntTotal;
	}

	/**
	 * @return the nbrTotalQtc
	 */
	public String getNbrTotalQtc() {
		return nbrTotalQtc;
	}

	/**
	 * @param nbrTotalQtc the nbrTotalQtc to set
	 */
	public void setNbrTotalQtc(String nbrTotalQtc) {
		this.nbrTotalQtc = nbrTotalQtc;
	}

	/**
	 * @return the branche
	 */
	public String getBranche() {
		return branche;
	}

	/**
	 * @param branche the branche to set
	 */
	public void setBranche(String branche) {
		this.branche = branche;
	}

}
