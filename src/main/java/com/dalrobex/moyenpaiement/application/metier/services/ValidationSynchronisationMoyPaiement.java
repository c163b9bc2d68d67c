/*
 * Validates the synchronisation of a payment method by running business action "130" through
 * invokeBusiness, in two variants that build nearly the same parameter map. Both create a
 * Utilisateur with matricule "00" and the given user id, pass it with the payment method and an
 * "EtatOrdValide" state of "VALIDE", and store the framework result in the inherited res before
 * returning it. The GF variant only adds the "GF" and "SORTGF" entries. Exceptions are not thrown
 * to the caller; their message is appended to res as an error item.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.pub.IValidationSynchronisationMoyPaiUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ValidationSynchronisationMoyPaiement extends ServiceMoyenPaiement
    implements IValidationSynchronisationMoyPaiUC {
  public IResult validateSynchroniseMoyPaiement(MoyenPaiement moyenPaiement, Long idUser)
      throws Exception {
    try {
      Utilisateur utilisateur = new Utilisateur();
      utilisateur.setMatricule("00");

      // A null id falls back to 1, and that value is used both as the Utilisateur id and as the
      // user id given to invokeBusiness.
      if (idUser == null) idUser = 1L;

      utilisateur.setId(idUser);

      // The keys are the names under which action 130 receives its inputs, so they must match
      // exactly what that action reads.
      HashMap params = new HashMap();

      params.put("USER", utilisateur);
      params.put("moyenPaiement", moyenPaiement);
      params.put("EtatOrdValide", "VALIDE");

      // construit un objet action avec l'identifiant unique de l'action dans
      // les règles de gestion.

      res = invokeBusiness(params, new GenericActionImpl("130"), idUser.longValue());
    } catch (ValidationUnitaireException e) {
      // If invokeBusiness threw, res was not reassigned in this call, so the error is added to
      // whatever res held before.
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);

    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  /**
   * Same flow as validateSynchroniseMoyPaiement with the same action 130; the two extra entries,
   * each mapped to its own name, are the only difference.
   */
  public IResult validateSynchroniseMoyPaiementGF(MoyenPaiement moyenPaiement, Long idUser)
      throws Exception {
    try {
      Utilisateur utilisateur = new Utilisateur();
      utilisateur.setMatricule("00");

      if (idUser == null) idUser = 1L;

      utilisateur.setId(idUser);

      HashMap params = new HashMap();

      params.put("USER", utilisateur);
      params.put("moyenPaiement", moyenPaiement);
      params.put("GF", "GF");
      params.put("SORTGF", "SORTGF");
      params.put("EtatOrdValide", "VALIDE");

      // construit un objet action avec l'identifiant unique de l'action dans
      // les règles de gestion.

      res = invokeBusiness(params, new GenericActionImpl("130"), idUser.longValue());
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
