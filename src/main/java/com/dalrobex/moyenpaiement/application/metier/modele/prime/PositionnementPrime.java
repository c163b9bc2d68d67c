/*
 * Adds no members; it only gives Positionnement a distinct subtype.
 */
package com.dalrobex.moyenpaiement.application.metier.modele.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;

public class PositionnementPrime extends  Positionnement {

	
}
