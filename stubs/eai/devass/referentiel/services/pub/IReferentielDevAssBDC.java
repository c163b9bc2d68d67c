// Stand-in for the absent DevAss referential: remittance search (RMI "referentielDevAssBDC"); the value object is a List of RemiseVO.
package eai.devass.referentiel.services.pub;

import eai.devass.referentiel.valueobjects.SearchRemisesVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IReferentielDevAssBDC {

	IResult searchRemises(SearchRemisesVO searchRemisesVO);
}
