package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.SaisieArretSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;
import java.util.List;

/**
 * Ce business service gere la creation d'une saisie arret.
 */
public class SaisieArretSinistreBS extends MoyenPaiementBS{

	/**
	 * The saisie arret gets only a reference and mode "8". No bank file line is created for it.
	 */
	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		// Recuperer la saisie arret a creer.
		SaisieArretSinistre saisieArret = (SaisieArretSinistre)params.get("SaisieArretSinistre");
		
		saisieArret.setRefReglement(getReferenceReglement(this));
		// Mode "8" matches the code used by validateSynchroniseMoyPaiement.
		saisieArret.setModReglement("8");
		this.moyenPaiement = saisieArret; 
		return params;
	}
	
	@Override
	public HashMap validate(HashMap params) throws Exception {
		return params;
	}

	@Override
	public void lastTraitementBS(HashMap params) throws Exception {

		
	}

	@Override
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {
		//Recuperer la saisie arret du sinistre
		SaisieArretSinistre saisieArret = (SaisieArretSinistre) params.get("SaisieArretSinistre");
		
		//Recuperer l'etat de sort a positionner sur la saisie arret 
		//et suivant ce parametre changer l'etat de la saisie arret 
		String etatSort=(String)params.get("sortMiseAJour");
		
		//Si l'etat de sort n'est pas payee, la saisie arret est annulee
		if(!"06".equals(etatSort))
			etatSort="05";
		// Any value other than "06", including null, is recorded as "05".
		saisieArret.setEtat(etatSort);
		saisieArret.setDatAnnulation(this.dateDebutTraitement);

		//Gerer le referencement du cycle.
		// Generer le referencement du sort (non paiement,cancellation...)
		Sort sort = referencementSortUC.specifierSort(saisieArret, false, etatSort, etatSort);

		//persister le sort du moyen de paiement
		dao.createObject(sort);
		
		
		return params;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception {
		
		//Mettre l'etat du sort a encaisse : sortie de la file banque.
		params.put("sort", "04");
		
		//Creer une moyen de paiement du type saisie arret
		MoyenPaiement moyenPaiement=(MoyenPaiement)params.get("moyenPaiement");
		// Unlike the postal mandate, no date range is added here, so only the values already in
		// params are used.
		moyenPaiement.setCode("8");
		List<MoyenPaiement> listMoyPai=manager.getListeMoyPai(new PositionnementVO(), params,moyenPaiement);
		this.params=params;
		for (MoyenPaiement mp:listMoyPai) {
			syschroniseQuittance(mp);
			
			//Etat du cycle
			dao.createObject(referencementSortUC.specifierSort(mp, true, null, "01"));
			
			//Etat du S+M
			dao.modifyObject(mp);
			
			
		}
		
		return params;
	}

	@Override
	public String[] getSuffixTailleRefReglement() {
		// The suffix is "SA" with a size of "8", given as text.
		String[] tab={"SA","8"};
		return tab;
	}
	
	
	
}
