/*
 * Value object for an ordonnancement record: an id, a state from EtatOrdEnum, a delegation id, a
 * creation date and the linked PositionnementVO. EtatOrdCustomConverter maps the state to and from
 * its BigDecimal code.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.math.BigDecimal;
import java.util.Date;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public class OrdOrdonnoncementVO implements IValueObject {

    private static final long serialVersionUID = 1L;


    private Long id;

    private EtatOrdEnum etatOrd;

    private Long delegationId;

    private Date datecreation;

    private PositionnementVO positionnement;

    public OrdOrdonnoncementVO() {
    }

    /**
     * Each state carries a BigDecimal code from 1 to 6. These codes are what
     * EtatOrdCustomConverter compares with BigDecimal.equals, and any code it does not recognise
     * maps to OBSOLETE.
     */
    public enum EtatOrdEnum {
        CREE(new BigDecimal(1)),
        Soumis(new BigDecimal(2)),
        Execute(new BigDecimal(3)),
        OBSOLETE(new BigDecimal(4)),
        HIERARCHIQUE(new BigDecimal(5)),
        ANNULE(new BigDecimal(6));

        BigDecimal etat;

        EtatOrdEnum(BigDecimal etat) {
            this.etat = etat;
        }


        public BigDecimal getEtat() {
            return etat;
        }

        /**
         * The code lives in an enum constant shared across the JVM, so changing it here changes it
         * for every user of that constant and alters how the converter matches values.
         */
        public void setEtat(BigDecimal etat) {
            this.etat = etat;
        }
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public EtatOrdEnum getEtatOrd() {
        return etatOrd;
    }

    public void setEtatOrd(EtatOrdEnum etatOrd) {
        this.etatOrd = etatOrd;
    }

    public Long getDelegationId() {
        return delegationId;
    }

    public void setDelegationId(Long delegationId) {
        this.delegationId = delegationId;
    }

    public Date getDatecreation() {
        return datecreation;
    }

    public void setDatecreation(Date datecreation) {
        this.datecreation = datecreation;
    }

    public PositionnementVO getPositionnement() {
        return positionnement;
    }

    public void setPositionnement(PositionnementVO positionnement) {
        this.positionnement = positionnement;
    }
}
