/*
 * Serializable delegation record tying an OrdUserVO to a nom and three BigDecimal values:
 * seuiloperation, seuilmois and nombreintervenant. Instances sort by nombreintervenant alone, so a
 * sorted collection runs from the smallest count to the largest.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrdDelegationVO implements Serializable, Comparable<OrdDelegationVO> {

    private Long id;
    private OrdUserVO ordUser;
    private BigDecimal seuiloperation;
    private String nom;
    private BigDecimal seuilmois;
    private BigDecimal nombreintervenant;
    private static final long serialVersionUID = 1L;

    public OrdUserVO getOrdUser() {
        return ordUser;
    }

    public void setOrdUser(OrdUserVO ordUser) {
        this.ordUser = ordUser;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getSeuiloperation() {
        return seuiloperation;
    }

    public void setSeuiloperation(BigDecimal seuiloperation) {
        this.seuiloperation = seuiloperation;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public BigDecimal getSeuilmois() {
        return seuilmois;
    }

    public void setSeuilmois(BigDecimal seuilmois) {
        this.seuilmois = seuilmois;
    }

    public BigDecimal getNombreintervenant() {
        return nombreintervenant;
    }

    public void setNombreintervenant(BigDecimal nombreintervenant) {
        this.nombreintervenant = nombreintervenant;
    }

    /**
     * Compares only nombreintervenant, so two delegations with equal counts compare as 0 even when
     * their ids differ. Counts 2 and 3 give a negative result. Both values must be non-null, or
     * BigDecimal.compareTo throws NullPointerException.
     */
    @Override
    public int compareTo(OrdDelegationVO o) {
        return this.nombreintervenant.compareTo(o.getNombreintervenant());
    }
}
