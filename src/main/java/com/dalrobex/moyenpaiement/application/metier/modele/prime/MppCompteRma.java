/*
 * Holds one account record as a serializable bean. It carries a Long id, the codes codBranche,
 * codProduit and codGarantie, the account parts codEtablissement, codLocalite, numCompte and
 * cleRib, the bank abbreviation and an intermediary code. Each field is independent, starts null
 * and is written only by its setter with no validation, so nothing keeps the account parts
 * consistent with one another.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import java.io.Serializable;

public class MppCompteRma implements Serializable {

	/**
	 * Serialization version id that Java serialization compares on read, so changing it makes
	 * earlier serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = -7402732611491006666L;
	/**
	 * Boxed Long, so it holds null until setId is called.
	 */
	private Long id;
    private String codBranche;
    private String codProduit;
    private String codGarantie;
    private String codEtablissement;
    private String codLocalite;
    private String numCompte;
    private String cleRib;
    private String libAbregBanque;
    private String codeIntermediaire;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCleRib() {
        return cleRib;
    }

    public void setCleRib(String cleRib) {
        this.cleRib = cleRib;
    }

    public String getCodBranche() {
        return codBranche;
    }

    public void setCodBranche(String codBranche) {
        this.codBranche = codBranche;
    }

    public String getCodEtablissement() {
        return codEtablissement;
    }

    public void setCodEtablissement(String codEtablissement) {
        this.codEtablissement = codEtablissement;
    }

    public String getCodGarantie() {
        return codGarantie;
    }

    public void setCodGarantie(String codGarantie) {
        this.codGarantie = codGarantie;
    }

    public String getCodLocalite() {
        return codLocalite;
    }

    public void setCodLocalite(String codLocalite) {
        this.codLocalite = codLocalite;
    }

    public String getCodProduit() {
        return codProduit;
    }

    public void setCodProduit(String codProduit) {
        this.codProduit = codProduit;
    }

    public String getLibAbregBanque() {
        return libAbregBanque;
    }

    public void setLibAbregBanque(String libAbregBanque) {
        this.libAbregBanque = libAbregBanque;
    }

    public String getNumCompte() {
        return numCompte;
    }

    public void setNumCompte(String numCompte) {
        this.numCompte = numCompte;
    }

    public String getCodeIntermediaire() {
        return codeIntermediaire;
    }

    public void setCodeIntermediaire(String codeIntermediaire) {
        this.codeIntermediaire = codeIntermediaire;
    }

}
