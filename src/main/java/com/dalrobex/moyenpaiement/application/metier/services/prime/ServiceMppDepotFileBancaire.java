/*
 * Both lookups run business action 1126 on a freshly built params map that also holds a
 * Utilisateur under USER. The action entry in that map selects the mode: getDefaultDepot sends a
 * categorie, while getListDepot sends a list of MppDepotFileBancaire. Neither call passes a value
 * object, so all input travels in the map. The result is kept in the inherited res field, and
 * exceptions become error items on it instead of being thrown.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppDepotFileBancaireServiceUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppDepotFileBancaire extends ServiceMoyenPaiement implements IMppDepotFileBancaireServiceUC {

	@Override
	public IResult getDefaultDepotFileBancaire(String categorie, long idUser) throws Exception {
	   try {
	    	   
		   // A new map for each call means no entries carry over from one mode to the other.
		   HashMap params = new HashMap();
		   
	          Utilisateur utilisateur = new Utilisateur();
	          utilisateur.setMatricule("00");
	          utilisateur.setId(idUser);
	          params.put("USER", utilisateur);
	          
	          // The action value is the only thing that tells the shared 1126 action which lookup
	          // to perform. categorie is stored even when it is null.
	          params.put("action", "getDefaultDepot");
	          params.put("categorie", categorie);
	          
	          res = this.invokeBusiness (params, new GenericActionImpl("1126"), idUser);
	        
	      } 
	      catch(ValidationUnitaireException e) {
	         // Failures are not rethrown: the message is appended to res, which is returned just
	         // as it would be after a success.
	         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	         this.res.addMessageItem(erreurMessage);
	      }
	      catch (Exception e) {
	         IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	         res.addMessageItem(erreurMessage);
	      }
	      
	      return res;
	}

	@Override
	public IResult getListDepotFileBancaire(List<MppDepotFileBancaire> listDepotFileBancaire, long idUser) throws Exception {
	 
		try {
	    	   
			   HashMap params = new HashMap();
			   
		          Utilisateur utilisateur = new Utilisateur();
		          utilisateur.setMatricule("00");
		          utilisateur.setId(idUser);
		          params.put("USER", utilisateur);
		          
		          // Uses the same action code as getDefaultDepot, so only this action value and
		          // the list entry differ.
		          params.put("action", "getListDepot");
		          params.put("listDepotFileBancaire", listDepotFileBancaire);
		          
		          res = this.invokeBusiness (params, new GenericActionImpl("1126"), idUser);
		        
		      } 
		      catch(ValidationUnitaireException e) {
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
