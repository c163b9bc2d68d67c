/*
 * Abstract base for claim payment-method business services. Subclasses supply validation, the main
 * step, the final step, cancellation, synchronisation and the prefix/length pair used in
 * settlement references. execute stores the Positionnement and the params in instance fields, then
 * runs executeBS. After that it copies the beneficiary name onto moyenPaiement and applies a
 * default sort code. syschroniseQuittance and getReferenceReglement read those stored fields, so
 * they depend on execute having stored them first. Because call data lives in mutable public
 * fields, each instance carries the state of one call at a time.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequePrime;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementPrime;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.NumChequeBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;
import com.dalrobex.reglement.application.metier.usecases.services.syncronize.ISynchronizeQuittance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.log.ILog;

public abstract class MoyenPaiementBS {
	/**
	 * The DAO and manager are looked up from ServicesFactory each time an instance is constructed.
	 */
	public IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);

	public MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory
			.getService(MoyenPaiManager.class);

	/**
	 * Used by syschroniseQuittance to obtain the remote quittance synchronisation service.
	 */
	private RmiTools rmiTools = RmiTools.getInstance();

	protected NumChequeBS numChequeBS = NumChequeBS.getInstance();

	/**
	 * Set by execute and read for "SANS_QUITTANCE" and "context"; while it is null, the methods
	 * that read it throw NullPointerException.
	 */
	public HashMap params = null;

	public Date dateDebutTraitement = new Date();

	public Positionnement positionnement = null;

	public ReferencementSortUC referencementSortUC = new ReferencementSortUC();

	/**
	 * Must be set by executeBS: execute dereferences it right afterwards and would throw
	 * NullPointerException if it were still null.
	 */
	public MoyenPaiement moyenPaiement = null;

	protected static final String NOM_COMPAGNIE = "RMA WATANYA";

	/**
	 * When params "SANS_QUITTANCE" equals this code, synchronisation is skipped and the reference
	 * is built from a placeholder quittance.
	 */
	protected static final String CODE_SINISTRE = "1";

	public MoyenPaiementBS() {

	}

	public abstract HashMap validate(HashMap params) throws Exception;

	public abstract HashMap executeBS(HashMap params) throws Exception;

	public abstract void lastTraitementBS(HashMap params) throws Exception;

	public abstract HashMap annulerMoyenPaiement(HashMap params)
			throws Exception;

	public abstract HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception;

	/**
	 * Element 0 is the reference prefix and element 1 its sequence length, which must parse as an
	 * int.
	 */
	public abstract String[] getSuffixTailleRefReglement();

	public void execute(HashMap params) throws Exception {
		positionnement = (Positionnement) params.get("Positionnement");
		this.params = params;
		executeBS(params);
		// Mise a jour nom beneficiaire du moyen de paiement
		moyenPaiement.setNomBeneficiairePaiement(positionnement
				.getNomBeneficiaire());
		// ChequePrime and VirementPrime get sort code "01" and every other payment type gets "04";
		// the codes are passed unchanged to defaultSort.
		if ((moyenPaiement instanceof ChequePrime)
				|| (moyenPaiement instanceof VirementPrime)) {
			referencementSortUC.defaultSort(moyenPaiement, "01");
		} else {

			referencementSortUC.defaultSort(moyenPaiement, "04");
		}
	}

	public void lastTraitement(HashMap params) throws Exception {
		lastTraitementBS(params);
	}

	/**
	 * Appends each message as "code:label", or just the code when the label is null, with no
	 * separator between messages. For example (E1,"bad") followed by (E2,null) gives "E1:badE2".
	 * An empty list gives "".
	 */
	public String addErrorException(IResult result) {
		StringBuffer error = new StringBuffer();

		List<IMessageItem> listError = result
				.getMessagesItem();
		for (IMessageItem messageItem : listError) {

			if (messageItem.getLibelleMessage() != null) {
				error.append(messageItem.getCodeMessage() + ":"
						+ messageItem.getLibelleMessage());
			} else {
				error.append(messageItem.getCodeMessage());
			}
		}
		return error.toString();

	}

	public void syschroniseQuittance(MoyenPaiement moyenPaiement)
			throws Exception {

		String numQuittance = null;
		// Payments flagged as having no quittance have nothing to synchronise.
		if (CODE_SINISTRE.equals((String) params.get("SANS_QUITTANCE"))) {
			return;
		}
		IResult result;
		try {
			List<Object[]> listObject = new ArrayList<Object[]>();
			ISynchronizeQuittance synchronizeQuittance = (ISynchronizeQuittance) rmiTools
					.callService(ISynchronizeQuittance.class,
							"synchronizeQuittanceRGL", BundleTools
									.getInstance().getDefaultMessage(
											"reglement.services.host"));

			List<Quittance> listQtc = moyenPaiement.getRefPositionnement()
					.getRefQuittance();
			for (Quittance quittance : listQtc) {
				// Each quittance becomes a four-slot array holding the number, the settlement
				// reference and the mode; slot 3 is left null here.
				Object[] objects = new Object[4];
				numQuittance = quittance.getNumQuittance();
				
				objects[0] = numQuittance;
				
				objects[1] = moyenPaiement.getRefReglement();
				
				String context = (String)(params.get("context"));
				// In the "CONTEXT_BATCH_PRESTATAIRE" context the mode sent is the literal "7"
				// instead of the payment's own mode.
				objects[2] = "CONTEXT_BATCH_PRESTATAIRE".equals(context) ?"7" :moyenPaiement.getModReglement();
				listObject.add(objects);
			}
			result = synchronizeQuittance.synchronizeQuittance(listObject);
			// Only the first message's code becomes the exception text.
			if (result.hasErrorMessages()) {
				throw new Exception(((ErrorMessageItem) result.getMessagesItem()
						.get(0)).getCodeMessage());

			}

		} catch (Exception e) {
			((ILog) ServicesFactory.getService(ILog.class)).error("", e);

			// Every failure, including a remote error, is logged and rethrown with the last
			// quittance number reached. That number is null if the failure happened before the
			// loop.
			throw new Exception("Impossible de synchroniser la quittance : "
					+ numQuittance + "[" + e.getMessage() + "]");

		}

	}

	/**
	 * Builds prefix + quittance type (2) + branch (2) + two-digit year + two-digit month +
	 * sequence formatted to taille by appendWith. For example, prefix "P", type "3", branch "5"
	 * and month 3 give "P0305" + yy + "03" + the sequence. Only the suffix pair comes from the
	 * argument; all other data comes from this instance.
	 */
	public String getReferenceReglement(MoyenPaiementBS moyenPaiementBS)
			throws Exception {

		StringBuilder out = new StringBuilder();
		String[] suffixTailleRefReglement = moyenPaiementBS
				.getSuffixTailleRefReglement();
		String prefix = suffixTailleRefReglement[0];
		int taille = Integer.valueOf(suffixTailleRefReglement[1]);
		List<Quittance> listQtc = positionnement.getRefQuittance();

		Quittance quittance = new Quittance();
		// A payment without a quittance uses a placeholder with branch and type "00". Otherwise
		// the first quittance of the positionnement is used, and an empty list throws
		// IndexOutOfBoundsException.
		if (CODE_SINISTRE.equals((String) params.get("SANS_QUITTANCE"))) {

			quittance.setCodeBranche("00");
			quittance.setTypeQuittance("00");
		} else {
			quittance = listQtc.get(0);
		}
		String codeBranche = quittance.getCodeBranche();
		// A null branch, or one longer than two characters, reaches "Code branche invalide". A
		// one-character branch or type is left-padded with "0"; an empty branch passes the check
		// and adds nothing.
		if (codeBranche != null && codeBranche.length() <= 2) {

			codeBranche = codeBranche.length() == 1 ? "0" + codeBranche : ""
					+ codeBranche;
			String typeQuittance = quittance.getTypeQuittance().length() == 1 ? "0"
					+ quittance.getTypeQuittance()
					: quittance.getTypeQuittance();
			Calendar calendar = new GregorianCalendar();

			int annee = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so +1 gives 1 to 12; months up to 9 are padded to two
			// digits below.
			int mois = calendar.get(Calendar.MONTH) + 1;
			// The sequence is keyed by year, month and prefix; a null result aborts the build.
			Long seqRefReglement = manager.getSequenceReferenceReglement(annee,
					mois, prefix);
			if (seqRefReglement == null) {
				throw new Exception(
						"Impossible de r\ufffdcup\ufffdrer la s\ufffdquance du reference du r\ufffdglement : "
								+ prefix);

			}

			String seqRefReglementSt = FileGenerateTools.getInstance()
					.appendWith(String.valueOf(seqRefReglement), "0", taille, 0);

			// Keeps the last two digits of the year, which assumes a four-digit year.
			String anneeSt = String.valueOf(annee).substring(2, 4);
			return out.append(prefix).append(typeQuittance).append(codeBranche)
					.append(anneeSt).append(
							mois <= 9 ? "0" + mois : "" + mois).append(
							seqRefReglementSt).toString();

		}
		throw new Exception("Code branche invalide !!!");

	}

}
