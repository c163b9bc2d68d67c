/*
 * Prepares a cheque payment and synchronises pending ones. executeBS stamps the current date, sets
 * payment mode "5" and a generated reference, and stores the cheque in the inherited moyenPaiement
 * field. validateSynchroniseMoyPaiement puts sort "04" into params and gives the template code
 * "5". It then runs syschroniseQuittance on each matching payment. It reports the count, plus one
 * error per failure, in an IResult stored under "result".
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequePrime;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class ChequePrimeBS extends MoyenPaiementBS {
	NumChequeBS numChequeBS = NumChequeBS.getInstance();
	RmiTools rmiTools = RmiTools.getInstance();
	ISearchQuittance searchQuittance = null;

	@Override
	public HashMap executeBS(HashMap params) throws Exception {

		ChequePrime chequePrime = (ChequePrime) params.get("ChequePrime");

		chequePrime.setDatOperation(new Date());
		chequePrime.setModReglement("5");
		// getReferenceReglement receives this business service itself.
		chequePrime.setRefReglement(getReferenceReglement(this));
		this.moyenPaiement = chequePrime;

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
		params.put("sort", "04");
		MoyenPaiement moyenPaiement = (MoyenPaiement) params.get("moyenPaiement");
		moyenPaiement.setCode("5");

		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(),params, moyenPaiement);
		
			// params is kept in the inherited field before the loop calls syschroniseQuittance.
			this.params = params;
			IResult result = new Result();
			result.addMessageItem(new InfoMessageItem(listMoyPai.size()+ " Quittances identifi\ufffdes pour la g\ufffdn\ufffdration de cheque et la synchronization"));
			

			for (MoyenPaiement chequePrime : listMoyPai) {
				try{
				syschroniseQuittance(chequePrime);				
			}catch(Exception e){
				// The message names the first quittance of the payment's positionnement. An
				// exception raised while building it is not caught here.
				result.addMessageItem(new ErrorMessageItem("Le mouvement de la quittance "+ ((Quittance)chequePrime.getRefPositionnement().getRefQuittance().get(0)).getNumQuittance() +  " n'est pas g\ufffdn\ufffdr\ufffd a cause de la raison suivante: "+ e.getMessage()));
				// A failed payment skips the sort and save below, and the loop moves to the next
				// payment.
				continue;
			}
				// Only synchronised payments get sort "01" and are saved.
				dao.createObject(referencementSortUC.specifierSort(chequePrime, true, null, "01"));
				dao.modifyObject(chequePrime);
			}			
			
			params.put("result", result);
			
			return params;

		}

	@Override
	public String[] getSuffixTailleRefReglement() {
		// This pair is returned through the inherited reference generation that executeBS triggers
		// with this.
		return new String[] {"CHQ","7"};
	}
	
	}
