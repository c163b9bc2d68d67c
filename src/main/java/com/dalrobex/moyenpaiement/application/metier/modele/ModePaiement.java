/*
 * Payment-mode parameter holding a code, label, table name and quittance type, with the first
 * three annotated for screen settings. Equality and hashing use code and typeQuittance only; label
 * and table name are ignored. The two- and three-argument constructors leave typeQuittance null,
 * so such instances equal only entries whose typeQuittance is also null.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

import java.io.Serializable;

public class ModePaiement implements Serializable {

    @Ecran(search = false)
    @Composant(obligatoire = true, type = Composant.Type.INT, lenght = 3, readonly = "readonly")
    private String code;
    @Ecran
    @Composant(obligatoire = true, lenght = 50)
    private String libelle;
    /**
     * Mandatory on screen with lenght 50, yet the two-argument constructor leaves it null.
     */
    @Ecran
    @Composant(obligatoire = true, lenght = 50)
    private String tableName;

    /**
     * Carries no screen annotations but still takes part in equals and hashCode.
     */
    private String typeQuittance;

    public ModePaiement() {
    }

    public ModePaiement(String code, String libelle) {
        this.code = code;
        this.libelle = libelle;
    }

    public ModePaiement(String code, String libelle, String tableName) {
        this.code = code;
        this.libelle = libelle;
        this.tableName = tableName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTypeQuittance() {
        return typeQuittance;
    }

    public void setTypeQuittance(String typeQuittance) {
        this.typeQuittance = typeQuittance;
    }

    /**
     * Equal only when both the code and typeQuittance match. Null values are compared as equal to
     * null only.
     */
    public boolean equals(Object object) {
        if (object == null)
            return false;

        if (!(object instanceof ModePaiement))
            return false;

        ModePaiement modePaiement = (ModePaiement) object;

        // A null code matches only a null code; otherwise String.equals decides, and the same rule
        // applies to typeQuittance below.
        if (modePaiement.getCode() == null ? this.getCode() != null
                : !modePaiement.getCode().equals(this.getCode()))
            return false;

        if (modePaiement.getTypeQuittance() == null ? this.getTypeQuittance() != null
                : !modePaiement.getTypeQuittance().equals(this.getTypeQuittance()))
            return false;

        return true;
    }

    public int hashCode() {

        // Weights the code hash by 29 and adds the typeQuittance hash; for code "1" (hash 49) and
        // a null typeQuittance the result is 0 + 49 * 29 = 1421. It stays consistent with equals
        // because both use the same two fields.
        return (this.getTypeQuittance() == null ? 0 : this.getTypeQuittance().hashCode())
                + (this.getCode() == null ? 0 : this.getCode().hashCode()) * 29;
    }

}
