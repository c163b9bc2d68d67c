/*
 * Searches claim payment means from a SearchMoyenPaiementVO. It builds a positionnement filter
 * with one receipt filter and puts the reference, sort and date bounds into the params map. It
 * then picks an optional payment-type filter and runs the manager query. With context "service",
 * it returns entities with some associations loaded. Otherwise it returns MoyenPaiementVO objects
 * and also sets an IResult holding both the VO list and the flattened receipts. The conversion
 * records a service code that callers read through getCodeService.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SearchMoyenPaiementVO;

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

/**
 * Use Case de recherche des modes de paiements .
 */
public class SearchMoyPaiUC extends FacadeServiceUseCase {

	/**
	 * Converts between value objects and business objects in both directions.
	 */
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

	private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Filled only on the non-"service" path; exposed through getResult.
	 */
	private IResult result = new Result();

	/**
	 * Written by convertToModePaiement for each converted payment.
	 */
	private String codeService;

	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		// The null check guards only these two reads; the later puts still need a non-null map.
		String context = null;
		Object moyPaiVO = null;
		if (params != null) {
			context = (String) params.get("context");
			moyPaiVO = params.get("moyPai");
		}
		// entite must be a SearchMoyenPaiementVO, or the cast throws ClassCastException.
		SearchMoyenPaiementVO searchVO = (SearchMoyenPaiementVO) entite;

		PositionnementVO positionnementVO = convertSerchVoToPositionnementVO(searchVO);
		// A single QuittanceVO holding the receipt and claim file numbers serves as the receipt
		// filter.
		QuittanceVO quittanceVO = new QuittanceVO();
		List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();

		quittanceVO.setNumQuittance(searchVO.getNumeroQuittance());
		quittanceVO.setNumDossier(searchVO.getNumeroDossierSinistre());
		listQuittanceVO.add(quittanceVO);

		positionnementVO.setRefQuittance(listQuittanceVO);

		// Filters reach the manager through the caller's own map, which is changed in place.
		params.put("referenceReglement", searchVO.getReferenceReglement());
		params.put("sort", searchVO.getSort());

		MoyenPaiement moyPaiBO = null;

		// The "moyPai" object is converted first, but a non-empty payment code in the search VO
		// replaces it with a bare MoyenPaiement holding only that code.
		if(moyPaiVO != null ){
			 moyPaiBO = (MoyenPaiement)convertorTools.convertToObjectBO(moyPaiVO);
		}
		
		if (searchVO.getMoyenPaiement() != null && !"".equals(searchVO.getMoyenPaiement())) {
			moyPaiBO = new MoyenPaiement();
			moyPaiBO.setCode(searchVO.getMoyenPaiement());
		}
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

		params.put("dateDebut", searchVO.getDateDebut());
		params.put("dateFin", searchVO.getDateFin());

		List list = manager.getListeMoyPai(positionnementVO, params, moyPaiBO);

		// For each ChequeSinistre element, the list and the collection name
		// "refMouvementChequeSinistre" are passed to HibernateTools, and the element's
		// positionnement is initialized before the entities are returned.
		if ("service".equals(context)) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) instanceof ChequeSinistre) {
					HibernateTools.getInstance().lazyCollection(list, "refMouvementChequeSinistre");
					ChequeSinistre chequeSinistre = (ChequeSinistre) list.get(i);
					Hibernate.initialize(chequeSinistre.getRefPositionnement());
				}
			}
			addResultItem(list);
		}
		// Appel a partir de la reference externe
		else {
			// The list is converted twice, once for the result item and once for the IResult,
			// whose value object is [payment VOs, receipt VOs].
			addResultItem(convertToModePaiement(list));
			List listItems = new ArrayList();
			listItems.add(convertToModePaiement(list));
			listItems.add(convertToQuittanceVO(list));
			result.setValueObject(listItems);
			setResult(result);
		}
	}

	/**
	 * Beneficiary name, identifier and recipient type are copied whether null, empty or set.
	 */
	private PositionnementVO convertSerchVoToPositionnementVO(SearchMoyenPaiementVO searchVO) {

		//NB.  positionnement nom beneficiaire
		PositionnementVO positionnementVO = new PositionnementVO();

		if (searchVO.getNomBenificiaire() != null && !"".equals(searchVO.getNomBenificiaire())) {
		}
		positionnementVO.setNomBeneficiaire(searchVO.getNomBenificiaire());

		if (searchVO.getIdentifiant() != null && !"".equals(searchVO.getIdentifiant())) {
		}
		positionnementVO.setIdentifiant(searchVO.getIdentifiant());

		if (searchVO.getTypeDestinataire() != null && !"".equals(searchVO.getTypeDestinataire())) {
		}
		positionnementVO.setTypeDestinataire(searchVO.getTypeDestinataire());

		return positionnementVO;
	}

	/**
	 * Methode qui convertit une liste d'un ModePaiement des objet VO
	 * 
	 * @param listMoyPai
	 */
	private List<MoyenPaiementVO> convertToModePaiement(List<MoyenPaiement> listMoyPai) {
		// Each entity is converted, then enriched: sort label, reason and state come from the
		// first refSort element only, and the other fields come from the positionnement, which
		// must be non-null.
		List<MoyenPaiementVO> listModePaiement = new ArrayList<MoyenPaiementVO>();
		for (MoyenPaiement moyenPaiement : listMoyPai) {
			// Recuperation du nom du beneficiaire de paiement
			Positionnement positionnement = moyenPaiement.getRefPositionnement();

			Object modePaiementVO = convertorTools.convertToObjectVO(moyenPaiement);

			List<Sort> listSort = moyenPaiement.getRefSort();
			if (listSort != null && !listSort.isEmpty()) {
				((MoyenPaiementVO) modePaiementVO).setSort(listSort.get(0).getLblSort());
				((MoyenPaiementVO) modePaiementVO).setMotif(listSort.get(0).getLblMotif());
				((MoyenPaiementVO) modePaiementVO).setCodeSort(listSort.get(0).getEtat());

				// The sort date is formatted as day/month/year only when present.
				if (listSort.get(0).getDatSort() != null) {
					((MoyenPaiementVO) modePaiementVO).setDateSort(new SimpleDateFormat("dd/MM/yyyy").format((listSort.get(0)).getDatSort()));
				}
			}

			// NB. Impoertant car comme cest l'element siganlitique il consomme enormement de ressource dans l'application graphique ou il est utiliser dans la recherche
			((MoyenPaiementVO) modePaiementVO).setLibelle(((MoyenPaiementVO) modePaiementVO).toString());

			((MoyenPaiementVO) modePaiementVO).setNumClient(String.valueOf(positionnement.getCodeDestinataire()));
			((MoyenPaiementVO) modePaiementVO).setTypeDestinataire(positionnement.getTypeDestinataire().toString());
			((MoyenPaiementVO) modePaiementVO).setIdentifiant(String.valueOf(moyenPaiement.getIdentifiant()));
			((MoyenPaiementVO) modePaiementVO).setNomBeneficiairePaiement(positionnement.getNomBeneficiaire());
			((MoyenPaiementVO) modePaiementVO).setModeReglement(moyenPaiement.getModReglement());
			((MoyenPaiementVO) modePaiementVO).setDevise(positionnement.getCodDevise());
			((MoyenPaiementVO) modePaiementVO).setIdPositionnement(String.valueOf(positionnement.getIdentifiant()));

			// After the loop codeService holds the last element's service code; an empty list
			// leaves the earlier value.
			listModePaiement.add((MoyenPaiementVO) modePaiementVO);

			// code service du positionnement, utilise pour la reference externe
			codeService = positionnement.getCodeService();
		}
		return listModePaiement;
	}

	/**
	 * Methode qui extrait les quittances d'une liste de ModePaiement en objets VO
	 * 
	 * @param listMoyPai
	 */
	private List<QuittanceVO> convertToQuittanceVO(List<MoyenPaiement> listMoyPai) {

		// Flattens every receipt of each payment's positionnement in list order, without removing
		// duplicates.
		List<QuittanceVO> listQuittanceVO = new ArrayList<QuittanceVO>();

		for (MoyenPaiement moyenPaiement : listMoyPai) {

			Positionnement positionnement = moyenPaiement.getRefPositionnement();

			List<Quittance> listQuittance = positionnement.getRefQuittance();

			for (Quittance quittance : listQuittance) {

				listQuittanceVO.add(new QuittanceVO(quittance.getNumQuittance(), quittance.getNumContrat(), quittance.getNumDossier()));
			}

		}

		return listQuittanceVO;
	}

	/**
	 * Parses day/month/year text with the shared format; null input or unparsable text gives null
	 * instead of an exception.
	 */
	private Date toDate(String dateSt) {
		if (dateSt == null)
			return null;

		try {
			return dateFormat.parse(dateSt);
		} catch (Exception e) {
			return null;
		}
	}

	public boolean isTransactionnal() {
		return false;
	}

	public IResult getResult() {
		return result;
	}

	public void setResult(IResult result) {
		this.result = result;
	}

	/**
	 * Null until a non-"service" search converts at least one payment.
	 */
	public String getCodeService() {
		return codeService;
	}

}
