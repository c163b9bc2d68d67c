/*
 * Dozer converter for lists of payment methods. It builds a new list element by element through
 * the ConvertorTools singleton and does not read the destination or class arguments.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;

import java.util.ArrayList;
import java.util.List;

import org.dozer.CustomConverter;

public class MoyenPaiementCustomConverter implements CustomConverter {
	public Object convert(Object destination, Object source, Class destClass,
			Class sourceClass) {
		if (source == null) {
			return null;
		}
		// The source must be a List, otherwise the cast throws ClassCastException; a null element
		// throws NullPointerException at getClass.
		List listSource = (List) source;
		List listOut = new ArrayList();
		for (Object object : listSource) {
			String prefix = object.getClass().getSimpleName();
			// VO classes go to business objects, everything else to VO
			if (prefix.contains("VO")) {
				listOut.add(ConvertorTools.getInstance().convertToObjectBO(
						object));
			} else {
				listOut.add(ConvertorTools.getInstance().convertToObjectVO(
						object));
			}

		}
		return listOut;
	}
}
