/*
 * Maps the authorization report's result items to an MppAutorisationPrelevementVO. The outbound
 * direction always gives an empty list. The inbound direction puts the first item, a byte array,
 * into a new VO as its PDF bytes.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppEditAutorisationPrelevementUCConverter extends ValueObjectConverterAbst {

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listRes = new ArrayList();
		return listRes;
	}

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		MppAutorisationPrelevementVO impressionVO = new MppAutorisationPrelevementVO();
		// Needs at least one item, with a byte[] at index 0: an empty list throws
		// IndexOutOfBoundsException and another type throws ClassCastException.
		byte[] bytePDF = (byte[])listeItems.get(0);
		impressionVO.setPdfBytes(bytePDF);
		return impressionVO;
	}
}
