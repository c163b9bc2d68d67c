/*
 * Dozer CustomConverter that rebuilds a list element by element, converting each object through
 * ConvertorTools in a direction chosen by its class name, and returns a new list in the same
 * order.
 */
package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;

import java.util.ArrayList;
import java.util.List;

import org.dozer.CustomConverter;

public class MppMoyenPaiementCustomConverter implements CustomConverter {

	@SuppressWarnings("rawtypes")
	@Override
	public Object convert(Object destination, Object source, Class destClass, Class sourceClass) {
		
		// source must be a List, or the cast throws ClassCastException; destination, destClass and
		// sourceClass are never consulted.
		@SuppressWarnings("unchecked")
		List<Object> listSource = (List<Object>)source;
		
		List<Object> listOut = new ArrayList<Object>();
		
		// VO elements are converted to BOs, all others to VOs
		for(Object object : listSource){
			String prefix = object.getClass().getSimpleName();
			// contains matches "VO" anywhere in the simple name, so an MppChequeVO goes to
			// convertToObjectBO, while a class whose name lacks "VO" goes to convertToMppObjectVO.
			if(prefix.contains("VO")){
				listOut.add(ConvertorTools.getInstance().convertToObjectBO(object));
			} else {
				listOut.add(ConvertorTools.getInstance().convertToMppObjectVO(object));
			}
		}
		
		return listOut;
	}

}
