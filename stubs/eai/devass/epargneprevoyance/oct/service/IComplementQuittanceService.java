// Stand-in for the absent savings/provident application: emits a receipt by its number (RMI "complementQuittance").
package eai.devass.epargneprevoyance.oct.service;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IComplementQuittanceService {

	IResult emettreQuittance(String numQuittance);
}
