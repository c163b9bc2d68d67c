/*
 * definitionSort reads the entity from the caller's params map under the key entiteMoyPai and puts
 * a Utilisateur under USER. It then runs business action 1103 on that entity. Errors, including a
 * missing entity, come back as error items on the returned result rather than as exceptions.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppDefinitionSortUC;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppDefinitionSort extends ServiceMoyenPaiement implements IMppDefinitionSortUC {
	
	
	public ServiceMppDefinitionSort() {
	
	}
	
	public IResult definitionSort (HashMap params, Long idUser) throws Exception {

	      try {
	    	  // res is reset first, so a message from the null check or from the business call
	    	  // lands on a fresh Result.
	    	  res = new Result();
	    	  
	    	  
	    	  Utilisateur utilisateur = new Utilisateur();
	          utilisateur.setMatricule("00");
	          // A null idUser falls back to 1. For example, a call with null gives a Utilisateur
	          // with id 1, and invokeBusiness receives 1L.
	          if(idUser == null) {
	        	  idUser = new Long(1);
	          }
	          utilisateur.setId(idUser);
	          
	          // This put changes the caller's own map. A null params map throws here, and the
	          // generic catch reports it on res.
	          params.put("USER", utilisateur);
	        
	          // A value under entiteMoyPai that is not an IValueObject throws ClassCastException,
	          // which also ends in the generic catch.
	          IValueObject entite = (IValueObject) params.get("entiteMoyPai");
	          
	          if(entite == null) {
	        	  throw new Exception("Impossible de d\ufffdfinir le sort le moyen de paiement en param\ufffdtre est null !");
	          }
	          
	         res = this.invokeBusiness(entite, params, new GenericActionImpl("1103"), idUser.longValue());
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
