/*
 * Searches the payment means (MoyenPaiement) of a positioning and returns them either as
 * persistent entities or as value objects. doExecuter can turn the "moyPai" value object into a
 * MoyenPaiement filter. It parses "dateDebut" and "dateFin" into Dates inside params, then asks
 * the manager for the list. With context "service", it initialises lazy associations and returns
 * the entities themselves. Otherwise it adds the MoyenPaiementVO list as a result item. It also
 * stores a two-element list (payment value objects, then quittance value objects) in the result
 * field, which getResult exposes. The same conversion sets codeService as a side effect.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistreBGD;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.Hibernate;

public class SearchMoyPaiUC extends FacadeServiceUseCase {
	/**
	 * The converter is fetched once per instance and shared by the filter conversion and the
	 * value-object conversion.
	 */
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

	private DateFormat		dateFormat	= new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Holds the two-list payload built in the non-service branch; setResult replaces it.
	 */
	private IResult			result		= new Result();

	/**
	 * Holds the service code of the last positioning converted. It stays null until a non-service
	 * execution converts at least one payment.
	 */
	private String			codeService;

	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(final IValueObject entite, final HashMap params) throws Exception {
		String context = null;
		Object moyPaiVO = null;
		if (params != null) {
			context = (String) params.get("context");
			moyPaiVO = params.get("moyPai");
		}
		// The unchecked cast throws ClassCastException if entite is not a PositionnementVO; a null
		// entite passes through to the manager.
		final PositionnementVO positionnementVO = (PositionnementVO) entite;
		// conversion vers MoyenPaiement
		MoyenPaiement moyPaiBO = null;
		// Si le moyen de paiement est present
		if (moyPaiVO != null) {
			moyPaiBO = (MoyenPaiement) this.convertorTools.convertToObjectBO(moyPaiVO);
		}
		final MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		if (params != null) {
			// toDate returns null for a missing or unparsable string. After this step both keys
			// therefore exist and hold either a Date or null.
			params.put("dateDebut", toDate((String) params.get("dateDebut")));
			params.put("dateFin", toDate((String) params.get("dateFin")));
		}
		final List<MoyenPaiement> list = manager.getListeMoyPai(positionnementVO, params, moyPaiBO);
		// Comparing on the literal tolerates a null context, which falls into the value-object
		// branch.
		if ("service".equals(context)) {
			for (final MoyenPaiement moyenPaiement : list) {
				if (moyenPaiement instanceof ChequeSinistre) {
					// HibernateTools receives the whole list and the association name, not the
					// single element, each time a cheque instance is met.
					HibernateTools.getInstance().lazyCollection(list, "refMouvementChequeSinistre");
				}
				if (moyenPaiement instanceof ChequeSinistreBGD) {
					HibernateTools.getInstance().lazyCollection(list, "refMouvementChequeSinistre");
				}
				if (moyenPaiement.getRefPositionnement() != null) {
					// Forces the positioning proxy to load, so it can be read once the session is
					// gone.
					Hibernate.initialize(moyenPaiement.getRefPositionnement());
				}
			}
			addResultItem(list);
		}
		else {
			// convertToModePaiement runs here and again below. Each call builds new value objects
			// and sets codeService again.
			addResultItem(convertToModePaiement(list));
			final List listItems = new ArrayList<>();
			listItems.add(convertToModePaiement(list));
			listItems.add(convertToQuittanceVO(list));
			// The value object is [List of MoyenPaiementVO, List of QuittanceVO], in that order.
			this.result.setValueObject(listItems);
			this.setResult(this.result);
		}
	}

	/**
	 * Converts each payment through ConvertorTools, then overlays fields taken from its
	 * positioning and from the first Sort entry only. Every payment must have a positioning with a
	 * non-null destination type, or a NullPointerException is thrown.
	 */
	private List<MoyenPaiementVO> convertToModePaiement(final List<MoyenPaiement> listMoyPai) {
		final List<MoyenPaiementVO> listModePaiement = new ArrayList<>();
		for (final MoyenPaiement moyenPaiement : listMoyPai) {
			final Positionnement positionnement = moyenPaiement.getRefPositionnement();
			MoyenPaiementVO modePaiementVO = (MoyenPaiementVO) this.convertorTools.convertToObjectVO(moyenPaiement);
			final List<Sort> listSort = moyenPaiement.getRefSort();
			if (listSort != null && !listSort.isEmpty()) {
				modePaiementVO.setSort(listSort.get(0).getLblSort());
				modePaiementVO.setMotif(listSort.get(0).getLblMotif());
				modePaiementVO.setCodeSort(listSort.get(0).getEtat());
			}
			modePaiementVO.setLibelle(modePaiementVO.toString());
			modePaiementVO.setNumClient(String.valueOf(positionnement.getCodeDestinataire()));
			modePaiementVO.setTypeDestinataire(positionnement.getTypeDestinataire().toString());
			modePaiementVO.setIdentifiant(String.valueOf(moyenPaiement.getIdentifiant()));
			modePaiementVO.setNomBeneficiairePaiement(positionnement.getNomBeneficiaire());
			modePaiementVO.setModeReglement(moyenPaiement.getModReglement());
			modePaiementVO.setDevise(positionnement.getCodDevise());
			modePaiementVO.setIdPositionnement(String.valueOf(positionnement.getIdentifiant()));
			listModePaiement.add(modePaiementVO);
			// The field is overwritten on each pass, so the last payment's positioning wins. An
			// empty list leaves the previous value.
			this.codeService = positionnement.getCodeService();
		}
		return listModePaiement;
	}

	/**
	 * Flattens the quittances of each payment's positioning in list order. Two payments sharing a
	 * positioning contribute its quittances twice.
	 */
	private List<QuittanceVO> convertToQuittanceVO(final List<MoyenPaiement> listMoyPai) {
		final List<QuittanceVO> listQuittanceVO = new ArrayList<>();
		for (final MoyenPaiement moyenPaiement : listMoyPai) {
			final Positionnement positionnement = moyenPaiement.getRefPositionnement();
			final List<Quittance> listQuittance = positionnement.getRefQuittance();
			for (final Quittance quittance : listQuittance) {
				listQuittanceVO.add(new QuittanceVO(quittance.getNumQuittance(), quittance.getNumContrat(), quittance.getNumDossier()));
			}
		}
		return listQuittanceVO;
	}

	/**
	 * Returns null for a null input, and also for any string that does not parse as dd/MM/yyyy.
	 */
	private Date toDate(final String dateSt) {
		if (dateSt == null) {
			return null;
		}

		try {
			return this.dateFormat.parse(dateSt);
		}
		catch (final Exception e) {}
		return null;
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

	/**
	 * Returns the two-list payload after a non-service execution, or an empty Result otherwise.
	 */
	public IResult getResult() {
		return this.result;
	}

	public void setResult(final IResult result) {
		this.result = result;
	}

	/**
	 * @return the codeService
	 */
	public String getCodeService() {
		return this.codeService;
	}

}
