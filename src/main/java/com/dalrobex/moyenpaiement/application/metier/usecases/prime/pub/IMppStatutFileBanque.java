package com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub;

/**
 * Interface constante gérant les constantes des usecases de recherche SIMT
 */
public interface IMppStatutFileBanque {

    /**
     * Status values held as plain strings and compared by exact text.
     */
    public static final String ENVOYER = "ENVOYER";
    public static final String REJETER = "REJETER";
    public static final String ACCEPTER = "ACCEPTER";
    public static final String RETOURNER = "RETOURNER";
    /**
     * The space is part of the value, so "EN INSTANCE" must match word for word.
     */
    public static final String EN_INSTANCE = "EN INSTANCE";


}
