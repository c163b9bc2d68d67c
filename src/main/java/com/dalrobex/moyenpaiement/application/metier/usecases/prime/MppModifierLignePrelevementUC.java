/*
 * Applies a bank's answer to a batch of direct-debit lines, taken from two lists in the
 * parameters: accepted lines first, then rejected lines. For each line it updates the debit line's
 * status, looks up the payment and its bank line, records a sort with code "01" for accepted or
 * "02" for rejected, marks the bank file as returned, sets the payment's state to the same code
 * and stores a line event. Any line with missing values throws and stops the remaining lines. The
 * use case reports itself as transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneSimt;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

public class MppModifierLignePrelevementUC extends FacadeServiceUseCase {
	/**
	 * Persistence service that inserts the sort and event objects built for each line.
	 */
	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	/**
	 * Parameter keys for the two input lists; both must be present, since iterating a null list
	 * throws a NullPointerException.
	 */
	public final static String LIST_LIGNES_REJETs = "listLigneRejets";
	public final static String LIST_LIGNES_ACCEPTES = "listLigneAcceptes";

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		// Only builds the sort and event objects; this class persists them itself through dao.
		MppReferencementSortUC referencementSortUC = new MppReferencementSortUC();
		MppManager mppManager = (MppManager) ServicesFactory
					.getService(MppManager.class);
			//liste des Objets[refMoyenPai,codeRejet,fileSimtRetour(,idSimt)]
			List<Object[]> listLigneRejets = (List<Object[]>) params.get(LIST_LIGNES_REJETs);
			// Accepted entries must have at least four elements, index 3 being idSimt; rejected
			// entries are read only up to index 2.
			List<Object[]> listLigneAcceptes = (List<Object[]>) params.get(LIST_LIGNES_ACCEPTES);
			
			String idSimt = null;
			String refMoyenPai = null;
			String codeRejet = null;
			String fileSimtRetour = null;
			// Each accepted line needs refMoyenPai, codeRejet and idSimt non-null, while
			// fileSimtRetour may be null.
			for (Object[] objects : listLigneAcceptes) {
				refMoyenPai = (String) objects[0];
				codeRejet = (String) objects[1];
				fileSimtRetour = (String) objects[2];
				idSimt = (String) objects[3];
				
				if(refMoyenPai != null && codeRejet != null && idSimt != null) {
					// Accepted lines are tagged "ACCEPTER" and later get sort and state code "01".
					mppManager.upDateLignePrelevement(codeRejet, refMoyenPai, "ACCEPTER", fileSimtRetour,idSimt);
					//PersisterUpdateSort
					MppMoyenPaiement mppMoyen = mppManager.getMoyenPaiByRef(refMoyenPai);
					MppLigneSimt mppLigneSimt = mppManager.getLigneSimtByIdPrelevement(mppMoyen.getId());
					MppSort mppSort = referencementSortUC.specifierSort(mppMoyen,true,codeRejet,"01",new Date());
					MppEvenLigneSimt mppEvent = referencementSortUC.getEvenLigneSimt(mppLigneSimt.getId(),new Date(),"ACCEPTER",
																					 codeRejet,"");
					// The bank file that holds this line is marked "RETOURNER" in the "MPP_SIMT"
					// file type.
					mppManager.upDateFileBanque(String.valueOf(mppLigneSimt.getIdFile()), "RETOURNER", "MPP_SIMT");
					// The sort is inserted before the payment state is changed, and the event is
					// inserted last.
					dao.createObject(mppSort);
					mppManager.upDateEtatMoyenPaiement(mppMoyen.getId(), "01");
					dao.createObject(mppEvent);
				}else{
					throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne prelevement (refMoyenPai,codeRejet,idSimt) invalide");
				}
			}
			
			// Rejected lines pass a null idSimt to the line update and use sort and state code
			// "02".
			for (Object[] objects : listLigneRejets) {
				refMoyenPai = (String) objects[0];
				codeRejet = (String) objects[1];
				fileSimtRetour = (String) objects[2];
				
				if(refMoyenPai != null && codeRejet != null) {
					mppManager.upDateLignePrelevement(codeRejet, refMoyenPai, "REJETER", fileSimtRetour, null);
					//PersisterUpdateSort
					MppMoyenPaiement mppMoyen = mppManager.getMoyenPaiByRef(refMoyenPai);
					MppLigneSimt mppLigneSimt = mppManager.getLigneSimtByIdPrelevement(mppMoyen.getId());
					MppSort mppSort = referencementSortUC.specifierSort(mppMoyen,true,codeRejet,"02",new Date());
					MppEvenLigneSimt mppEvent = referencementSortUC.getEvenLigneSimt(mppLigneSimt.getId(),new Date(),"REJETER",
																					 codeRejet,"");
					mppManager.upDateFileBanque(String.valueOf(mppLigneSimt.getIdFile()), "RETOURNER", "MPP_SIMT");
					dao.createObject(mppSort);
					mppManager.upDateEtatMoyenPaiement(mppMoyen.getId(), "02");
					dao.createObject(mppEvent);
				}else{
					throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne prelevement (refMoyenPai,codeRejet) invalide");
				}
			}
			
	}

	/**
	 * Returns true, so the framework treats this use case as transactional.
	 */
	@Override
	public boolean isTransactionnal() {
		return true;
	}

}
