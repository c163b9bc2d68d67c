// Stand-in for the absent DevAss referential: value object of a referential entity.
package eai.devass.referentiel.valueobjects;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

public interface IEntiteVO extends IValueObject {
}
