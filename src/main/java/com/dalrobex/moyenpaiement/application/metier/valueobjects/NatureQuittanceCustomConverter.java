/*
 * Dozer converter between strings and INatureQuittance.NatureQuittance. It picks the direction by
 * comparing the canonical name of destClass with a fixed class name.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;

import org.dozer.CustomConverter;

public class NatureQuittanceCustomConverter implements CustomConverter {
	static final String natureQuittanceClass = "com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance.NatureQuittance";

	public Object convert(Object destination, Object source, Class destClass,
			Class sourceClass) {

		if (source == null) {
			return null;
		}
		// Toward the enum, a source equal to RECUPERATION's toString gives RECUPERATION, and any
		// other value gives REGLEMENT. For any other destination class the result is
		// source.toString().
		if (natureQuittanceClass.equals(destClass.getCanonicalName()))
			if (INatureQuittance.NatureQuittance.REGLEMENT.toString().equals(
					source))
				return INatureQuittance.NatureQuittance.REGLEMENT;
			else if (INatureQuittance.NatureQuittance.RECUPERATION.toString()
					.equals(source))
				return INatureQuittance.NatureQuittance.RECUPERATION;
			else
				return INatureQuittance.NatureQuittance.REGLEMENT;
		else
			return source.toString();
	}
}
