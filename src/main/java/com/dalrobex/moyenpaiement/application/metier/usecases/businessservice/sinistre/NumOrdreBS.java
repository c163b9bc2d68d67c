package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.DemandeService;

import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/**
 * Cette classe represente la logique de recuperation du num d'ordre de la demande de virer 
 * d'un reglement . 
 */
public class NumOrdreBS {
	
/**
 * The lazy singleton is synchronized, so only one instance is built.
 */
private static NumOrdreBS instance=null;
	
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
	public static synchronized NumOrdreBS getInstance() {
		if (instance==null) 
			instance = new NumOrdreBS();
		
		return instance;
	}
	
	/**
	 * Methode de recuperation du numero d'ordre de la demande du service.
	 * @param codeService
	 * @return
	 * @throws Exception
	 */
	public synchronized Integer getNumOrdre(String codeService) throws Exception {
		Integer ordreDemande=null;
		
		if (codeService==null)
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le NUM CHEQUE : Veuillez sp\ufffdcifier le service conc\ufffdrn\ufffd");
		
		//Recuperer le dernier num d'ordre de la demande de paiement du service.
		List<DemandeService> listDemandeService = 
				manager.getNumOrdre(codeService);

		// Exactly one request record must exist for the service.
		if (listDemandeService==null || listDemandeService.isEmpty())
			throw new Exception("Impossible de r\ufffdcup\ufffdrer le num\ufffdro de demande du service : "+codeService);

		if (listDemandeService.size() > 1)
			throw new Exception("Plusieurs occurances du num\ufffdro de la demande trouv\ufffde pour le service : "+codeService);
		
		//Recuperer la demande du service.
		DemandeService demandeService =  listDemandeService.get(0);
		
		//Incrementer le numero d'ordre de la demande 
		//et mettre a jour la table
		
		ordreDemande=demandeService.getNumOrdre()+1;
		// The read, increment and update are serialized on this instance.
		// A null number throws a NullPointerException when it is unboxed.
		demandeService.setNumOrdre(ordreDemande);
		dao.updateObject(demandeService);
		
		return ordreDemande;
	}
}
