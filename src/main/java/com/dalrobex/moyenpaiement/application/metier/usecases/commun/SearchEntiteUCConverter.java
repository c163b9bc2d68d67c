/*
 * Converts between value objects and business objects for the entity search. Going in, a value
 * object becomes a one-element list holding its business object. Coming out, the first item is
 * read as a list of business objects and converted back to value objects, matching the single list
 * that SearchEntiteUC adds.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.apache.log4j.Logger;

public class SearchEntiteUCConverter extends ValueObjectConverterAbst {
	
	 protected Logger logger = Logger.getLogger(SearchEntiteUCConverter.class);
	
	 public Object doConvertItemsToValueObject(List listeItems) {
		 
		 // Null or empty items give null, not an empty list.
		 if(listeItems == null || listeItems.isEmpty()){
			 return null;
		 }else{
			 List listResultVO = new ArrayList();
			 try {
				 List listResultBO = (List)listeItems.get(0);
				 listResultVO = ConvertorTools.getInstance().convertToListObjectVO(listResultBO);
			} catch (Exception e) {
				// A conversion failure is only logged, so the caller receives an empty list.
				logger.error(e.getMessage());
			}
			 return listResultVO;
		 }
	 }
	 public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException,ValidationException{   
		 List listOut = new ArrayList();
		 try {
			 Object objectBO = ConvertorTools.getInstance().convertToObjectBO((IValueObject)vo);
			 listOut.add(objectBO);
		} catch (Exception e) {
			// Any conversion error is rethrown as a ValidationUnitaireException carrying the same
			// message.
			throw  new ValidationUnitaireException(e.getMessage());
		}
		 return listOut;
	 }

}
