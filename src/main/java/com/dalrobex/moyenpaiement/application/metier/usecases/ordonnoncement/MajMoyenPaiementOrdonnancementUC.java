/*
 * Updates the moyen de paiement of a stored ordonnancement, which must be in the submitted state.
 * doExecuter loads the stored entity by the incoming VO's id and converts the VO into an entity.
 * When the new moyen is a compensation or a saisie-arret, preparerOrdonnancement copies the new
 * state onto the stored ordonnancement, its lines and its ordonnanceurs. The stored entity is then
 * saved, and the positionnement is updated through a remote IUpdatePositionnement service.
 * traiterResult copies that service's messages into this use case and throws on the first error.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.CompensationSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.SaisieArretSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncementLigne;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnonceur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.MajPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IUpdatePositionnement;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

/**
 * Permet de modifier un moyen de paiement
 */
public class MajMoyenPaiementOrdonnancementUC extends
		PositionnementValidation {

	private Long idUser = null;
	public static final String HOST_MOYENPAIEMENT = "localhost:1109";
	/**
	 * Persistence service that saves the stored ordonnancement once it has been prepared.
	 */
	private IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);

	private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory
			.getService(OrdonnoncementManager.class);

	private MoyenPaiManager moyenPaiManager = (MoyenPaiManager) ServicesFactory
			.getService(MoyenPaiManager.class);

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {

		OrdEtatOrdonnoncement etatOrdonnoncement = new OrdEtatOrdonnoncement(new BigDecimal(4));
		MajPositionnementUC majPos = new MajPositionnementUC();

		// The entite must be an OrdOrdonnoncementVO; its id selects the stored ordonnancement.
		OrdOrdonnoncementVO ordOrdonnoncementVO = (OrdOrdonnoncementVO) entite;

		Long ordonnancementId = ordOrdonnoncementVO.getId();

		// Only the first entity returned for the id is used; a null or empty result leads to the
		// exception at the end.
		List<OrdOrdonnoncement> listOrdonancement = manager
				.getOrdonnoncementByID(ordonnancementId);
		if (listOrdonancement != null && !listOrdonancement.isEmpty()) {

			OrdOrdonnoncement oldOrdOrdonnoncement = listOrdonancement.get(0);

			// convertToOrdonnoncement is inherited. The new moyen is the first entry of the
			// converted positionnement's moyen list, so that list must not be empty.
			OrdOrdonnoncement ordonnoncement = (OrdOrdonnoncement) convertToOrdonnoncement(ordOrdonnoncementVO);
			MoyenPaiement newMoyPai = (MoyenPaiement) ordonnoncement.getPositionnement()
					.getRefMoyenPaiement().get(0);
			MoyenPaiement oldMoyPai = (MoyenPaiement) oldOrdOrdonnoncement.getPositionnement()
					.getRefMoyenPaiement().get(0);

			// seul un ordonnancement à l'état soumis peut être modifié
			if (oldOrdOrdonnoncement.getEtatOrd().getCode().intValue() != IEtatOrdonnoncement.SOUMIS
					.intValue())
				throw new Exception(
						"Impossible de modifier un ordonnancement qui n'est pas \uFFFD l'\uFFFDtat soumis");

			OrdOrdonnoncement ord = null;

			// Only compensation and saisie-arret moyens change the stored state. For other moyens,
			// the stored entity is saved without changes from this use case.
			if (newMoyPai instanceof CompensationSinistre
					|| newMoyPai instanceof SaisieArretSinistre) {

				this.preparerOrdonnancement(oldOrdOrdonnoncement,
						ordonnoncement);
			}

			// The save happens before the remote call; errors from that call are raised afterwards
			// as exceptions.
			dao.updateObject(oldOrdOrdonnoncement);

			// The remote service is looked up by the name updatePositionnement, with the host read
			// from the bundle key moyenpaiement.services.host.
			IUpdatePositionnement updatePositionnement = (IUpdatePositionnement) RmiTools
					.getInstance()
					.callService(
							IUpdatePositionnement.class,
							"updatePositionnement",
							BundleTools.getInstance().getDefaultMessage(
									"moyenpaiement.services.host"));

			// params must be non-null. It receives the stored positionnement id as a string and
			// the context doUpDate, and it is passed to the remote call with the incoming
			// positionnement VO.
			params.put("idPositionnement", Long
					.toString(oldOrdOrdonnoncement.getPositionnement()
							.getIdentifiant().longValue()));
			params.put("context", "doUpDate");
			IResult res = updatePositionnement.updatePositionnement(
					ordOrdonnoncementVO.getPositionnement(), params,
					1L);

			// traiterResult throws on the first error item, so info items listed before that error
			// are already copied into this use case.
			traiterResult(res);
			if (res.hasErrorMessages()) {
				List errors = res.getMessagesItem();
				for (Iterator errorIterator = errors.iterator(); errorIterator
						.hasNext();) {

					Object error = errorIterator.next();
					ErrorMessageItem errorMessage = (ErrorMessageItem) error;
					throw new Exception(errorMessage.getLibelleMessage());
				}
			}

		} else
			throw new Exception("Aucun Ordonnancement trouv\uFFFD pour cet ID");

	}

	/**
	 * 
	 * Permet de preparer les donne de l'ordonnancement avant de modifier
	 * 
	 * 
	 */
	private void preparerOrdonnancement(OrdOrdonnoncement oldOrdOrdonnoncement,
			OrdOrdonnoncement newOrdOrdonnoncement) {

		// Works on the stored entity in place, and doExecuter saves it right after. Every line
		// gets isvalidated 3, and every ordonnanceur gets the state of the new ordonnancement.
		Set<OrdOrdonnoncementLigne> ligneOrdonnancement = oldOrdOrdonnoncement
				.getOrdOrdonnoncementLignes();
		Iterator<OrdOrdonnoncementLigne> ligneOrdItrator = ligneOrdonnancement
				.iterator();

		// met a jour les lignes d'ordonnoncements
		while (ligneOrdItrator.hasNext())
			ligneOrdItrator.next().setIsvalidated(new BigDecimal(3));

		// met a jour l'etat d'ordonnancement
		oldOrdOrdonnoncement.setEtatOrd(newOrdOrdonnoncement.getEtatOrd());

		// met a jour les lignes d'ordonnanceurs
		Set<OrdOrdonnonceur> ligneOrdonnanceur = oldOrdOrdonnoncement
				.getOrdOrdonnonceurs();
		Iterator<OrdOrdonnonceur> ligneOrdonnanceursItrator = ligneOrdonnanceur
				.iterator();

		while (ligneOrdonnanceursItrator.hasNext())
			ligneOrdonnanceursItrator.next().setEtatOrdonnoncement(
					newOrdOrdonnoncement.getEtatOrd());

	}

	/**
	 * A null result is ignored. Info items are copied as they are. The first error item is
	 * recorded as ERREUR.TECHNIQUE with its code and then thrown with that code, so items after it
	 * are not processed.
	 */
	private void traiterResult(IResult result) throws Exception {

		if (result != null) {

			for (Object messageItem : result.getMessagesItem()) {

				if (messageItem instanceof ErrorMessageItem) {
					
					ErrorMessageItem messageItems = (ErrorMessageItem) messageItem;
					addMessageItem(new ErrorMessageItem("ERREUR.TECHNIQUE",
							messageItems.getCodeMessage()));
					throw new Exception(messageItems.getCodeMessage());
					
				}
				else
					if (messageItem instanceof InfoMessageItem) {
					addMessageItem((InfoMessageItem) messageItem);
				}
			}

		}

	}


	private void traitementResult(IResult result) {

		List listMessage = result.getMessagesItem();
		Iterator iterate = listMessage.iterator();

		while (iterate.hasNext()){

			Object message = iterate.next();

			if (message instanceof InfoMessageItem){

				InfoMessageItem infoIessageItem = (InfoMessageItem) message;
				this.addMessageItem(new InfoMessageItem(
						infoIessageItem.getCodeMessage(), infoIessageItem
								.getLibelleMessage()));

			}else {

				ErrorMessageItem errorIessageItem = (ErrorMessageItem) message;
				this.addMessageItem(new ErrorMessageItem(
						errorIessageItem.getCodeMessage(), errorIessageItem
								.getLibelleMessage()));
			}
		}
	}
	

	public boolean isTransactionnal() {
		return true;
	}

}
