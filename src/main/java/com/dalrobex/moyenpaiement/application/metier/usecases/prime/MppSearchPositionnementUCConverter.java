/*
 * Reduces use case result items to one value for the caller. Null or empty input gives null. The
 * scan stops at the first List item that has zero or one element: an empty list gives null, a
 * one-element list gives that element. Longer lists are skipped. For example, items holding a
 * three-element list then a one-element list give the element of the second list. If nothing
 * matches, the item list itself is returned. The reverse conversion always returns null.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class MppSearchPositionnementUCConverter extends ValueObjectConverterAbst
{

  
  public Object doConvertItemsToValueObject(List listeItems)
  {
	    if (listeItems == null || listeItems.isEmpty()){
	      return null;
	    }
	    Object mppPositionnementVo = null;
	    for (int i =0; i< listeItems.size(); i++)
		{
	      Object o = listeItems.get(i);
	      if (o instanceof java.util.List)
			{
	        // The item is cast to ArrayList, so a List of another implementation throws
	        // ClassCastException.
	        if (((ArrayList)o).size() == 0)
				return null;
				else if (((ArrayList)o).size() == 1)
				{
					mppPositionnementVo = ((ArrayList)o).get(0);
					return mppPositionnementVo;
				}
					else
						continue;
	      }
	    }

	    return listeItems;
  }

  public List doConvertValueObjectToItems(Object vo)
    throws ValidationUnitaireException, ValidationException
  {
    return null;
  }
}
