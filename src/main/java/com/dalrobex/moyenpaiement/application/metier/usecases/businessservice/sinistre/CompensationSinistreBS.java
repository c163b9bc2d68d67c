package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.CompensationSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;
import java.util.List;

public class CompensationSinistreBS extends MoyenPaiementBS {

	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		CompensationSinistre compensation = (CompensationSinistre) params.get("CompensationSinistre");
		compensation.setRefReglement(getReferenceReglement(this));
		compensation.setModReglement("9");
		// A compensation is always addressed to the intermediary.
		positionnement.setTypeDestinataire(PositionnementVO.TypeDestinataire.INTERMEDIAIRE.toString());
		moyenPaiement = compensation;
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
		CompensationSinistre compensation = (CompensationSinistre) params.get("CompensationSinistre"); 
		
		//TODO Voir pour verifier si l'etat etait valodï¿½,
		//Si oui mettre l'etat a non valodï¿½ et ajouter un sort avec l'etat 05 Annulï¿½
		//Sinon ajouter un sort avec l'etat 06 Annulï¿½ et non visible
		String etatSort = (String) params.get("sortMiseAJour");
		// Any value other than "06", null included, is treated as "05".
		if (!"06".equals(etatSort))
		{
			etatSort = "05";
		}
		compensation.setEtat(etatSort);
		compensation.setDatAnnulation(dateDebutTraitement);
		Sort sort = referencementSortUC.specifierSort(compensation, false, etatSort, etatSort);
		dao.createObject(sort);
		
		
		return params;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		
		params.put("sort","04");
		
		MoyenPaiement moyenPaiement = (MoyenPaiement) params.get("moyenPaiement");
		
		// Mode de reglement : compensation
		moyenPaiement.setCode("9");
		
		
		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(), params, moyenPaiement);
		this.params = params;
		// Synchronises the quittance, then records sort "01", then saves the item; the first
		// exception stops the whole batch.
		for (MoyenPaiement moyPai : listMoyPai) {
			syschroniseQuittance(moyPai);
			dao.createObject(referencementSortUC.specifierSort(moyPai, true, null,"01"));
			dao.modifyObject(moyPai);
		}
		
		return params;
	}

	/* (non-Javadoc)
	 * @see com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS#getSuffixTailleRefReglement()
	 * 
	 * Retourne le prefix et la taille du suffix de la ref du reglement de la compensation 
	 */
	@Override
	public String[] getSuffixTailleRefReglement() {
		// Prefix "COM" with a 7-digit suffix.
		return new String[]{"COM","7"};
	}
 

}
