/*
 * Runs a paged search of payment means for a PositionnementVO. doExecuter checks that params,
 * firstResult and maxResult are present. It converts an optional "moyPai" VO to an entity and
 * rewrites the dateDebut and dateFin strings in params as Dates. It then calls either the MAD
 * query (ihmSearchMad equal to "true") or the standard paged query. It publishes two result items
 * in order: the converted list, then the total count. MAD rows are Object[] arrays and need their
 * own converter.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MiseAdispositionSinistre;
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

public class MpsSearchMoyPaiUC extends FacadeServiceUseCase {

	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

	private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	/**
	 * Reachable only through getResult and setResult. doExecuter publishes through addResultItem.
	 */
	private IResult result = new Result();
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		
		// Checked before any lookup, because every later step reads from params.
		if(params == null){
			throw new Exception("Le variable params est obligatoire !!");
		}
		
		// Each of these entries must be an Integer when present, or the cast throws a
		// ClassCastException.
		Integer firstResult = (Integer) params.get("firstResult");
		Integer maxResult = (Integer) params.get("maxResult");
		Integer numberOfObjects = (Integer) params.get("numberOfObjects");
		String ihmSearchMad =  (String) params.get("ihmSearchMad");
		
		if( firstResult == null || maxResult == null){
			throw new Exception("Les variable 'firstResult' et 'maxResult' sont obligatoire pour la recherche !!");
		}
		
		// Optional. When absent, the manager receives a null criteria object.
		Object moyPaiVO  = params.get("moyPai");
		
		PositionnementVO positionnementVO = (PositionnementVO) entite;
		
		MoyenPaiement moyPaiBO = null;
		List list =null;
		//lancer la recherche
		
		if(moyPaiVO!=null)
			moyPaiBO =(MoyenPaiement) convertorTools.convertToObjectBO(moyPaiVO);
		
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		// Overwrites the caller's map in place. Each value must be a String or absent: an absent
		// or unparsable string becomes null, and a value that is already a Date fails the String
		// cast.
		params.put("dateDebut",toDate((String) params.get("dateDebut")));
		params.put("dateFin",toDate((String) params.get("dateFin")));
			
			// Only the exact string "true" selects the MAD query. "TRUE" or any other value runs
			// the standard paged search.
			if (ihmSearchMad!= null && !ihmSearchMad.equals("") && ihmSearchMad.equals("true") ){
				list  = manager.getListeMoyPaiResMad(positionnementVO, params, moyPaiBO,firstResult,maxResult);
			}
			else{
				 list= manager.getListeMoyPai(positionnementVO, params, moyPaiBO,firstResult, maxResult);
			}
			
			//retrouver le nombre total des moyens de paiement trouve pour le critere de recherche
			if(list!= null && !list.isEmpty()){
				// A count passed by the caller is reused as is, so paging through later results
				// avoids a second query.
				if(numberOfObjects==null){
					
						if (ihmSearchMad!= null && !ihmSearchMad.equals("") && ihmSearchMad.equals("true") ){
							// The MAD query is not paged: the list holds every match, so its
							// size is the total.
							numberOfObjects=list.size();
						}
						else{
							
							// The count comes from the unpaged overload run with the same
							// criteria. For example, firstResult 20 and maxResult 10 return 10
							// rows, while this query might return 57, giving a count of 57.
							numberOfObjects = manager.getListeMoyPai(positionnementVO, params, moyPaiBO).size();
						}
				}
			}else{
				// A null or empty page forces the count to 0, even if the caller passed a count.
				numberOfObjects = 0;
			}
			
			// The same "true" test chooses the MAD converter, which expects Object[] rows. The
			// standard converter expects MoyenPaiement entities.
			if(list !=null && ihmSearchMad!= null && !ihmSearchMad.equals("") && ihmSearchMad.equals("true") )
				addResultItem(convertToModePaiementMad(list));
			else
				addResultItem(convertToModePaiement(list));
			
			// Published second, after the list, so callers read the items in that order.
			addResultItem(numberOfObjects);
	}
	
	

	/**
	 * Copies each entity with ConvertorTools, then fills the VO from its first Sort and its
	 * Positionnement. The libelle is set from toString before the later setters run. Each entity
	 * needs a Positionnement with a non-null recipient type.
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
	 * Each row is an Object[]. Index 0 is a MoyenPaiement that is also cast to
	 * MiseAdispositionSinistre, 1 is a Positionnement, 2 is the motif, 3 is the sort code and 4 is
	 * the operation date. The client number joins the company establishment, locality, account
	 * number and RIB key with no separator. The dates go through String.valueOf, so a null date
	 * becomes the text "null".
	 */
	public List<MoyenPaiementVO> convertToModePaiementMad(List listMoyPai){

		Map<Long,Long> idPositionnement = new HashMap<Long,Long>();
		Object[] objects = null;
		Object modePaiementVO = null;
		List<MoyenPaiementVO> listModePaiement = new ArrayList<MoyenPaiementVO>();
		for (int i=0; i < listMoyPai.size(); i++) {
				objects = (Object[]) listMoyPai.get(i);
				Positionnement positionnement=null;
				// The VO's positionnement id and currency come from the payment's own
				// Positionnement. Only the code is taken from the row's Positionnement at index 1.
				positionnement = ((MoyenPaiement)objects[0]).getRefPositionnement();
				idPositionnement.put(positionnement.getIdentifiant(),positionnement.getIdentifiant());
				modePaiementVO = convertorTools.convertToObjectVO(((MoyenPaiement)objects[0]));
				List<Sort> listSort = ((MoyenPaiement)objects[0]).getRefSort();
				// The first Sort sets the sort label, motif, code and date. Motif and code are
				// then overwritten by row columns 2 and 3, so only the label and date survive from
				// the Sort.
				if( listSort!=null && !listSort.isEmpty()) {
					((MoyenPaiementVO) modePaiementVO).setSort(listSort.get(0).getLblSort());
					((MoyenPaiementVO) modePaiementVO).setMotif(listSort.get(0).getLblMotif());
					((MoyenPaiementVO) modePaiementVO).setCodeSort(listSort.get(0).getEtat()); 
					((MoyenPaiementVO) modePaiementVO).setDateSort(String.valueOf(listSort.get(0).getDatSort())); 
				}
				
				
				((MoyenPaiementVO) modePaiementVO).setLibelle(((MoyenPaiementVO) modePaiementVO).toString());
				((MoyenPaiementVO) modePaiementVO).setTypeDestinataire(positionnement.getTypeDestinataire().toString());
				((MoyenPaiementVO) modePaiementVO).setIdentifiant(String.valueOf(((MoyenPaiement)objects[0]).getIdentifiant()));
				((MoyenPaiementVO) modePaiementVO).setNomBeneficiairePaiement(((MoyenPaiement)objects[0]).getNomBeneficiairePaiement());
				((MoyenPaiementVO) modePaiementVO).setModeReglement(((MoyenPaiement)objects[0]).getModReglement());
				((MoyenPaiementVO) modePaiementVO).setDevise(positionnement.getCodDevise());
				((MoyenPaiementVO) modePaiementVO).setIdPositionnement(String.valueOf(positionnement.getIdentifiant()));
				((MoyenPaiementVO) modePaiementVO).setCode(((Positionnement)objects[1]).getCodeService());
				((MoyenPaiementVO) modePaiementVO).setMotif((String) objects[2]);
				((MoyenPaiementVO) modePaiementVO).setNumClient(((MiseAdispositionSinistre)objects[0]).getCodEtabliCompagnie()+((MiseAdispositionSinistre)objects[0]).getCodLocaliteCompagnie()+((MiseAdispositionSinistre)objects[0]).getNumCompteCompagnie()+((MiseAdispositionSinistre)objects[0]).getCleRibCompagnie());
				((MoyenPaiementVO) modePaiementVO).setCodeSort((String) objects[3]);
				((MoyenPaiementVO) modePaiementVO).setDatOperation(String.valueOf((Date) objects[4]));
				listModePaiement.add((MoyenPaiementVO) modePaiementVO);
			}
		
		return listModePaiement;
	}
	
	

	/**
	 * A null nature gives null. The exact REGLEMENT string gives REGLEMENT. Any other non-null
	 * value gives RECUPERATION.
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
	 * Returns null for null or unparsable input. doExecuter writes that null back into params for
	 * dateDebut or dateFin.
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
