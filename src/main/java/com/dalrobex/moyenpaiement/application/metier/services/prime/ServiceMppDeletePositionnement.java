/*
 * Runs business action 9999 with an MppQuittanceVO and a params map that carries a Utilisateur
 * under USER. The result is kept in the inherited res field and returned. Any exception message is
 * appended to res as an error item.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDeletePositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppDeletePositionnement extends ServiceMoyenPaiement implements IMppDeletePositionnementUC {

	@Override
	public IResult deletePositionnement(MppQuittanceVO mppQuittanceVO, HashMap params, long idUser) throws Exception {
		   try {
 	    	   
		          // A null map is replaced with an empty one so the USER entry can be stored. A
		          // map supplied by the caller is changed in place, and any USER value already in
		          // it is overwritten.
		          if (params == null)
		        	  params = new HashMap();
		          
		          Utilisateur utilisateur = new Utilisateur();
		          utilisateur.setMatricule("00");
		          utilisateur.setId(idUser);
		          params.put("USER", utilisateur);
		          
		          res = this.invokeBusiness (mppQuittanceVO, params, new GenericActionImpl("9999"), idUser);
		        
		      } 
		      catch(ValidationUnitaireException e) {
		         // Both catch branches add the exception message to res and return it, so a
		         // failure shows only through res's messages.
		         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		         this.res.addMessageItem(erreurMessage);
		      }
		      catch (Exception e) {
		         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
		         res.addMessageItem(erreurMessage);
		      }
		      
		      return res;
	}

	 
}
