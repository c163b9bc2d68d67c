/*
 * Holds a branch code and its label as a ParamVO entry whose two fields carry @Ecran and
 * @Composant screen settings. Equality is decided by the code alone, so two instances with the
 * same code but different labels compare equal.
 */
package com.dalrobex.moyenpaiement.application.metier.modele;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;
import com.dalrobex.parametrage.ihm.core.Composant;
import com.dalrobex.parametrage.ihm.core.Ecran;

public class Branche extends ParamVO {

    /**
     * Mandatory, lenght 2, typed INT and readonly, and left out of search through search = false,
     * though the value itself is kept as a String.
     */
    @Ecran(search = false)
    @Composant(obligatoire = true, lenght = 2, readonly = "readonly", type = Composant.Type.INT)
    private String codeBranche;
    @Ecran
    @Composant(obligatoire = true, lenght = 3, lenghtPattern = Composant.LenghtPattern.MIN)
    private String libelleBranche;

    public Branche() {
    }

    public Branche(String codeBranche, String libelleBranche) {
        this.codeBranche = codeBranche;
        this.libelleBranche = libelleBranche;
    }

    public String getCodeBranche() {
        return codeBranche;
    }
    public void setCodeBranche(String codeBranche) {
        this.codeBranche = codeBranche;
    }
    public String getLibelleBranche() {
        return libelleBranche;
    }
    public void setLibelleBranche(String libelleBranche) {
        this.libelleBranche = libelleBranche;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Branche)) {
            return false;
        }

        Branche branche = (Branche) other;
        // Only codeBranche is compared and the label is ignored; the other object's code is
        // dereferenced, so it must be set before equals is called.
        if (!branche.getCodeBranche().equals(this.getCodeBranche())) {
            return false;
        }

        return true;
    }
}
