/*
 * Carries the data of one payment entry: code and label, amount to collect, state, operation and
 * cancellation dates, outcome fields, currency, positioning id, comment and a list of MppRemiseVO.
 * All amounts and dates are Strings. mntEncaisser is the only field whose Validate annotation is
 * obligatoire, with type DOUBLE, while devise is optional. MppPprVO and MppPrelevementSalaireVO
 * extend it with extra fields and override toString to give their display label. Besides accessors
 * it builds a description string and holds a modifier flag that starts at false.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppMoyenPaiementVO implements IValueObject {
    private static final long   serialVersionUID = 7231013484901162123L;
    private String              code;
    private String              libelle;
    /**
     * A plain String here, while MppMoyenPaiementSearchVO types the same notion with the
     * ITypeQuittance enum.
     */
    private String              typeQuittance;
    @Validate(obligatoire = true, type = Validate.Type.DOUBLE)
    private String              mntEncaisser;
    private String              etat;
    private String              datAnnulation;
    private String              utilisateur;
    private String              referenceMode;
    private String              id;
    private String              numClient;
    private String              datOperation;
    private String              sort;
    private String              motif;
    private String              dateSort;
    private List<MppRemiseVO>   refRemise;
    private String              modePaiement;
    @Validate(obligatoire = false, type = Validate.Type.STRING)
    private String              devise;
    private String              idPositionnement;
    private String idLigne;
    private String              commentaire;
    /**
     * A primitive that defaults to false. Neither constructor changes it, so it becomes true only
     * through setModifier.
     */
    private boolean modifier = false;

    
    
    
    /**
     * Leaves every reference field null and modifier false.
     */
    public MppMoyenPaiementVO() {
    }

    
    /**
     * Sets only id, idLigne and mntEncaisser, in that order; all three are Strings, so swapped
     * arguments compile silently. Every other field stays null.
     */
    public MppMoyenPaiementVO(String id,String idLigne,String mntEncaisser) {
        super();
        this.id = id;
        this.idLigne = idLigne;
        this.mntEncaisser = mntEncaisser;
    }

    /**
     * @return the modifier
     */
    public boolean isModifier() {
        return modifier;
    }

    /**
     * @param modifier the modifier to set
     */
    public void setModifier(boolean modifier) {
        this.modifier = modifier;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDatAnnulation() {
        return datAnnulation;
    }

    public void setDatAnnulation(String datAnnulation) {
        this.datAnnulation = datAnnulation;
    }

    public String getDateSort() {
        return dateSort;
    }

    public void setDateSort(String dateSort) {
        this.dateSort = dateSort;
    }

    public String getDatOperation() {
        return datOperation;
    }

    public void setDatOperation(String datOperation) {
        this.datOperation = datOperation;
    }

    public String getDevise() {
        return devise;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPositionnement() {
        return idPositionnement;
    }

    public void setIdPositionnement(String idPositionnement) {
        this.idPositionnement = idPositionnement;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getMntEncaisser() {
        return mntEncaisser;
    }

    public void setMntEncaisser(String mntEncaisser) {
        this.mntEncaisser = mntEncaisser;
    }

    public String getModePaiement() {
        return modePaiement;
    }

    public void setModePaiement(String modePaiement) {
        this.modePaiement = modePaiement;
    }

    public String getMotif() {
        return motif;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public String getNumClient() {
        return numClient;
    }

    public void setNumClient(String numClient) {
        this.numClient = numClient;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUtilisateur() {
        return utilisateur;
    }

    public void setUtilisateur(String utilisateur) {
        this.utilisateur = utilisateur;
    }

    /**
     * Joins code and libelle with " : ". String concatenation turns a null into the text "null",
     * so code "A" with libelle "B" gives "A : B", and code "A" with libelle null gives "A : null".
     */
    public String getDescription() {
        return code + " : " + libelle;
    }

    /**
     * @return the referenceMode
     */
    public String getReferenceMode() {
 	return referenceMode;
    }

    /**
     * @param referenceMode the referenceMode to set
     */
    public void setReferenceMode(String referenceMode) {
 	this.referenceMode = referenceMode;
    }
    
    /**
     * @return  the idLigne
     */
    public String getIdLigne() {
        return idLigne;
    }

    /**
     * @param idLigne to set
     */
    public void setIdLigne(String idLigne) {
        this.idLigne = idLigne;
    }

    /**
     * @return the typeQuittance
     */
    public String getTypeQuittance() {
        return typeQuittance;
    }

    /**
     * @param typeQuittance the typeQuittance to set
     */
    public void setTypeQuittance(String typeQuittance) {
        this.typeQuittance = typeQuittance;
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
        // Stores the caller's list itself, not a copy, so the caller and this object share later
        // changes to it.
        this.refRemise = refRemise;
    }

}
