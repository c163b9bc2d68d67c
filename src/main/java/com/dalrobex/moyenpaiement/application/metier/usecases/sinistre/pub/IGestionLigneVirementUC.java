/*
 * Virement variant of the shared bank-file line contract, adding date-range searches filtered by a
 * map of demand numbers or by a branch code.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import java.util.Date;
import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IGestionLigneVirementUC extends IGestionLigneBanqueFile{

	public static final String SERVICE_NAME = "gestionLigneVirement";	
		
	public IResult searchLigneFileBanqueGF(Date dateDebut,Date dateFin,HashMap mapNumDemandeSinistre,long idUtilisateur) throws Exception;
	public IResult searchLigneFileBanque(Date dateDebut,Date dateFin,String codeBranche,long idUtilisateur) throws Exception;
}
