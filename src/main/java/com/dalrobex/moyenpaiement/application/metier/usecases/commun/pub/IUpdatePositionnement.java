package com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * Partial update of an existing positioning.
 */
public interface IUpdatePositionnement {

    String SERVICE_NAME = "updatePositionnement";
	
	/**
	* Cet service permet de mise a jour de quelque 
	* informtions d'un positionnement
	* @param positionnementVO
	* @return
	* @throws Exception
	*/
	public IResult updatePositionnement(PositionnementVO positionnementVO, HashMap context, long idOperation) throws Exception;
}
