/*
 * Declares the ordonnancement operations that ServiceOrdonnoncement implements, with a public
 * constant holding the name "serviceOrdonnoncement". Every operation takes a HashMap of parameters
 * and the caller's id, some also take a value object, and each returns an IResult. In the
 * implementation shown, each operation maps to one numbered business action, and errors come back
 * as messages inside the result.
 */
package com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IResult;

/**
 * IServiceOrdonnoncement est une interface de la logique metier de l'ordonnancement
 */
public interface IServiceOrdonnoncement {
  public static final String SERVICE_NAME = "serviceOrdonnoncement";

  /**
   * Besides the positionnement, the implementation reads its quittances and payment methods to
   * choose between two actions.
   */
  public IResult autorisationOrdonnoncement(PositionnementVO positionnement, HashMap params,
      long idUser) throws Exception;

  public IResult ExtraireOrdonnoncementSuperieur(HashMap params, long idUser) throws Exception;

  public IResult soumettreOrdonnoncement(HashMap params, long idUser) throws Exception;

  public IResult ExtraireOrdonnoncementAValider(HashMap params, long idUser) throws Exception;

  public IResult validationPartielleOrdonnoncement(HashMap params, long idUser) throws Exception;
  
  public IResult annulationOrdonnoncement(HashMap params, long idUser) throws Exception;

  /**
   * The implementation ignores any user id in params and always acts as user 1.
   */
  public IResult rechercheOrdonnoncement(OrdOrdonnoncementVO ordonnoncementVO, HashMap params,
      long idUser) throws Exception;
  
  /**
   * In the implementation, params must hold "userId" as a Long, as it must for the next two
   * operations.
   */
  public IResult majOrdonancement(OrdOrdonnoncementVO ordonnoncementVO, HashMap params,
	      long idUser) throws Exception;

public IResult validationEffective(OrdOrdonnoncementVO ordonnoncementVO, HashMap params,
      long idUser) throws Exception;

public IResult majQuittanceOrdonnancement(OrdOrdonnoncementVO ordonnoncementVO, HashMap params,
	      long idUser) throws Exception;

}
