// Stand-in for the absent reglement application: receipt movements (RMI "generationMouvementRGL").
package com.dalrobex.reglement.application.metier.usecases.services.mouvement;

import com.dalrobex.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IMouvementQuittance {

	IResult annulerMouvementReglement(MouvementQuittanceVO mouvementQuittanceVO, long idUser);
}
