/*
 * Holds one quittance as a value object: its contract and quittance numbers, branch, product,
 * client, intermediary, amount and currency. It also holds the lbl* texts, an address and a city.
 * @Validate covers only the first nine business fields and typeQuittance. id, datOperation,
 * update, the lbl* fields, adresse and ville carry no annotation. All values except typeQuittance
 * are Strings with plain accessors and no logic.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

public class MppQuittanceVO implements IValueObject {
    private static final long serialVersionUID = -961495806665555223L;
    private String id;

    @Validate(obligatoire=true, type= Validate.Type.STRING)
    private String numContrat;

    @Validate(obligatoire=false, type= Validate.Type.STRING)
    private String numQuittance;

    @Validate(obligatoire=true, type = Validate.Type.STRING)
    private String branche;
    @Validate(obligatoire=true, type= Validate.Type.STRING)
    private String produit;
    @Validate(obligatoire=true, type= Validate.Type.STRING)
    private String codClient;
    /**
     * The intermediary type and code carry lenght values of 3 and 4 but, unlike the RIB fields of
     * the payment VOs, they give no lenghtPattern.
     */
    @Validate(obligatoire=true, type= Validate.Type.STRING,lenght=3)
    private String typIntermediaire;
    @Validate(obligatoire=true, type= Validate.Type.STRING,lenght=4)
    private String codIntermediaire;
    /**
     * The amount is kept as a String, not a number, so any arithmetic or comparison on it has to
     * parse it first.
     */
    @Validate(obligatoire=true, type= Validate.Type.STRING)
    private String mntQuittance;
    @Validate(obligatoire=true, type= Validate.Type.STRING)
    private String devise;
    /**
     * Fields from here to ville have no validation annotation and are filled only through their
     * setters.
     */
    private String datOperation;
    private String lblGarantie;
    private String lblInterm;
    private String lblTypInterm;
    private String lblBranche;
    private String lblDevise;

    private String update;
    private String adresse;
    private String ville;

    /**
     * typeQuittance is not obligatoire and starts as PRIME, so an instance built by either
     * constructor is a PRIME quittance unless setTypeQuittance changes it. Passing null to the
     * setter removes that default.
     */
    @Validate(obligatoire=false, type= Validate.Type.ENUM)
    private ITypeQuittance.TypeQuittance typeQuittance = ITypeQuittance.TypeQuittance.PRIME;



    /**
     * Leaves every field null except typeQuittance, which keeps its PRIME default.
     */
    public MppQuittanceVO(){
    }

    /**
     * The quittance number comes first and the contract number second, the reverse of the field
     * declaration order. Both arguments are Strings, so swapping them compiles but stores each
     * value in the other field.
     */
    public MppQuittanceVO(String numQuittance, String numContrat){
        this.numContrat=numContrat;
        this.numQuittance=numQuittance;
    }

    public String getCodIntermediaire() {
        return codIntermediaire;
    }

    public void setCodIntermediaire(String codIntermediaire) {
        this.codIntermediaire = codIntermediaire;
    }

    public String getTypIntermediaire() {
        return typIntermediaire;
    }

    public void setTypIntermediaire(String typIntermediaire) {
        this.typIntermediaire = typIntermediaire;
    }

    public String getBranche() {
        return branche;
    }

    public void setBranche(String branche) {
        this.branche = branche;
    }

    public String getCodClient() {
        return codClient;
    }

    public void setCodClient(String codClient) {
        this.codClient = codClient;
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

    public String getLblGarantie() {
        return lblGarantie;
    }

    public void setLblGarantie(String lblGarantie) {
        this.lblGarantie = lblGarantie;
    }

    public String getLblInterm() {
        return lblInterm;
    }

    public void setLblInterm(String lblInterm) {
        this.lblInterm = lblInterm;
    }

    public String getLblTypInterm() {
        return lblTypInterm;
    }

    public void setLblTypInterm(String lblTypInterm) {
        this.lblTypInterm = lblTypInterm;
    }

    public String getMntQuittance() {
        return mntQuittance;
    }

    public void setMntQuittance(String mntQuittance) {
        this.mntQuittance = mntQuittance;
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

    public String getProduit() {
        return produit;
    }

    public void setProduit(String produit) {
        this.produit = produit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getLblBranche() {
        return lblBranche;
    }

    public void setLblBranche(String lblBranche) {
        this.lblBranche = lblBranche;
    }

    public String getLblDevise() {
        return lblDevise;
    }

    public void setLblDevise(String lblDevise) {
        this.lblDevise = lblDevise;
    }

    public ITypeQuittance.TypeQuittance getTypeQuittance() {
        return typeQuittance;
    }

    public void setTypeQuittance(ITypeQuittance.TypeQuittance typeQuittance) {
        this.typeQuittance = typeQuittance;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }
}
