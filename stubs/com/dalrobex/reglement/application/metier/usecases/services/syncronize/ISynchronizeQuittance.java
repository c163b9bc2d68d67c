// Stand-in for the absent reglement application: records settlements on receipts (RMI "synchronizeQuittanceRGL"); rows {numQuittance, refReglement, modReglement, other}.
package com.dalrobex.reglement.application.metier.usecases.services.syncronize;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface ISynchronizeQuittance {

	IResult synchronizeQuittance(List<Object[]> listQuittances);
}
