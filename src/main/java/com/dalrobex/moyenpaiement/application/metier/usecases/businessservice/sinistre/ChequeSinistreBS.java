/*
 * Builds and maintains sinistre cheque payments. executeBS fills a new ChequeSinistre from the
 * QuittanceVO in params, derives its cheque number from the payment reference, and attaches one
 * opening movement. annulerMoyenPaiement stores a cancel state and records a matching sort.
 * validateSynchroniseMoyPaiement lists the cheques to process and handles each one in its own
 * Hibernate transaction: it assigns a number and bank account from a number range, records sort
 * 03, synchronises the quittance and commits. Failures are collected as messages in an IResult
 * instead of ending the batch.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MouvementChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.TrancheNumeroCheque;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.reglement.application.metier.usecases.services.quittance.ISearchQuittance;
import com.dalrobex.reglement.application.metier.valueobjects.DetailQuittanceVO;
import com.dalrobex.reglement.application.metier.valueobjects.QuittanceVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class ChequeSinistreBS extends MoyenPaiementBS {

	RmiTools rmiTools = RmiTools.getInstance();
	
	ISearchQuittance searchQuittance = null;
	
	/**
	 * State written to etatDem of every cheque that executeBS creates.
	 */
	private static final String ETAT_DEMANDE = "02";


	@Override
	public HashMap executeBS(HashMap params) throws Exception {
		// The caller must put the ChequeSinistre under this key; the system date and the emission
		// date both take the shared start-of-processing timestamp.
		ChequeSinistre chequeSinistre = (ChequeSinistre) params.get("ChequeSinistre");
		chequeSinistre.setDateSysteme(dateDebutTraitement);
		chequeSinistre.setDateEmission(dateDebutTraitement);
		chequeSinistre.setEtatDem(ETAT_DEMANDE);
		
		QuittanceVO quittanceVO = (QuittanceVO) params.get("QuittanceVO");
		
		// When SANS_QUITTANCE is "1", any QuittanceVO passed in is ignored, and an empty one
		// supplies the branch, the nature label and the default reference instead.
		if ("1".equals((String) params.get("SANS_QUITTANCE")))
		{
			quittanceVO = new QuittanceVO();
		}
		chequeSinistre.setCodeBranche(quittanceVO.getCodBranche());

		chequeSinistre.setLblNature(getLblNature(quittanceVO));
		chequeSinistre.setModReglement("6");

		// A reference supplied by the caller is kept; only a null or empty one is rebuilt as
		// quittance number, hyphen, sinistre number, e.g. 12 and 7 give "12-7".
		if (chequeSinistre.getNosReference() == null || chequeSinistre.getNosReference().equals("")) {
			chequeSinistre.setNosReference(quittanceVO.getNumQuittance() + "-" + quittanceVO.getNumSinistre());
		}

		// Only a null barre defaults to "O"; any value already set, even an empty one, is kept.
		if (chequeSinistre.getBarre() == null)
		{
			chequeSinistre.setBarre("O");
		}
		
		// The reference must be set first because the cheque number is cut from it: characters 11
		// to 17, seven in all, the same width as the suffix size "7" from
		// getSuffixTailleRefReglement. A reference shorter than 18 characters throws
		// StringIndexOutOfBoundsException, and non-digits in that range throw
		// NumberFormatException.
		chequeSinistre.setRefReglement(getReferenceReglement(this));
		chequeSinistre.setNumCheque(Integer.valueOf(chequeSinistre.getRefReglement().substring(11,18)));
		
		
		generateMouvementCheque(chequeSinistre);
		// The finished cheque is handed on through the inherited moyenPaiement field, not through
		// the returned map.
		moyenPaiement = chequeSinistre;
		return params;
	}

	/**
	 * Replaces any existing movement list with a single opening movement (key "0", code "01")
	 * dated at processing start. The movement carries mntRegle as its amount and points back to
	 * the cheque, so both sides of the link are set.
	 */
	private void generateMouvementCheque(ChequeSinistre chequeSinistre) {
		MouvementChequeSinistre mvtChequeSinistre = new MouvementChequeSinistre();
		mvtChequeSinistre.setCleMouvement("0");
		mvtChequeSinistre.setCodeMouvement("01");
		mvtChequeSinistre.setDateMouvement(dateDebutTraitement);
		mvtChequeSinistre.setMontantCheque(chequeSinistre.getMntRegle());
		mvtChequeSinistre.setRefChequeSinistre(chequeSinistre);
		List<MouvementChequeSinistre> listMvtCheque = new ArrayList<MouvementChequeSinistre>();
		listMvtCheque.add(mvtChequeSinistre);
		chequeSinistre.setRefMouvementChequeSinistre(listMvtCheque);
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
		ChequeSinistre chequeSinistre = (ChequeSinistre) params.get("ChequeSinistre"); 
		
		//TODO Voir pour verifier si l'etat etait valodï¿½,
		//Si oui mettre l'etat a non valodï¿½ et ajouter un sort avec l'etat 05 Annulï¿½
		//Sinon ajouter un sort avec l'etat 06 Annulï¿½ et non visible
		String etatSort = (String) params.get("sortMiseAJour");
		// Only "06" passes through; any other value, null included, becomes "05", e.g. "03" is
		// stored as "05". The same code is passed as both state arguments of specifierSort, and
		// the resulting sort is persisted through dao.
		if (!"06".equals(etatSort))
		{
			etatSort = "05";
		}
		chequeSinistre.setEtat(etatSort);
		chequeSinistre.setDatAnnulation(dateDebutTraitement);
		Sort sort = referencementSortUC.specifierSort(chequeSinistre, false, etatSort, etatSort);
		dao.createObject(sort);
		
		return params;
	}

	/**
	 * Joins the prestation of every detail with ";" and then drops the final separator, e.g.
	 * details A and B give "A;B;" and then "A;B". A null or empty detail list yields null rather
	 * than an empty string.
	 */
	private String getLblNature(QuittanceVO quittanceVO) {
		StringBuilder lblNature = new StringBuilder();
		List<DetailQuittanceVO> listDetailPrestation = quittanceVO.getListDetailPrestationVO();

		if (listDetailPrestation != null && !listDetailPrestation.isEmpty())
		{
			for (Iterator iterator = listDetailPrestation.iterator(); iterator.hasNext();) {
				DetailQuittanceVO detailQuittanceVO = (DetailQuittanceVO) iterator.next();
				lblNature.append(detailQuittanceVO.getPrestation()).append(";");
			}
			//Pour supprimer le dernier sï¿½parateur
			lblNature.replace(lblNature.length()-1, lblNature.length(), "");
			return lblNature.toString();
		}
		return null;
	}

	@Override
	public HashMap validateSynchroniseMoyPaiement(HashMap params) throws Exception {
		
		// Sort "04" goes into params and mode code "6" into the filter object before
		// getListeMoyPai selects the cheques; params is then kept in the inherited field.
		params.put("sort","04");
		
		MoyenPaiement moyenPaiement = (MoyenPaiement) params.get("moyenPaiement");
		
		// Mode de reglement : cheque
		moyenPaiement.setCode("6");
		
		List<MoyenPaiement> listMoyPai = manager.getListeMoyPai(new PositionnementVO(), params, moyenPaiement);
		MoyenPaiement m = null;
		this.params = params;
		IResult result = new Result();
		// This first message reports how many items were found, before any of them is processed.
		result.addMessageItem(new InfoMessageItem(listMoyPai.size()+ " Quittances identifi\ufffdes pour la g\ufffdn\ufffdration de cheque et la synchronization"));
		
		
		Session tplSession  = (Session) dao.getSession();
		Transaction tr = null;
		TrancheNumeroCheque trancheNumeroCheque = null;
		// Each cheque passes through three stages that share one transaction. A failure in any
		// stage logs an ErrorMessageItem naming the first quittance, rolls back, and evicts the
		// cheque so its in-memory changes are not flushed later; the loop then moves on to the
		// next cheque.
		for (MoyenPaiement moyPai : listMoyPai) {
			//Si la tranche des numéros de chéques auquels le chéque
			//à synchroniser appartient ne possède pas un numéro à générer
			//le saveOrUpdate n'est pas effectué et donc la session ne sera
			//pas mise à jour donc les modifications surement déjà effectuées
			//sur la tranche sont à défaire et pour cela il faut rollback.
			
			
			try {
				//Gestion du numro de cheque
				tr = tplSession.beginTransaction();
				// Assigns the number, the bank account and the order; the returned range is kept
				// so the last stage can give the number back.
				trancheNumeroCheque = setNumChequier(moyPai);
				
			} catch (Exception e) {
				result.addMessageItem(new ErrorMessageItem("Le num\ufffdro de cheque n'est pas gen\ufffdr\ufffd pour la quittance " +((Quittance)moyPai.getRefPositionnement().getRefQuittance().get(0)).getNumQuittance()+" A cause de la raison suivante: "+e.getMessage()));
				if (tr!=null)
				{
					tr.rollback();
					tplSession.evict(moyPai);
				}
				continue;
			}
			
			try {
				// Records sort 03, then flushes so that database errors surface in this stage
				// rather than at commit.
				tplSession.saveOrUpdate(referencementSortUC.specifierSort(moyPai, true, null,"03"));
				tplSession.update(moyPai);
				tplSession.flush();
			} catch (Exception e) {
				result.addMessageItem(new ErrorMessageItem("Une erreur est survenue lors de la mise \ufffd jour du sort du ch\ufffdque pour de la quittance " +((Quittance)moyPai.getRefPositionnement().getRefQuittance().get(0)).getNumQuittance()+"  \ufffd cause de la raison suivante: "+e.getMessage()));
				if (tr!=null)
				{
					tr.rollback();
					tplSession.evict(moyPai);
				}
				continue;
			}
			
			try {
				// The commit happens only after the quittance synchronisation succeeds.
				syschroniseQuittance(moyPai);
				tr.commit();
			} catch (Exception e) {
				result.addMessageItem(new ErrorMessageItem("Le mouvement de la quittance " +((Quittance)moyPai.getRefPositionnement().getRefQuittance().get(0)).getNumQuittance()+" n'est pas g\ufffdn\ufffdr\ufffd a cause de la raison suivante: "+e.getMessage()));
				if (tr!=null)
				{
					tr.rollback();
					tplSession.evict(moyPai);
					// Rolling back does not change the in-memory range object, so the counter is
					// stepped back by hand: numeroCheque 1005 becomes 1004 and nbrDisponible 20
					// becomes 21.
					trancheNumeroCheque.setNumeroCheque(trancheNumeroCheque.getNumeroCheque()-1);//Pour libï¿½rer le numï¿½ro de cheque
					trancheNumeroCheque.setNbrDisponible(trancheNumeroCheque.getNbrDisponible()+1);
				}
			}
		}
		// All messages, errors included, are returned under "result"; failures of single cheques
		// do not make this method throw.
		params.put("result", result);
		return params;
	}

	/**
	 * Attribue au cheque un numero, le compte bancaire et l'ordre de demande
	 * et retourne la tranche de numeros utilisee.
	 */
	private TrancheNumeroCheque setNumChequier(MoyenPaiement moyPai) throws Exception {
		// Casts to ChequeSinistre, so any other payment type fails here. The positioning's service
		// code selects both the cheque number with its bank account and the order number. Any
		// exception propagates to the caller, which rolls back.
		String service = ((ChequeSinistre)moyPai).getRefPositionnement().getCodeService();
		Map mapParams = numChequeBS.getNumCheque(service,null);
		Integer numCheque = (Integer) mapParams.get("numCheque");
		CompteBancaireRma compteBancaireRma = (CompteBancaireRma)mapParams.get("compteBancaireRma");
		
		Integer ordreDemande = NumOrdreBS.getInstance().getNumOrdre(service);
		
		((ChequeSinistre)moyPai).setNumCheque(numCheque);
		((ChequeSinistre)moyPai).setCodeAgance(compteBancaireRma.getCodeAgance());
		((ChequeSinistre)moyPai).setCodeBanque(compteBancaireRma.getCodeBanque());
		((ChequeSinistre)moyPai).setCodeCompte(compteBancaireRma.getCodeCompte());
		((ChequeSinistre)moyPai).setOrdreDemande(ordreDemande);
		
		return (TrancheNumeroCheque)mapParams.get("trancheNumeroCheque");
	}
	
	

	/* (non-Javadoc)
	 * @see com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS#getSuffixTailleRefReglement()
	 * 
	 * Retourne le prefix et la taille du suffix de la ref du reglement des cheque sinistre
	 */
	@Override
	public String[] getSuffixTailleRefReglement() {
		return new String[]{"CHQ","7"};
	}


}
