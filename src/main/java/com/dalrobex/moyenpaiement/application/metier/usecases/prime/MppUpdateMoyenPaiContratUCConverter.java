/*
 * Converts the contract update result between the framework's item list and a value object. Only
 * the items-to-value-object direction does any work: it maps a first MppContrat to a single
 * MppContratVO through ConvertorTools. The opposite direction always returns null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppUpdateMoyenPaiContratUCConverter extends ValueObjectConverterAbst
{

	@Override
	public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
		return null;
	}

	/*
	 * Convertit le premier element en MppContratVO s'il s'agit d'un MppContrat,
	 * sinon renvoie la liste telle quelle.
	 */
	@Override
	public Object doConvertItemsToValueObject(List listeItems) {

		// A null or empty list yields null. Only the first element is checked, so for two
		// MppContrat items only the first becomes the VO and the second is dropped.
		if (listeItems != null && !listeItems.isEmpty()) {

			MppContrat mppContrat = null;
			MppContratVO mppContratVO = null;
			Object object = listeItems.get(0);
			if (object instanceof MppContrat) {
				mppContrat = (MppContrat) listeItems.get(0);
				mppContratVO = (MppContratVO) ConvertorTools.getInstance().convertToMppObjectVO(mppContrat);
				return mppContratVO;
			} else {
				// If the first element is not an MppContrat, the caller gets the raw List back
				// instead of a value object.
				return listeItems;
			}
		} else
			return null;
	}

}
