/*
 * Both methods here follow the same path. Each hands the MppPositionnementVO and the caller's
 * param map to invokeBusiness with action code 5014. It stores the outcome in the res field
 * inherited from ServiceMoyenPaiement and returns it. An exception raised during the call is not
 * propagated; its message is appended to that same res as an ErrorMessageItem.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IModifierMoyenPaiEncaissementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceModifierMoyenPaiEncaissement extends ServiceMoyenPaiement implements IModifierMoyenPaiEncaissementUC {

	@Override
	public IResult modifierMoyenPaiEncaissement(MppPositionnementVO posCourant, HashMap param, long idUser) throws Exception {
	  
	      try {
	          
	          Utilisateur utilisateur = new Utilisateur();
	          utilisateur.setMatricule("00");
	          utilisateur.setId(idUser);
	          
	         // The IResult from invokeBusiness replaces res, and param goes to invokeBusiness
	         // exactly as the caller passed it, including when it is null.
	         res = this.invokeBusiness(posCourant, param, new GenericActionImpl("5014"), idUser);
	      } 
	      catch(ValidationUnitaireException e) {
	         // Validation failures and any other exception are handled the same way. The message
	         // becomes an error item on res and the method returns normally, so callers must
	         // inspect res's messages rather than expect a throw.
	         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	         res.addMessageItem(erreurMessage);
	      }
	      catch (Exception e) {
	         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	         res.addMessageItem(erreurMessage);
	      }
	      
	      return res;
	}

	/**
	 * Takes exactly the same steps as modifierMoyenPaiEncaissement, including action code 5014, so
	 * the two methods differ only in name.
	 */
	@Override
	public IResult modifierSortMoyenPaiEncaissement(MppPositionnementVO posCourant, HashMap param, long idUser) throws Exception {
		try {
	          
	          Utilisateur utilisateur = new Utilisateur();
	          utilisateur.setMatricule("00");
	          utilisateur.setId(idUser);
	          
	         res = this.invokeBusiness(posCourant, param, new GenericActionImpl("5014"), idUser);
	      } 
	      catch(ValidationUnitaireException e) {
	         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	         res.addMessageItem(erreurMessage);
	      }
	      catch (Exception e) {
	         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	         res.addMessageItem(erreurMessage);
	      }
	      
	      return res;
	}

}
