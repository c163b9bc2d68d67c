package com.dalrobex.moyenpaiement.application.metier.valueobjects.prime;

import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;

import java.util.ArrayList;
import java.util.List;

import org.dozer.CustomConverter;

/**
 * Dozer converter for lists. It reverses each element's layer based only on its class name.
 */
public class MppCustomConverter implements CustomConverter {

	@SuppressWarnings("rawtypes")
	@Override
	public Object convert(Object destination, Object source, Class destClass, Class sourceClass) {
		
		@SuppressWarnings("unchecked")
		List<Object> listSource = (List<Object>)source;
		if(listSource == null){
			return null;
		}
		
		List<Object> listOut = new ArrayList<Object>();
		
		// VO elements are converted to BOs, all others to VOs
		for(Object object : listSource){
			String prefix = object.getClass().getSimpleName();
			// Matches "VO" anywhere in the simple name, not just at the end; a null element throws
			// NullPointerException.
			if(prefix.contains("VO")){
				listOut.add(ConvertorTools.getInstance().convertToObjectBO(object));
			} else {
				listOut.add(ConvertorTools.getInstance().convertToMppObjectVO(object));
			}
			
		}
		
		// A new list is returned, so the destination argument is ignored.
		return listOut;
	}

}
