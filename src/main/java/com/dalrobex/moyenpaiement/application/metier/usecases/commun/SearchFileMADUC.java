/*
 * Looks up bank files of the type given in "clazzFileBanque" and returns each one as a
 * SearchMadFile carrying its detail lines. doExecuter first replaces the dd/MM/yyyy strings under
 * "dateGenerationDebut" and "dateGenerationFin" with Date values in params. It then uses
 * "statutLigne" to choose between the positive and negative manager lookups. For each file found,
 * it fetches rows with the matching variant and fills the result through the two private
 * converters. The single result item is the built list, or null when nothing is found or
 * statutLigne selects no lookup.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DetailLignes;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MadFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.SearchMadFile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class SearchFileMADUC extends FacadeServiceUseCase {
	/**
	 * Every execution on this instance shares this format. SimpleDateFormat is lenient by default,
	 * so an out-of-range day rolls over into the next month instead of failing.
	 */
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		boolean madPostif = false;
		// The raw strings are read before their keys are overwritten. params is changed in place,
		// so the manager receives Date objects under the same keys.
		String dateGenerationDebutSt = (String) params.get("dateGenerationDebut");
		String dateGenerationFinSt = (String) params.get("dateGenerationFin");
		if (dateGenerationDebutSt != null) {
			// An unparsable string is stored as null rather than aborting the search. A missing
			// key stays absent.
			try {
				params.put("dateGenerationDebut", dateFormat.parse(dateGenerationDebutSt));
			} catch (Exception e) {
				params.put("dateGenerationDebut", null);
			}
		}
		if (dateGenerationFinSt != null) {
			try {
				params.put("dateGenerationFin", dateFormat.parse(dateGenerationFinSt));
			} catch (Exception e) {
				params.put("dateGenerationFin", null);
			}
		}
		// The class is instantiated only to pass a FileBanque to the manager. It needs an
		// accessible no-arg constructor, and it must be a FileBanque subtype or the cast below
		// fails.
		Class clazzFileBanque = (Class) params.get("clazzFileBanque");
		if (clazzFileBanque == null) {
			throw new Exception("Le type du fichier, param\ufffdtre 'clazzFileBanque' de type Class, est obligatoire");
		}

		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		List<MadFile> listSimt = null;
		List<SearchMadFile> listMADResultat = null;
		List<Object[]> listObject = null;
		String statutLigne = (String) params.get("statutLigne");
		// Only the exact values "ENVOYER" and "REJETER" start a search. Any other value leaves
		// listSimt null and yields a null result.
		if (statutLigne != null && !statutLigne.equals("")) {
			if (statutLigne.equals("ENVOYER")) {
				/*
				 * rechercher la liste des ficheirs simt positifs selon les params saisis
				 */
				listSimt = manager.getListMadFile(params, (FileBanque) clazzFileBanque.newInstance());
				// Remembers which lookup ran, so the detail rows below come from the query that
				// matches the files.
				madPostif = true;
			} else if (statutLigne.equals("REJETER")) {
				/*
				 * rechercher la liste des ficheirs simt negatifs selon les params saisis
				 */
				listSimt = manager.getListMadFileNegatif(params, (FileBanque) clazzFileBanque.newInstance());
				madPostif = false;
			}
		}

		// A null or empty file list keeps listMADResultat null.
		if (listSimt == null || listSimt.size() == 0) {
		} else {
			listMADResultat = new ArrayList<>();
			for (MadFile curSimt : listSimt) {
				// This instance is replaced on the next line by the converter's own new object.
				SearchMadFile fileMad = new SearchMadFile();
				/*
				 * Tranformation de l'objet curSimt en objet SearchMadFile
				 */
				fileMad = convertMadFileToObjetSearchMadFile(curSimt);
				if (madPostif) {
					listObject = manager.getInfosMoypaiMAD(curSimt);
				} else {
					listObject = manager.getInfosMoypaiMADNegatifs(curSimt);
				}

				// convertObjetsMad fills the same SearchMadFile in place and returns it.
				fileMad = convertObjetsMad(listObject, fileMad);

				listMADResultat.add(fileMad);
			}

		}
		/*
		 * Si on n'a pas trouvé des fichiers mad, le résultat retourné sera null
		 */
		addResultItem(listMADResultat);
	}

	/**
	 * Copies the file's header fields (amounts, counts, dates, name, status, rejected totals) into
	 * a fresh SearchMadFile. The detail lines are added later by convertObjetsMad.
	 */
	private SearchMadFile convertMadFileToObjetSearchMadFile(MadFile curSimt) {

		SearchMadFile curFileMad = new SearchMadFile();
		/*
		 * Ajout de l'ensemble des éléments du fichier mad
		 */
		curFileMad.setMontantTotalFichier(curSimt.getMontantTotalFichier());
		curFileMad.setDateGeneration(curSimt.getDateGeneration());
		curFileMad.setDateReglement(curSimt.getDateReglement());
		curFileMad.setDateRejet(curSimt.getDateReglement());
		curFileMad.setIdentifiant(curSimt.getIdentifiant());
		curFileMad.setNombreLigne(curSimt.getNombreLigne());
		curFileMad.setNomFichier(curSimt.getNomFichier());
		curFileMad.setPrefixeName(curSimt.getPrefixeName());
		curFileMad.setStatut(curSimt.getStatut());
		curFileMad.setSommeLignesRejetes(curSimt.getSommeLignesRejetes());
		curFileMad.setNombreLignesRejetes(curSimt.getNombreLignesRejetes());

		return curFileMad;

	}

	/**
	 * Each row is positional: 0 service code, 1 quittance number, 2 amount, 3 beneficiary, 4
	 * request number, 5 quittance type, 6 payment reference, 7 optional sub-type. A row therefore
	 * needs at least eight elements. The amount goes through String.valueOf then Double.valueOf,
	 * so any numeric type works: a BigDecimal 150.25 becomes 150.25. A null amount gives the text
	 * "null", which throws NumberFormatException.
	 */
	private SearchMadFile convertObjetsMad(List<Object[]> listObj, SearchMadFile fileMad) {
		List<DetailLignes> listDetail = null;
		// With no rows, refLigneMAD is never set and keeps whatever the new SearchMadFile holds.
		if (listObj == null || listObj.size() == 0) {
			/*
			 * On ne fait rien
			 */
		} else {
			listDetail = new ArrayList<>();
			for (Object[] objects : listObj) {
				DetailLignes detailLigne = new DetailLignes();
				detailLigne.setCodeServiceOrdonnateur((String) objects[0]);
				detailLigne.setNumDemande((String) objects[4]);
				detailLigne.setNumQuittance((String) objects[1]);
				detailLigne.setMontant(Double.valueOf(String.valueOf(objects[2])));
				detailLigne.setNomBeneficiaire((String) objects[3]);
				detailLigne.setTypeQuittance((String) objects[5]);
				detailLigne.setRefReglement((String) objects[6]);
				// When the sub-type is null, the setter is skipped and DetailLignes keeps its
				// default.
				if (objects[7] != null) {
					detailLigne.setCodeSousTypeQtc((String) objects[7]);
				}
				listDetail.add(detailLigne);
			}
			fileMad.setRefLigneMAD(listDetail);
		}
		return fileMad;
	}

	/**
	 * Tells the framework that this use case needs no transaction; it only reads.
	 */
	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
