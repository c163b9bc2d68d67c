/*
 * Builds the reference lists for a claim payment-availability search screen, picking what to load
 * from the required "context" entry in params. With "allListe" it runs ReferencementMoyenPaiUC
 * inline and queries MoyenPaiManager for currencies, intermediary types, sort codes, reject
 * reasons and order states, then appends seven result items in a fixed order. With any other
 * context it needs "typeIntermediaire" and appends one item, the intermediaries of that type.
 * Callers must read the result items by position, so the append order matters.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.MiseAdispositionSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class InitSearchMadSinistreUC extends FacadeServiceUseCase {

	/**
	 * Obtained from ServicesFactory when the use case is built, and used by both branches to
	 * convert raw manager lists into value objects.
	 */
	private ConvertorTools convertorTools = (ConvertorTools) ServicesFactory
			.getService(ConvertorTools.class);
	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		List listDevise = new ArrayList<IValueObject>();
		List listMoyPai = new ArrayList<IValueObject>();
		List listMoyensPai = new ArrayList<IValueObject>();
		List listTypeIntermediaire = new ArrayList<IValueObject>();
		List listIntermediaire = new ArrayList<IValueObject>();
		List listSort = new ArrayList<IValueObject>();
		List listRejet = new ArrayList<IValueObject>();
		List listAllSort = new ArrayList<IValueObject>();
		List listAllOrdEtat = new ArrayList<IValueObject>();
		String context = (String) params.get("context");
		// A missing context fails before any manager call, so nothing is added to the result.
		if (context == null)
			throw new Exception("Veuillez rensign\ufffd le context d'appel!!!");
		if ("allListe".equals(context)) {
			listDevise = manager.getListDevise();
			listTypeIntermediaire = manager.getListTypeIntermediaire();
			// The payment means come from running ReferencementMoyenPaiUC directly with the same
			// entity and params, and its result value object is cast to a List.
			ReferencementMoyenPaiUC referencementMoyenPaiUC = new ReferencementMoyenPaiUC();
			referencementMoyenPaiUC.doExecuter(entite, params);
			IResult result = referencementMoyenPaiUC.getResult();
			listMoyPai = (List) result.getValueObject();

			listRejet = manager.getListRejet();

			// Only MiseAdispositionSinistreVO elements are kept; any other kind of payment mean is
			// dropped.
			for (int i = 0; i < listMoyPai.size(); i++) {
				if (listMoyPai.get(i) instanceof MiseAdispositionSinistreVO) {
					listMoyensPai.add(listMoyPai.get(i));
				}

			}
			// Result item order here is: payment means, intermediary types, currencies, filtered
			// sorts, rejects, all sorts, order states.
			addResultItem(listMoyensPai);
			addResultItem(convertorTools.convertToListObjectVO(listTypeIntermediaire));

			addResultItem(convertorTools.convertToListObjectVO(listDevise));
			List<Object[]> listSortObjs = manager.getListSort();
			listSort = new ArrayList<IValueObject>();
			// Each row is [code, label]; only codes "01", "02" and "03" are kept, and each kept
			// row becomes two separate ParamVO instances, one per list.
			for (Object[] objects : listSortObjs) {
				if ("02".equals((String)objects[0]) || "01".equals((String)objects[0]) || "03".equals((String)objects[0])) {
					listSort.add(new ParamVO( (String)objects[0],  (String)objects[1]));
					listAllSort.add(new ParamVO( (String)objects[0],  (String)objects[1]));

				}
			}

			
			addResultItem(listSort); 

			List<Object[]> listOrdEtat = manager.getListOrdEtat();

			for (Object[] objects : listOrdEtat) {
				// The state code comes back as a BigDecimal and becomes its whole-number text,
				// e.g. 3 gives "3".
				BigDecimal bigDecimalValue=(BigDecimal)objects[0];
				listAllOrdEtat.add(new ParamVO( Long.toString(bigDecimalValue.longValue()),  (String)objects[1]));
			}

			addResultItem(convertorTools.convertToListObjectVO(listRejet, ParamVO.class));

			addResultItem(listAllSort); 
			addResultItem(listAllOrdEtat);


		} else {
			String typeIntermediaire = (String) params
					.get("typeIntermediaire");

			// Outside "allListe" the intermediary type is mandatory; null stops the call with no
			// result items.
			if (typeIntermediaire == null)
				throw new Exception(
						"Veuillez rensign\ufffd le typeIntermediaire!!!");

			listIntermediaire = manager.getListCodeIntermediaire(typeIntermediaire);
			addResultItem(convertorTools.convertToListObjectVO(listIntermediaire));
		}
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}

}
