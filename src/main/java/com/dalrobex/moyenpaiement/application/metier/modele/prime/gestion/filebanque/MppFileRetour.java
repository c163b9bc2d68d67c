package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

/**
 * Fichier retour de la banque ; tout vient de MppFileBanque.
 */
public class MppFileRetour extends MppFileBanque {

}
