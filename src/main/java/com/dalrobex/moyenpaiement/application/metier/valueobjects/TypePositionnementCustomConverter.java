/*
 * Dozer custom converter whose convert ignores all of its arguments, including the destination
 * class and a null source, and always returns the string SINISTRE.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import org.dozer.CustomConverter;

public class TypePositionnementCustomConverter implements CustomConverter {
	static final String	typePositionnementClass	= "com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO.TypePositionnement";

	public Object convert(Object destination, Object source, Class destClass, Class sourceClass) {
		return "SINISTRE";
	}
}
