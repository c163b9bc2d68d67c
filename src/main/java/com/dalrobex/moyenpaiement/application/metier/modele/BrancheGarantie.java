/*
 * Pairs a branch code with a guarantee code, each with its label, as a ParamVO entry whose getCode
 * and getLibelle report the guarantee side rather than the branch side. Identity is the
 * (codeBranche, codeGarantie) pair: hashCode and equals both use exactly those two fields with
 * null-safe handling. Labels therefore never affect equality or hashing, so instances differing
 * only in labels collapse to one entry in sets and maps.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;
import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

public class BrancheGarantie extends ParamVO {

    private static final long serialVersionUID = -1005552220437144265L;
    /**
     * Both codes are mandatory, readonly, INT-typed and excluded from search; codeBranche has
     * lenght 2 and codeGarantie lenght 3.
     */
    @Ecran(search = false)
    @Composant(obligatoire = true, lenght = 2, readonly = "readonly", type = Composant.Type.INT)
    private String codeBranche;
    @Ecran(search = false)
    @Composant(obligatoire = true, lenght = 3, readonly = "readonly", type = Composant.Type.INT)
    private String codeGarantie;
    /**
     * Labels use the MIN lenght pattern, with 3 for the branch label and 5 for the guarantee
     * label.
     */
    @Ecran
    @Composant(obligatoire = true, lenght = 3, lenghtPattern = Composant.LenghtPattern.MIN)
    private String libelleBranche;
    @Ecran
    @Composant(obligatoire = true, lenght = 5, lenghtPattern = Composant.LenghtPattern.MIN)
    private String libelleGarantie;

    public BrancheGarantie() {
    }

    /**
     * Sets only the branch side; codeGarantie and libelleGarantie stay null, so getCode and
     * getLibelle return null until their setters run.
     */
    public BrancheGarantie(String codeBranche, String libelleBranche) {
        this.codeBranche = codeBranche;
        this.libelleBranche = libelleBranche;
    }

    public String getLibelleBranche() {
        return libelleBranche;
    }

    public void setLibelleBranche(String libelleBranche) {
        this.libelleBranche = libelleBranche;
    }

    public String getLibelleGarantie() {
        return libelleGarantie;
    }

    public void setLibelleGarantie(String libelleGarantie) {
        this.libelleGarantie = libelleGarantie;
    }

    public String getCodeGarantie() {
        return codeGarantie;
    }

    public void setCodeGarantie(String codeGarantie) {
        this.codeGarantie = codeGarantie;
    }

    public String getCodeBranche() {
        return codeBranche;
    }

    public void setCodeBranche(String codeBranche) {
        this.codeBranche = codeBranche;
    }

    /**
     * Reports the guarantee code, not the branch code, as this entry's code.
     */
    @Override
    public String getCode() {
        return getCodeGarantie();
    }

    @Override
    public String getLibelle() {
        return getLibelleGarantie();
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination; with both codes null, result goes 1, then 31 * 1 + 0 =
        // 31, then 31 * 31 + 0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + (codeBranche == null ? 0 : codeBranche.hashCode());
        result = prime * result + (codeGarantie == null ? 0 : codeGarantie.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BrancheGarantie)) {
            return false;
        }

        BrancheGarantie brancheGarantie = (BrancheGarantie) other;
        // A null code on the other side matches only a null code here; otherwise String.equals
        // decides, so the order of operands never throws.
        if (brancheGarantie.getCodeBranche() == null ? this.getCodeBranche() != null
                : !brancheGarantie.getCodeBranche().equals(this.getCodeBranche())) {
            return false;
        }

        if (brancheGarantie.getCodeGarantie() == null ? this.getCodeGarantie() != null
                : !brancheGarantie.getCodeGarantie().equals(this.getCodeGarantie())) {
            return false;
        }

        return true;
    }
}
