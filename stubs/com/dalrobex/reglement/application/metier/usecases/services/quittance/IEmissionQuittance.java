// Stand-in for the absent reglement application: receipt emission (RMI "emissionQuittanceRGL").
package com.dalrobex.reglement.application.metier.usecases.services.quittance;

import com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IEmissionQuittance {

	IResult generateQuittance(QuittanceVO quittanceVO, long idUser);
}
