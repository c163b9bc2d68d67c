/*
 * Extracts the value object from converter items. Items that are not lists are ignored, and the
 * result is the last element of the last non-empty list item, or null when there is none.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppPositionnementUCConverter extends ValueObjectConverterAbst {
	public Object doConvertItemsToValueObject(List listeItems) {
		if ((listeItems == null) || (listeItems.isEmpty())) {
			return null;
		}
		Object mppPositionnementVo = null;
		for (int i = 0; i < listeItems.size(); i++) {
			Object o = listeItems.get(i);
			if ((o instanceof List)) {
				for (int j = 0; j < ((ArrayList) o).size(); j++) {
					mppPositionnementVo = ((ArrayList) o).get(j);
				}
			}
		}
		return mppPositionnementVo;
	}

	/**
	 * The reverse conversion returns null for any value object.
	 */
	public List doConvertValueObjectToItems(Object vo)
	    throws ValidationUnitaireException, ValidationException {
		return null;
	}
}
