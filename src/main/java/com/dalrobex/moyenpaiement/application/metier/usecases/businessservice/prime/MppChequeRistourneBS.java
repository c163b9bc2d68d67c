/*
 * Builds rebate cheques and later numbers them. executeBS fills a "MppChequeRistourne" from the
 * parameter map with dates, the demand state, service and branch codes from inherited state
 * (mppPositionnement, quittanceVO), a reference with a cheque number cut from it, and the rebate
 * payment mode, then registers a default sort. validateSynchroniseMoyPaiement then loads the
 * matching payments through the manager and gives each one a cheque number, bank account and order
 * number via setNumChequier, then records a sort for each. Failures on single items are collected
 * into an IResult stored under "result" and do not stop the batch.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.prime;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.NumChequeBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.NumOrdreBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.quittancement.application.metier.valueobjects.DetailQuittanceGarantieVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

public class MppChequeRistourneBS extends MppMoyenPaiementBS {
	
	// gestion de la numerotation des cheques
		NumChequeBS numChequeBS = NumChequeBS.getInstance();
		
		/** accees aux services rmi disponibles au niveau technique */
		RmiTools rmiTools = RmiTools.getInstance();
		/** service pour sarcher une quittance. */
		ISearchQuittance searchQuittance = null;
		// pour identifier l'etat demande
		private static final String ETAT_DEMANDE = "02";
		
		@Override
		@SuppressWarnings("unchecked")
		public HashMap executeBS(HashMap params) throws Exception {
			// This method has no null check, so a missing entry raises a NullPointerException at
			// the next line.
			MppChequeRistourne chequeSinistre = (MppChequeRistourne) params.get("MppChequeRistourne");

			// initialisation de la date syteme et la date d'emission par defaut
			chequeSinistre.setDateSysteme(dateDebutTraitement);
			// The system date and the default emission date both take the inherited processing
			// start time.
			chequeSinistre.setDateEmission(dateDebutTraitement);

			chequeSinistre.setEtatDem(ETAT_DEMANDE);
			// recuperer le code service
			String service = mppPositionnement.getCodeService();

			chequeSinistre.setCodeService(service);
			// recuperer le code branche de la quittance
			chequeSinistre
					.setCodeBranche(quittanceVO.getCodeBranche());
			// 	Libelle nature
		    chequeSinistre.setLblNature("lblNature");
		    
		 	// reference : numero de quittance - numero de police
		 	chequeSinistre.setNosReference(quittanceVO.getNumQuittance() + "-" + quittanceVO.getNumPolice());

			// A cheque with no barre value defaults to "O", and an existing value is kept.
			if (chequeSinistre.getBarre() == null) {
				chequeSinistre.setBarre("O");
			}
			// The reference is computed from this positionnement taken from the map, not from the
			// inherited field that supplied the service code above.
			MppPositionnement mppPositionnement = (MppPositionnement) params
					.get("MppPositionnement");
			
			
			// Assigner le reference Mode
			chequeSinistre.setReferenceMode(getReferenceReglement(
					mppPositionnement, this.getSuffixTailleRefReglement()));
			// numero de cheque extrait de la reference mode (positions 11 a 17)
			chequeSinistre.setNumCheque(	Integer.valueOf(chequeSinistre
					.getReferenceMode().substring(11, 18)));

			// The settled amount starts out equal to the amount to collect.
			chequeSinistre.setMntRegle(chequeSinistre.getMntEncaisser());
			
			// Mode "6" with the RISTOURNE type name. validateSynchroniseMoyPaiement sets the same
			// pair on the template it passes to manager.getListeMoyPai, so the two must change
			// together.
			chequeSinistre.setRefMppModePaiement(new MppModePaiement("6", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
			
			mppReferencementSortUC.defaultSort(chequeSinistre,
					"04");

			return params;
		}

		@Override
		public HashMap validate(HashMap params) throws Exception {
			 return params;
		}

		@Override
		public void lastTraitementBS(HashMap params) throws Exception {
			return;
		}

		/**
		 * Joins the garantie labels of the inherited quittanceVO with ";" and drops the trailing
		 * separator. For example, labels A and B give "A;B;", which becomes "A;B". With an empty
		 * list the length is 0, and replace(-1, 0, "") throws StringIndexOutOfBoundsException.
		 */
		private String getLblNature() {
			StringBuilder lblNature = new StringBuilder();

			List<DetailQuittanceGarantieVO> listDetailPrestation = quittanceVO
					.getListDetailQuittanceGarentieVO();

			for (DetailQuittanceGarantieVO detailQuittanceVO : listDetailPrestation) {
				lblNature.append(detailQuittanceVO.getLblGarantie())
						.append(";");
			}

			// suppression du dernier point virgule
			lblNature.replace(lblNature.length() - 1, lblNature.length(), "");

			return lblNature.toString();
		}

		@Override
		public MppMoyenPaiement cloner(MppMoyenPaiement mp)
				throws Exception {
			return null;
		}

		@Override
		public HashMap upDate(HashMap params) throws Exception {
			return null;
		}

		@Override
		@SuppressWarnings("unchecked")
		public HashMap validateSynchroniseMoyPaiement(HashMap params)
				throws Exception {
			MppMoyenPaiement moyenPaiement = (MppMoyenPaiement) params
					.get("moyenPaiement");
			// The state "04" and the mode set on this template are passed, together with params,
			// to manager.getListeMoyPai.
			moyenPaiement.setEtat("04");
			moyenPaiement.setRefMppModePaiement(new MppModePaiement("6", ITypeQuittance.TypeQuittance.RISTOURNE.toString()));
			List<MppMoyenPaiement> listMoyPai = manager.getListeMoyPai(params,
					moyenPaiement);
			IResult result = new Result();

			for (MppMoyenPaiement moyPai : listMoyPai) {
				try {
					// A failure to number one payment is recorded as an error message, and the
					// loop moves on without saving or sorting that payment. This includes a
					// payment that is not a MppChequeRistourne, which fails the cast.
					setNumChequier(moyPai);
				} catch (Exception e) {
					result.addMessageItem(new ErrorMessageItem(e.getMessage()));
					continue;
				}
				dao.modifyObject(moyPai);
				// The sort record is created with state "03" and the current date, between two
				// modifyObject calls on the same payment.
				dao.createObject(mppReferencementSortUC.specifierSort(moyPai, true,
						null, "03",
						new Date()));
				dao.modifyObject(moyPai);
			}
					// setting the result
			params.put("result", result);
			return params;
		}

		/**
		 * Reads the payment's service code, asks NumChequeBS for that service's next cheque number
		 * and bank account, asks NumOrdreBS for the next order number, and copies these onto the
		 * cheque. A missing "compteBancaireRma" entry raises a NullPointerException, which the
		 * caller records as an error for that payment.
		 */
		@SuppressWarnings("unchecked")
		private void setNumChequier(MppMoyenPaiement moyPai) throws Exception {

			String service = ((MppChequeRistourne)moyPai).getCodeService();
		
			Map mapParams = numChequeBS.getNumCheque(service, null);

			Integer numCheque = (Integer) mapParams.get("numCheque");
			
			CompteBancaireRma compteBancaireRma = (CompteBancaireRma) mapParams.get("compteBancaireRma");
			
			Integer ordreDemande = NumOrdreBS.getInstance().getNumOrdre(service);

			((MppChequeRistourne) moyPai).setNumCheque(numCheque);

			((MppChequeRistourne)moyPai).setCodeAgance(compteBancaireRma.getCodeAgance());

			((MppChequeRistourne)moyPai).setCodeBanque(compteBancaireRma.getCodeBanque());

			((MppChequeRistourne)moyPai).setCodeCompte(compteBancaireRma.getCodeCompte());

			((MppChequeRistourne)moyPai).setOrdreDemande(ordreDemande);

		}


		/**
		 * Passed to getReferenceReglement by executeBS. The resulting reference must be long
		 * enough for the seven-character cut at index 11.
		 */
		public String[] getSuffixTailleRefReglement() {
			return new String[]{"CHQ","8"};
		}

}
