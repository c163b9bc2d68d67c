/*
 * Covers the non-RH FileBanque flow: searching lines of type Prelevement by creation date,
 * persisting an MppFileBanque, processing rejected and accepted line lists, checking a file name,
 * and reading the ventilation for a branch code. Most methods build a fresh params map and call
 * invokeBusiness with a fixed action code, keeping the result in the inherited res field.
 * getVentilationFilePrelevement instead asks MppManager directly through ServicesFactory.
 * Exceptions become error items on res, and the methods return normally.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppSimt;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppGestionLignePrelevementUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppGestionLignePrelevement extends ServiceMoyenPaiement implements IMppGestionLignePrelevementUC {

	@Override
	public IResult searchLignePrelevement(Date date, long idUser) throws Exception {
		try {
	    	   
		          HashMap params = new HashMap();
		        
		          params.put("dateCreation", date);
		          // typeSimt sends the fixed value Prelevement alongside the date for action 1108.
		          // The RH service sends only the date, under action 2108.
		          params.put("typeSimt", "Prelevement");
		       
		          res = this.invokeBusiness (params, new GenericActionImpl("1108"), idUser);
		        
		      } 
		      catch(ValidationUnitaireException e) {
		         // Both catch branches append the exception message to res and return it, so
		         // callers detect failure through res's messages.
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
	public IResult persisteFileBanque(MppFileBanque simt, long idUser) throws Exception {
		try {
 	    	   
		          HashMap params = new HashMap();
		        
		          params.put("mppFileBanque", simt);
		          
		          // Same action 1118 and mppFileBanque key as the RH service's persisteFileBanque.
		          res = this.invokeBusiness (params, new GenericActionImpl("1118"), idUser);
		        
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

	/**
	 * Reads the ventilation without going through invokeBusiness. The manager returns one Object[]
	 * per row for codeBranche, and that list becomes the value object of a new Result.
	 */
	@Override
	  public IResult getVentilationFilePrelevement(String codeBranche, long idUser) throws Exception {
	    try {
	    	 // res is reset first, so an error from the lookup is added to a fresh Result rather
	    	 // than to the result of an earlier call.
	    	 res = new Result();
	              
	    	 // The manager comes from the framework's ServicesFactory, looked up by class and cast
	    	 // to MppManager.
	    	 MppManager manager =  (MppManager)ServicesFactory.getService(MppManager.class);
	    	 
	    	 List<Object[]> listOut = manager.getVentillationFichiers(codeBranche);
	         
	    	 res.setValueObject(listOut);
	    }
	    catch (Exception e) {
	        // An exception from getService or from the lookup happens before setValueObject, so
	        // the fresh Result carries only this error message and no list.
	        IMessageItem erreurMessage = new ErrorMessageItem(e.getMessage());
	        this.res.addMessageItem(erreurMessage);
	    }
	    
	    return res;
  }

	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneRejets, List<Object[]> listLigneAcceptes, long idUser) throws Exception {
		try {
 	    	   
		          HashMap params = new HashMap();
		          // Both line lists are passed on as given under their own keys, with action 1112.
		          // The RH service uses action 2112 with the same pair of keys.
		          params.put("listLigneRejets", listLigneRejets);
		          params.put("listLigneAcceptes", listLigneAcceptes);
		          
		          res = this.invokeBusiness (params, new GenericActionImpl("1112"), idUser);
		        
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

	@Override
	public IResult checkNameFileBanque(String nameFileBanque, long idUser) throws Exception {
	    try {
	    	   
		          HashMap params = new HashMap();
		        
		          params.put("nameFileBanque", nameFileBanque);
		          // Action 1111 is shared with the RH service. This new MppSimt under fileBanque
		          // is the only entry that differs from the RH service's MppFileRH.
		          params.put("fileBanque", new MppSimt());
		          
		          res = this.invokeBusiness (params, new GenericActionImpl("1111"), idUser);
		        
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

	@Override
	public IResult searchLigneFileBanque(Date dateDebut, Date dateFin, long idUser) throws Exception {
		return null;
	}

	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listAllLignes, long idUser) throws Exception {
		return null;
	}



 
}
