/*
 * Holds the criteria of a payment search as one serializable value object. numContrat and
 * numQuittance are the only fields whose Validate annotations are obligatoire; the other fields
 * are optional filters on client, intermediary, payment mode, date range, amount and outcome. Most
 * dates and the amount are Strings, while the tranche bounds are java.util.Date and the receipt
 * type is the ITypeQuittance enum. It also carries caller context, a context string and an
 * MppPositionnementVO, plus a list of MppRemiseVO. Apart from accessors, its only logic is
 * addCritereSort, which reports whether any outcome criterion is filled in.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppMoyenPaiementSearchVO implements IValueObject {
    /**
     * Fixed so serialized instances stay readable across builds while the field layout remains
     * compatible; change it only when a field change breaks that compatibility.
     */
    private static final long serialVersionUID = -2528580775845996805L;

    private String     referencePositionnement;
    private String     idMoyenPaiement;
    private String     referencePaiement;
    /**
     * numContrat and numQuittance both carry obligatoire = true with STRING type; the two-argument
     * constructor is the one place that sets them together.
     */
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String     numContrat;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String     numQuittance;
    private String     codClient;
    private String     typIntermediaire;
    private String     codIntermediaire;
    private String     modPaiement;
    /**
     * datDebut, datFin and datOperation are raw Strings that nothing here parses, so their format
     * is whatever the caller supplies, unlike dateDebutTranche and dateFinTranche, which are typed
     * Date.
     */
    private String     datDebut;
    private String     datFin;
    private String     datOperation;
    private String     mntRegle;
    private String     etatSort;
    private String     lblSort;
    private String     motifSort;
    private String     branche;
    private Date       dateDebutTranche;
    private Date       dateFinTranche;
    /**
     * Typed with the ITypeQuittance.TypeQuittance enum, whereas MppMoyenPaiementVO keeps its
     * typeQuittance as a String, so values must be converted when copying between the two.
     */
    private ITypeQuittance.TypeQuittance typeQuittance;
    private String idLigne;
    /**
     * The setter stores the list as given and the getter returns that same list, so changes a
     * caller makes to it are visible through this object.
     */
    private List<MppRemiseVO> refRemise;
    
    //Contexte
    private String searchPrvContext;
    /**
     * Held by reference, so the search object and its caller share the same positioning instance.
     */
    private MppPositionnementVO positionnementVO;
    
    /**
     * A Boolean rather than a boolean so that null can mean no filter; addCritereSort counts any
     * non-null value, FALSE included, as a criterion.
     */
    private Boolean traiter;
    private String dateTraitementMotifSort;
    private String lblMotifSort;
    private String numeroTransaction;
    
    private String idFichierSimt;


	public String getIdFichierSimt() {
		return idFichierSimt;
	}

	public void setIdFichierSimt(String idFichierSimt) {
		this.idFichierSimt = idFichierSimt;
	}

	public String getNumeroTransaction() {
		return numeroTransaction;
	}

	public void setNumeroTransaction(String numeroTransaction) {
		this.numeroTransaction = numeroTransaction;
	}

	/**
	 * Leaves every field null, so both mandatory fields must be set through their setters
	 * afterwards.
	 */
	public MppMoyenPaiementSearchVO() {
    }

    /**
     * Takes numQuittance first and numContrat second, the reverse of the field declarations; both
     * are Strings, so swapped arguments compile without warning.
     */
    public MppMoyenPaiementSearchVO(String numQuittance, String numContrat) {
        super();
        this.numContrat = numContrat;
        this.numQuittance = numQuittance;
    }

    public String getCodClient() {
        return codClient;
    }

    public void setCodClient(String codClient) {
        this.codClient = codClient;
    }

    public String getCodIntermediaire() {
        return codIntermediaire;
    }

    public void setCodIntermediaire(String codIntermediaire) {
        this.codIntermediaire = codIntermediaire;
    }

    public String getDatDebut() {
        return datDebut;
    }

    public void setDatDebut(String datDebut) {
        this.datDebut = datDebut;
    }

    public String getDatFin() {
        return datFin;
    }

    public void setDatFin(String datFin) {
        this.datFin = datFin;
    }

    public String getDatOperation() {
        return datOperation;
    }

    public void setDatOperation(String datOperation) {
        this.datOperation = datOperation;
    }

    public String getMntRegle() {
        return mntRegle;
    }

    public void setMntRegle(String mntRegle) {
        this.mntRegle = mntRegle;
    }

    public String getModPaiement() {
        return modPaiement;
    }

    public void setModPaiement(String modPaiement) {
        this.modPaiement = modPaiement;
    }

    public String getMotifSort() {
        return motifSort;
    }

    public void setMotifSort(String motifSort) {
        this.motifSort = motifSort;
    }

    public String getNumContrat() {
        return numContrat;
    }

    public void setNumContrat(String numContrat) {
        this.numContrat = numContrat;
    }

    public String getNumQuittance() {
        return numQuittance;
    }

    public void setNumQuittance(String numQuittance) {
        this.numQuittance = numQuittance;
    }

    public String getReferencePaiement() {
        return referencePaiement;
    }

    public void setReferencePaiement(String referencePaiement) {
        this.referencePaiement = referencePaiement;
    }

    public String getEtatSort() {
        return etatSort;
    }

    public void setEtatSort(String etatSort) {
        this.etatSort = etatSort;
    }

    public String getLblSort() {
        return lblSort;
    }

    public void setLblSort(String lblSort) {
        this.lblSort = lblSort;
    }

    public String getTypIntermediaire() {
        return typIntermediaire;
    }

    public void setTypIntermediaire(String typIntermediaire) {
        this.typIntermediaire = typIntermediaire;
    }

    public String getIdMoyenPaiement() {
        return idMoyenPaiement;
    }

    public void setIdMoyenPaiement(String idMoyenPaiement) {
        this.idMoyenPaiement = idMoyenPaiement;
    }

    public String getReferencePositionnement() {
        return referencePositionnement;
    }

    public void setReferencePositionnement(String referencePositionnement) {
        this.referencePositionnement = referencePositionnement;
    }

    public ITypeQuittance.TypeQuittance getTypeQuittance() {
        return typeQuittance;
    }

    public void setTypeQuittance(ITypeQuittance.TypeQuittance typeQuittance) {
        this.typeQuittance = typeQuittance;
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

    /**
     * @return the dateDebutTranche
     */
    public Date getDateDebutTranche() {
        return dateDebutTranche;
    }

    /**
     * @param dateDebutTranche the dateDebutTranche to set
     */
    public void setDateDebutTranche(Date dateDebutTranche) {
        this.dateDebutTranche = dateDebutTranche;
    }

    /**
     * @return the dateFinTranche
     */
    public Date getDateFinTranche() {
        return dateFinTranche;
    }

    /**
     * @param dateFinTranche the dateFinTranche to set
     */
    public void setDateFinTranche(Date dateFinTranche) {
        this.dateFinTranche = dateFinTranche;
    }

    /**
     * @return the idLigne
     */
    public String getIdLigne() {
        return idLigne;
    }

    /**
     * @param idLigne the idLigne to set
     */
    public void setIdLigne(String idLigne) {
        this.idLigne = idLigne;
    }

    /**
     * @return the refRemise
     */
    public List<MppRemiseVO> getRefRemise() {
        return refRemise;
    }

    /**
     * @param refRemise the refRemise to set
     */
    public void setRefRemise(List<MppRemiseVO> refRemise) {
        this.refRemise = refRemise;
    }

	public String getSearchPrvContext() {
		return searchPrvContext;
	}

	public void setSearchPrvContext(String searchPrvContext) {
		this.searchPrvContext = searchPrvContext;
	}
	
	public MppPositionnementVO getPositionnementVO() {
		return positionnementVO;
	}

	public void setPositionnementVO(MppPositionnementVO positionnementVO) {
		this.positionnementVO = positionnementVO;
	}

	public Boolean getTraiter() {
	    return traiter;
	}

	public void setTraiter(Boolean traiter) {
	    this.traiter = traiter;
	}

	public String getDateTraitementMotifSort() {
	    return dateTraitementMotifSort;
	}

	public void setDateTraitementMotifSort(String dateTraitementMotifSort) {
	    this.dateTraitementMotifSort = dateTraitementMotifSort;
	}
	
	public String getLblMotifSort() {
	    return lblMotifSort;
	}

	public void setLblMotifSort(String lblMotifSort) {
	    this.lblMotifSort = lblMotifSort;
	}

	/**
	 * Returns true when traiter is non-null or motifSort still has a character after trimming.
	 * Examples: traiter FALSE with motifSort null gives true; traiter null with motifSort of three
	 * spaces gives false; traiter null with motifSort "A1" gives true. etatSort, lblSort and
	 * lblMotifSort play no part in the decision.
	 */
	public boolean addCritereSort(){
		// si on remplie le code du motif OU l'indicateur de traitement, on ajoute la requete
	    if (traiter != null || (motifSort != null && motifSort.trim().length() > 0)) {
	        return true;
	    }
	    return false;
	}
}
