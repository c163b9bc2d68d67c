/*
 * Base contract extended by the mandat postal, mise à disposition and virement line services:
 * persist a FileBanque, check a file name, process lines returned by the bank and search lines in
 * a date range, each call taking the acting user's id and returning an IResult.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;

import java.util.Date;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IGestionLigneBanqueFile {

	public IResult persisteFileBanque(FileBanque fileBanque,long idUtilisateur) throws Exception;

	public IResult checkNameFileBanque(String nameFichier,long idUtilisateur) throws Exception;

	/**
	 * Each row is an untyped Object[], so the column order is left to the implementation.
	 */
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneFileBanque,long idUtilisateur) throws Exception;

	public IResult searchLigneFileBanque(Date dateDebut,Date dateFin,long idUtilisateur) throws Exception;
	
}
