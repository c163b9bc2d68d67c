/*
 * Submits an ordonnancement in state HIERARCHIQUE under one of the submitting user's delegations.
 * The user is reloaded by SAS code and the delegations are sorted by their natural order. The
 * first delegation passing `verifierSeuil` gets the ordonnancement in state SOUMIS, with one line
 * per member user and a new ordonnonceur, and its monthly balance is debited. `verifierSeuil`
 * leaves the month row it checked in the `delegationMois` field, so `doExecuter` must read that
 * field right after a successful check. When no delegation qualifies, the superior of the first
 * sorted delegation is added as ordonnonceur in state HIERARCHIQUE. A missing record or a wrong
 * state is reported as an error message. Having no delegation, or not being a member of the chosen
 * one, throws.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelegation;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnonceur;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.DateTools;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.PersistenceException;

public class SoumettreOrdonnoncementUC extends PositionnementValidation {

	private Long idUser = null;
	private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory.getService(OrdonnoncementManager.class);
	/**
	 * Month row set by the latest `verifierSeuil` call and debited by `doExecuter` after a
	 * successful check.
	 */
	private OrdDelagationMois delegationMois = null;

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		// The record id comes from the `params` map, not from the VO.
		Long idOrdonnoncemnt = (Long) params.get("idOrdonnoncement");
		OrdUser ordUser = (OrdUser) params.get("USER");
		// The user is looked up again by the SAS code of the "USER" entry. This reloaded instance
		// is the one compared with delegation members later.
		ordUser = manager.getUserByCodeSas(ordUser.getCodesas());
		// get ordonnoncement
		List<OrdOrdonnoncement> ordonnoncementList = manager.getOrdonnoncementByID(idOrdonnoncemnt);
		OrdOrdonnoncement ordonnoncement = null;
		// Exactly one match is required. Zero results or several results both lead to the "not
		// existing" message.
		if (ordonnoncementList != null && ordonnoncementList.size() == 1) {
			ordonnoncement = ordonnoncementList.get(0);
			// verifier l'état de l'ordonnancement
			if (ordonnoncement.getEtatOrd().getCode().equals(IEtatOrdonnoncement.HIERARCHIQUE)) {
				boolean isEligible = false;
				List<OrdDelegation> delegations = getUserDelagation(ordUser);
				if (delegations.isEmpty())
					throw new Exception("Aucune d\ufffdl\ufffdgation definie pour l'utilisateur dont le code SAS: " + ordUser.getCodesas());
				// Sorting uses `OrdDelegation`'s own ordering. That order decides both which
				// delegation is tried first and which superior is used when none qualifies.
				Collections.sort(delegations);
				for (OrdDelegation delegation : delegations) {
					// Each call may create a month row for the delegation, even when that
					// delegation then fails the threshold check.
					if (verifierSeuil(delegation, ordonnoncement.getPositionnement())) {
						RemplirOrdonnoncement(ordonnoncement, delegation, ordUser);
						dao.updateObject(ordonnoncement);
						// The amount is converted through a double and subtracted from the
						// remaining monthly threshold. Example: a balance of 10000 and a total of
						// 2500 leave 7500.
						BigDecimal nouveauMontant = delegationMois.getSeuilmois().subtract(BigDecimal.valueOf(ordonnoncement.getPositionnement().getMntTotalQuittance().doubleValue()));
						delegationMois.setSeuilmois(nouveauMontant);
						dao.updateObject(delegationMois);
						isEligible = true;
						addMessageItem(new InfoMessageItem("ORDONNANCEMENT.SOUMIS.DELEGATION",
								"L'ordonnancement dont le num\ufffdro est " + idOrdonnoncemnt + " est soumis \ufffd la d\ufffdl\ufffdgation " + delegation.getNom()));
						// Only the first qualifying delegation is used.
						break;
					}
				}
				// No delegation covered the amount: the first after sorting names the superior.
				if (!isEligible) {
					// The ordonnancement keeps its HIERARCHIQUE state and no month row is debited.
					// Only a new ordonnonceur for the superior is recorded.
					ordonnoncement = RemplirOrdonnoncementHierarchique(ordonnoncement, delegations.get(0), ordUser);
					dao.updateObject(ordonnoncement);
					addMessageItem(new InfoMessageItem("UTILISATEUR.NON.ELIGIBLE",
							"Vous n'\ufffdtes pas \ufffdligible d'\ufffdmettre cet ordonnancement, il est soumis au sup\ufffdrieur hierarchique de la d\ufffdl\ufffdgation: " + delegations.get(0).getNom()));
				}
			} else {
				addMessageItem(new ErrorMessageItem("ORDONNANNCEMENT.NON.AFFECTE", "Cet ordnnancement n'est pas aff\ufffdct\ufffd \ufffd un sup\ufffdrieur Hierarchique"));
			}
		} else {
			addMessageItem(new ErrorMessageItem("ORDONNANNCEMENT.NON.EXISTANT", "Aucun ordonnancement ne correspond \ufffd l'identifiant fourni"));
		}

	}

	public List<OrdDelegation> getUserDelagation(OrdUser ordUser) throws PersistenceException {
		return manager.getDelegation(ordUser);
	}

	/*
	 * Verification des seuils mensuel et par operation de la delegation
	 */
	public boolean verifierSeuil(OrdDelegation delegation, Positionnement pos) throws Exception {
		// Loads the delegation's month rows. When there are none, a row for the current year and
		// month is created with the delegation's monthly and per-operation thresholds. Two or more
		// rows throw.
		List<OrdDelagationMois> delegationList = manager.getDelegationMois(delegation);
		// Cleared so that a row checked for an earlier delegation is never reused.
		delegationMois = null;
		if (delegationList == null || delegationList.size() == 0) {
			// le cas où c'est un nouveau mois ou une nouvelle annéé
			delegationMois = new OrdDelagationMois(delegation, new BigDecimal(DateTools.getCurrentYear()), new BigDecimal(DateTools.getCurrentMonth()), delegation.getSeuilmois(),
					delegation.getSeuiloperation());
			dao.createObject(delegationMois);
		} else {
			if (delegationList.size() > 1) {
				throw new Exception("La delegation a plusieurs occurence dans la table DelegationMois pour le m\ufffdme mois et la m\ufffdme ann\ufffde ");
			}
			delegationMois = delegationList.get(0);
		}
		// Both thresholds must be strictly greater than the total. Example: per-operation 5000,
		// monthly 20000 and a total of 5000 give false, while a total of 4999.99 gives true.
		return (delegationMois.getSeuiloperation().doubleValue() > new Double(pos.getMntTotalQuittance().doubleValue())
				&& delegationMois.getSeuilmois().doubleValue() > new Double(pos.getMntTotalQuittance().doubleValue()));
	}

	/**
	 * One line is created and persisted for each user of the delegation. The submitter's line gets
	 * `isvalidated` 1 and every other line gets 0. The new set replaces the ordonnancement's
	 * lines, and an ordonnonceur in state SOUMIS is appended.
	 */
	private void RemplirOrdonnoncement(OrdOrdonnoncement ordonnoncement, OrdDelegation delegation, OrdUser ordUser) throws Exception {
		ordonnoncement.setDelegation(delegation);
		ordonnoncement.setEtatOrd(new OrdEtatOrdonnoncement(IEtatOrdonnoncement.SOUMIS));
		List<OrdUser> users = manager.getUsersByDelegation(delegation);
		Set<OrdOrdonnoncementLigne> listOrdonnoncementLigne = new HashSet<>();
		Boolean userInDelegation = false;
		for (OrdUser user : users) {
			OrdOrdonnoncementLigne ordLigne = new OrdOrdonnoncementLigne();
			ordLigne.setOrdOrdonnoncement(ordonnoncement);
			ordLigne.setDategeneration(new Date());
			ordLigne.setOrdUser(user);
			// Membership depends on `OrdUser.equals` between the delegation's users and the user
			// reloaded by SAS code.
			if (user.equals(ordUser)) {
				ordLigne.setIsvalidated(new BigDecimal(1));
				userInDelegation = true;
			} else {
				ordLigne.setIsvalidated(new BigDecimal(0));
			}
			listOrdonnoncementLigne.add(ordLigne);
			dao.createObject(ordLigne);
		}
		// The lines are already persisted when this check throws.
		if (!userInDelegation) {
			throw new Exception("l'utilisateur: " + ordUser.getNom() + " n'appartient pas \ufffd la d\ufffdl\ufffdgation: " + delegation.getNom());
		}
		ordonnoncement.setOrdOrdonnoncementLignes(listOrdonnoncementLigne);
		// ajouter ordonnonceur
		Set<OrdOrdonnonceur> setOrdonnonceur = AjouterOrdonnonceur(ordonnoncement, ordUser, new OrdEtatOrdonnoncement(IEtatOrdonnoncement.SOUMIS));
		ordonnoncement.setOrdOrdonnonceurs(setOrdonnonceur);
	}

	private OrdOrdonnoncement RemplirOrdonnoncementHierarchique(OrdOrdonnoncement ordonnoncement, OrdDelegation delegation, OrdUser ordUser) throws Exception {
		ordonnoncement.setDelegation(delegation);
		// The superior is the user attached to the delegation itself.
		OrdUser superieurHierarchique = delegation.getOrdUser();
		ordonnoncement.setOrdOrdonnonceurs(
				AjouterOrdonnonceur(ordonnoncement, superieurHierarchique, new OrdEtatOrdonnoncement(IEtatOrdonnoncement.HIERARCHIQUE)));
		return ordonnoncement;
	}

	private Set<OrdOrdonnonceur> AjouterOrdonnonceur(OrdOrdonnoncement ordonnoncement, OrdUser ordUser, OrdEtatOrdonnoncement EtatOrdonnoncement)
			throws PersistenceException {
		// An existing non-empty set is added to in place. A null or empty set is replaced by a new
		// one.
		Set<OrdOrdonnonceur> setOrdonnonceur = ordonnoncement.getOrdOrdonnonceurs();
		if (setOrdonnonceur == null || setOrdonnonceur.size() == 0) {
			setOrdonnonceur = new HashSet<>();
		}
		OrdOrdonnonceur ordonnonceur = new OrdOrdonnonceur();
		ordonnonceur.setOrdonnoncement(ordonnoncement);
		ordonnonceur.setUser(ordUser);
		ordonnonceur.setEtatOrdonnoncement(EtatOrdonnoncement);
		ordonnonceur.setDateoperation(new Date());
		// The ordonnonceur is persisted before it is added to the set that is returned.
		dao.createObject(ordonnonceur);
		setOrdonnonceur.add(ordonnonceur);
		return setOrdonnonceur;
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
