/*
 * Deletes the positionnement linked to the quittance passed as the entity, along with every
 * payment means attached to it and their dependent rows, but only when the "code" parameter is
 * "-1". For each moyen it removes the sort rows first. For prelevement and prelevement-salaire
 * types it then removes the event lines and lines of the matching bank-file class. After that it
 * deletes the type-specific row and finally the generic moyen row. Once all moyens are gone, the
 * quittances and the positionnement itself are deleted, so children always go before their parent.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevementSalaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLignePrelevRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppDeletePositionnementUC extends FacadeServiceUseCase {
	
	public void doExecuter(IValueObject entite, HashMap params) throws Exception {
		String code = (String)params.get("code");
        // Calling equals on the literal keeps a null code safe; any other value skips every step
        // and adds no message.
        if("-1".equals(code)) {
           MppQuittanceVO mppQuittance = (MppQuittanceVO) entite;
           MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
           // A null result means no positionnement matches this quittance, so nothing is deleted,
           // but the OK message is still added.
           MppPositionnement pos = manager.getPosByQuittance(mppQuittance);
           if (pos!=null) {
        	   Long idPos = pos.getId();
               List<MppMoyenPaiement> listMoyen = pos.getRefMppMoyenPaiement();
               Long idMoyen = null;
               Iterator iter = listMoyen.iterator();
               while(iter.hasNext()){
                  MppMoyenPaiement moyen = (MppMoyenPaiement)iter.next();
                  idMoyen = moyen.getId();
                  manager.deleteSortByIdMoyen(idMoyen);
                  // Exact class comparison: only a moyen whose runtime class is exactly
                  // MppPrelevement or MppPrelevementSalaire gets its bank-file lines removed.
                  if(MppPrelevement.class.equals(moyen.getClass())){
                	  // Event lines are deleted before the lines of the same class.
                	  manager.deleteEventLigne(idMoyen, MppEvenLigneSimt.class);
                	  manager.deleteLigne(idMoyen, MppLigneSimt.class);
                  }
                  else if(MppPrelevementSalaire.class.equals(moyen.getClass())){
                	  manager.deleteEventLigne(idMoyen, MppEvenLigneRH.class);
                	  manager.deleteLigne(idMoyen, MppLignePrelevRH.class);
                  }
                  // The runtime class is passed so the row of the concrete subtype is removed
                  // before the generic row deleted by id next.
                  manager.deleteMoyenCibleById(moyen.getClass(), idMoyen);
                  manager.deleteMoyenById(idMoyen);
               }
               // Quittances are deleted by positionnement id only after the loop, and the
               // positionnement is deleted last.
               manager.deleteQuittanceByIdPos(idPos);
               manager.deletePosById(idPos);
           }
	        // TRUE is the single argument of the OK message, whether or not anything was deleted.
	        addMessageItem(new InfoMessageItem("OK", new Object[]{Boolean.TRUE}));
        }
	}
	
	public boolean isTransactionnal() {
		return true;
	}
}
