/*
 * Carries the data for one positionnement: recipient code and type, total quittance amount and
 * currency, operator, operation date, beneficiary name, service code, and two raw lists of
 * references. Alongside its accessors it defines a nested recipient-type enum, a hash over every
 * instance field, and a reflective comparison that reads each declared field back through its bean
 * getter. Several fields carry @Validate attributes, which the framework's validation reads; the
 * remaining fields declare no rule.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import java.lang.reflect.Field;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framwork.services.validation.util.Validate;

import org.apache.commons.beanutils.BeanUtilsBean;

public class PositionnementVO implements IValueObject {

    private static final long serialVersionUID = -1066101100755446112L;
    private String identifiant;
    private String codeDestinataire;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private TypeDestinataire typeDestinataire;
    /**
     * Declared to the validator as a mandatory DOUBLE but held as a String, so the amount travels
     * as text and any parsing is left to consumers.
     */
    @Validate(obligatoire = true, type = Validate.Type.DOUBLE)
    private String mntTotalQuittance;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String codDevise;
    private String utilisateur;
    /**
     * Raw List that getRefMoyenPaiement hands out as List<MoyenPaiementVO> through an unchecked
     * conversion, so the setter does not check element types.
     */
    private List refMoyenPaiement;
    private List refQuittance;
    private String datOperation;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String nomBeneficiaire;
    @Validate(obligatoire = true, type = Validate.Type.STRING)
    private String codeService;

    /**
     * Recipient categories; typeDestinataire holds one of these four constants or null.
     */
    public static enum TypeDestinataire {
        ASSURE, AUXILLIAIRE, INTERMEDIAIRE, AUTRE;
    }

    public String getCodDevise() {
        return codDevise;
    }

    public void setCodDevise(String codDevise) {
        this.codDevise = codDevise;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getMntTotalQuittance() {
        return mntTotalQuittance;
    }

    public void setMntTotalQuittance(String mntTotalQuittance) {
        this.mntTotalQuittance = mntTotalQuittance;
    }

    public String getUtilisateur() {
        return utilisateur;
    }

    public void setUtilisateur(String utilisateur) {
        this.utilisateur = utilisateur;
    }

    public List<MoyenPaiementVO> getRefMoyenPaiement() {
        return refMoyenPaiement;
    }

    public void setRefMoyenPaiement(List refMoyenPaiement) {
        this.refMoyenPaiement = refMoyenPaiement;
    }

    public String getCodeDestinataire() {
        return codeDestinataire;
    }

    public void setCodeDestinataire(String codeDestinataire) {
        this.codeDestinataire = codeDestinataire;
    }

    public TypeDestinataire getTypeDestinataire() {
        return typeDestinataire;
    }

    public void setTypeDestinataire(TypeDestinataire typeDestinataire) {
        this.typeDestinataire = typeDestinataire;
    }

    public List getRefQuittance() {
        return refQuittance;
    }

    public void setRefQuittance(List refQuittance) {
        this.refQuittance = refQuittance;
    }

    public String getDatOperation() {
        return datOperation;
    }

    public void setDatOperation(String datOperation) {
        this.datOperation = datOperation;
    }

    public String getNomBeneficiaire() {
        return nomBeneficiaire;
    }

    public void setNomBeneficiaire(String nomBeneficiaire) {
        this.nomBeneficiaire = nomBeneficiaire;
    }

    public String getCodeService() {
        return codeService;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((codDevise == null) ? 0 : codDevise.hashCode());
        result = prime * result
                + ((codeDestinataire == null) ? 0 : codeDestinataire.hashCode());
        result = prime * result
                + ((codeService == null) ? 0 : codeService.hashCode());
        result = prime * result
                + ((datOperation == null) ? 0 : datOperation.hashCode());
        result = prime * result
                + ((identifiant == null) ? 0 : identifiant.hashCode());
        result = prime * result
                + ((mntTotalQuittance == null) ? 0 : mntTotalQuittance
                .hashCode());
        result = prime * result
                + ((nomBeneficiaire == null) ? 0 : nomBeneficiaire.hashCode());
        result = prime * result
                + ((refMoyenPaiement == null) ? 0 : refMoyenPaiement.hashCode());
        result = prime * result
                + ((refQuittance == null) ? 0 : refQuittance.hashCode());
        result = prime * result
                + ((typeDestinataire == null) ? 0 : typeDestinataire.hashCode());
        result = prime * result
                + ((utilisateur == null) ? 0 : utilisateur.hashCode());
        return result;
    }

    public void setCodeService(String codeService) {
        this.codeService = codeService;
    }

    /**
     * Compares field by field. It lists the declared fields of the argument's runtime class, skips
     * serialVersionUID, and reads each field from both objects through the PropertyUtils getter of
     * the same name. The first differing pair returns false; if every pair matches or is skipped,
     * it returns true. The parameter is typed PositionnementVO, so overload resolution picks this
     * method only when the argument's static type is PositionnementVO.
     */
    public boolean equals(PositionnementVO _positionnementVO) {
        if (_positionnementVO == null) {
            return false;
        }
        Field[] fields;
        fields = _positionnementVO.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (!"serialVersionUID".equals(field.getName())) {
                Object value = null;
                Object thisValue = null;
                try {
                    value = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(_positionnementVO, field.getName());
                    thisValue = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(this, field.getName());
                    // One side null and the other not counts as a difference. When both are null,
                    // value.equals throws NullPointerException, which the catch turns into
                    // continue, so two nulls count as equal.
                    if (value == null && thisValue != null) {
                        return false;
                    } else if (value != null && thisValue == null) {
                        return false;
                    } else if (value.equals(thisValue)) {
                        continue;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }
        return true;
    }
}
