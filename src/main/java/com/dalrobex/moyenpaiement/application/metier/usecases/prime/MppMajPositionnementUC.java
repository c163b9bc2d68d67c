package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.CommonTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteException;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.log4j.Logger;

/**
 * Dispatches by reflection to the public method whose name is passed under CONTEXT_APPEL. Each
 * target must be public and take exactly (IValueObject, HashMap).
 */
public class MppMajPositionnementUC extends FacadeServiceUseCase {

	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
	private IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);
	MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
	private BusinessServiceFactory businessServiceFactory = BusinessServiceFactory.getInstance();

	public static final String CONTEXT_APPEL = "context";
	public static final String CONTEXT_CREATE = "doCreate";
	public static final String CONTEXT_DELETE = "doDelete";
	public static final String CONTEXT_CHERCHE = "doCherche";
	public static final String CONTEXT_AFFICHE = "doAffiche";
	public static final String CONTEXT_UPDATE = "doUpDate";
	public static final String INDEX_POS = "indexPos";
	public static final String LIST_POS = "listPos";
	public static final String ID_POSITIONNEMENT = "idPositionnement";

	protected Logger logger = Logger.getLogger(MppMajPositionnementUC.class);

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {

		// The value must match a method name exactly, for example "doCherche" or "doUpDate"
		// (CONTEXT_UPDATE has a capital D).
		String contextNameMethode = (String) params.get(CONTEXT_APPEL);

		if (contextNameMethode == null)
			throw new Exception("Context d'appel invalide");

		try {
			// getMethod sees only public methods, so the private helpers below can never be
			// dispatched to. An unknown name raises NoSuchMethodException, which is wrapped below.
			Method doContext = MppMajPositionnementUC.class.getMethod(contextNameMethode, IValueObject.class,
					HashMap.class);
			doContext.invoke(this, entite, params);

		} catch (Exception e) {
			// An exception thrown inside the target arrives as an InvocationTargetException, so
			// its own message is in the cause chain, not at the top.
			throw new Exception(e);
		}

	}

	public boolean isTransactionnal() {
		return true;
	}

	public void doCherche(IValueObject entite, HashMap params) throws Exception {

		// si la recherche se fait par ID positionnement
		String idPositionnement = (String) params.get(ID_POSITIONNEMENT);
		// When an ID is passed it replaces the id of the quittance VO used as the search
		// criterion.
		if (idPositionnement != null)
			((MppQuittanceVO) entite).setId(idPositionnement);

		List listPos = manager.getListPosByCritereQuittance((MppQuittanceVO) entite);
		// For an empty result a null result item is added before throwing, so a result slot still
		// exists.
		if ((listPos != null) && (listPos.size() == 0)) {
			addResultItem(null);
			throw new Exception("Pas de positionnement pour votre recherche");
		}

		List listPosVO = new ArrayList();
		Iterator iter = listPos.iterator();
		while (iter.hasNext()) {
			MppPositionnement mppPositionnement = (MppPositionnement) iter.next();
			// conversion des objets BO en objet VO
			MppPositionnementVO mppPositionnementVO = (MppPositionnementVO) convertorTools
					.convertToMppObjectVO(mppPositionnement);
			// The child lists are converted separately and then set on each VO, so the VO carries
			// both moyens and quittances.
			List<MppMoyenPaiementVO> listMoyenVO = (List<MppMoyenPaiementVO>) convertorTools
					.convertToListMppObjectVO(mppPositionnement.getRefMppMoyenPaiement());
			List<MppQuittanceVO> listQuittanceVO = (List<MppQuittanceVO>) convertorTools
					.convertToListMppObjectVO(mppPositionnement.getRefMppQuittance());

			mppPositionnementVO.setRefMppMoyenPaiement(listMoyenVO);
			mppPositionnementVO.setRefMppQuittance(listQuittanceVO);
			listPosVO.add(mppPositionnementVO);
		}

		addResultItem(listPosVO);
	}

	public void doAffiche(IValueObject entite, HashMap params) throws Exception {

		// recuperer la liste des positionnement et l'index du positionnement selectionne
		String indexPos = (String) params.get(INDEX_POS);
		// LIST_POS holds MppPositionnementVO objects. INDEX_POS is a string index read with
		// Integer.parseInt, so a non-numeric or out-of-range value throws.
		List listePositionnement = (List) params.get(LIST_POS);
		if ((listePositionnement != null) && (listePositionnement.size() == 0)) {
			addResultItem(null);
			throw new Exception("La liste des positionnements est vide!!");
		}
		// recuperer le positionnement selectionne
		MppPositionnementVO mppPositionnementVO = (MppPositionnementVO) listePositionnement
				.get(Integer.parseInt(indexPos));
		// The libelle is filled first, then moyens in state "06" and "05" are filtered out. The
		// filters return new lists, which replace the VO's list through the setter below.
		List<MppMoyenPaiementVO> listMoyenVO = (List<MppMoyenPaiementVO>) mppPositionnementVO.getRefMppMoyenPaiement();
		// recuperer le Libelle ModePaiement
		listMoyenVO = updateLibelleMode(listMoyenVO);
		// enlever les moyens de paiement "PERIMES"
		listMoyenVO = removeObsoleteMoyen(listMoyenVO);
		// enlever les moyens de paiement "ANNULES"
		listMoyenVO = removeCanceledMoyen(listMoyenVO);
		// recuperer les quittances
		List<MppQuittanceVO> listQuittanceVO = (List<MppQuittanceVO>) mppPositionnementVO.getRefMppQuittance();
		// chager les nouveaux moye de paiement
		mppPositionnementVO.setRefMppMoyenPaiement(listMoyenVO);
		// chager les quittances
		mppPositionnementVO.setRefMppQuittance(listQuittanceVO);
		// injecter les objets dans le result
		addResultItem(mppPositionnementVO);
		// Results are added in a fixed order: positionnement, then moyens, then quittances.
		addResultItem(listMoyenVO);
		addResultItem(listQuittanceVO);

	}

	/**
	 * Any exception raised in this method is caught at the end and recorded as an
	 * ErrorMessageItem, so the caller gets a message rather than an exception.
	 */
	public void doUpDate(IValueObject entite, HashMap params) throws Exception {
		// Initialisation
		MppPositionnementUC mppPositionnementUC = new MppPositionnementUC();
		boolean posModifier = false;
		Date dateOperation = new Date();

		try {
			MppPositionnementVO mppPositionnementVO = (MppPositionnementVO) entite;
			// Recuperer les moyens de paiements
			mppPositionnementVO.getRefMppMoyenPaiement();

			// valider le positionnement et les moyens de paiements
			mppPositionnementUC.validatePositionnement(mppPositionnementVO);

			// Recuperer l'ID du positionnement
			String idPositionnement = mppPositionnementVO.getId();
			// The id must be non-empty, and Long.parseLong below also throws when it is not
			// numeric.
			if ((idPositionnement == null) || ("".equals(idPositionnement)))
				throw new Exception("L'ID Positionnement null, v\ufffdrifier les param\ufffdtres d'entr\ufffds");

			// Recuperer le positionnement avant modification
			MppPositionnement oldMppPositionnement = manager.getPosById(Long.parseLong(idPositionnement));

			// Recuperer la liste des moyens de paiments avant modification
			List<MppMoyenPaiement> listOldMppMoyenPaiement = oldMppPositionnement.getRefMppMoyenPaiement();
			// Cast VO to BO
			MppPositionnement newMppPositionnement = (MppPositionnement) mppPositionnementUC
					.convertToPositionnement((MppPositionnementVO) entite);
			// Recuperer la nouvelle liste des moyens de paiments aprés modification
			List<MppMoyenPaiement> listNewMppMoyenPaiement = newMppPositionnement.getRefMppMoyenPaiement();
			// Recuperer la liste des MppQuittance aprés modification
			List<MppQuittance> listNewMppQuittance = newMppPositionnement.getRefMppQuittance();
			// parcourir la liste des nouveaux quittances
			Iterator iter = listNewMppQuittance.iterator();
			// Quittances flagged update "1" are persisted immediately and count as a modification
			// of the positionnement.
			while (iter.hasNext()) {
				// Recuperer le quittance en cours
				MppQuittance qtcBo = (MppQuittance) iter.next();
				// si la quittance a été modifiée
				if ("1".equals(qtcBo.getUpdate())) {
					// mettre à jour la quittance
					dao.updateObject(qtcBo);
					// indiquer le positionnement a été modifié
					posModifier = true;
				}
			}

			// initialiser la reference positionement des moyen de paiement recuperé a
			// partir du VO
			// au positionnement avaant modification
			Iterator iter1 = listNewMppMoyenPaiement.iterator();
			while (iter1.hasNext()) {
				MppMoyenPaiement moyen = (MppMoyenPaiement) iter1.next();
				// New moyens are linked to the positionnement loaded from the manager, not to the
				// copy converted from the VO.
				moyen.setRefMppPositionnement(oldMppPositionnement);
			}

			// initialisation des moyens de paiement a annuler et du montant totel apres
			// modification
			Double newMntTotalPos = new Double(0);
			// Holds old moyens that are missing from the new list and must be cancelled after the
			// creations.
			List<MppMoyenPaiement> listMpAnnuler = new ArrayList<MppMoyenPaiement>();

			// epurer des BO les moyens de paiements "périmé"
			listOldMppMoyenPaiement = removeObsoleteMoyenBO(listOldMppMoyenPaiement);
			// epurer des BO les moyens de paiements "annulé"
			listOldMppMoyenPaiement = removeCanceledMoyenBO(listOldMppMoyenPaiement);

			// parcourir la liste des moyens de paiement avant modification
			Iterator iterOld = listOldMppMoyenPaiement.iterator();
			// An old moyen, after "06" and "05" are removed, that no new moyen matches by id is a
			// removal. A removal in state "02" is refused when it is the only moyen left;
			// otherwise it is skipped and not cancelled.
			while (iterOld.hasNext()) {
				MppMoyenPaiement oldMP = (MppMoyenPaiement) iterOld.next();
				boolean existe = false;
				// parcourir la nouvelle liste des moyens de paiements
				Iterator iterNew = listNewMppMoyenPaiement.iterator();
				while (iterNew.hasNext()) {
					MppMoyenPaiement newMP = (MppMoyenPaiement) iterNew.next();
					// comparer les IDs
					if ((newMP.getId() != null) && (newMP.getId().longValue() == oldMP.getId().longValue()))
						existe = true;
				}
				// si la prime n'existe plus aprés modification
				if (!existe) {
					// si le montant total des primes avant modification est déja négatif
					if ((listOldMppMoyenPaiement.size() == 1) && oldMP.getEtat().equals("02"))
						throw new Exception("MAJ.POSITIONNEMENT.MOYEN.DEJA.NEGATIF.MODIFICATION.PARAMETRES.UNIQUEMENT");
					// si le moyen de paiement a annuler n'est pas déja negatif
					if (!oldMP.getEtat().equals("02"))
						listMpAnnuler.add(oldMP);
				}
			}

			List listMoyenPourAjout = new ArrayList();
			// parcourir la nouvelle liste de moyens de paiement
			Iterator iterNew = listNewMppMoyenPaiement.iterator();
			while (iterNew.hasNext()) {
				// recuperer moyen en cours
				MppMoyenPaiement newMP = (MppMoyenPaiement) iterNew.next();

				// Le nouveau montant total du positionnement comprend le montant total déja
				// encaisse ainsi le montant total restant à encaisser des moyen de paiements
				// modifies
				// et il ne faut pas prendre en compte les moyens de paiements annules ou en
				// attente de validation
				if (newMP.getEtat() == null || (("02".equals(newMP.getEtat()) && newMP.isModifier()))
						|| (!("05".equals(newMP.getEtat())) && (!("02".equals(newMP.getEtat())))
								&& (!("06".equals(newMP.getEtat())))))
					newMntTotalPos = newMntTotalPos + newMP.getMntEncaisser();

				// si ce n'est pas un nouveau moyen de paiement
				if (newMP.getId() != null) {
					// si le moyen de paiement a été modifié
					if (newMP.isModifier() == true) {
						// Recuperer le moyen de paiement avant modification
						MppMoyenPaiement moyenExistant = manager.getMoyenPaiById(newMP.getId());
						// si il existe et déjà validé
						if (moyenExistant != null && !"04".equals(moyenExistant.getEtat())
								&& !"02".equals(moyenExistant.getEtat()))
							throw new Exception("MAJ.POSITIONNEMENT.MOYEN.DEJA.VALIDE.IMPOSSIBLE.MODIFIER");
						// instancier le business service correspond au moyen de pai
						MppMoyenPaiementBS mppMoyenPaiementBS = (MppMoyenPaiementBS) businessServiceFactory
								.getMppMoyenPaiementBS(moyenExistant);
						// The params map is shared across iterations. Entries keyed by class
						// simple name, and "operation", keep the last value written.
						params.put(moyenExistant.getClass().getSimpleName(), moyenExistant);
						params.put("operation", "update");
						// appeller le BS mise à jour
						mppMoyenPaiementBS.upDate(params);
						moyenExistant.setDatOperation(dateOperation);
						// mise a jour du moyen de paie ancien
						dao.updateObject(moyenExistant);
						// ajouter une copie du moyen modifie a enregistrer
						listMoyenPourAjout.add(mppMoyenPaiementBS.cloner(newMP));
						// indiquer le positionnement modifier
						posModifier = true;
					}
				} else {
					// enregistrer un nouveau moyen de paie
					// instancier le business service correspond au moyen de pai
					MppMoyenPaiementBS mppMoyenPaiementBS = (MppMoyenPaiementBS) businessServiceFactory
							.getMppMoyenPaiementBS(newMP);
					params.put(newMP.getClass().getSimpleName(), newMP);
					// Brand-new moyens receive the positionnement converted from the VO, not the
					// persisted one.
					params.put("MppPositionnement", newMppPositionnement);
					// appeler le BS correspond au nouveau moyen de paie
					mppMoyenPaiementBS.execute(params);
					// appeler le dernier traietement à faire pour le moyen
					mppMoyenPaiementBS.lastTraitement(params);
					newMP.setDatOperation(dateOperation);
					// creation
					dao.createObject(newMP);
					// indiquer que le positionnement a été modifier
					posModifier = true;
				}
			}

			// parcourir la liste des moyens de paiement a ajouter
			Iterator iterNew1 = listMoyenPourAjout.iterator();
			// Queued clones go through the same execute and lastTraitement steps as new moyens,
			// but are saved with registerObject rather than createObject.
			while (iterNew1.hasNext()) {
				// recuperer moyen en cours
				MppMoyenPaiement mpAjouter = (MppMoyenPaiement) iterNew1.next();
				// instancier le business service correspond au moyen de pai
				MppMoyenPaiementBS mppMoyenPaiementBS = (MppMoyenPaiementBS) businessServiceFactory
						.getMppMoyenPaiementBS(mpAjouter);
				params.put(mpAjouter.getClass().getSimpleName(), mpAjouter);
				params.put("MppPositionnement", newMppPositionnement);
				// appeler le BS correspond au nouveau moyen de paie
				mppMoyenPaiementBS.execute(params);
				// appeler le dernier traietement à faire pour le moyen
				mppMoyenPaiementBS.lastTraitement(params);
				mpAjouter.setDatOperation(dateOperation);
				// enregistrement
				dao.registerObject(mpAjouter);
			}

			// annuler les moyens de paiements supprimees
			Iterator iter2 = listMpAnnuler.iterator();
			while (iter2.hasNext()) {
				MppMoyenPaiement cancelMP = (MppMoyenPaiement) iter2.next();
				// seul un moyen de paiement a l'etat "04" peut etre annule
				if ((cancelMP != null) && (!"04".equals(cancelMP.getEtat())))
					throw new Exception("MAJ.POSITIONNEMENT.MOYEN.DEJA.VALIDE.IMPOSSIBLE.ANNULER");
				MppMoyenPaiementBS mppMoyenPaiementBS = (MppMoyenPaiementBS) businessServiceFactory
						.getMppMoyenPaiementBS(cancelMP);
				params.put(cancelMP.getClass().getSimpleName(), cancelMP);
				params.put("operation", "cancel");
				// annuler la prime
				mppMoyenPaiementBS.upDate(params);
				cancelMP.setDatOperation(dateOperation);
				// mise a jour du moyen de pai ancien
				dao.updateObject(cancelMP);
				// indiquer que le positionnement a été modifié
				posModifier = true;

			}

			// si le positionnement n'a pas été modifie
			if (posModifier == false)
				throw new Exception("MAJ.POSITIONNEMENT.NON.MODIFIER");
			// affecter la nouvelle somme total a enncaisser
			oldMppPositionnement.setMntEncaisserTotal(newMntTotalPos);

			// verifter l'egalité des soumme
			boolean isDiferrentMnt = false;
			String mntException = "";
			// The message is kept and rethrown unchanged, so the outer catch reports the
			// comparison's own text.
			try {
				mppPositionnementUC.compareMntPosWithMntQuittances(oldMppPositionnement);
			} catch (Exception e) {
				isDiferrentMnt = true;
				mntException = e.getMessage();
			}
			if (isDiferrentMnt) {
				throw new Exception(mntException);
			}
			// mise a jour
			oldMppPositionnement.setDatOperation(dateOperation);
			// The positionnement is saved last, after all quittances and moyens.
			dao.updateObject(oldMppPositionnement);
		} catch (Exception e) {
			addMessageItem(new ErrorMessageItem(e.getMessage()));

		}
	}

	/**
	 * Copie les valeur d'un objet vers un autre
	 * 
	 * @param newObject
	 * @param oldObject
	 * @return oldObject
	 * @throws Exception
	 */
	private Object copyAttributes(Object newObject, Object oldObject) throws Exception {
		// Copies only @Ecran fields that are not collections, skipping identifiant and
		// serialVersionUID. A field that fails to copy is skipped silently.
		Object[] fields = CommonTools.getInstance().getAllField(newObject);
		for (Object object : fields) {
			Field field = (Field) object;
			Object value = null;

			for (int i = 0; i < field.getDeclaredAnnotations().length; i++) {
				Annotation annotation = field.getDeclaredAnnotations()[i];

				if ((annotation instanceof Ecran) && !("identifiant".equals(field.getName()))
						&& (!"serialVersionUID".equals(field.getName()))
						&& (!CommonTools.getInstance().isCollection((Class) field.getType()))) {
					try {
						value = BeanUtilsBean.getInstance().getPropertyUtils().getProperty(newObject, field.getName());
						BeanUtilsBean.getInstance().setProperty(oldObject, field.getName(), value);
					} catch (Exception e) {
						// attribut non copiable : passer au suivant
					}
				}
			}
		}
		return oldObject;
	}

	/**
	 * update Libelle ModePaiement
	 * 
	 * @param listMoyenVO
	 * @return List<MppMoyenPaiementVO>
	 * @throws Exception
	 */
	private List<MppMoyenPaiementVO> updateLibelleMode(List<MppMoyenPaiementVO> listMoyenVO) throws Exception {

		Iterator iter = listMoyenVO.iterator();
		while (iter.hasNext()) {
			MppMoyenPaiementVO moyenVO = (MppMoyenPaiementVO) iter.next();
			// The libelle is left unchanged when no mode exists for the code.
			MppModePaiement mode = manager.getModeByCode(moyenVO.getModePaiement());
			if (mode != null) {
				moyenVO.setLibelle(mode.getLibelle());
			}
		}
		return listMoyenVO;
	}

	/**
	 * epurer les VO des moyens "périmé"
	 * 
	 * @param listMoyenVO
	 * @return List<MppMoyenPaiementVO>
	 * @throws Exception
	 */
	private List<MppMoyenPaiementVO> removeObsoleteMoyen(List<MppMoyenPaiementVO> listMoyenVO) throws Exception {

		List list = new ArrayList();

		Iterator iter = listMoyenVO.iterator();
		while (iter.hasNext()) {
			MppMoyenPaiementVO moyenVO = (MppMoyenPaiementVO) iter.next();
			// A new list is built, and the input list is not altered.
			if (!"06".equals(moyenVO.getEtat())) {
				list.add(moyenVO);
			}
		}
		return list;
	}

	/**
	 * epurer les VO des moyens "annulé"
	 * 
	 * @param listMoyenVO
	 * @return List<MppMoyenPaiementVO>
	 * @throws Exception
	 */
	private List<MppMoyenPaiementVO> removeCanceledMoyen(List<MppMoyenPaiementVO> listMoyenVO) throws Exception {

		List list = new ArrayList();

		Iterator iter = listMoyenVO.iterator();
		while (iter.hasNext()) {
			MppMoyenPaiementVO moyenVO = (MppMoyenPaiementVO) iter.next();
			if (!"05".equals(moyenVO.getEtat())) {
				list.add(moyenVO);
			}
		}
		return list;
	}

	/**
	 * epurer les BO des moyens "périmé"
	 * 
	 * @param listMoyen
	 * @return List<MppMoyenPaiement>
	 * @throws Exception
	 */
	private List<MppMoyenPaiement> removeObsoleteMoyenBO(List<MppMoyenPaiement> listMoyen) throws Exception {

		List list = new ArrayList();

		Iterator iter = listMoyen.iterator();
		while (iter.hasNext()) {
			MppMoyenPaiement moyen = (MppMoyenPaiement) iter.next();
			if (!"06".equals(moyen.getEtat())) {
				list.add(moyen);
			}
		}
		return list;
	}

	/**
	 * epurer les BO des moyens "annulé"
	 * 
	 * @param listMoyen
	 * @return List<MppMoyenPaiement>
	 * @throws Exception
	 */
	private List<MppMoyenPaiement> removeCanceledMoyenBO(List<MppMoyenPaiement> listMoyen) throws Exception {
		List list = new ArrayList();
		Iterator iter = listMoyen.iterator();
		while (iter.hasNext()) {
			MppMoyenPaiement moyen = (MppMoyenPaiement) iter.next();
			if (!"05".equals(moyen.getEtat())) {
				list.add(moyen);
			}
		}
		return list;
	}

	private boolean IsEqualsObjectValues(MppPositionnement mppPositionnement) {
		boolean isValid = true;
		try {
			MppPositionnement oldPositionnement = manager.getPosById(mppPositionnement.getId());
			mppPositionnement.getRefMppMoyenPaiement();
			oldPositionnement.getRefMppMoyenPaiement();
			
			mppPositionnement.getRefMppQuittance();
			oldPositionnement.getRefMppQuittance();
			
			// getFields returns only public fields. The two arrays are compared element by element
			// by index.
			Field []newFields = mppPositionnement.getClass().getFields();
			Field []oldFields = oldPositionnement.getClass().getFields();
			
			for(int i=0 ; i< newFields.length; i++){
				if(!newFields[i].equals(oldFields[i])){
					isValid = false;
					break;
				}
			}
		} catch (PersistenceException e) {
			logger.error(e.getMessage());
		} catch (EntiteException e) {
			logger.error(e.getMessage());
		}
		return isValid;
	}

	public MppPositionnementVO convertToPositionnementVO(MppPositionnement mppPositionnementBO) throws Exception {
		MppPositionnementVO mppPositionnementVO = null;

		List<MppQuittanceVO> mppQuittanceVO = new ArrayList<MppQuittanceVO>();
		List mppMoyenPaiementVO = new ArrayList();

		List<MppMoyenPaiement> mppMoyenPaiement = mppPositionnementBO.getRefMppMoyenPaiement();
		List<MppQuittance> mppQuittance = mppPositionnementBO.getRefMppQuittance();
		// The children are converted one by one and attached, because the VO is built from the BO
		// without them here.
		mppPositionnementVO = (MppPositionnementVO) convertorTools.convertToObjectVO(mppPositionnementBO,
				MppPositionnementVO.class);

		for (MppMoyenPaiement mppPai : mppMoyenPaiement) {
			Object vo = convertorTools.convertToMppObjectVO(mppPai);
			mppMoyenPaiementVO.add(vo);
		}
		for (MppQuittance mppQ : mppQuittance) {
			MppQuittanceVO vo = (MppQuittanceVO) convertorTools.convertToObjectVO(mppQ, MppQuittanceVO.class);
			mppQuittanceVO.add(vo);
		}
		mppPositionnementVO.setRefMppMoyenPaiement(mppMoyenPaiementVO);
		mppPositionnementVO.setRefMppQuittance(mppQuittanceVO);

		return mppPositionnementVO;
	}


	/**
	 * verifier si le Positionnement est Negatif
	 * 
	 * @param oldMppPositionnement
	 * @return vrai si le Positionnement est Negatif
	 */
	private boolean isPosNegatif(MppPositionnement oldMppPositionnement) {
		// Returns true as soon as any moyen is in state "02".
		List<MppMoyenPaiement> listMoyPai = oldMppPositionnement.getRefMppMoyenPaiement();
		for (MppMoyenPaiement moyPai : listMoyPai) {
			if ("02".equals(moyPai.getEtat()))
				return true;
		}
		return false;
	}
}
