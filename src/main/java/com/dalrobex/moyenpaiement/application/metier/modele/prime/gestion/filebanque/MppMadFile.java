/*
 * Adds no members; all state and behaviour come from MppFileBanque.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

public class MppMadFile extends MppFileBanque {

}
