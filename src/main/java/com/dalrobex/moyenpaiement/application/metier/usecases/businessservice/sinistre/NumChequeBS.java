package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.TrancheNumeroCheque;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/**
 * Cette classe represente la logique de recuperation du num de cheque ainsi que le compte bancaire
 * correspendant . 
 */
public class NumChequeBS {
	/**
	 * The lazy singleton is synchronized, so only one instance is built.
	 */
	private static NumChequeBS instance=null;
	
	//Le service metier concernant la gestion des moyens de paiement.
	private MoyenPaiManager manager = (MoyenPaiManager)ServicesFactory.
														getService(MoyenPaiManager.class);
	
	/** DAO object */
	IPersistenceService dao = (IPersistenceService)ServicesFactory.
												   getService(IPersistenceService.class);
	
	/**
	 * Singleton pour avoir un seul objet de ce type.
	 * @return
	 */
	public static synchronized NumChequeBS getInstance() {
		if (instance==null) 
			instance = new NumChequeBS();
		
		return instance;
	}
	
	/**
	 * Methode de recuperation du numero de cheque.
	 * @param codeService
	 * @param codeBranche
	 * @return
	 * @throws Exception
	 */
	public synchronized Map getNumCheque(String codeService,Integer codeBranche) throws Exception {
		// The output keys are "compteBancaireRma", "numCheque" and "trancheNumeroCheque".
		Map mapOut=new HashMap();
		Integer numCheque=null;
		
		if (codeService==null)
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : Veuillez sp\ufffdcifier le service conc\ufffdrn\ufffd");
		
		//Recuperer les comptes bancaires du service et de la branche.
		List<CompteBancaireRma> listCompteBancaireRMA = 
				manager.getListeCpteBancaireRMA(codeService, codeBranche);

		// Exactly one account must match the service and branch; zero or several both throw.
		if (listCompteBancaireRMA==null || listCompteBancaireRMA.isEmpty())
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : Aucun compte bancaire" +
					" ne correspond au crit\ufffdres suivantes[codeService,codeBranche]=[" + codeService + "," + codeBranche+"]");

		if (listCompteBancaireRMA.size() > 1)
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : Plus d'un compte " +
					"bancaire correspond au crit\ufffdres suivantes[codeService,codeBranche]=[" + codeService + "," + codeBranche+"]");
		
		//Recuperer le compte bancaire concerne.
		CompteBancaireRma compteBancaireRma =  listCompteBancaireRMA.get(0);
		
		//Recuperer les tranches de numeros de cheque du compte
		List<TrancheNumeroCheque> listTrancheNumCheque = 
			compteBancaireRma.getListTrancheNumeroCompte();
		
		// The null test on the account list is always true at this point, so only the size of the
		// tranche list decides. A null tranche list throws a NullPointerException.
		if (listCompteBancaireRMA != null && listTrancheNumCheque.size()==0)
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : " +
					"La liste des tranches est vide " +
					"[codeService,codeBranche]=[" + codeService + "," + codeBranche+"]");

		// Only the first tranche of the list is used.
		TrancheNumeroCheque lastTrancheNumeroCheque = 
			listTrancheNumCheque.get(0);

		//Recuperer le nombre disponible dans la tranche 
		Integer nbrDisponible =  lastTrancheNumeroCheque.getNbrDisponible();
		// A null available count throws a NullPointerException when it is unboxed.
		if (nbrDisponible == 0)
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : " +
					"Le nombre disponible des ch\ufffdquiers est \ufffdgale \ufffd z\ufffdro " +
					"[codeService,codeBranche]=[" + codeService + "," + codeBranche+"]");

		// A null or zero last number starts at the start of the tranche. Otherwise the next number
		// follows the last one: 1005 gives 1006.
		numCheque = lastTrancheNumeroCheque.getNumeroCheque();
		if (numCheque == null || numCheque == 0)
			if (lastTrancheNumeroCheque.getDebutTranche()==null)
				throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : " +
						"Le d\ufffdbut de tranche non sp\ufffdcifier " +
						"[codeService,codeBranche]=[" + codeService + "," + codeBranche+"]");
			else
				numCheque = lastTrancheNumeroCheque.getDebutTranche().intValue() ;
		else
			++numCheque;

		//Tester si la fin de tranche n'est pas arrivee
		if (numCheque > lastTrancheNumeroCheque.getFinTranche())
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : " +
					"La fin tranche  disponible est \ufffdgale \ufffd z\ufffdro " +
					"[codeService,codeBranche]=[" + codeService + "," + codeBranche+"]");

		//Il faut modifier la liste des tranches en debitant le nombre disponible
		lastTrancheNumeroCheque.setNumeroCheque(numCheque);
		// The tranche is only changed in memory. The caller receives it under
		// "trancheNumeroCheque" and must save it.
		lastTrancheNumeroCheque.setNbrDisponible(nbrDisponible-1);

		//Mettre les parametres en sortie
		mapOut.put("compteBancaireRma", compteBancaireRma);
		mapOut.put("numCheque", numCheque);
		mapOut.put("trancheNumeroCheque", lastTrancheNumeroCheque);
		return mapOut;
	}
	
	/**
	 * Methode retournant le compte bancaire
	 * @param codeService
	 * @param codeBranche
	 * @return
	 * @throws Exception
	 */
	public List<CompteBancaireRma> getListCompteBancaireRMA(String codeService,Integer codeBranche) throws Exception {
		//Recuperer les comptes bancaires du service et de la branche.
		List<CompteBancaireRma> listCompteBancaireRMA = 
				manager.getListeCpteBancaireRMA(codeService, codeBranche);

		// The message for an empty list omits the branch code.
		if (listCompteBancaireRMA==null || listCompteBancaireRMA.isEmpty())
			throw new Exception("Impossible de le Compte Bancaire : Aucun compte bancaire" +
					" ne correspond au crit\ufffdres suivantes[codeService,codeBranche]=[" + codeService + "]");

		if (listCompteBancaireRMA.size() > 1)
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le Compte Bancaire : Plus d'un compte " +
					"bancaire correspond au crit\ufffdres suivantes[codeService]=[" + codeService + "]");

		return listCompteBancaireRMA;
	}
	
	/**
	 * A null branch is passed, so only the service filters the accounts.
	 */
	public List<CompteBancaireRma> getListCompteBancaireRMA(String codeService) throws Exception {
		return getListCompteBancaireRMA(codeService,null);
	}
	
	/**
	 * Methode utilisee pour les MAD qui envoient le code branche sous forme d'une chaine de caracteres
	 * @param codeService
	 * @param codeBranche
	 * @return
	 * @throws Exception
	 */
	public List<CompteBancaireRma> getListCompteBancaireRMAMAD(String codeService,String codeBranche) throws Exception {
		// A null or non-numeric branch string throws NumberFormatException.
		return getListCompteBancaireRMA(codeService, Integer.parseInt(codeBranche));
	}

	
}
