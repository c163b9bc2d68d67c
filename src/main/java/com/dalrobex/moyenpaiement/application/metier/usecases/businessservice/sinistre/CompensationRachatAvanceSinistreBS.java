/*
 * Creates compensation rachat avance payments with mode "11" and a generated reference, and
 * validates the pending ones in bulk; cancellation, validation and the last treatment return or
 * leave params unchanged.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.CompensationRachatAvanceSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;
import java.util.List;

public class CompensationRachatAvanceSinistreBS extends MoyenPaiementBS {

	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		CompensationRachatAvanceSinistre compensation = (CompensationRachatAvanceSinistre)  params.get("CompensationRachatAvanceSinistre");
		compensation.setRefReglement(getReferenceReglement(this));
		compensation.setModReglement("11");
		// The built payment is exposed through the inherited moyenPaiement field.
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
		return params;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		// Sort "04" in params and code "11" in the filter object are handed to getListeMoyPai to
		// select the payments.
		params.put("sort","04");
		
		MoyenPaiement moyenPaiement = (MoyenPaiement) params.get("moyenPaiement");		
		//Mode de réglement : compensation rachat d'avance
		moyenPaiement.setCode("11");	
		
		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(),params,moyenPaiement);
		
		this.params = params;
		
		// Each listed payment is synchronised with its quittance, given a new sort "01" and saved.
		// There is no per-item transaction or catch here, so an exception stops the loop and
		// propagates, leaving the remaining payments untouched.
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
	 * Retourne le prefix et la taille du suffix de la ref du reglement de la compensation rachat d'avance sinistre
	 */
	@Override
	public String[] getSuffixTailleRefReglement() {
		return new String[]{"CRA","7"};
	}

}
