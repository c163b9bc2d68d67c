package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementPrime;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.util.Date;
import java.util.HashMap;

/**
 * Ce business service gere la creation d'un virement de prime.
 */
public class VirementPrimeBS extends MoyenPaiementBS {

	/**
	 * Le singleton de l'objet num cheque
	 */
	NumChequeBS numChequeBS = NumChequeBS.getInstance();
	
	
	/**
	 * The RMI helper and searchQuittance are set up here, but none of the methods shown use them.
	 */
	RmiTools rmiTools = RmiTools.getInstance();
	
	// Le gestionnaire de recherche
	ISearchQuittance searchQuittance = null;


	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		// Recuperer le virement de prime a creer.
		VirementPrime virementPrime = (VirementPrime)params.get("VirementPrime");
		
		//La date d'operation.
		virementPrime.setDatOperation(new Date());
		
		//Le mode de reglement.
		virementPrime.setModReglement("3");
		
		/** REFSTRUCTUREE : donnes concernant les references complementaires (interne) */
		
		virementPrime.setRefReglement(getReferenceReglement(this));
		
		this.moyenPaiement = virementPrime; 

		return params;
	}


	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {


	}

	

	/**
	 * Cancellation and synchronisation do nothing and return params unchanged.
	 */
	@Override
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {

		return params;
	}


	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception {
		

		return params;
	}


	@Override
	public String[] getSuffixTailleRefReglement() {
		// The suffix is "VIR" with a size of "13", given as text.
		String[] tab={"VIR","13"};
		return tab;
	}



	

}
