/*
 * Looks up insurance contracts and returns them as VOs with their payment-mode label filled in. A
 * non-empty id selects a lookup by id; otherwise the contract number is required and the search
 * uses the number with the guarantee code. The converted list goes out as one result item when
 * CONTEXT_SERVICE_IHM is "IHM_SERVICE" and as only its first element in every other case. The full
 * list is also stored in this use case's own result, which getResult returns.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppContratVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppConsulterMoyenPaiContratUC extends FacadeServiceUseCase {
    private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory.getService(ConvertorTools.class);
    /**
     * Kept apart from the framework's result items and filled only by the last step of doExecuter.
     */
    private IResult result = new Result();

    @Override
    public void doExecuter(IValueObject entite, HashMap params) throws Exception {

        MppContratVO mppContratVO = (MppContratVO) (entite);
        String MppContratId = mppContratVO.getId();

        String context = null;
        MppContrat mppContrat = null;
        MppManager manager = (MppManager) ServicesFactory.getService(MppManager.class);
        List<MppContratVO> listMppContratVO = new ArrayList<MppContratVO>();
        List<MppContrat> listMppContrat = new ArrayList<MppContrat>();

        // A non-empty id takes precedence, and the contract number and guarantee are then ignored.
        if (MppContratId != null && !MppContratId.equals("")) {
            listMppContrat = manager.getMppContratById(MppContratId);
        } else {
            // Without an id, the contract number is mandatory; the guarantee code is passed as
            // given and may be empty.
            if (Functions.isEmpty(mppContratVO.getNumContrat())) {
                throw new Exception("Veuillez renseign\ufffd le num\ufffdro de contrat");
            }

            listMppContrat = manager.getListContratByPoliceGarantie(mppContratVO.getNumContrat(), mppContratVO.getCodgarantie());

        }

        // A null or empty lookup fails the call, which guarantees that get(0) further down has an
        // element.
        if (listMppContrat == null || listMppContrat.size() == 0) {
            throw new Exception("Aucun Contrat trouv\ufffd");
        }

        listMppContratVO = (List<MppContratVO>) convertorTools.convertToListMppObjectVO(listMppContrat);

        Iterator iter = listMppContratVO.iterator();
        while (iter.hasNext()) {
            MppContratVO vo = (MppContratVO) iter.next();
            // One mode lookup per VO; if no mode is found for a VO's code, this line throws on
            // getLibelle.
            MppModePaiement mppMode = manager.getModeByCode(vo.getModePaiement());
            vo.setLibelleModePaiement(mppMode.getLibelle());
        }
        context = (String) params.get("CONTEXT_SERVICE_IHM");
        /**
         * Si le context de service est le context de service IHM
         * Alors retourner la liste de VO
         * Sinon retourner un seul element VO
         */

        if ((context != null) && (context.equals("IHM_SERVICE"))) {
            this.addResultItem(listMppContratVO);
        } else {
            // Any other context, including a missing one, returns only the first contract even
            // when several matched.
            this.addResultItem((listMppContratVO.get(0)));
        }
        this.result.setValueObject((Object) listMppContratVO);
    }

    public boolean isTransactionnal() {
        return false;
    }

    public IResult getResult() {
        return result;
    }
}
