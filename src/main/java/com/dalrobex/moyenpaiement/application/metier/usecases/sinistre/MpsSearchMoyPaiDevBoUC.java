/*
 * Looks up payment means for a PositionnementVO and returns them converted to MoyenPaiementVO.
 * doExecuter clears the beneficiary name and recipient type on the input VO, runs the unpaged
 * manager search, stores one converted list on the VO, and publishes a second converted list
 * followed by the VO itself. convertToQuittanceVO and toDate are helpers for receipt conversion
 * and dd/MM/yyyy parsing.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MpsSearchMoyPaiDevBoUC extends FacadeServiceUseCase {

	/**
	 * Fetched from ServicesFactory when the use case is built. It performs the entity-to-VO copy
	 * in convertToModePaiement.
	 */
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

	/**
	 * A separate SimpleDateFormat is kept per instance. It uses the default lenient parsing, so
	 * out-of-range day or month values roll over instead of failing.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	/**
	 * Reachable only through getResult and setResult. doExecuter publishes its output through
	 * addResultItem.
	 */
	private IResult result = new Result();
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		
		PositionnementVO positionnementVO = (PositionnementVO) entite;
		// Stays null, so the search receives no payment-means criteria object.
		MoyenPaiement moyPaiBO = null;

		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		// These two criteria are cleared on the caller's VO before the search, and they stay
		// cleared afterwards.
		positionnementVO.setNomBeneficiaire(null);
		positionnementVO.setTypeDestinataire(null);
		
		//.lancer la recherche
		List list = manager.getListeMoyPai(positionnementVO, params, moyPaiBO);
		// convertToModePaiement runs twice. The list stored on the VO and the list published as
		// the first result item are separate list instances.
		positionnementVO.setRefMoyenPaiement(convertToModePaiement(list));
		addResultItem(convertToModePaiement(list));
		addResultItem(positionnementVO);

	}

	/**
	 * Each entity is copied by ConvertorTools, then enriched from its first Sort and its
	 * Positionnement. The libelle is taken from the VO's toString before the later setters run, so
	 * it reflects only the converted and Sort fields. Every entity needs a non-null Positionnement
	 * with a non-null recipient type. An empty input gives an empty list.
	 */
	public List<MoyenPaiementVO> convertToModePaiement(List<MoyenPaiement> listMoyPai){

		Map<Long,Long> idPositionnement = new HashMap<Long,Long>();
		Positionnement positionnement = null;
		Object modePaiementVO = null;
		List<MoyenPaiementVO> listModePaiement = new ArrayList<MoyenPaiementVO>();
		for (MoyenPaiement moyenPaiement : listMoyPai) {
				positionnement = moyenPaiement.getRefPositionnement();
				idPositionnement.put(positionnement.getIdentifiant(),positionnement.getIdentifiant());
				modePaiementVO = convertorTools.convertToObjectVO(moyenPaiement);
				List<Sort> listSort = moyenPaiement.getRefSort();
				// Only the first Sort is read. With no Sort, the converter's sort, motif and code
				// values are left as they are.
				if( listSort!=null && !listSort.isEmpty()) {
					((MoyenPaiementVO) modePaiementVO).setSort(listSort.get(0).getLblSort());
					((MoyenPaiementVO) modePaiementVO).setMotif(listSort.get(0).getLblMotif());
					((MoyenPaiementVO) modePaiementVO).setCodeSort(listSort.get(0).getEtat()); 
				}
				
				((MoyenPaiementVO) modePaiementVO).setLibelle(((MoyenPaiementVO) modePaiementVO).toString());
				((MoyenPaiementVO) modePaiementVO).setNumClient(String.valueOf(positionnement.getCodeDestinataire()));
				((MoyenPaiementVO) modePaiementVO).setTypeDestinataire(positionnement.getTypeDestinataire().toString());
				((MoyenPaiementVO) modePaiementVO).setIdentifiant(String.valueOf(moyenPaiement.getIdentifiant()));
				((MoyenPaiementVO) modePaiementVO).setNomBeneficiairePaiement(moyenPaiement.getNomBeneficiairePaiement());
				((MoyenPaiementVO) modePaiementVO).setModeReglement(moyenPaiement.getModReglement());
				((MoyenPaiementVO) modePaiementVO).setDevise(positionnement.getCodDevise());
				((MoyenPaiementVO) modePaiementVO).setIdPositionnement(String.valueOf(positionnement.getIdentifiant()));
				listModePaiement.add((MoyenPaiementVO) modePaiementVO);
			}
		
		return listModePaiement;
	}


	/**
	 * A null nature maps to null. A value equal to REGLEMENT's string maps to REGLEMENT. Any other
	 * non-null string, including different casing, maps to RECUPERATION.
	 */
	public List<QuittanceVO> convertToQuittanceVO(List<Quittance> listQuittance){
		  List<QuittanceVO>  listQuittanceVO = new ArrayList<QuittanceVO>();
		  for (Quittance quittance : listQuittance) {
			  QuittanceVO quittanceVO = new QuittanceVO(quittance.getNumQuittance(),quittance.getNumContrat(),quittance.getNumDossier());
			INatureQuittance.NatureQuittance typeQuittance =null ;  
			  
			  typeQuittance = (quittance.getNatureQuittance()==null)?null:
			  	(INatureQuittance.NatureQuittance.REGLEMENT.toString().equals(quittance.getNatureQuittance()))?INatureQuittance.NatureQuittance.REGLEMENT:INatureQuittance.NatureQuittance.RECUPERATION;
			  quittanceVO.setNatureQuittance(typeQuittance);
			  listQuittanceVO.add(quittanceVO);
		  }
		return listQuittanceVO;
		
	}

	/**
	 * Returns null both for null input and for text the dd/MM/yyyy format cannot parse, because
	 * the parse exception is swallowed.
	 */
	private Date toDate (String dateSt){
		if(dateSt == null){
			return null;
		}
		try {
				return this.dateFormat.parse(dateSt);

		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}
	
	public IResult getResult() {
		return result;
	}

	public void setResult(IResult result) {
		this.result = result;
	}
}
