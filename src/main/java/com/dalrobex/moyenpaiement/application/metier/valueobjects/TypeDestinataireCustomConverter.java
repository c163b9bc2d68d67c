/*
 * Dozer custom converter between strings and PositionnementVO.TypeDestinataire: it picks the
 * direction from the destination class name, turning text into an enum constant, or anything else
 * into its toString() text.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import org.dozer.CustomConverter;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO.TypeDestinataire;

public class TypeDestinataireCustomConverter implements CustomConverter {
	static final String	typeDestinataireClass	= "com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO.TypeDestinataire";

	public Object convert(Object destination, Object source, Class destClass, Class sourceClass) {
		if (source == null) {
			return null;
		}
		// getCanonicalName gives the dotted nested-class name that the constant holds; source is
		// compared with String.equals, so only a String equal to a constant's toString() matches,
		// and any other value, including a non-String, becomes INTERMEDIAIRE.
		if (typeDestinataireClass.equals(destClass.getCanonicalName())) {
			if (TypeDestinataire.AUXILLIAIRE.toString().equals(source)) {
				return TypeDestinataire.AUXILLIAIRE;
			} else if (TypeDestinataire.ASSURE.toString().equals(source)) {
				return TypeDestinataire.ASSURE;
			} else if (TypeDestinataire.AUTRE.toString().equals(source)) {
				return TypeDestinataire.AUTRE;
			} else {
				return TypeDestinataire.INTERMEDIAIRE;
			}
		} else {
			return source.toString();
		}
	}
}
