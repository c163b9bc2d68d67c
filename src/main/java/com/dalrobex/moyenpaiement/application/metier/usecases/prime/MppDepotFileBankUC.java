/*
 * Reads bank-file deposit settings (MppDepotFileBancaire) by category through MppManager, choosing
 * the work by the "action" parameter. getDefaultDepot returns the single stored deposit for one
 * category. getListDepot takes a caller-supplied list and, for each entry, copies the receive and
 * send paths from the matching stored deposit onto it in place. Missing required input throws.
 * Problems with individual lookups are gathered in listException and emitted as info messages just
 * before the result item is added. An action matching neither constant adds nothing.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppDepotFileBankUC  extends FacadeServiceUseCase {
	
	/**
	 * Holds the same text as CATEGORIE; doExecuter reads the literal key "action" rather than this
	 * constant.
	 */
	public static final String ACTION = "categorie";
	public static final String LIST_DEPOT_FILE_BANCAIRE = "listDepotFileBancaire";
	public static final String CATEGORIE = "categorie";
	public static final String GET_LIST_DEPOT = "getListDepot";
	public static final String GET_DEFAULT_DEPOT = "getDefaultDepot";
	
	/**
	 * Non-fatal problems found during processing; every entry held here is emitted as an info
	 * message by both lookup methods.
	 */
	List<Exception> listException = new ArrayList<Exception>();
	/**
	 * Resolved once when the use case is instantiated and shared by both lookup methods.
	 */
	MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
	
	
	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		// Comparisons call equals on the constants, so a null action falls through both branches
		// without error.
		String action = (String) params.get("action");
		
		if (GET_DEFAULT_DEPOT.equals(action)) {
			getDefaultDepot(entite, params);
		} else if (GET_LIST_DEPOT.equals(action)) {
			getListDepot(entite, params);
		}
	}
	

	protected void getDefaultDepot(IValueObject entite, HashMap params) throws Exception {
		String categorie = (String) params.get(CATEGORIE);
		// A null or empty category is fatal and throws before any lookup.
		if (categorie==null || categorie.length()==0) {
			throw new Exception("Impossible de r\ufffdcup\ufffdrer les dep\ufffdts; le parem\ufffdtre d'entr\ufffd '"+CATEGORIE+"' est null");
		}
		
		List<MppDepotFileBancaire> listDepotFileBanqueDB = 
				manager.getDepotFileBancaire(categorie);
		
		// No row found: a message is recorded, and depotFileBancaire stays null below.
		if (listDepotFileBanqueDB==null || listDepotFileBanqueDB.isEmpty()) {
			listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; aucun r\ufffdsultat trouv\ufffd pour la cat\ufffdgorie=["+categorie+"]"));
		}
		
		// With, say, two rows for the category, a message is recorded and no row is chosen,
		// because only a size of exactly one is accepted below.
		if (listDepotFileBanqueDB!=null && listDepotFileBanqueDB.size()>1) {
			listException.add(new Exception("Veuillez v\ufffdrifier vos donn\ufffdes, plusieurs r\ufffdsultats trouv\ufffd pour la cat\ufffdgorie=["+categorie+"]"));
		}
		
		MppDepotFileBancaire depotFileBancaire = null;
		if (listDepotFileBanqueDB!=null && listDepotFileBanqueDB.size()==1) {
			depotFileBancaire = listDepotFileBanqueDB.get(0);
		}
		
		for (Exception exception : listException) {
			addMessageItem(new InfoMessageItem(exception.getMessage()));
		}
		
		// Added even when null, so the caller always gets one result item.
		addResultItem(depotFileBancaire);
	}
	
	
	protected void getListDepot(IValueObject entite, HashMap params) throws Exception {
		
		// The entries of this list are updated in place and the same list is returned as the
		// result.
		List<MppDepotFileBancaire> listDepotFileBancaire = (List<MppDepotFileBancaire>) params.get(LIST_DEPOT_FILE_BANCAIRE);
		if (listDepotFileBancaire==null || listDepotFileBancaire.isEmpty()) {
			throw new Exception("Impossible de r\ufffdcup\ufffdrer les dep\ufffdts; le parem\ufffdtre d'entr\ufffd '"+LIST_DEPOT_FILE_BANCAIRE+"' est null");
		}
		
		for (MppDepotFileBancaire depotFileBancaire : listDepotFileBancaire) {
			// Null entries and entries without a category are skipped with a message but stay in
			// the returned list unchanged.
			if (depotFileBancaire==null) {
				listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; le parem\ufffdtre d'entr\ufffd '"+LIST_DEPOT_FILE_BANCAIRE+".depotFileBancaire' est null"));
				continue;
			}
			
			if (depotFileBancaire.getCategorie() == null) {
				listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; la cat\ufffdgorie est null"));
				continue;
			}
			
			List<MppDepotFileBancaire> listDepotFileBanqueDB = 
					manager.getDepotFileBancaire(depotFileBancaire.getCategorie());
			
			if (listDepotFileBanqueDB==null || listDepotFileBanqueDB.isEmpty()) {
				listException.add(new Exception("Impossible de r\ufffdcup\ufffdrer le dep\ufffdt; aucun r\ufffdsultat trouv\ufffd pour la cat\ufffdgorie=["+depotFileBancaire.getCategorie()+"]"));
				continue;
			}
			
			// If no stored deposit matches, the entry keeps its own paths and no message is
			// recorded.
			MppDepotFileBancaire curDepotFileBancaire = getDepotFileBanque(listDepotFileBanqueDB, depotFileBancaire);
			
			if (curDepotFileBancaire != null) {
				depotFileBancaire.setPathRecev(curDepotFileBancaire.getPathRecev());
				depotFileBancaire.setPathSend(curDepotFileBancaire.getPathSend());
			}
		}
		
		for (Exception exception : listException) {
			addMessageItem(new InfoMessageItem(exception.getMessage()));
		}
		
		// Returns the caller's list with paths filled where a match was found.
		addResultItem(listDepotFileBancaire);
	}
	
	
	public boolean isTransactionnal() {
		return true;
	}
	
	
	/**
	 * Returns the first stored deposit whose toString equals that of the given deposit, or null
	 * when none does. Matching therefore depends entirely on how MppDepotFileBancaire builds its
	 * string.
	 */
	private MppDepotFileBancaire getDepotFileBanque(List<MppDepotFileBancaire> listDepotFileBanqueDB, MppDepotFileBancaire depotFileBancaire) throws Exception {
		MppDepotFileBancaire defaultDepotFileBancaire = null;
		for (MppDepotFileBancaire depotFileBancaireDB : listDepotFileBanqueDB) {
			if ( depotFileBancaireDB.toString().equals(depotFileBancaire.toString()) ) {
				return depotFileBancaireDB;
			}
		}
		return defaultDepotFileBancaire;
	}

}
