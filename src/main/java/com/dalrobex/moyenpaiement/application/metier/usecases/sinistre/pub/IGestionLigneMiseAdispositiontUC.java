/*
 * Extends the shared bank-file line contract with mise à disposition operations: updating demand
 * numbers from a received payment file, processing signature returns, and searching lines by
 * branch or by file name and line status.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IGestionLigneMiseAdispositiontUC extends IGestionLigneBanqueFile {

	public static final String SERVICE_NAME = "gestionLigneMiseAdisposition";	
	
	/**
	 * permet de mettre à jour le num demande suite à la reception du fichier paiement
	 */
	public IResult modifierNumDemande(List<String[]> listLineFileGaranty) throws Exception;
	
	public IResult traitementRetourSigantureLigneBanqueFile(List<Object[]> listLigneFileBanque,long idUtilisateur) throws Exception;

	public IResult searchLigneFileBanqueByBranche(Date dateDebut,Date dateFin,long idUtilisateur,String code12Branche) throws Exception;
	/**
	 * Unlike the inherited search, dates arrive here as Strings, so their format is left to the
	 * implementation.
	 */
	public IResult searchLigneMAD(String dateDebut,String dateFin,String nameFileBanque,String statusLignes,long idUtilisateur) throws Exception;
}
