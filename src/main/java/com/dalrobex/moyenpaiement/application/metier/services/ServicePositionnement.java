/*
 * Positions payment means against receipts by sending a PositionnementVO to use case action "101"
 * or "5000". Three service codes always take the positionnementSansOrd path. For other codes, the
 * action depends on whether any REGLEMENT or RECUPERATION receipt appears together with a
 * SaisieArretSinistreVO or CompensationSinistreVO payment means. Both methods are synchronized,
 * reset the inherited res first, and turn exceptions into error message items on res instead of
 * throwing. positionnement calls positionnementSansOrd on the same object, which Java's reentrant
 * monitor allows.
 */
package com.dalrobex.moyenpaiement.application.metier.services;

import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.INatureQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.IPositionnementUC;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompensationSinistreVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.SaisieArretSinistreVO;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.securite.impl.GenericActionImpl;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class ServicePositionnement extends ServiceMoyenPaiement implements IPositionnementUC {

	/**
	 * Adds USER and userContainer to the caller's map, creating one if null, so a passed map is
	 * modified in place.
	 */
	public synchronized IResult positionnementSansOrd(PositionnementVO positionnementVO, HashMap params, long idUser) throws Exception {
		IMessageItem erreurMessage;
		try {
			res = new Result();
			if (params == null)
				params = new HashMap();
			params.put("USER", new Utilisateur(Long.valueOf(idUser)));
			params.put("userContainer", idUser);
			res = invokeBusiness(positionnementVO, params, new GenericActionImpl("101"), idUser);
		} catch (ValidationUnitaireException e) {
			erreurMessage = new ErrorMessageItem(e.getMessage());
			// res was replaced by a fresh Result at the start of the try, and invokeBusiness only
			// assigns it on return, so the error lands in that empty Result.
			this.res.addMessageItem(erreurMessage);

		} catch (Exception e) {
			erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);

		}
		return res;
	}

	@SuppressWarnings("unused")
	public synchronized IResult positionnement(PositionnementVO positionnementVO, HashMap params, long idUser) throws Exception {
		IMessageItem erreurMessage;
		try {
			res = new Result();
			// A null service code throws NullPointerException here, which the generic catch turns
			// into an error item.
			String codServiceOrdonateur = positionnementVO.getCodeService();

			// Only this branch adds the USER entry (inside positionnementSansOrd); the other
			// branch adds just userContainer.
			if (codServiceOrdonateur.equals("W5251") || codServiceOrdonateur.equals("W5252") || codServiceOrdonateur.equals("W5253")) {
				res = positionnementSansOrd(positionnementVO, params, idUser);
			} else {
				if (params == null)
					params = new HashMap();

				params.put("userContainer", idUser);
				boolean isOrdononcable = true;

				// The receipt check is skipped only when SANS_QUITTANCE is the String "1"; a
				// non-String value throws ClassCastException, which ends as an error item.
				if (params.get("SANS_QUITTANCE") == null || !"1".equals((String) params.get("SANS_QUITTANCE"))) {

					List quittanceList = positionnementVO.getRefQuittance();

					// An empty or missing receipt list stops here with an error item, and no use
					// case is invoked.
					if (quittanceList == null || quittanceList.isEmpty()) {
						throw new Exception("La liste des quittances est obligatoire");
					}

					for (int i = 0; i < quittanceList.size(); i++) {
						QuittanceVO quittanceVO = (QuittanceVO) quittanceList.get(i);
						// Example: one REGLEMENT receipt with means [X, CompensationSinistreVO]
						// sets isOrdononcable to false, so action "101" runs instead of "5000"; a
						// null nature throws NullPointerException.
						if (quittanceVO.getNatureQuittance().equals(INatureQuittance.NatureQuittance.REGLEMENT)
								|| quittanceVO.getNatureQuittance().equals(INatureQuittance.NatureQuittance.RECUPERATION)) {
							List moyenPaiementList = positionnementVO.getRefMoyenPaiement();
							// The flag never returns to true, so one matching means in any
							// qualifying receipt is enough.
							for (int j = 0; j < moyenPaiementList.size(); j++) {
								if ((moyenPaiementList.get(j) instanceof SaisieArretSinistreVO)
										|| (moyenPaiementList.get(j) instanceof CompensationSinistreVO)) {
									isOrdononcable = false;
								}
							}
						}
					}
				}

				if (isOrdononcable) {
					res = invokeBusiness(positionnementVO, params, new GenericActionImpl("5000"), idUser);
					// Requires the value object to be a non-empty List whose first element is an
					// OrdOrdonnoncementVO; otherwise the exception adds an error item to the
					// result just returned by the facade.
					OrdOrdonnoncementVO ordonnoncement = (OrdOrdonnoncementVO) ((List) res.getValueObject()).get(0);
				} else {
					res = invokeBusiness(positionnementVO, params, new GenericActionImpl("101"), idUser);
				}
			}

		} catch (ValidationUnitaireException e) {
			erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);

		} catch (Exception e) {
			erreurMessage = new ErrorMessageItem(e.getMessage());
			this.res.addMessageItem(erreurMessage);

		}
		return res;
	}
}
