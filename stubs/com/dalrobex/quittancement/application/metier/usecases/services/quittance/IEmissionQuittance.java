// Stand-in for the absent quittancement application: premium receipt emission (RMI "emissionQuittance").
package com.dalrobex.quittancement.application.metier.usecases.services.quittance;

import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IEmissionQuittance {

	IResult generateQuittance(QuittanceVO quittanceVO, long idUser);
}
