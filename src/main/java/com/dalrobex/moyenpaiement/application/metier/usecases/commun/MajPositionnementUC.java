/*
 * Loads and edits a positionnement and the payment means attached to it, using a context method
 * chosen by name at run time. doExecuter reads the method name from the "context" entry of params
 * and calls doCherche or doUpDate by reflection. doCherche loads the active payment means, checks
 * them and publishes them with the quittances, the total, the referencing data and the
 * ordonnancement. doUpDate checks the edited data, then upDateAvecAnnulation compares the new
 * means with the stored ones, creates new rows, cancels replaced rows and updates the stored
 * positionnement. doUpDate must run first, because it sets the positionnementVO and
 * positionnementUC fields that the later steps read.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.ihm.Ecran;
import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MiseAdispositionSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MondatPostalSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.MiseAdispositionSinistreBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.MondatPostalSinistreBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.VirementSinistreBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsSearchMoyPaiUC;
import com.dalrobex.moyenpaiement.application.metier.util.CommonTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.VirementSinistreVO;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.apache.commons.beanutils.BeanUtilsBean;

/**
 * 
 * La classe MajPositionnementUC et un use case permettant de traiter une operation de mise a jour
 * du positionnement(validation, creation).
 * 
 */

public class MajPositionnementUC extends FacadeServiceUseCase {

    /**
     * Used to create the copied or new payment rows and their sort records, and to update the
     * stored positionnement.
     */
    private IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(
	    IPersistenceService.class);

    /**
     * Loads a positionnement by identifier, searches payment means and lists currencies.
     */
    MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory
	    .getService(MoyenPaiManager.class);

    private BusinessServiceFactory businessServiceFactory = BusinessServiceFactory.getInstance();

    /**
     * Rebuilt from params on each doUpDate call, so it holds that call's flags, such as
     * contextModification.
     */
    PositionnementUC positionnementUC = null;

    /**
     * Set only by doUpDate. upDateAvecAnnulation reads it to copy the beneficiary, total,
     * recipient type and currency onto the stored positionnement. doCherche uses a local variable
     * of the same name instead.
     */
    PositionnementVO positionnementVO = null;

    ConvertorTools convertorTools = (ConvertorTools) ServicesFactory
	    .getService(ConvertorTools.class);

    /**
     * 
     * {@inheritDoc}
     */
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {

	// The value must be the exact name of a public method of this class taking (IValueObject,
	// HashMap), for example "doCherche" or "doUpDate".
	String contextNameMethode = ((String) params.get("context"));

	if (contextNameMethode == null) {
	    throw new Exception("Context d'appel invalide");
	}

	try {

	    // getMethod finds public methods only, so private helpers such as copyAttributes cannot be
	    // reached through the context. An unknown name raises NoSuchMethodException, which is
	    // caught below.
	    Method doContext = MajPositionnementUC.class.getMethod(contextNameMethode,
		    new Class[] { IValueObject.class, HashMap.class });
	    doContext.invoke(this, new Object[] { entite, params });
	} catch (Exception e) {
	    // invoke wraps any exception from the target method in InvocationTargetException.
	    // Rethrowing with the cause's message makes keys such as
	    // MAJ.POSITIONNEMENT.SORT.NON.SOUMIS the visible message, but only the message is carried
	    // over, not the type.
	    if (e.getCause() != null) {
		throw new Exception(e.getCause().getMessage());
	    }
	    // Exceptions with no cause, such as NoSuchMethodException for an unknown context, are
	    // rethrown unchanged.
	    throw e;
	}

    }

    public boolean isTransactionnal() {
	return true;
    }

    /**
     * 
     * methode qui permet d'assurer le contexte de recherche de moyen de paiement. Elle ajoute les
     * resultats de la recherche et accepte au maximum deux moyens de paiements, dont au moins un
     * doit avoir le sort "04".
     * 
     * @param entite
     *            Un IValueObject positionnementVO
     * @param params
     *            Un parametre de type HashMap
     * 
     * @throws Exception
     */

    public void doCherche(IValueObject entite, HashMap params) throws Exception {

	MpsSearchMoyPaiUC moyPaiUC = new MpsSearchMoyPaiUC();

	PositionnementVO positionnementVO = (PositionnementVO) entite;

	Positionnement positionnement = null;
	List<MoyenPaiement> listMoyenPaiement = null;

	// With an identifier, the list comes straight from the stored positionnement. Without one, the
	// means are searched and the positionnement is taken from the first result.
	if (positionnementVO.getIdentifiant() != null) {
	    positionnement = (Positionnement) manager.getSingleObject(Positionnement.class,
		    Long.valueOf(((PositionnementVO) entite).getIdentifiant()));
	    listMoyenPaiement = positionnement.getRefMoyenPaiement();
	} else {
	    // If the search returns an empty list, positionnement stays null and the method ends with
	    // MAJ.POSITIONNEMENT.LISTE.MOYENPAI.VIDE.
	    listMoyenPaiement = manager.getListeMoyPai(positionnementVO, params, null);

	    if (!listMoyenPaiement.isEmpty()) {
		positionnement = listMoyenPaiement.get(0).getRefPositionnement();

	    }

	    // Reconstitue le RIB du virement a partir de ses composantes s'il est absent
	    if (!listMoyenPaiement.isEmpty()
		    && listMoyenPaiement.get(0).getModReglement().equals("3")
		    && (((VirementSinistre) listMoyenPaiement.get(0)).getRibClient() == null || ((VirementSinistre) listMoyenPaiement
			    .get(0)).getRibClient().equals(""))) {

		// Only the first element is rebuilt, and only on the search path. The parts are joined in
		// the order bank, locality, account, key; this is the same 3+3+16+2 layout that doUpDate
		// splits, so a 24-character RIB round-trips.
		String codEtabliClient = ((VirementSinistre) listMoyenPaiement.get(0))
			.getCodEtabliClient();
		String codLocaliteClient = ((VirementSinistre) listMoyenPaiement.get(0))
			.getCodLocaliteClient();
		String numCompteClient = ((VirementSinistre) listMoyenPaiement.get(0))
			.getNumCompteClient();
		String cleRibClient = ((VirementSinistre) listMoyenPaiement.get(0))
			.getCleRibClient();

		((VirementSinistre) listMoyenPaiement.get(0)).setRibClient(codEtabliClient
			+ codLocaliteClient + numCompteClient + cleRibClient);

	    }

	}

	// On the identifier path getRefMoyenPaiement may return null. Null and empty are both treated
	// as an empty result.
	if (listMoyenPaiement != null && !listMoyenPaiement.isEmpty()) {

	    // Drops means in state "05" or "06". For example, states [04, 06, 01] leave [04, 01]. The
	    // size and sort checks below apply only to this filtered list.
	    List<MoyenPaiement> listMoyPaiNotNull = new ArrayList<MoyenPaiement>();
	    for (MoyenPaiement moyenPaiement : listMoyenPaiement) {
		if (!"05".equals(moyenPaiement.getEtat()) && !"06".equals(moyenPaiement.getEtat())) {
		    listMoyPaiNotNull.add(moyenPaiement);
		}
	    }

	    List<MoyenPaiementVO> listModePaiement = moyPaiUC
		    .convertToModePaiement(listMoyPaiNotNull);

	    // positionnement is non-null here on both paths, because the list is not empty.
	    List<QuittanceVO> listQuittanceVO = moyPaiUC.convertToQuittanceVO(positionnement
		    .getRefQuittance());

	    // Only the first ordonnancement is converted. When there is none, ordVO stays null and
	    // null is still added as the last result item.
	    List<OrdOrdonnoncement> refOrdonnoncement = positionnement.getRefOrdonnoncement();
	    OrdOrdonnoncementVO ordVO = null;
	    if (refOrdonnoncement != null && !refOrdonnoncement.isEmpty()) {
		OrdOrdonnoncement ordonnacement = refOrdonnoncement.get(0);
		ordVO = (OrdOrdonnoncementVO) convertorTools.convertToObjectVO(ordonnacement,
			OrdOrdonnoncementVO.class);
	    }

	    // More than two active means is an error; for example, three left after filtering fail
	    // here.
	    if (listModePaiement.size() > 2) {
		throw new Exception("MAJ.POSITIONNEMENT.SIZE.MOYENPAIEMENT.KO");
	    }

	    // At least one converted mean must have the code sort "04", otherwise the context fails.
	    boolean ok = false;
	    for (MoyenPaiementVO modePaiementVO : listModePaiement) {
		if ("04".equals(modePaiementVO.getCodeSort())) {
		    ok = true;
		    break;
		}
	    }

	    if (!ok) {
		throw new Exception("MAJ.POSITIONNEMENT.SORT.NON.SOUMIS");
	    }

	    // Result items are added in a fixed order: payment modes, quittances, total, the
	    // referencing value object, the currency list, then ordVO. Readers that take items by
	    // position rely on this order.
	    addResultItem(listModePaiement);

	    addResultItem(listQuittanceVO);

	    addResultItem(positionnement.getMntTotalQuittance());

	    // Assumes at least one quittance; an empty list throws IndexOutOfBoundsException.
	    QuittanceVO quittanceVO = listQuittanceVO.get(0);

	    // Put in params before the nested referencing use case runs, since that use case receives
	    // the same map.
	    params.put("NATURE_QUITTANCE", quittanceVO.getNatureQuittance());

	    initRecherchePositionnement(entite, params);

	    addResultItem(ordVO);
	} else {
	    throw new Exception("MAJ.POSITIONNEMENT.LISTE.MOYENPAI.VIDE");
	}

    }

    /**
     * 
     * methode qui permet d'assurer la mise a jour des modes de reglement du positionnement.
     * 
     * @param entite
     *            Un IValueObject positionnementVO
     * @param params
     *            Un parametre de type HashMap
     * 
     * @throws Exception
     */
    public void doUpDate(IValueObject entite, HashMap params) throws Exception {

	// Kept in the field so upDateAvecAnnulation can read the screen values after the entity
	// conversion.
	positionnementVO = (PositionnementVO) entite;

	if (!positionnementVO.getRefMoyenPaiement().isEmpty()
		&& ((MoyenPaiementVO) positionnementVO.getRefMoyenPaiement().get(0)).getModeReglement()
			.equals("3")
		&& ((VirementSinistreVO) positionnementVO.getRefMoyenPaiement().get(0)).getRibClient() != null) {

	    String ribClient = ((VirementSinistreVO) positionnementVO.getRefMoyenPaiement().get(0))
		    .getRibClient();

	    // Splits a 24-character RIB at offsets 0, 3, 6, 22 and 24 into bank, locality, account and
	    // key. A RIB shorter than 24 characters throws StringIndexOutOfBoundsException, and
	    // characters past position 24 are ignored.
	    String codEtabliClient = ribClient.substring(0, 3);
	    String codLocaliteClient = ribClient.substring(3, 6);
	    String numCompteClient = ribClient.substring(6, 22);
	    String cleRibClient = ribClient.substring(22, 24);

	    ((VirementSinistreVO) positionnementVO.getRefMoyenPaiement().get(0))
		    .setCodEtabliClient(codEtabliClient);
	    ((VirementSinistreVO) positionnementVO.getRefMoyenPaiement().get(0))
		    .setCodLocaliteClient(codLocaliteClient);
	    ((VirementSinistreVO) positionnementVO.getRefMoyenPaiement().get(0))
		    .setNumCompteClient(numCompteClient);
	    ((VirementSinistreVO) positionnementVO.getRefMoyenPaiement().get(0))
		    .setCleRibClient(cleRibClient);

	}
	// Set before PositionnementUC is built, because the constructor receives this map.
	params.put("contextModification", true);

	positionnementUC = new PositionnementUC(params);

	positionnementUC.validatePositionnement((PositionnementVO) entite);

	// The caller must supply this as a String; any other type fails the cast. It is replaced by a
	// Long further down.
	String idPositionnement = (String) params.get("idPositionnement");

	if (idPositionnement == null) {
	    throw new Exception("L'ID Positionnement null, v\ufffdrifier les param\ufffdtres d'entr\ufffds");
	}

	// The stored positionnement, whose payment means are compared with the edited ones.
	Positionnement oldPositionnement = (Positionnement) manager.getSingleObject(
		Positionnement.class, Long.valueOf(idPositionnement));

	Positionnement newPositionnement = (Positionnement) positionnementUC
		.convertToPositionnement((PositionnementVO) entite);

	// Runs before any write, so a rejected edit leaves the database unchanged.
	validateListMoyenPaiement(newPositionnement, oldPositionnement);

	positionnementUC.checkListQuittancePositionnement(newPositionnement);
	positionnementUC.setFieldPositionnement(newPositionnement);

	// newPositionnement is only passed along in params with the stored identifier. The record
	// actually updated at the end is oldPositionnement.
	newPositionnement.setIdentifiant(oldPositionnement.getIdentifiant());

	params.put("Positionnement", newPositionnement);
	// From here on this key holds a long value instead of the String read above.
	params.put("idPositionnement", oldPositionnement.getIdentifiant().longValue());

	upDateAvecAnnulation(newPositionnement, oldPositionnement, params);

    }

    /**
     * 
     * method permettant de copier les attributs d'un objet dans l'autre. Il faut que les champs a
     * copier aient l'annotation @Ecran.
     * 
     * @param newObject
     *            nouveau object.
     * @param oldObject
     *            ancien object.
     * 
     * @throws Exception
     */
    private Object copyAttributes(Object newObject, Object oldObject) throws Exception {

	// Needs a public no-argument constructor. The copy starts as a full bean copy of the stored
	// mean with identifiant and refSort cleared, so dao.createObject stores it as a new row.
	// oldObject itself is not modified.
	Object oldObjectNewInstance = oldObject.getClass().newInstance();

	BeanUtilsBean.getInstance().copyProperties(oldObjectNewInstance, oldObject);

	((MoyenPaiement) oldObjectNewInstance).setIdentifiant(null);
	((MoyenPaiement) oldObjectNewInstance).setRefSort(null);

	// Fields are taken from newObject, a value object; only names that also exist as properties on
	// the entity class can be set.
	Object[] fields = CommonTools.getInstance().getAllField(newObject);

	for (Object object : fields) {
	    Field field = (Field) object;

	    // Skipping identifiant, serialVersionUID and collections keeps the cleared identifier and
	    // the copied collections of the entity.
	    if (!"identifiant".equals(field.getName()) && !"serialVersionUID".equals(field.getName())
		    && !CommonTools.getInstance().isCollection(field.getType())) {

		Object value = null;

		for (int i = 0; i < field.getDeclaredAnnotations().length; i++) {
		    Annotation annotation = field.getDeclaredAnnotations()[i];

		    if (annotation instanceof Ecran) {
			try {

			    // The value is copied even when it is null, so an empty @Ecran field on the screen
			    // overwrites the stored value.
			    value = BeanUtilsBean.getInstance().getPropertyUtils()
				    .getProperty(newObject, field.getName());

			    BeanUtilsBean.getInstance().setProperty(oldObjectNewInstance,
				    field.getName(), value);

			} catch (Exception e) {
			    // champ non copiable : ignore
			}
		    }
		}

	    }
	}

	return oldObjectNewInstance;
    }

    /**
     * 
     * method permettant de faire la mise a jour du positionnement avec les moyens de paiements qui
     * lui sont associes. Si on trouve un moyen de paiement identique a celui qui vient de la saisie
     * on valide les donnees en les affectant au moyen de paiement existant dans la base.
     * 
     * @param newPositionnement
     *            nouveau positionnement.
     * @param oldPositionnement
     *            ancien positionnement.
     * 
     * @throws Exception
     */
    private void upDateAvecAnnulation(Positionnement newPositionnement,
	    Positionnement oldPositionnement, HashMap params) throws Exception {

	// For each new mean, only the first active stored mean of the same class is considered. If its
	// state is not "04", nothing is written. If it is "04", a copy carrying the new values
	// replaces it. A new mean with no same-class match is executed and created as a new row.
	MoyenPaiementBS moyenPaiementBS = null;

	List<MoyenPaiement> listMoyPaiOld = oldPositionnement.getRefMoyenPaiement();
	// Keyed by class simple name; records which classes were replaced by a copy, so the cancel
	// loop can pass sortMiseAJour "06" for them.
	Map mapMoyPai = new HashMap();

	List<MoyenPaiement> listMoyPaiNew = newPositionnement.getRefMoyenPaiement();

	for (MoyenPaiement newMoyenPaiement : listMoyPaiNew) {

	    boolean addAction = true;

	    for (MoyenPaiement oldMoyenPaiement : listMoyPaiOld) {

		if ("06".equals(oldMoyenPaiement.getEtat())
			|| "05".equals(oldMoyenPaiement.getEtat())
			|| !oldMoyenPaiement.getClass().equals(newMoyenPaiement.getClass())) {

		    continue;
		}

		// A stored mean in any state other than 04, 05 or 06 is kept, and the new entry of the
		// same class is ignored; only its refReglement is reported.
		if (!"04".equals(oldMoyenPaiement.getEtat())) {

		    addAction = false;
		    addMessageItem(new InfoMessageItem("refReglement", oldMoyenPaiement
			    .getRefReglement()));

		} else {
		    // The new mean is converted to its value object because @Ecran marks the value
		    // object's fields that drive the copy.
		    MoyenPaiement oldMoyenPaiementNewInstance = (MoyenPaiement) copyAttributes(
			    (MoyenPaiementVO) convertorTools.convertToObjectVO(newMoyenPaiement),
			    oldMoyenPaiement);

		    // These values are set after copyAttributes, so they override whatever it copied for
		    // these properties.
		    oldMoyenPaiementNewInstance.setMntRegle(newMoyenPaiement.getMntRegle());
		    oldMoyenPaiementNewInstance.setDatOperation(new Date());
		    oldMoyenPaiementNewInstance.setNomBeneficiairePaiement(newPositionnement
			    .getNomBeneficiaire());

		    moyenPaiementBS = businessServiceFactory
			    .getMoyenPaiementBS(oldMoyenPaiementNewInstance);

		    // The business service receives the copy in the map under its class simple name, for
		    // example "VirementSinistre".
		    params.put(oldMoyenPaiement.getClass().getSimpleName(),
			    oldMoyenPaiementNewInstance);

		    if (oldMoyenPaiement instanceof VirementSinistre) {
			((VirementSinistreBS) moyenPaiementBS).upDateLigneVirement(params);
		    } else if (oldMoyenPaiement instanceof MiseAdispositionSinistre) {
			((MiseAdispositionSinistreBS) moyenPaiementBS).upDateLigneMiseADisposition(params);
		    } else if (oldMoyenPaiement instanceof MondatPostalSinistre) {
			((MondatPostalSinistreBS) moyenPaiementBS).upDateLigneMandatPostal(params);
		    } else if (oldMoyenPaiement instanceof ChequeSinistre) {

			// Each cheque movement is replaced by a fresh copy whose "indentifiant" property is
			// set to null.
			setListRefMouvementCheque((ChequeSinistre) oldMoyenPaiementNewInstance);

			((ChequeSinistre) oldMoyenPaiementNewInstance)
				.setCodeService(newPositionnement.getCodeService());

		    }

		    // Creates the copy, then a sort record built by ReferencementSortUC with sort "04".
		    dao.createObject(oldMoyenPaiementNewInstance);
		    dao.createObject(new ReferencementSortUC().specifierSort(
			    oldMoyenPaiementNewInstance, true, null, "04"));

		    addAction = false;
		    mapMoyPai.put(newMoyenPaiement.getClass().getSimpleName(), newMoyenPaiement);

		    // Removed so the next new mean and the cancel loop do not find this copy under the
		    // same key.
		    params.remove(oldMoyenPaiement.getClass().getSimpleName());

		    addMessageItem(new InfoMessageItem("refReglement", oldMoyenPaiementNewInstance
			    .getRefReglement()));
		}

		// Ends the search after the first same-class candidate, so other stored means of that
		// class are not examined for this entry.
		break;
	    }

	    // New mean with no matching stored mean: it is linked to the stored positionnement, run
	    // through execute and lastTraitement with params, then created.
	    if (addAction) {
		moyenPaiementBS = businessServiceFactory.getMoyenPaiementBS(newMoyenPaiement);

		newMoyenPaiement.setRefPositionnement(oldPositionnement);
		newMoyenPaiement.setDatOperation(new Date());

		params.put(newMoyenPaiement.getClass().getSimpleName(), newMoyenPaiement);

		moyenPaiementBS.execute(params);

		moyenPaiementBS.lastTraitement(params);

		params.remove(newMoyenPaiement.getClass().getSimpleName());

		dao.createObject(newMoyenPaiement);

		addMessageItem(new InfoMessageItem("refReglement", newMoyenPaiement.getRefReglement()));

	    }

	}

	// The condition reduces to state "04". Every such stored mean is cancelled, including those
	// just replaced by a copy.
	for (MoyenPaiement oldMoyenPaiement : listMoyPaiOld) {

	    if (!"06".equals(oldMoyenPaiement.getEtat()) && !"05".equals(oldMoyenPaiement.getEtat())
		    && "04".equals(oldMoyenPaiement.getEtat())) {

		params.put(oldMoyenPaiement.getClass().getSimpleName(), oldMoyenPaiement);

		moyenPaiementBS = businessServiceFactory.getMoyenPaiementBS(oldMoyenPaiement);

		// Only means replaced by a copy get sortMiseAJour "06". The key is removed after each call
		// so it does not reach the next cancellation.
		if (mapMoyPai.get(oldMoyenPaiement.getClass().getSimpleName()) != null) {
		    params.put("sortMiseAJour", "06");
		}

		moyenPaiementBS.annulerMoyenPaiement(params);
		params.remove(oldMoyenPaiement.getClass().getSimpleName());

		params.remove("sortMiseAJour");
	    }

	}

	// Reads the field set by doUpDate; a null typeDestinataire throws NullPointerException here.
	oldPositionnement.setNomBeneficiaire(positionnementVO.getNomBeneficiaire());
	oldPositionnement.setMntTotalQuittance(Double.valueOf(positionnementVO.getMntTotalQuittance()));
	oldPositionnement.setTypeDestinataire(positionnementVO.getTypeDestinataire().toString());
	oldPositionnement.setCodDevise(positionnementVO.getCodDevise());

	oldPositionnement.setUtilisateur(newPositionnement.getUtilisateur());
	oldPositionnement.setCodeService(newPositionnement.getCodeService());

	dao.updateObject(oldPositionnement);
    }

    /**
     * 
     * method permettant de copier chaque mouvement lie a un cheque en mettant son identifiant a
     * null.
     * 
     * @param chequeSinistre
     *            cheque lie a un ou plusieurs mouvements.
     * @throws Exception
     */

    @SuppressWarnings("unchecked")
    private void setListRefMouvementCheque(ChequeSinistre chequeSinistre) throws Exception {

	// Replaces the cheque's movement list with copies, so the copy created later does not share
	// movement rows with the stored cheque.
	List listRefObj = chequeSinistre.getRefMouvementChequeSinistre();

	List listMvtCheque = new ArrayList();

	for (Object objInList : listRefObj) {
	    Object objInListNewInstance = objInList.getClass().newInstance();
	    BeanUtilsBean.getInstance().copyProperties(objInListNewInstance, objInList);
	    BeanUtilsBean.getInstance().setProperty(objInListNewInstance, "indentifiant", null);

	    listMvtCheque.add(objInListNewInstance);
	}

	chequeSinistre.setRefMouvementChequeSinistre(listMvtCheque);

    }

    /**
     * 
     * method permettant d'effectuer des verifications sur la liste des moyens de paiements.
     * 
     * @param newPositionnement
     *            nouveau positionnement issu de la saisie.
     * @param oldPositionnement
     *            ancien positionnement qui existe dans la base.
     * @throws Exception
     */

    private void validateListMoyenPaiement(Positionnement newPositionnement,
	    Positionnement oldPositionnement) throws Exception {

	// Example: stored means [Virement in state 04, Cheque in state 01] give 2 active and 1
	// executed, so the new list must contain a ChequeSinistre with the same amount. If several are
	// executed, only the last one found is checked.
	int nbrMoyPaiExecutes = 0;

	int nbrMoyPaiNotNull = 0;

	List<MoyenPaiement> listMoyPai = oldPositionnement.getRefMoyenPaiement();

	MoyenPaiement moyPaiExcute = null;

	for (MoyenPaiement oldMoyenPaiement : listMoyPai) {

	    if ("06".equals(oldMoyenPaiement.getEtat()) || "05".equals(oldMoyenPaiement.getEtat())) {

		continue;
	    }

	    if (!"04".equals(oldMoyenPaiement.getEtat())) {

		nbrMoyPaiExecutes++;
		moyPaiExcute = oldMoyenPaiement;

	    }

	    nbrMoyPaiNotNull++;

	}

	// No active stored mean, or all active ones already past state 04, means there is nothing left
	// to edit.
	if (nbrMoyPaiNotNull == 0) {
	    throw new Exception("Aucun moyen de paiement \ufffd mettre \ufffd jour !!!");
	}

	if (nbrMoyPaiNotNull == nbrMoyPaiExecutes) {
	    throw new Exception("Tous les moyens de paiements sont \ufffd l'etat ex\ufffdcut\ufffds !!!");
	}

	if (moyPaiExcute == null) {
	    return;
	}

	List<MoyenPaiement> listNewModePaiement = newPositionnement.getRefMoyenPaiement();

	boolean isInList = false;

	for (MoyenPaiement newMoyPai : listNewModePaiement) {

	    // Comparing the Class toString values is the same as comparing fully qualified class
	    // names.
	    if (newMoyPai.getClass().toString().equals(moyPaiExcute.getClass().toString())) {

		isInList = true;

		// The new amount is boxed as a Double and compared with equals, so any difference in value
		// fails. The check applies to every same-class entry in the new list.
		if (!moyPaiExcute.getMntRegle().equals(newMoyPai.getMntRegle().doubleValue())) {
		    throw new Exception(
			    "Le montant du r\ufffdglement est invalide, il faut que le montant du :  "
				    + moyPaiExcute.getClass().getSimpleName()
				    + " soit \ufffdqale \ufffd " + moyPaiExcute.getMntRegle());
		}
	    }
	}

	if (!isInList) {

	    throw new Exception("Le moyen de paiement dont l'etat est ex\ufffdcut\ufffd["
		    + moyPaiExcute.getClass().getSimpleName() + "] doit \ufffdtre dans la liste");
	}

    }

    /**
     * 
     * method permettant de rechercher les positionnements a afficher au niveau de l'ecran.
     * 
     * @param entite
     *            Positionnement.
     * @param params
     *            donnees seront mis a jour dans ce Map.
     * @throws Exception
     */

    private void initRecherchePositionnement(IValueObject entite, HashMap params) throws Exception {

	// The nested use case runs directly through doExecuter with the same params. Its value object
	// is appended to this use case's results, followed by the converted currency list.
	ReferencementMoyenPaiUC referencementMoyenPaiUC = new ReferencementMoyenPaiUC();

	referencementMoyenPaiUC.doExecuter(entite, params);

	IResult result = referencementMoyenPaiUC.getResult();

	addResultItem(result.getValueObject());

	addResultItem(convertorTools.convertToListObjectVO(manager.getListDevise()));

    }

}
