/*
 * Applies the outcome of a payroll (RH) debit return file to its payment lines: every accepted row
 * is handled first, then every rejected row, and finally the file is flagged as returned. For each
 * row, the RH debit line is updated with the verdict, the payment is looked up by its reference, a
 * sort record and an RH-line event are built through MppReferencementSortUC, and the payment state
 * is set. The first row with a missing id, reference or reject code throws and stops the loop, so
 * no later rows are handled.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneRH;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/**
 * Ce UC est utilisé pour mettre à jour le status des moyens de paiement
 * (accepter ou rejeter les lignes de prelevement RH)
 * 
 */
public class MppModifierLignePrelevRHUC extends FacadeServiceUseCase {
	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	/**
	 * Keys into params for the two row lists; each row is an Object[] of four Strings: idRH,
	 * payment reference, reject code, return file name.
	 */
	public static final String LIST_LIGNES_REJETs   ="listLigneRejets";
	public static final String LIST_LIGNES_ACCEPTES ="listLigneAcceptes";

	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MppReferencementSortUC referencementSortUC = new MppReferencementSortUC();
		MppManager manager =(MppManager)ServicesFactory.getService(MppManager.class);

		List<Object[]> listLigneRejets   ;
		List<Object[]> listLigneAcceptes ;
		String  idRH = null;
		String  refMoyenPai=null;
		String  codeRejet=null;
		String  fileRHRetour=null;
		MppSort mppSort;

		// Both lists must be present, even if empty: a null list fails with a NullPointerException
		// when the for loop starts.
		listLigneRejets   = (List<Object[]>) params.get(LIST_LIGNES_REJETs);
		listLigneAcceptes = (List<Object[]>) params.get(LIST_LIGNES_ACCEPTES);

		for (Object[] objects : listLigneAcceptes) {

			idRH=(String)objects[0];
			refMoyenPai	=(String)objects[1];
			codeRejet=(String)objects[2];
			fileRHRetour=(String)objects[3];

			// Only idRH, the reference and the code are checked; fileRHRetour may be null and is
			// passed on as is.
			if((refMoyenPai!=null)&&(codeRejet!=null)&&(idRH!=null)){
				manager.upDateLignePrelevementRH(codeRejet,refMoyenPai,"ACCEPTER",fileRHRetour);

				MppMoyenPaiement mppMoyen=manager.getMoyenPaiByRef(refMoyenPai);
				// The payment found by the reference takes the sort and the state; the event, its RH line.
				mppSort=referencementSortUC.specifierSort(mppMoyen, true, codeRejet, "01", new Date());
				MppEvenLigneRH mppEvent=	referencementSortUC.getEvenLigneRH(manager.getLigneRHByIdPrelevRH(mppMoyen.getId()).getId(),new Date(),"ACCEPTER",codeRejet,"");

				dao.createObject(mppSort);
				manager.upDateEtatMoyenPaiement(mppMoyen.getId(),"01");
				dao.createObject(mppEvent);
			}else{
				throw  new Exception("Impossible de m\ufffdttre \ufffd jour la ligne prelevement salaire (refMoyenPai,codeRejet) invalide"); 
			}
		}

		for (Object[] objects : listLigneRejets) {

			idRH=(String)objects[0];
			refMoyenPai	=(String)objects[1];
			codeRejet=(String)objects[2];
			fileRHRetour=(String)objects[3];

			if((refMoyenPai!=null)&&(codeRejet!=null)&&(idRH!=null)){
				manager.upDateLignePrelevementRH(codeRejet,refMoyenPai,"REJETER",fileRHRetour);

				MppMoyenPaiement mppMoyen=manager.getMoyenPaiByRef(refMoyenPai);
				// A rejected row uses state "02" both in the sort and on the payment, where an
				// accepted row uses "01".
				mppSort=referencementSortUC.specifierSort(mppMoyen, true, codeRejet, "02", new Date());
				MppEvenLigneRH mppEvent=	referencementSortUC.getEvenLigneRH(manager.getLigneRHByIdPrelevRH(mppMoyen.getId()).getId(),new Date(),"REJETER",codeRejet,"");

				dao.createObject(mppSort);
				manager.upDateEtatMoyenPaiement(mppMoyen.getId(),"02");
				dao.createObject(mppEvent);
			}else{
				throw  new Exception("Impossible de m\ufffdttre \ufffd jour la ligne prelevement (refMoyenPai,codeRejet) invalide"); 
			}
		}
		// idRH keeps the id of the last row processed, from the rejected list if it has rows,
		// otherwise from the accepted list, and only that id is flagged as returned.
		if(idRH!=null)// si IdRH = null c'est qu'il n'y a pas de ligne accepte ni rejete et donc pas besoin de mettre a jour à retourne
			manager.upDateFileBanque(idRH,"RETOURNER","MPP_FILERH");
	}





	public boolean isTransactionnal() {
		return true;
	}

}
