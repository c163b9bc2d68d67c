/*
 * Turns the item list of the contract search into what callers receive. When the first item is a
 * MppContrat, only that item is converted to a MppContratVO and returned. Any other first item
 * leaves the list returned unchanged. Conversion back to items is not performed and yields null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Convertisseur de MppContrat
 */
public class MppRechercherMoyenPaiContratUCConverter
		extends ValueObjectConverterAbst {

	public MppRechercherMoyenPaiContratUCConverter() {
		super();
	}

	/* (non-Javadoc)
	 * @see ma.co.omnidata.framework.services.businessInterface.IValueObjectConverter#doConvertItemsToValueObject(java.util.List)
	 */
	public Object doConvertItemsToValueObject(List listeItems) {

		// Null or empty input gives null rather than an empty list.
		if (listeItems == null || listeItems.isEmpty()  ) {
			return null;
		}
		MppContrat mppContrat = null;
		MppContratVO mppContratVO = null;
		Object object =  listeItems.get(0);
		// Only the first element's type is checked, and the items after it are ignored when it is
		// a MppContrat.
		if (object instanceof MppContrat){
			mppContrat = (MppContrat)listeItems.get(0);
			mppContratVO = (MppContratVO)ConvertorTools.getInstance().convertToMppObjectVO(mppContrat);
		}else{
			return listeItems;
		} 
			
		
		return mppContratVO;
	}

	/* (non-Javadoc)
	 * @see ma.co.omnidata.framework.services.businessInterface.IValueObjectConverter#doConvertValueObjectToItems(java.lang.Object)
	 */
	public List doConvertValueObjectToItems(Object vo)
			throws ValidationUnitaireException, ValidationException {
		return null;
	}

}
