/*
 * Flattens the converter's item list into a list of MppContratVO. Each element that is itself a
 * list has its MppContrat entries converted one at a time through the shared ConvertorTools
 * instance. Elements that are not lists are ignored.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppEnregistrerMoyenPaiContratUCConverter extends ValueObjectConverterAbst {

    public Object doConvertItemsToValueObject(List listeItems) {

        // A null or empty input gives null, not an empty list. A non-empty input with no nested
        // lists gives an empty list.
        if (listeItems == null ||listeItems.isEmpty()) return null;
        MppContrat mppContrat = null;
        MppContratVO mppContratVO=null;
        List<MppContratVO> listMppContrats=new ArrayList<MppContratVO>();
        for (int i=0;i< listeItems.size();i++) {
            Object o = listeItems.get(i);
            if (o instanceof List) {

                // Nested elements are cast to ArrayList and their entries to MppContrat, so any
                // other type there throws ClassCastException.
                for (int j=0;j<((ArrayList) o).size();j++){
                    mppContrat = (MppContrat)((ArrayList) o).get(j);
                    mppContratVO = (MppContratVO) ConvertorTools.getInstance().convertToMppObjectVO(mppContrat);
                    listMppContrats.add(mppContratVO);
                }
            }
        }
        return listMppContrats;
    }


    public List doConvertValueObjectToItems(Object param) throws ValidationUnitaireException, ValidationException
    {
        return null;
    }
}
