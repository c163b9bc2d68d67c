// Stand-in for the absent quittancement application: premium receipt search (RMI "searchQuittance"); the value object is a QuittanceVO whose listQtcVO holds the receipts found.
package com.dalrobex.quittancement.application.metier.usecases.services.quittance;

import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ISearchQuittance {

	IResult searchQuittance(QuittanceVO quittanceVO, long idUser);
}
