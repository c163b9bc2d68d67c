/*
 * Subtype of FileBanque that declares no members and inherits everything unchanged.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque;

public class MondatPostalFile  extends FileBanque{

}
