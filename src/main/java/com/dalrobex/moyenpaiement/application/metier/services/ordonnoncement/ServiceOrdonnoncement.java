/*
 * Runs each step of the ordonnancement workflow as a numbered framework action through
 * invokeBusiness: 5000 and 101 for authorisation, then 5001 to 5009 for the steps that follow it.
 * Most methods read a "userId" from the caller's params, wrap it in an OrdUser under "USER", and
 * pass the map on, so callers see their map modified. Every method writes into the inherited res
 * and returns it. Being synchronized on the instance, the methods run one at a time, so another
 * call cannot replace res before it is returned. Exceptions are caught and turned into error
 * messages on res instead of propagating.
 */
package com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SaisieArretSinistreVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

/**
 * la classe ServiceOrdonnoncement est une classe qui va gérer toutes les opérations de
 * la logique metier de la piece ordonnancement
 */

public class ServiceOrdonnoncement extends ServiceMoyenPaiement implements IServiceOrdonnoncement {

  /**
   * Lance l'ordonnancement du positionnement (action 5000), ou l'action 101 lorsqu'une quittance
   * de règlement est réglée par saisie-arrêt ou par compensation.
   */
  @SuppressWarnings({ "unchecked" })
  public synchronized IResult autorisationOrdonnoncement(PositionnementVO positionnementVO,
      HashMap params, long idUser) throws Exception {
    try {
      // Unlike the other methods, this one accepts a null map. The boxed idUser is stored under
      // "userContainer" for the action.
      if (params == null) params = new HashMap();
      params.put("userContainer", Long.valueOf(idUser));
      // The flag becomes false only when at least one quittance has nature REGLEMENT and at least
      // one payment method is a SaisieArretSinistreVO or a CompensationSinistreVO. Example:
      // quittances [REGLEMENT] with payment methods [CompensationSinistreVO] give false, so action
      // 101 runs; quittances without REGLEMENT always lead to 5000.
      boolean isOrdononcable = true;
      List quittanceList = positionnementVO.getRefQuittance();
      for (int i = 0; i < quittanceList.size(); i++) {
        QuittanceVO quittanceVO = (QuittanceVO) quittanceList.get(i);
        // A quittance with a null nature throws here, and the catch below turns that into an error
        // message on res.
        if (quittanceVO.getNatureQuittance().equals(INatureQuittance.NatureQuittance.REGLEMENT)) {
          List moyenPaiementList = positionnementVO.getRefMoyenPaiement();
          for (int j = 0; j < moyenPaiementList.size(); j++) {
            // The inner scan does not depend on the quittance, so repeating it for each REGLEMENT
            // quittance gives the same result every time.
            if (moyenPaiementList.get(j) instanceof SaisieArretSinistreVO
                || moyenPaiementList.get(j) instanceof CompensationSinistreVO) isOrdononcable =
                false;
          }
        }
      }

      if (isOrdononcable) {
        res = invokeBusiness(positionnementVO, params,
            new GenericActionImpl("5000"), idUser);

        // Expects the result value object to be a non-empty List whose first element is an
        // OrdOrdonnoncementVO. An empty list or another type throws, and the error is added to
        // res, which still holds action 5000's result.
        OrdOrdonnoncementVO ordonnoncement=(OrdOrdonnoncementVO) ((List) res.getValueObject()).get(0);
      } else

        res = invokeBusiness(positionnementVO, params,
            new GenericActionImpl("101"), idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult ExtraireOrdonnoncementSuperieur(HashMap params, long idUser)
      throws Exception {
    try {
      // "userId" must be a String here; any other type throws ClassCastException, which is
      // reported on res.
      String userId = (String) params.get("userId");
      ArrayList<String> listS = (ArrayList<String>) params.get("LIST_SERVICE_ORDONNATEUR");

      params.put("USER", new OrdUser(userId));
      // Writes back the value just read, so the entry is unchanged; if the key was absent, it now
      // maps to null.
      params.put("LIST_SERVICE_ORDONNATEUR", listS);
      // Action 5003 receives both the OrdUser and the service list.
      res = invokeBusiness(params,
          new GenericActionImpl("5003"), idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult soumettreOrdonnoncement(HashMap params, long idUser)
      throws Exception {
    try {

      // Submission is action 5001, with the String "userId" wrapped in an OrdUser.
      String userId = (String) params.get("userId");
      params.put("USER", new OrdUser(userId));
      res = invokeBusiness(params,
          new GenericActionImpl("5001"), idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult ExtraireOrdonnoncementAValider(HashMap params, long idUser)
      throws Exception {
    try {

      // Extracting the ordonnancements to validate is action 5004, with the same "userId" handling
      // as submission.
      String userId = (String) params.get("userId");
      params.put("USER", new OrdUser(userId));
      res = invokeBusiness(params,
          new GenericActionImpl("5004"), idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult validationPartielleOrdonnoncement(HashMap params, long idUser)
      throws Exception {
    try {
      // The "userId" entry is read under another local name but used the same way; partial
      // validation is action 5002.
      String codeSaS = (String) params.get("userId");
      params.put("USER", new OrdUser(codeSaS));

      res = invokeBusiness(params,
          new GenericActionImpl("5002"), idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult annulationOrdonnoncement(HashMap params, long idUser)
      throws Exception {
    try {

      // Cancellation is action 5005.
      String userId = (String) params.get("userId");
      params.put("USER", new OrdUser(userId));
      res = invokeBusiness(params,
          new GenericActionImpl("5005"), idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult rechercheOrdonnoncement(OrdOrdonnoncementVO ordonnoncementVO,
      HashMap params, long idUser) throws Exception {
    try {
      // The OrdUser is always built from 1, ignoring idUser and any "userId" entry. params must
      // not be null; a null map fails here and is reported on res.
      Long userId = 1L;
      params.put("USER", new OrdUser(userId));
      res = invokeBusiness(ordonnoncementVO, params,
          new GenericActionImpl("5006"),
          idUser);
    } catch (ValidationUnitaireException e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }

    return res;
  }

  public synchronized IResult majOrdonancement(OrdOrdonnoncementVO ordonnoncementVO, HashMap params,
      long idUser) throws Exception {
    try {

      // Here "userId" must be a Long: a missing entry fails on unboxing with NullPointerException,
      // and a String fails the cast. Both are reported on res by the single catch.
      long userId = (Long) params.get("userId");
      params.put("USER", new OrdUser(Long.valueOf(userId)));
      res = invokeBusiness(ordonnoncementVO, params,
          new GenericActionImpl("5007"), idUser);
    } catch (Exception e) {
      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
      res.addMessageItem(erreurMessage);
    }
    return res;
  }

  /**
   * Effective validation is action 5008, with the same Long "userId" rule as majOrdonancement.
   */
  public synchronized IResult validationEffective(OrdOrdonnoncementVO ordonnoncementVO, HashMap params, long idUser) throws Exception {
    try {
        
          long userId = (Long) params.get("userId");
          params.put("USER", new OrdUser(Long.valueOf(userId)));
          res = invokeBusiness(ordonnoncementVO, params, new GenericActionImpl("5008"), idUser);
      } catch (Exception e) {
          IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
          res.addMessageItem(erreurMessage);
      }
    return res;
  }

  /**
   * Updating the ordonnancement's quittances is action 5009, again expecting a Long "userId".
   */
  public synchronized IResult majQuittanceOrdonnancement(OrdOrdonnoncementVO ordonnoncementVO, HashMap params,
	      long idUser) throws Exception {
	    try {

	      long userId = (Long) params.get("userId");
	      params.put("USER", new OrdUser(Long.valueOf(userId)));
	      res = invokeBusiness(ordonnoncementVO, params,
	          new GenericActionImpl("5009"), idUser);
	    } catch (Exception e) {
	      IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	      res.addMessageItem(erreurMessage);
	    }
	    return res;
	
  }
}
