package com.dalrobex.moyenpaiement.application.metier.modele;

import java.io.Serializable;

/**
 * Implemented by objects that are synchronised with a business class in accounting.
 */
public interface ISynchronize extends Serializable {
    /**
     * Nom de la classe métier en compta à synchroniser
     */
    public String getNameClassBC();
}
