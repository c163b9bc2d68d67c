/*
 * Handles two editions, one for an MppOrdreVirementVO under action 2222 and one for an
 * MppAutorisationPrelevementVO under action 2223. Both methods take the same steps. They make sure
 * a params map exists, put a Utilisateur under USER, call invokeBusiness with the value object,
 * and return the inherited res field. Any exception message is added to res as an error item.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.IMppEditionUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppAutorisationPrelevementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppOrdreVirementVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppEdition extends ServiceMoyenPaiement implements IMppEditionUC {
	
	
	public ServiceMppEdition() {
		
	}

	@Override
	public IResult editionOrdreVirement(MppOrdreVirementVO mppOrdreVirementVO, HashMap params, Long idUser) throws Exception {
	    try {
	    	   
		          // A null map is replaced with an empty one, while a map passed in by the caller
		          // is changed in place.
		          if (params == null)
		        	  params = new HashMap();
		          
		          Utilisateur utilisateur = new Utilisateur();
		          utilisateur.setMatricule("00");
		          utilisateur.setId(idUser);
		          params.put("USER", utilisateur);
		          // idUser is a Long that is unboxed with longValue(), so a null id fails by this
		          // line at the latest. The generic catch then turns that NullPointerException
		          // into an error item.
		          res = this.invokeBusiness (mppOrdreVirementVO, params, new GenericActionImpl("2222"), idUser.longValue());
		        
		      } 
		      catch(ValidationUnitaireException e) {
		         // Validation errors and other exceptions are handled the same way: the message
		         // goes onto res and the method returns normally.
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
	public IResult editionAutorisationPrelevement( MppAutorisationPrelevementVO mppAutorisationPrelevementVO, HashMap params,Long idUser) throws Exception {
		  try {
 	    	   
		          if (params == null)
		        	  params = new HashMap();
		          
		          Utilisateur utilisateur = new Utilisateur();
		          utilisateur.setMatricule("00");
		          utilisateur.setId(idUser);
		          params.put("USER", utilisateur);
		          // Same steps as editionOrdreVirement, but with the autorisation value object and
		          // action 2223 instead of 2222.
		          res = this.invokeBusiness (mppAutorisationPrelevementVO, params, new GenericActionImpl("2223"), idUser.longValue());
		        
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
