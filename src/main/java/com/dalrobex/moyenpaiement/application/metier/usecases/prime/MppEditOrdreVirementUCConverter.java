/*
 * Maps the transfer-order report's result items to an MppOrdreVirementVO. The outbound direction
 * gives an empty list, and the inbound direction stores the first item as the VO's PDF bytes.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppEditOrdreVirementUCConverter extends ValueObjectConverterAbst {

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		List listRes = new ArrayList();
		return listRes;
	}

	@Override
	public Object doConvertItemsToValueObject(List listeItems) {
		MppOrdreVirementVO impressionVO = new MppOrdreVirementVO();
		// Requires a byte[] at index 0: an empty list throws IndexOutOfBoundsException and any
		// other type throws ClassCastException.
		byte[] bytePDF = (byte[])listeItems.get(0);
		impressionVO.setPdfBytes(bytePDF);
		return impressionVO;
	}
}
