// Stand-in for the absent reglement application: receipt search (RMI "searchQuittanceRGL"); the value object is a List of QuittanceVO.
package com.dalrobex.reglement.application.metier.usecases.services.quittance;

import com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ISearchQuittance {

	IResult searchQuittanceReglement(QuittanceVO quittanceVO, HashMap params);

	IResult searchQuittanceRecuperation(QuittanceVO quittanceVO, HashMap params);
}
