/*
 * Records a new payment state ("sort") on one payment means, along with optional remittances and a
 * bank-file line event. In the screen context (params "context" equal to IHM_SORT), doExecuter
 * looks up exactly one payment means from search criteria. It takes the target state, reason and
 * date from the search object and copies state and reason into params. In any other context, the
 * entity is a MppMoyenPaiementVO that is reloaded by id or reference mode, and params must already
 * carry the state and reason. Both paths then check the transition with isPassageSortValide and
 * build the MppSort with specifierSort. They then persist the remittances through
 * renseignerRemises, update the state through the manager and optionally log an event.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMiseAdispositionRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMondatPostalRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevementSalaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppRemise;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneVirement;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ITypeSort;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.prime.ITypeQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.CommonTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRemiseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.utile.DateUtile;
import ma.co.omnidata.framwork.services.validation.util.ValidateTools;

import org.apache.commons.beanutils.BeanUtils;

public class MppReferencementSortUC extends FacadeServiceUseCase implements ITypeSort {

	public static final String SORT = "sort";

	/**
	 * Value of params "context" that selects the screen path, where the entity is a
	 * MppMoyenPaiementSearchVO instead of a MppMoyenPaiementVO.
	 */
	public final static String IHM_SORT = "IHM_SORT";
	/**
	 * The three services are fetched from ServicesFactory once per instance, when the field
	 * initialisers run, and are shared by every method below.
	 */
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private ValidateTools validateTools = (ValidateTools) ServicesFactory.getService(ValidateTools.class);
	private IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

	public void doExecuter(final IValueObject entite, final HashMap params) throws Exception {
		MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
		List<MppRemiseVO> refremise = null;
		String context = (String) params.get("context");
		MppMoyenPaiement mppMoyPaiObject = null;
		// Defaults to now. The screen path replaces it with the typed date, which stays null when
		// that text is not exactly ten characters long.
		Date datOperation = new Date();

		if (IHM_SORT.equals(context)) {
			MppMoyenPaiementSearchVO searchVO = (MppMoyenPaiementSearchVO) entite;
			MppSort newSort = new MppSort();
			newSort.setEtat(searchVO.getEtatSort());
			// Only text with the length of dd/MM/yyyy is parsed. Anything shorter or longer leaves
			// the sort date null.
			if (searchVO.getDatOperation() != null && searchVO.getDatOperation().length() == 10) {
				newSort.setDatSort(DateUtile.getDate("dd/MM/yyyy", searchVO.getDatOperation()));
			}
			newSort.setMotif(searchVO.getMotifSort());
			// The three sort fields are blanked after being copied, so the search below receives
			// them empty. From here on their values exist only in newSort.
			searchVO.setDatOperation("");
			searchVO.setEtatSort("");
			searchVO.setMotifSort("");
			List<MppMoyenPaiement> list = manager.getListeMppMoyPaiByCritere(searchVO);
			// The criteria must resolve to exactly one payment means: zero matches and several
			// matches each raise a different exception.
			if (list == null || list.isEmpty()) {
				throw new Exception("Aucun moyen de paiement ne corr\ufffdspond aux r\ufffdf\ufffdrences saisie");
			}
			if (list.size() > 1) {
				throw new Exception("Plusieurs moyens de paiements corr\ufffdspond aux r\ufffdf\ufffdrences saisie");
			}
			mppMoyPaiObject = (MppMoyenPaiement) list.get(0);
			datOperation = newSort.getDatSort();
			// Putting code and reason into params lets the shared code below read them the same
			// way in both contexts.
			params.put("codeSort", newSort.getEtat());
			params.put("motifSort", newSort.getMotif());
			// Early screen-only check. It fails when the target is null or empty, equals the
			// current state, or when the current state is "02". The full transition table at
			// isPassageSortValide still applies afterwards.
			if (!isPassageSortValideIHM(mppMoyPaiObject, newSort.getEtat())) {
				throw new Exception("Changement de sort non permis sauf en cas de mise \ufffd jour: "
						+ CommonTools.decodeSort(mppMoyPaiObject.getEtat()) + " --> "
						+ CommonTools.decodeSort(newSort.getEtat()));
			}
		} else {
			mppMoyPaiObject = (MppMoyenPaiement) this.convertorTools.convertToObjectBO(entite);
			MppMoyenPaiementVO entiteVo = (MppMoyenPaiementVO) entite;
			refremise = entiteVo.getRefRemise();
			// The object converted from the VO is only used for its id and reference mode. The
			// persisted payment means returned by the manager replaces it.
			mppMoyPaiObject = manager.getMoyenPaiByIdOrRefMod(mppMoyPaiObject.getId(), mppMoyPaiObject.getReferenceMode());
			if (mppMoyPaiObject.getId() == null) {
				throw new Exception("L'identifiant du moyen de paiement est null ");
			}

		}
		String motifSort = (String) params.get("motifSort");
		String codeSort = (String) params.get("codeSort");
		// The reason decides the amount. With a non-empty reason, boolSort becomes false and
		// specifierSort records 0.0. Without one, it records getMntEncaisser(), for example 1500.0
		// if that is the amount.
		boolean boolSort = true;
		if (codeSort != null && codeSort.length() > 0) {
			if (motifSort != null && motifSort.length() > 0) {
				boolSort = false;
			}
			// Code "03" is accepted only for the five listed payment-means subtypes. Any other
			// subtype is rejected before the transition table is consulted.
			if ((codeSort.equals("03"))
					&& !(mppMoyPaiObject instanceof MppPrelevement)
					&& !(mppMoyPaiObject instanceof MppPrelevementSalaire)
					&& !(mppMoyPaiObject instanceof MppMiseAdispositionRistourne)
					&& !(mppMoyPaiObject instanceof MppMondatPostalRistourne)
					&& !(mppMoyPaiObject instanceof MppVirementRistourne)) {
				throw new Exception(" Seuls Prelevement bancaire,pr\ufffdl\ufffdvement sur salaire,Mise \ufffd disposition ristourne, Mondat postal ristourne et virement ristourne  peuvent avoir un sort Ex\ufffdcut\ufffd  : "
						+ mppMoyPaiObject.getReferenceMode());
			}
			// Validation must run before specifierSort, because specifierSort overwrites the
			// object's etat with the target code, and the table compares against the current
			// state.
			if (isPassageSortValide(mppMoyPaiObject, codeSort)) {
				MppSort mppSort = specifierSort(mppMoyPaiObject, boolSort, motifSort, codeSort, datOperation);
				this.dao.createObject(mppSort);
			} else {
				throw new Exception("Changement de sort non permis : "
						+ CommonTools.decodeSort(mppMoyPaiObject.getEtat()) + " --> " + CommonTools.decodeSort(codeSort));
			}
			// Remittances are written after the sort record, and the stored state is updated last
			// through the manager.
			renseignerRemises(mppMoyPaiObject, refremise);
			manager.upDateEtatMoyenPaiement(mppMoyPaiObject.getId(), codeSort);
			String evenement = (String) params.get("evenement");
			String typeEvenement = (String) params.get("typeEvenement");
			// An event line is written only when both evenement and typeEvenement are non-empty.
			// Only "SIMT", "RH" and "VIR" produce one; any other type writes nothing. The line id
			// is read from the entity as a MppMoyenPaiementVO, and Long.parseLong throws
			// NumberFormatException on non-numeric text. The event state is evenement, with an
			// empty reason and comment.
			if (evenement != null && evenement.length() > 0 && typeEvenement != null && typeEvenement.length() > 0) {
				if (typeEvenement.equals("SIMT"))
					this.dao.createObject(getEvenLigneSimt(Long.parseLong(((MppMoyenPaiementVO) entite).getIdLigne()),
							new Date(), evenement, "", ""));
				else if (typeEvenement.equals("RH"))
					this.dao.createObject(getEvenLigneRH(Long.parseLong(((MppMoyenPaiementVO) entite).getIdLigne()),
							new Date(), evenement, "", ""));
				else if (typeEvenement.equals("VIR"))
					this.dao.createObject(getEvenLigneVirement(Long.parseLong(((MppMoyenPaiementVO) entite).getIdLigne()),
							new Date(), evenement, "", ""));
			}
		} else {
			// Reached when codeSort is null or empty, in either context.
			throw new Exception("Le code sort est obligatoire ");
		}
		this.addMessageItem(new InfoMessageItem("definition.sort.ok"));
	}

	/**
	 * Builds an initial sort dated now with a null amount. It replaces the object's sort list with
	 * that single entry and sets the object's etat. Nothing is persisted here.
	 */
	public void defaultSort(MppMoyenPaiement mppMoyPaiObject, String etatSort) {
		MppSort mppSort = new MppSort(new Date(), null, mppMoyPaiObject);
		mppSort.setEtat(etatSort);
		List listMppSort = new ArrayList();
		listMppSort.add(mppSort);
		mppMoyPaiObject.setRefMppSort(listMppSort);
		mppMoyPaiObject.setEtat(etatSort);
	}

	/**
	 * Besides returning the new sort, this mutates the payment means by setting its etat to
	 * codeSort, so callers must have finished any check on the old state first.
	 */
	public MppSort specifierSort(MppMoyenPaiement mppMoyPaiObject, boolean sortBool, String motif, String codeSort,
			Date dateSort) {
		MppSort mppSort = null;
		double montant = 0.0;
		if (sortBool)
			montant = mppMoyPaiObject.getMntEncaisser();
		mppSort = new MppSort(dateSort, Double.valueOf(montant), mppMoyPaiObject);
		mppSort.setMotif(motif);
		mppSort.setEtat(codeSort);
		mppMoyPaiObject.setEtat(codeSort);
		return mppSort;
	}

	/**
	 * The three event factories differ only in the event class; each boxes the primitive line id
	 * into a Long before construction.
	 */
	public MppEvenLigneSimt getEvenLigneSimt(final long idLigne, final Date datEven, final String etat, final String motif,
			final String comment) {
		MppEvenLigneSimt mppEvenement = new MppEvenLigneSimt(Long.valueOf(idLigne), datEven, etat, motif, comment);
		return mppEvenement;
	}

	public MppEvenLigneVirement getEvenLigneVirement(final long idLigne, final Date datEven, final String etat,
			final String motif, final String comment) {
		MppEvenLigneVirement mppEvenement = new MppEvenLigneVirement(Long.valueOf(idLigne), datEven, etat, motif, comment);
		return mppEvenement;
	}

	public MppEvenLigneRH getEvenLigneRH(final long idLigne, final Date datEven, final String etat, final String motif,
			final String comment) {
		MppEvenLigneRH mppEvenement = new MppEvenLigneRH(Long.valueOf(idLigne), datEven, etat, motif, comment);
		return mppEvenement;

	}

	/**
	 * Reports true to the framework, whereas the search use cases in this package report false.
	 */
	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * Transition table keyed on the current state: "04" may go to "03", "01", "02", "05" or "06";
	 * "03" to "01" or "02"; "02" to "04", "05" or "07"; "07" only to "03". Any other current
	 * state, a null or empty target, or a target equal to the current state gives false.
	 */
	private boolean isPassageSortValide(MppMoyenPaiement mppMoyPaiObject, String sortCible) {
		boolean isValide = false;
		if (mppMoyPaiObject != null && sortCible != null && !"".equals(sortCible)
				&& !sortCible.equals(mppMoyPaiObject.getEtat())) {
			if (mppMoyPaiObject.getEtat().equals("04")) {
				if ((sortCible.equals("03"))
						|| (sortCible.equals("01")) || (sortCible.equals("02"))
						|| (sortCible.equals("05")) || (sortCible.equals("06"))) {
					isValide = true;
				} else {
					isValide = false;
				}
			} else if (mppMoyPaiObject.getEtat().equals("03")) {
				if ((sortCible.equals("01"))
						|| (sortCible.equals("02"))) {
					isValide = true;
				} else {
					isValide = false;
				}
			} else if (mppMoyPaiObject.getEtat().equals("02")) {
				if ((sortCible.equals("04"))
						|| (sortCible.equals("05"))
						|| (sortCible.equals("07"))) {
					isValide = true;
				} else {
					isValide = false;
				}
			} else if (mppMoyPaiObject.getEtat().equals("07")) {
				if (sortCible.equals("03")) {
					isValide = true;
				} else {
					isValide = false;
				}
			}
		} else {
			isValide = false;
		}

		// Applied after the table, this override forbids "03" for a payment mode whose quittance
		// type is PRIME, unless the mode code is "4" or "5". For example, "07" to "03" passes the
		// table but is refused for a PRIME mode coded "1".
		if (ITypeQuittance.TypeQuittance.PRIME.equals(mppMoyPaiObject.getRefMppModePaiement().getTypeQuittance())
				&& sortCible.equals("03")
				&& !"4".equals(mppMoyPaiObject.getRefMppModePaiement().getCode())
				&& !"5".equals(mppMoyPaiObject.getRefMppModePaiement().getCode())) {
			isValide = false;
		}

		return isValide;

	}

	/**
	 * Looser than isPassageSortValide. It returns true for any non-empty target that differs from
	 * the current state, except when the current state is "02".
	 */
	private boolean isPassageSortValideIHM(MppMoyenPaiement mppMoyPaiObject, String sortCible) {
		boolean isValide = true;
		if (mppMoyPaiObject != null && sortCible != null && !"".equals(sortCible)
				&& !sortCible.equals(mppMoyPaiObject.getEtat())) {
			if (mppMoyPaiObject.getEtat().equals("02")) {
				isValide = false;
			}
		} else {
			isValide = false;
		}

		return isValide;
	}

	/**
	 * A null or empty list does nothing. Duplicates are detected before any row is created, so a
	 * duplicate list writes no remittance at all. BeanUtils.copyProperties takes destination first
	 * and copies same-named properties from the VO; each remittance is then linked to the payment
	 * means and created.
	 */
	private void renseignerRemises(MppMoyenPaiement mppMoyPaiObject, List<MppRemiseVO> listRemise) throws Exception {
		if (listRemise != null && !listRemise.isEmpty()) {
			if (isNotUniqueRemise(listRemise)) {
				throw new Exception("Veuillez entrer un liste de remise sans doublon");
			}
			for (MppRemiseVO mppRemiseVO : listRemise) {
				MppRemise mppRemise = new MppRemise();
				BeanUtils.copyProperties(mppRemise, mppRemiseVO);
				mppRemise.setRefMppMoyenPaiement(mppMoyPaiObject);
				this.dao.createObject(mppRemise);
			}
		}

	}

	/**
	 * Duplicates are judged by MppRemiseVO.equals through List.contains, comparing each entry with
	 * every earlier one. The method returns on the first repeat.
	 */
	private boolean isNotUniqueRemise(List<MppRemiseVO> listRemise) {

		List<MppRemiseVO> listIntermediaire = new ArrayList<MppRemiseVO>();
		for (MppRemiseVO mppRemise : listRemise) {
			if (listIntermediaire.contains(mppRemise)) {
				return true;
			} else {
				listIntermediaire.add(mppRemise);
			}
		}
		return false;
	}
}
