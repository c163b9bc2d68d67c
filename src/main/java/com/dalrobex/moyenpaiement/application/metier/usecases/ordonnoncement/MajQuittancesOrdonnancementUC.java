/*
 * Cancels a stored ordonnancement and asks the remote payment service to authorise it again. The
 * stored record must be in state SOUMIS or EXECUTE. In both cases the record, its lines and its
 * ordonnonceurs are marked cancelled and persisted before `autorisationOrdonnoncement` is called
 * with the positionnement of the incoming VO. For SOUMIS, the first stored payment method is
 * copied into that positionnement. For EXECUTE, the update is refused when `executedBatch` reports
 * true. Otherwise `definitionSort` runs with sort "05" on every stored payment method, and their
 * identifiers and references are blanked before re-authorisation. A missing record, any other
 * state, or an error in a remote result raises an Exception.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnonceur;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.services.ordonnoncement.pub.IServiceOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IDefinitionSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.hibernate.Session;

public class MajQuittancesOrdonnancementUC extends PositionnementValidation {

	/**
	 * Fixed user id sent both as the "userId" entry and as the second argument of every
	 * `definitionSort` call in the EXECUTE branch.
	 */
	private Long idUser = 1L;
	/**
	 * Holds the latest `autorisationOrdonnoncement` result. The `definitionSort` loop declares its
	 * own local result and does not touch this field.
	 */
	private IResult res = new Result();
	public static final String HOST_MOYENPAIEMENT = "localhost:1109";
	private IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory
			.getService(OrdonnoncementManager.class);
	MajMoyenPaiementOrdonnancementUC updateOrd = new MajMoyenPaiementOrdonnancementUC();

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MajMoyenPaiementOrdonnancementUC update = new MajMoyenPaiementOrdonnancementUC();
		OrdOrdonnoncementVO ordOrdonnoncementVO = (OrdOrdonnoncementVO) entite;
		Long ordonnancementId = ordOrdonnoncementVO.getId();
		// 5000 reads under userId the SAS code of the authorising user: the one whose id was received
		HashMap paramsAutorisation = new HashMap(params);
		// The copy keeps the authorisation parameters separate from `params`. `params` is later
		// given "sort", "entiteMoyPai" and a numeric "userId", and none of these reach the
		// authorisation call. The user is reloaded through the Hibernate session by the id of the
		// "USER" entry so that its SAS code can be read.
		paramsAutorisation.put("userId", ((OrdUser) ((Session) dao.getSession()).get(OrdUser.class, ((OrdUser) params.get("USER")).getId())).getCodesas());
		// get ordonnoncement by ID
		List<OrdOrdonnoncement> listOrdonancement = manager.getOrdonnoncementByID(ordonnancementId);
		if (listOrdonancement != null && !listOrdonancement.isEmpty()) {
			// Only the first record returned for the id is used.
			OrdOrdonnoncement oldOrdOrdonnoncement = listOrdonancement.get(0);
			OrdOrdonnoncement ordonnoncement = (OrdOrdonnoncement) convertToOrdonnoncement(ordOrdonnoncementVO);
			// Codes are compared as int values here, so only SOUMIS and EXECUTE pass. Every other
			// state falls to the exception that quotes the state's label.
			if (oldOrdOrdonnoncement.getEtatOrd().getCode().intValue() == IEtatOrdonnoncement.SOUMIS.intValue()
					|| oldOrdOrdonnoncement.getEtatOrd().getCode().intValue() == IEtatOrdonnoncement.EXECUTE
							.intValue()) {
				// service moyen paiement
				IServiceOrdonnoncement serviceOrdonnoncement = (IServiceOrdonnoncement) RmiTools.getInstance()
						.callService(IServiceOrdonnoncement.class, "serviceOrdonnoncement",
								BundleTools.getInstance().getDefaultMessage("moyenpaiement.services.host"));
				if (oldOrdOrdonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.SOUMIS)) {
					// The stored record is cancelled and saved before the remote authorisation. A
					// failing authorisation then aborts the use case with an Exception.
					prepareOrdonnancement(oldOrdOrdonnoncement);
					dao.updateObject(oldOrdOrdonnoncement);
					// Only the first stored payment method is carried over, so the stored list
					// must hold at least one element.
					MoyenPaiement oldMoyPai = (MoyenPaiement) oldOrdOrdonnoncement.getPositionnement()
							.getRefMoyenPaiement().get(0);
					MoyenPaiementVO moyenPaiementVO = (MoyenPaiementVO) convertorTools.convertToObjectVO(oldMoyPai);
					List refMoyPai = new ArrayList();
					refMoyPai.add(moyenPaiementVO);
					ordOrdonnoncementVO.getPositionnement().setRefMoyenPaiement(refMoyPai);
					ordOrdonnoncementVO.getPositionnement().setIdentifiant("");
					// The authorisation receives `paramsAutorisation`, whose "userId" is the SAS
					// code, not `params`.
					res = serviceOrdonnoncement.autorisationOrdonnoncement(ordOrdonnoncementVO.getPositionnement(),
							paramsAutorisation, 1l);
					res.getMessagesItem();
					if (res.hasErrorMessages()) {
						throw new Exception("Erreur lors de mise \ufffd jour de la quittance");
					}
				}
				// This test reads the state left by the SOUMIS branch above, which replaced it
				// with ANNULE. A record that was SOUMIS is therefore never handled twice.
				if (oldOrdOrdonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.EXECUTE)) {
					// True when no stored payment method has state "04", including the case of an
					// empty list. In that case the update is refused.
					boolean isBatchExecuted = executedBatch(oldOrdOrdonnoncement);
					List<MoyenPaiementVO> listMoyPaiVO = new ArrayList();
					if (isBatchExecuted) {
						throw new Exception(
								"Impossible de mettre \ufffd jour l'ordonnancement : tous les batch sont ex\ufffdcut\ufffds");
					}
					// Cancellation happens only after the batch check, so a refused update leaves
					// the stored record unchanged.
					prepareOrdonnancement(oldOrdOrdonnoncement);
					dao.updateObject(oldOrdOrdonnoncement);
					IDefinitionSortUC definitionSortUC = (IDefinitionSortUC) RmiTools.getInstance().callService(
							IDefinitionSortUC.class, "definitionSort",
							BundleTools.getInstance().getDefaultMessage("moyenpaiement.services.host"));
					// These puts write into the caller's `params` map. Each loop pass overwrites
					// "entiteMoyPai" with the current payment method.
					params.put("sort", "05");
					List<MoyenPaiement> listMoyPai = oldOrdOrdonnoncement.getPositionnement().getRefMoyenPaiement();
					for (MoyenPaiement moyPai : listMoyPai) {
						MoyenPaiementVO moyenPaiementVO = (MoyenPaiementVO) convertorTools.convertToObjectVO(moyPai);
						params.put("entiteMoyPai", moyenPaiementVO);
						listMoyPaiVO.add(moyenPaiementVO);
						params.put("userId", idUser);
						// This local `res` shadows the field for the rest of the loop body.
						IResult res = definitionSortUC.definitionSort(params, idUser);
						System.out.println("fin de mise \ufffd jour");
						if (res.hasErrorMessages()) {
							List errors = res.getMessagesItem();
							// The first message is cast to `ErrorMessageItem` and its label is
							// thrown at once, so later messages are never read.
							for (Object error : errors) {
								ErrorMessageItem errorMessage = (ErrorMessageItem)error;
								throw new Exception(errorMessage.getLibelleMessage());								
							}
						}
					}
					ordOrdonnoncementVO.getPositionnement().setIdentifiant("");
					// The VOs collected in the loop lose their identifier and settlement reference
					// before being sent back for authorisation.
					listMoyPaiVO = createNewMoypai(listMoyPaiVO);
					ordOrdonnoncementVO.getPositionnement().setRefMoyenPaiement(listMoyPaiVO);
					res = serviceOrdonnoncement.autorisationOrdonnoncement(ordOrdonnoncementVO.getPositionnement(),
							paramsAutorisation, 1l);
					if (res.hasErrorMessages()) {
						throw new Exception("Erreur lors de mise \ufffd jour de la quittance");
					}
				}
			} else {
				throw new Exception("Impossible de modifier l'ordonnancement qui a un etat : "
						+ oldOrdOrdonnoncement.getEtatOrd().getLibelle());
			}

		} else {
			throw new Exception("Aucun Ordonnancement trouv\ufffd pour cet ID");
		}

	}

	/**
	 * Starts from true and turns false at the first payment method whose state equals "04".
	 * Example: states ["02","04"] give false and the update goes on, while ["05"] gives true. A
	 * null state throws a NullPointerException.
	 */
	private boolean executedBatch(OrdOrdonnoncement oldOrdOrdonnoncement) {
		Boolean isExecuted = true;
		List<MoyenPaiement> listoldMoyPai = oldOrdOrdonnoncement.getPositionnement().getRefMoyenPaiement();
		for (MoyenPaiement moyPai : listoldMoyPai) {
			if (moyPai.getEtat().equals("04")) {
				isExecuted = false;
				break;
			}
		}
		return isExecuted;
	}

	/**
	 * A single new state object carrying only the ANNULE code is shared by the ordonnancement and
	 * every ordonnonceur. Nothing is persisted here; the caller saves the record afterwards.
	 */
	private void prepareOrdonnancement(OrdOrdonnoncement oldOrdOrdonnoncement) {
		OrdEtatOrdonnoncement etaord = new OrdEtatOrdonnoncement();
		etaord.setCode(IEtatOrdonnoncement.ANNULE);
		oldOrdOrdonnoncement.setEtatOrd(etaord);
		this.annulerOrdonnancementsSoumis(oldOrdOrdonnoncement);
		this.annulerEtatOrdonnonceur(oldOrdOrdonnoncement, etaord);
	}

	/**
	 * Every line of the ordonnancement gets `isvalidated` 3, whatever its previous value.
	 */
	public void annulerOrdonnancementsSoumis(OrdOrdonnoncement oldOrdOrdonnoncement) {
		Set<OrdOrdonnoncementLigne> ligneOrdonnancement = oldOrdOrdonnoncement.getOrdOrdonnoncementLignes();
		Iterator<OrdOrdonnoncementLigne> ligneOrdItrator = ligneOrdonnancement.iterator();
		while (ligneOrdItrator.hasNext()) {
			ligneOrdItrator.next().setIsvalidated(new BigDecimal(3));
		}
	}

	/**
	 * The list's own elements are changed, and the same list is returned.
	 */
	private List<MoyenPaiementVO> createNewMoypai(List<MoyenPaiementVO> listMoyPaiVO) {
		for (MoyenPaiementVO moyPai : listMoyPaiVO) {
			moyPai.setIdentifiant("");
			moyPai.setRefReglement("");
		}
		return listMoyPaiVO;
	}

	/**
	 * Each ordonnonceur receives the same state instance passed in by `prepareOrdonnancement`.
	 */
	private void annulerEtatOrdonnonceur(OrdOrdonnoncement oldOrdOrdonnoncement, OrdEtatOrdonnoncement etaord) {
		Set<OrdOrdonnonceur> ordonnonceurs = oldOrdOrdonnoncement.getOrdOrdonnonceurs();
		Iterator<OrdOrdonnonceur> ligneOrdItrator = ordonnonceurs.iterator();
		while (ligneOrdItrator.hasNext()) {
			ligneOrdItrator.next().setEtatOrdonnoncement(etaord);
		}
	}

	private String getErrorMessage(IResult result) {
		List messages = result.getMessagesItem();
		for (Object message : messages) {
			if (message instanceof ErrorMessageItem)
				;
			{
			}
		}
		return null;
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
