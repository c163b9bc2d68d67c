/*
 * Reuses EnteteMp unchanged under a distinct subtype in this package.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.EnteteMp;

public class MppEnteteMp extends EnteteMp {

}
