/*
 * Records an outcome (a Sort) for the payment means attached to a positioning, then synchronises
 * that positioning's quittances. doExecuter checks the required code and id, and has the manager
 * update the payment state. It reads the single payment row for the positioning by SQL, saves a
 * Sort stamped with the current time, amount and code, and flushes. It then runs
 * syschroniseQuittance through a MiseAdispositionSinistreBS with the quittances attached. The use
 * case declares itself transactional, and it ends by adding the "definition.sort.ok" message.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.commun;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.Sort;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.MiseAdispositionSinistreBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.pub.ITypeSort;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.hibernate.Session;

public class SortByIDPositionnementUC extends FacadeServiceUseCase implements ITypeSort {
	private static final String SORT = "sort";
	/**
	 * Callers must put the amount under this exact spelling.
	 */
	private static final String MONTANT = "monatant";
	private static final String ID_POS = "idPositionnement";

	private MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);

	@Override
	public void doExecuter(final IValueObject entite, final HashMap params) throws Exception {
		final String codeSort = (String) params.get(SORT);
		// The id must be a Long; an Integer or String under this key throws ClassCastException.
		final Long idPositionnement = (Long) params.get(ID_POS);


		if (codeSort == null)
		{
			throw new Exception("Le code sort est obligatoire");
		}
		if (idPositionnement == null)
		{
			throw new Exception("L'identifiant du positionnement est obligatoire");
		}


		// A stub that carries only the id. It is used to query the quittances and to link the
		// payment below.
		final Positionnement positionnement = new Positionnement();
		positionnement.setIdentifiant(idPositionnement);

		this.manager.upDateEtatMoyenPaiement(idPositionnement, codeSort);

		final Session session = this.manager.getSession();

		// uniqueResult throws if more than one payment row has this IDPOS. The native query
		// returns the identifier as BigDecimal, hence longValue below.
		final Object[] objMoyPai = (Object[]) session
				.createSQLQuery("select IDENTIFIANT,REFREGLEMENT,MODREGLEMENT from MPS_MOYENPAIEMENT where IDPOS=?")
				.setLong(0, idPositionnement).uniqueResult();
		if (objMoyPai == null) {
			throw new Exception("Impossible de r\ufffdcuperer l'identifien du moyen de paiement");
		} else {
			final MoyenPaiement moyenPaiment = new MoyenPaiement();
			moyenPaiment.setIdentifiant(((BigDecimal) objMoyPai[0]).longValue());
			moyenPaiment.setRefReglement((String) objMoyPai[1]);
			moyenPaiment.setModReglement((String) objMoyPai[2]);

			// A missing amount is saved as null; any type other than Double throws
			// ClassCastException.
			final Double montant = (Double) params.get(MONTANT);

			final Sort sort = new Sort();
			sort.setDatSort(new Date());
			sort.setMontant(montant);
			sort.setEtat(codeSort);
			sort.setRefMoyenPaiement(moyenPaiment);
			session.save(sort);
			// Flushing sends the Sort insert before the quittance synchronisation runs in the same
			// session.
			session.flush();


			final MoyenPaiementBS moyenPaiementBS = new MiseAdispositionSinistreBS();
			try {
				final List<Quittance> listQtc = this.manager.getListQuittanceByPositionnement(positionnement);
				positionnement.setRefQuittance(listQtc);
				moyenPaiment.setRefPositionnement(positionnement);
				// The business service gets a fresh empty params map before synchronising.
				moyenPaiementBS.params = new HashMap<>();
				moyenPaiementBS.syschroniseQuittance(moyenPaiment);
			}
			catch (final Exception e) {
				throw e;
			}
		}

		this.addMessageItem(new InfoMessageItem("definition.sort.ok"));
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}
}
