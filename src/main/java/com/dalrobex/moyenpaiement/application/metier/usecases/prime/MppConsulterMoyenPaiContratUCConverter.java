/*
 * Converter for the contract consultation: toward the value object it returns the first item
 * unchanged, and the reverse direction returns null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppConsulterMoyenPaiContratUCConverter extends ValueObjectConverterAbst {

    
    public Object doConvertItemsToValueObject(List listeItems) {
        
        // A null or empty list gives null rather than an empty result.
        if(listeItems == null || listeItems.isEmpty()){
            return null;
        }

        MppContrat mppContrat =null ;
        MppContratVO mppContratVO = null;
        
        // The first item is returned as is, without any conversion; items after the first are
        // dropped.
        return listeItems.get(0);

    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        // Converting a value object into items is not supported and always gives null.
        return null;
    }

    
    
}
