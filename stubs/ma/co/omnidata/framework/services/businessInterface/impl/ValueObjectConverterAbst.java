// Stand-in for the absent framework: base of the "<UseCase>Converter" classes between the value object and the use-case items.
package ma.co.omnidata.framework.services.businessInterface.impl;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public abstract class ValueObjectConverterAbst {

	/** Builds the value object returned to the caller from the items the use case added. */
	public abstract Object doConvertItemsToValueObject(List listeItems);

	/** Builds the entry items (read by getItem) from the value object given to the use case. */
	public abstract List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException;
}
