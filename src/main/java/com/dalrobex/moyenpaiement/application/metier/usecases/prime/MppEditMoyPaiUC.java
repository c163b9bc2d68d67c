/*
 * Loads one payment means by the numeric id in "identifiant" and builds view objects for it and
 * for the positionnement that owns it. The moyen VO gets its sort date from the latest sort row
 * for the moyen's current etat, and its sort label from the reference row for that etat. The
 * positionnement VO gets its quittances and moyens converted to VOs, and each moyen VO gets the
 * label of its payment mode. Four result items are added in this order: moyen VO, positionnement
 * VO, quittance VO list, moyen VO list. The use case reports itself as non-transactional.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppRefSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppEditMoyPaiUC  extends FacadeServiceUseCase {

	/**
	 * Converts between business objects and VOs; resolved once per use-case instance.
	 */
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);

    /**
     * Formats the sort date as day/month/year, with two-digit day and month and a four-digit year.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
    
    
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception  {
        // Must be a decimal long: Long.parseLong throws NumberFormatException for null or
        // non-numeric text.
        String identifiant = (String)params.get("identifiant");
        MppPositionnementVO mppPositionnementVO = null;
        MppMoyenPaiementVO mppMoyenPaiementVO = null;
        MppMoyenPaiement mppMoyenPaiement = (MppMoyenPaiement)manager.getMoyenPaiById(Long.parseLong(identifiant));
        mppMoyenPaiementVO = (MppMoyenPaiementVO)convertorTools.convertToMppObjectVO(mppMoyenPaiement);
        // Picks the latest sort row for this moyen's id and current etat; its date fills dateSort.
        MppSort mppSort = manager.getLastSortByIdMoyen(mppMoyenPaiement.getId(), mppMoyenPaiement.getEtat());
        mppMoyenPaiementVO.setDateSort(dateFormat.format(mppSort.getDatSort()));
        // The label is set only when a reference row exists for the etat; otherwise the sort field
        // keeps whatever the conversion gave it.
        MppRefSort mppRefSort = manager.getRefSortByEtat(mppMoyenPaiement.getEtat());
        if (mppRefSort!=null) {
        	mppMoyenPaiementVO.setSort(mppRefSort.getLibelle());
        }
        
        // The positionnement is found from the same moyen id, parsed again.
        MppPositionnement mppPositionnement = manager.getPosByIdMoyen(Long.parseLong(identifiant));
        mppPositionnementVO = (MppPositionnementVO)convertorTools.convertToMppObjectVO(mppPositionnement);
        List<MppMoyenPaiementVO> listMoyenVO = convertorTools.convertToListMppObjectVO(mppPositionnement.getRefMppMoyenPaiement());
        // Labels are written into the VOs in place, so the returned list is not needed.
        updateLibelleMode(listMoyenVO);
        List<MppQuittanceVO> listQuittanceVO = convertorTools.convertToListMppObjectVO(mppPositionnement.getRefMppQuittance());
        mppPositionnementVO.setRefMppQuittance(listQuittanceVO);
        // The same list instances set here are also added below as separate result items.
        mppPositionnementVO.setRefMppMoyenPaiement(listMoyenVO);
        
        addResultItem(mppMoyenPaiementVO);

        addResultItem(mppPositionnementVO);
        
        addResultItem(listQuittanceVO);

        addResultItem(listMoyenVO);
        
    }

	/**
	 * For each VO, looks up the payment mode by the VO's mode code and copies its label. VOs whose
	 * code finds no mode keep their label unchanged. Returns the same list it was given.
	 */
	private List<MppMoyenPaiementVO> updateLibelleMode(List<MppMoyenPaiementVO> listMoyenVO) throws Exception {
		for (Iterator iter = listMoyenVO.iterator(); iter.hasNext();) {
			MppMoyenPaiementVO moyenVO = (MppMoyenPaiementVO) iter.next();
			MppModePaiement mode = manager.getModeByCode(moyenVO.getModePaiement());
			if (mode!=null) {
				moyenVO.setLibelle(mode.getLibelle());
			}
		}
		return listMoyenVO;
	}
	
    public boolean isTransactionnal() {
		return false;
	}
}
