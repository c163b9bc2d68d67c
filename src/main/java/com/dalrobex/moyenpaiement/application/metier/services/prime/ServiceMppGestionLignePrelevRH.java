/*
 * Covers the RH side of FileBanque handling: searching lines by creation date, persisting an
 * MppFileBanque, processing rejected and accepted line lists, and checking a file name. Each
 * implemented method builds a new params map holding only its own inputs, with no USER entry. It
 * then calls invokeBusiness with a fixed action code and no value object. The result is kept in
 * the inherited res field, and any exception message is appended to it as an error item.
 */
package com.dalrobex.moyenpaiement.application.metier.services.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileRH;
import com.dalrobex.moyenpaiement.application.metier.services.ServiceMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.pub.IMppGestionLignePrelevRHUC;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServiceMppGestionLignePrelevRH extends ServiceMoyenPaiement implements IMppGestionLignePrelevRHUC {
	
	@Override
	public IResult searchLignePrelevementRH(Date date, long idUser) throws Exception {
	    try {
	    	   
		          HashMap params = new HashMap();
		        
		          // Only dateCreation is sent, under action 2108. The search in
		          // ServiceMppGestionLignePrelevement also adds typeSimt and uses action 1108.
		          params.put("dateCreation", date);
		          
		          res = this.invokeBusiness (params, new GenericActionImpl("2108"), idUser);
		        
		      } 
		      catch(ValidationUnitaireException e) {
		         // Validation errors and other exceptions take the same path: the message is added
		         // to res, and res is returned.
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
		        
		          // Uses action 1118 with the file under mppFileBanque, the same code and key as
		          // ServiceMppGestionLignePrelevement.persisteFileBanque.
		          params.put("mppFileBanque", simt);
		          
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

	@Override
	public IResult traitementRetourLigneBanqueFile(List<Object[]> listLigneRejets, List<Object[]> listLigneAcceptes, long idUser) throws Exception {
	    try {
	    	   
		          HashMap params = new HashMap();
		        
		          // Both lists are passed on as given under separate keys. This RH service uses
		          // action 2112, where ServiceMppGestionLignePrelevement uses 1112 with the same
		          // keys.
		          params.put("listLigneRejets", listLigneRejets);
		          params.put("listLigneAcceptes", listLigneAcceptes);
		          res = this.invokeBusiness (params, new GenericActionImpl("2112"), idUser);
		        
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
		          // ServiceMppGestionLignePrelevement uses the same action 1111 but puts a new
		          // MppSimt here. The empty MppFileRH under fileBanque is the only input that
		          // differs between the two name checks.
		          params.put("fileBanque", new MppFileRH());
		          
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
