/*
 * Lists the means of payment allowed for a quittance nature, with one method for RISTOURNE and one
 * for PRIME. Both put the nature under "NATURE_QUITTANCE" and run the same action code "1105"
 * without a value object, so only that parameter selects the list. Exception messages are added to
 * the inherited res field, which is returned.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IReferencementMoyenPaiUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Liste des moyens de paiement par nature de quittance
 * @see ServiceMoyenPaiement
 * @see IReferencementMoyenPaiUC
 */
public class ServiceMppReferencementMoyenPai extends ServiceMoyenPaiement implements IReferencementMoyenPaiUC
{

	/**
	 * Builds a fresh params map on each call, so no caller state is modified.
	 */
	public IResult listMoyenPaiementRistourne(long idUser) throws Exception
	{
		try {
			HashMap params = new HashMap();
			params.put("NATURE_QUITTANCE", ITypeQuittance.TypeQuittance.RISTOURNE);
			// Uses the invokeBusiness overload without a value object; the result replaces res.
			res = invokeBusiness( params, new GenericActionImpl("1105"),idUser);
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		}
		return res;
	}

	/**
	 * Same flow as listMoyenPaiementRistourne; only the nature put in params differs.
	 */
	public IResult listMoyenPaiementPrime(long idUser) throws Exception
	{
		try {
			HashMap params = new HashMap();
			params.put("NATURE_QUITTANCE", ITypeQuittance.TypeQuittance.PRIME);
			res = invokeBusiness( params, new GenericActionImpl("1105"),idUser);
		} catch (ValidationUnitaireException e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		} catch (Exception e) {
			IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
			res.addMessageItem(erreurMessage);
		}
		return res;
	}
}
