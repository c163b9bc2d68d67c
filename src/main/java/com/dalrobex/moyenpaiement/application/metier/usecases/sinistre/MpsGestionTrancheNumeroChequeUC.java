/*
 * Manages cheque-number ranges ("tranches") attached to a bank account. doExecuter reads the
 * method name from the "context" parameter and invokes it by reflection, so every public handler
 * here must keep the exact signature (IValueObject, HashMap). doCreate validates a range, resolves
 * the single matching account, rejects ranges already recorded, and persists a new
 * TrancheNumeroCheque. The other handlers look up, list, delete or report ranges through
 * MoyenPaiManager and return data with addResultItem.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ComplementService;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.CompteServiceTranche;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.TrancheNumeroCheque;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompteBancaireRmaVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framwork.services.validation.util.ValidateTools;

public class MpsGestionTrancheNumeroChequeUC extends FacadeServiceUseCase {

	IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);
	
	private ValidateTools validateTools = (ValidateTools) ServicesFactory
			.getService(ValidateTools.class);
	
	MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory
			.getService(MoyenPaiManager.class);

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		// The caller must put the handler name under "context", for example "doCreate"; any other
		// name fails in getMethod with NoSuchMethodException.
		String contextNameMethode = (String) params.get("context") ;
		if(contextNameMethode == null){
			throw new Exception("Context d'appel invalide");
		}
		try {
			// getMethod only sees public methods, so validateTanche cannot be reached from a
			// context name.
			Method doContext = MpsGestionTrancheNumeroChequeUC.class.getMethod(contextNameMethode, IValueObject.class, HashMap.class);
			doContext.invoke(this, entite, params);
		} catch (Exception e) {
			// An exception thrown inside the handler arrives wrapped in InvocationTargetException,
			// so its cause's message is rethrown as a plain Exception for the user; lookup
			// failures have no cause and are rethrown unchanged.
			if(e.getCause()!=null){
				throw new Exception(e.getCause().getMessage());
			}
			throw e;
		}
	}
	
	
	/**
	 * Order matters: field validation and range arithmetic come first, then the account lookup,
	 * then the overlap check, and only then the insert.
	 */
	public void doCreate(IValueObject entite, HashMap params) throws Exception {
		
		validateTools.validateOM(entite);
		
		CompteBancaireRmaVO cptBancaireRmaVO = (CompteBancaireRmaVO)entite ;
		
		validateTanche(cptBancaireRmaVO);
		
		// The account number must resolve to exactly one account; zero or several matches abort
		// before anything is written.
		List<CompteBancaireRma> listCptBancaireRma = manager.getListeCpteBancaireRMA(cptBancaireRmaVO.getNumCompte());
		if(listCptBancaireRma==null || listCptBancaireRma.isEmpty()){
			throw new Exception("Le compte bancaire RMA  ["+cptBancaireRmaVO.getNumCompte()+"] est introuvable");
		}
		if(listCptBancaireRma.size()>1){
			throw new Exception("Le compte bancaire RMA  ["+cptBancaireRmaVO.getNumCompte()+"] doit \ufffdtre unique");
		}
		CompteBancaireRma cptBancaireRma = listCptBancaireRma.get(0);
		
		Integer debutTranche = Integer.valueOf(cptBancaireRmaVO.getDebutTranche() );
		Integer finTranche = Integer.valueOf(cptBancaireRmaVO.getFinTranche())  ;
		
		// Any row returned for these bounds means the range is already in use, and creation is
		// refused.
		List<TrancheNumeroCheque> listTrancheNumCheque = manager.getListeTancheCheque(debutTranche, finTranche);
		if(listTrancheNumCheque!=null && !listTrancheNumCheque.isEmpty()){
			throw new Exception("La tranche ["+debutTranche+","+finTranche + "] est d\ufffdja utilis\ufffde");
		}
		
		TrancheNumeroCheque trancheNumeroCheque = new TrancheNumeroCheque();
		trancheNumeroCheque.setDateTranche(new Date());
		trancheNumeroCheque.setDebutTranche((long) debutTranche.intValue());
		trancheNumeroCheque.setFinTranche((long) finTranche.intValue());
		// A new range starts fully available, so the initial and available counts are both set
		// from the same input value.
		trancheNumeroCheque.setNbrInitial(Integer.valueOf(cptBancaireRmaVO.getNbrInitial()));
		trancheNumeroCheque.setNbrDisponible(Integer.valueOf(cptBancaireRmaVO.getNbrInitial()));
		trancheNumeroCheque.setRefCompteBancaireRma(cptBancaireRma);
		dao.createObject(trancheNumeroCheque);
		
		addMessageItem(new InfoMessageItem("Tranche ajouter avec suc\ufffdes ["+debutTranche+","+finTranche+"] pour le compte : "+cptBancaireRmaVO.getNumCompte()));
		
	}

	public void doDelete(IValueObject entite, HashMap params) throws Exception {
		// The range to delete comes from params, not from the entity, and only its identifiant is
		// used.
		CompteServiceTranche compteServiceTranche =  (CompteServiceTranche) params.get("trancheNumeroCheque");
		if(compteServiceTranche==null){
			throw new Exception("Identifiant tranche non valide") ;
		} 
		manager.deleteTranche(compteServiceTranche.getIdentifiant());
	}
	
	public void doCherche(IValueObject entite, HashMap params) throws Exception {
		
		CompteBancaireRmaVO cptBancaireRmaVO = (CompteBancaireRmaVO)entite ;
		// The account number must be exactly 16 characters; any non-digit still fails in
		// Long.parseLong with NumberFormatException.
		if(cptBancaireRmaVO.getNumCompte() == null || cptBancaireRmaVO.getNumCompte().length() != 16){
			throw new Exception("Num\ufffdro de compte invalide");
		}
		List<TrancheNumeroCheque> listTranche = manager.getListTrancheChequeByNumCompte(Long.parseLong(cptBancaireRmaVO.getNumCompte()));
		addResultItem(listTranche);
	}
	
	public void doConsulte(IValueObject entite, HashMap params) throws Exception {
		CompteBancaireRmaVO cptBancaireRmaVO = (CompteBancaireRmaVO)entite ;
		List<CompteServiceTranche> listCptSerTranche = manager.getListTrancheCheque(cptBancaireRmaVO);
		addResultItem(listCptSerTranche);
	}
	
	public void doInit(IValueObject entite, HashMap params) throws Exception {
		List<ParamVO> listServiceVO = manager.getListServiceRMA();
		addResultItem(listServiceVO);
	}


	/**
	 * Requires numeric start, end and count strings; Integer.parseInt throws NumberFormatException
	 * on null or non-numeric input. Example: start 1001 and end 1025 give (1025-1001)+1 = 25, so
	 * the count must be 25. Equal bounds are rejected, so a range always holds at least two
	 * cheques.
	 */
	private void validateTanche(CompteBancaireRmaVO cptBancaireRmaVO)
			throws Exception {
		int debutTranche = Integer.parseInt(cptBancaireRmaVO.getDebutTranche());
		int finTranche = Integer.parseInt(cptBancaireRmaVO.getFinTranche());
		
		int nbrInitial = Integer.parseInt(cptBancaireRmaVO.getNbrInitial());
		if(debutTranche >= finTranche ){
			throw new Exception("Tranche invalide : debut tranche doit \ufffdtre inf\ufffdrieure strictement au fin tranche ");
		}
		int nbrInitialCalculer = (finTranche-debutTranche)+1;
		if(nbrInitial != nbrInitialCalculer){
			throw new Exception("Le nombre des ch\ufffdquiers disponible doit \ufffdre \ufffdgale \ufffd "+nbrInitialCalculer);
		}
		
	}
	
	/**
	 * Each manager row is a pair: index 0 is the TrancheNumeroCheque and index 1 its
	 * ComplementService. Each pair is flattened into a string-based CompteBancaireRmaVO with the
	 * range date formatted as dd/MM/yyyy.
	 */
	public void doGetListServiceSeuilCritique(IValueObject entite, HashMap params) throws Exception  { 
		// The formatter is local to the call, so no SimpleDateFormat instance is shared between
		// executions.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy") ;
		List<Object[]> list = manager.getListServiceSeuilChequier();
		List<CompteBancaireRmaVO> listCompteBancaireRma = new ArrayList<CompteBancaireRmaVO>();
		
		for(Object[] objects : list){
			TrancheNumeroCheque trancheNumeroCheque = (TrancheNumeroCheque) objects[0];
			ComplementService complementService = (ComplementService) objects[1];
			CompteBancaireRmaVO bancaireRmaVO = new CompteBancaireRmaVO();
			bancaireRmaVO.setCodeService(complementService.getCodeService());
			bancaireRmaVO.setMail(complementService.getMail());
			bancaireRmaVO.setNbrDisponible(String.valueOf(trancheNumeroCheque.getNbrDisponible()));
			bancaireRmaVO.setDebutTranche(String.valueOf(trancheNumeroCheque.getDebutTranche()));
			bancaireRmaVO.setFinTranche(String.valueOf(trancheNumeroCheque.getFinTranche()));
			bancaireRmaVO.setFinTranche(String.valueOf(trancheNumeroCheque.getFinTranche())); 
			bancaireRmaVO.setDateTranche(dateFormat.format(trancheNumeroCheque.getDateTranche()));
			listCompteBancaireRma.add(bancaireRmaVO);
		}
		addResultItem(listCompteBancaireRma);
	}
	

	@Override
	public boolean isTransactionnal() {
		return true;
	}

}
