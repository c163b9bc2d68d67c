/*
 * Holds the fields of a cheque payment on top of what MppMoyenPaiement provides, as a mutable bean
 * used only through plain getters and setters. Every instance field starts null and is written
 * only by its own setter. Setters do no checks, set no defaults and derive no value from another
 * field, so callers fill in whatever subset they need in any order. The Date fields and the list
 * are stored and returned by reference, so changes made through a getter's result show up in this
 * object. The only behaviour beyond storage is getNameClassBC, which returns a fixed name.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.ISynchronize;
import java.util.Date;
import java.util.List;

public class MppChequeRistourne extends MppMoyenPaiement implements ISynchronize {
    /**
     * Serialization version id that Java serialization compares when reading an instance back, so
     * changing it makes earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = -396786987309910770L;
    private String vosReference;
	private String compteDe;
	private String adresse;
	private String envoyerA;
	private String barre;
	private String detailReglement;
	private String lblNature;
	private String nosReference;
	/**
	 * Boxed, so it stays null until a cheque number is set; code that unboxes it into an int gets
	 * a NullPointerException while it is unset.
	 */
	private Integer numCheque;
	private Date dateSysteme;
	private String codeService;
	private Date dateEmission;
	/**
	 * Raw List with no element type, so the compiler checks nothing about what it holds and
	 * readers must cast each element they take out.
	 */
	private List refMouvementChequeSinistre;
	private String etatDem;
	private String codeBanque;
	private String codeAgance;
    private String codeCompte;
	private String codeBranche;
	/**
	 * Both this and mntRegle are boxed and null until set, so arithmetic or comparisons that unbox
	 * them throw a NullPointerException on an instance where they were never filled in.
	 */
	private Integer ordreDemande;
	private Double mntRegle;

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

	public String getNosReference() {
		return nosReference;
	}

	public void setNosReference(String nosReference) {
		this.nosReference = nosReference;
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
	 * @return the dateEmission
	 */
	public Date getDateEmission() {
		return dateEmission;
	}

	/**
	 * @param dateEmission
	 *            the dateEmission to set
	 */
	public void setDateEmission(Date dateEmission) {
		this.dateEmission = dateEmission;
	}

	/**
	 * @return the numCheque
	 */
	public Integer getNumCheque() {
		return numCheque;
	}

	/**
	 * @param numCheque
	 *            the numCheque to set
	 */
	public void setNumCheque(Integer numCheque) {
		this.numCheque = numCheque;
	}

	/**
	 * @return the dateSysteme
	 */
	public Date getDateSysteme() {
		// Returns the stored Date itself, not a copy, so calling setTime on the result changes
		// this object's value too.
		return dateSysteme;
	}

	/**
	 * @param dateSysteme
	 *            the dateSysteme to set
	 */
	public void setDateSysteme(Date dateSysteme) {
		this.dateSysteme = dateSysteme;
	}

	/**
	 * @return the refMouvementChequeSinistre
	 */
	public List getRefMouvementChequeSinistre() {
		// Returns the very list instance given to the setter, or null if none was set, so adding
		// to or removing from the result changes this object's list.
		return refMouvementChequeSinistre;
	}

	/**
	 * @param refMouvementChequeSinistre
	 *            the refMouvementChequeSinistre to set
	 */
	public void setRefMouvementChequeSinistre(
			List refMouvementChequeSinistre) {
		// Keeps the caller's reference as is, so the caller and this object share one list
		// afterwards; passing null clears the field.
		this.refMouvementChequeSinistre = refMouvementChequeSinistre;
	}

    @Override
    public String getNameClassBC() {
        return "Cheque";
    }

    /**
     * @return the etatDem
     */
    public String getEtatDem() {
        return etatDem;
    }

    /**
     * @param etatDem the etatDem to set
     */
    public void setEtatDem(String etatDem) {
        this.etatDem = etatDem;
    }

    public String getCodeAgance() {
		return codeAgance;
	}

	public void setCodeAgance(String codeAgance) {
		this.codeAgance = codeAgance;
	}

	public String getCodeBanque() {
		return codeBanque;
	}

	public void setCodeBanque(String codeBanque) {
		this.codeBanque = codeBanque;
	}

	public String getCodeBranche() {
		return codeBranche;
	}

	public void setCodeBranche(String codeBranche) {
		this.codeBranche = codeBranche;
	}

	public String getCodeCompte() {
		return codeCompte;
	}

	public void setCodeCompte(String codeCompte) {
		this.codeCompte = codeCompte;
	}

	/**
	 * @return adresse
	 */
	public String getAdresse() {
		return adresse;
	}

	/**
	 * @param adresse
	 */
	public void setAdresse(String adresse) {
		this.adresse = adresse;
	}

	/**
	 * @return lblNature
	 */
	public String getLblNature() {
		return lblNature;
	}

	/**
	 * @param lblNature
	 */
	public void setLblNature(String lblNature) {
		this.lblNature = lblNature;
	}

    public Integer getOrdreDemande() {
        return ordreDemande;
    }

    public void setOrdreDemande(Integer ordreDemande) {
        this.ordreDemande = ordreDemande;
    }

    public String getEnvoyerA() {
        return envoyerA;
    }

    public void setEnvoyerA(String envoyerA) {
        this.envoyerA = envoyerA;
    }

    public String getBarre() {
        return barre;
    }

    public void setBarre(String barre) {
        this.barre = barre;
    }

    public String getDetailReglement() {
        return detailReglement;
    }

    public void setDetailReglement(String detailReglement) {
        this.detailReglement = detailReglement;
    }

	public Double getMntRegle() {
		return mntRegle;
	}

	public void setMntRegle(Double mntRegle) {
		this.mntRegle = mntRegle;
	}
    

}
