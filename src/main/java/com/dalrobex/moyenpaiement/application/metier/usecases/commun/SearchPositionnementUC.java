/*
 * Lists the positionings between "DATE_DEBUT" and "DATE_FIN" for the payment class in
 * "classMoyenPaiement". Each one is passed through HibernateTools to get a serialisable copy
 * before it is returned as one result item. The dates must already be Date objects and the class a
 * Class, or the casts throw. A null value is handed to the manager as is.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.util.HibernateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class SearchPositionnementUC extends FacadeServiceUseCase {

	/**
	 * Shared helper that produces the serialisable copies.
	 */
	HibernateTools hibernateTools = HibernateTools.getInstance();

	@SuppressWarnings("unchecked")
	@Override
	protected void doExecuter(final IValueObject entite, final HashMap params) throws Exception {

		final Date dateDebut = (Date) params.get("DATE_DEBUT");
		final Date dateFin = (Date) params.get("DATE_FIN");
		final Class classMoyenPaiement = (Class) params.get("classMoyenPaiement");

		final MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
		final List<Positionnement> listPos = manager.getListPositionnement(dateDebut, dateFin, classMoyenPaiement);
		addResultItem(convertToSerialisableObject(listPos));
	}

	/**
	 * Produces exactly one converted object per input and keeps the input order. An empty list
	 * gives an empty list.
	 */
	private List<Positionnement> convertToSerialisableObject(final List<Positionnement> listPos) {

		final List<Positionnement> listPosOut = new ArrayList<>();
		for (final Positionnement positionnement : listPos) {
			listPosOut.add((Positionnement) this.hibernateTools.convertToSerialisableObject(positionnement));
		}
		return listPosOut;
	}

	@Override
	public boolean isTransactionnal() {
		return false;
	}
}
