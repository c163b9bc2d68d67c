/*
 * Prepares a cheque under mode "7" and synchronises pending ones. executeBS sets a generated
 * reference and the mode, marks the inherited positionnement's destinataire type as INTERMEDIAIRE,
 * and stores the cheque in moyenPaiement. validateSynchroniseMoyPaiement follows the same loop as
 * the mode "5" cheque service, but with code "7". Successful payments get sort "03" instead of
 * "01".
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistreBGD;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class ChequeSinistreBGDBS extends MoyenPaiementBS {

	@Override
	public HashMap annulerMoyenPaiement(HashMap params) throws Exception {
		return null;
	}

	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		
		ChequeSinistreBGD chequeBGD = (ChequeSinistreBGD) params.get("ChequeSinistreBGD");
				
		// The reference comes from the inherited getReferenceReglement, given this service.
		chequeBGD.setRefReglement(getReferenceReglement(this));
		chequeBGD.setModReglement("7");
		
		// This writes to the inherited positionnement field, which must be set before executeBS
		// runs.
		positionnement.setTypeDestinataire(PositionnementVO.TypeDestinataire.INTERMEDIAIRE.toString());
		
		this.moyenPaiement=chequeBGD;
		
		
		return params;
	}

	@Override
	public String[] getSuffixTailleRefReglement() {
		return new String[] {"CHQ","7"};
	}
	
	@Override
	public void lastTraitementBS(HashMap params) throws Exception {

	}

	@Override
	public HashMap validate(HashMap params) throws Exception {
		return null;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		params.put("sort", "04");
		MoyenPaiement moyenPaiement = (MoyenPaiement) params.get("moyenPaiement");
		moyenPaiement.setCode("7");

		// The template carries code "7", and params already holds sort "04" when both are passed
		// to getListeMoyPai.
		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(),params, moyenPaiement);		
			this.params = params;
			IResult result = new Result();
			result.addMessageItem(new InfoMessageItem(listMoyPai.size()+ " Quittances identifi\ufffdes pour la g\ufffdn\ufffdration de cheque et la synchronization"));			

			for (MoyenPaiement chequeSinistreBGD : listMoyPai) {
				try{
				syschroniseQuittance(chequeSinistreBGD);				
			}catch(Exception e){
				// The error names the first quittance of the failed payment's positionnement, and
				// continue skips its sort and save.
				result.addMessageItem(new ErrorMessageItem("Le mouvement de la quittance "+ ((Quittance)chequeSinistreBGD.getRefPositionnement().getRefQuittance().get(0)).getNumQuittance() +  " n'est pas g\ufffdn\ufffdr\ufffd a cause de la raison suivante: "+ e.getMessage()));
				continue;
			}
				// Each synchronised payment gets sort "03" and is then saved.
				dao.createObject(referencementSortUC.specifierSort(chequeSinistreBGD, true, null, "03"));
				dao.modifyObject(chequeSinistreBGD);
			}			
			
			params.put("result", result);
			
			return params;

		}
}
