/*
 * Declares the bank-file deposit service: a list of DepotFileBancaire items and the acting user's
 * id go in, and an IResult comes back.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IDepotFileBancaireServiceUC {

	/**
	 * Category codes compare as exact upper-case strings.
	 */
	public static final String CATEGORIE_SIMT = "SIMT";
	public static final String CATEGORIE_MAD = "MAD";
	public static final String CATEGORIE_MP = "MP";
	
	
	public static final String SERVICE_NAME = "depotFileBancaire";

	public IResult getDepotFileBancaire(List<DepotFileBancaire> listeDepot,long idUtilisateur) throws Exception;
				
		
}
