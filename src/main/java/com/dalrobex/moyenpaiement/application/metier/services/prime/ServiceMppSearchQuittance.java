/*
 * Finds quittances linked to a list of means-of-payment references by running action "1116" with
 * the references under "listReferenceMoyen" and a Utilisateur under "USER". The user carries id
 * idUser and matricule "00". Exception messages are added to the inherited res field.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppSearchQuittanceUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * Service de recherche des quittances par reference de moyen de paiement.
 * @see IMppSearchQuittanceUC
 */
public class ServiceMppSearchQuittance extends ServiceMoyenPaiement implements IMppSearchQuittanceUC
{
	/**
	 * service de rechercher des quittances Lié a un moyen de paiement
	 */
	public IResult searchQuittance(List<String> listReferenceMoyen,long idUser) throws Exception{

		try {
			HashMap params = new HashMap();
			// Récpération de l'utilisateur
			Utilisateur utilisateur = new Utilisateur();
			// The matricule "00" is set on every call; only the id comes from the caller.
			utilisateur.setMatricule("00");
			utilisateur.setId(idUser);
			params.put("USER",utilisateur);
			// The list is passed as given, with no check here for null or empty.
			params.put("listReferenceMoyen", listReferenceMoyen);
			res = invokeBusiness( params, new GenericActionImpl("1116"),idUser);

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
