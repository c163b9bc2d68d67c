/*
 * Abstract base for premium payment-method business services, working on MppPositionnement,
 * MppQuittance and QuittanceVO. Subclasses supply validation, the main and final steps, update,
 * cloning and synchronisation validation. execute stores the positionnement and the QuittanceVO
 * from params, then runs executeBS; unlike the claim base, it applies no beneficiary or sort step.
 * Settlement references are built from the current year, the month and a sequence kept by
 * MoyenPaiManager. syschroniseQuittance sends every quittance of a payment to the remote
 * settlement service, and on failure it reports the number held in the stored QuittanceVO.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.businessservice;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompensationRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.sinistre.NumChequeBS;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.IConstants;
import com.dalrobex.moyenpaiement.application.metier.util.IMppConstants;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.util.toolsfile.FileGenerateTools;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.ISearchQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;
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

public abstract class MppMoyenPaiementBS implements IConstants,
		IMppConstants {
	/**
	 * Looked up from ServicesFactory when an instance is constructed; the reference builders use a
	 * local MoyenPaiManager instead of this MppManager.
	 */
	public IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);

	public MppManager manager = (MppManager) ServicesFactory
			.getService(MppManager.class);

	/**
	 * Package-private and used to obtain the remote search and synchronisation services.
	 */
	RmiTools rmiTools = RmiTools.getInstance();

	protected NumChequeBS numChequeBS = NumChequeBS.getInstance();

	
	public Date dateDebutTraitement = new Date();

	/**
	 * Set by execute from the "MppPositionnement" entry of params.
	 */
	public MppPositionnement mppPositionnement = null;

	/**
	 * Set by execute from the "QuittanceVO" entry. It is read by checkListQuittancePositionnement
	 * and by the error message of syschroniseQuittance.
	 */
	public QuittanceVO quittanceVO = null;

	public MppReferencementSortUC mppReferencementSortUC = new MppReferencementSortUC();

	protected static final String NOM_COMPAGNIE = "RMA WATANYA";

	/**
	 * Placed right after the prefix in every premium settlement reference, in the slot that holds
	 * the quittance type in the claim references.
	 */
	protected static final String CODE_PRIME = "2";

	public MppMoyenPaiementBS() {

	}

	public abstract HashMap validate(HashMap params) throws Exception;

	public abstract HashMap executeBS(HashMap params) throws Exception;

	public abstract void lastTraitementBS(HashMap params) throws Exception;

	public abstract HashMap upDate(HashMap params) throws Exception;

	public abstract MppMoyenPaiement cloner(MppMoyenPaiement moyenPaiement)
			throws Exception;

	public abstract HashMap validateSynchroniseMoyPaiement(HashMap params)
			throws Exception;

	public void execute(HashMap params) throws Exception {
		mppPositionnement = (MppPositionnement) params.get("MppPositionnement");
		quittanceVO = (QuittanceVO) params.get("QuittanceVO");
		executeBS(params);

	}

	public void lastTraitement(HashMap params) throws Exception {
		lastTraitementBS(params);
	}

	private void validate() throws Exception {
	}

	/**
	 * Same concatenation as the claim base: "code:label" per message, or the code alone when the
	 * label is null, with no separator; an empty list gives "".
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

	/**
	 * Une seul quittance primes
	 * 
	 * @param listMppQuittancePos
	 * @throws Exception
	 */
	private QuittanceVO checkListQuittancePositionnement(List<MppQuittance> listMppQuittancePos) throws Exception {

		// Une seule quittance par positionnement
		if (listMppQuittancePos.size() != 1) {
			// Any size other than one aborts, an empty list included, despite the wording of the
			// message.
			throw new Exception(
					"Positionnement non valide : la liste des quittances contient plus qu'une quittance, prime ");
		}

		IResult res = null;
		List listQtcPrime = null;
		double montantTotalQuittance = 0;
		// verifier sa validite et la synch
		ISearchQuittance searchQuittance = (ISearchQuittance) rmiTools
				.callService(ISearchQuittance.class, "searchQuittance",
						BundleTools.getInstance().getDefaultMessage(
								"prime.services.host"));
		// Each quittance is looked up through the remote search service found at the
		// "prime.services.host" bundle entry. No match and more than one match both abort with an
		// exception.
		for (MppQuittance mppQtcMoyenPaiement : listMppQuittancePos) {

			QuittanceVO quittanceVOPrime = new QuittanceVO();

			quittanceVO.setNumQuittance(mppQtcMoyenPaiement.getNumQuittance());
			res = searchQuittance.searchQuittance(quittanceVOPrime, 1L);

			listQtcPrime = (List) res.getValueObject();

			if (listQtcPrime == null || listQtcPrime.isEmpty()) {

				throw new Exception(
						"Impossible de r\ufffdcup\ufffdrer la Quittance Prime : aucune quittance prime ne correspond aux couplet suivante [N\ufffd Quittance, N\ufffd Contrat] : "
								+ mppQtcMoyenPaiement.getNumQuittance());
			} else {
				if (listQtcPrime.size() > 1) {
					throw new Exception(
							"Plusieurs occurances trouv\ufffdes pour la Quittance prime : "
									+ quittanceVO.getNumQuittance());
				}

				// The total amount is stored as a string and parsed with Double.parseDouble;
				// non-numeric text throws NumberFormatException.
				montantTotalQuittance = montantTotalQuittance
						+ Double.parseDouble((quittanceVO.getMntTotalQuittance()));
				// Copies intermediary type, intermediary code and product from quittanceVO onto
				// the MppQuittance, modifying the entries of the caller's list.
				mppQtcMoyenPaiement.setTypIntermediaire(quittanceVO.getCodeTypeIntermediaire());
				mppQtcMoyenPaiement.setCodIntermediaire(quittanceVO.getCodeIntermediaire());
				mppQtcMoyenPaiement.setProduit(quittanceVO.getCodeProduit());
			}
		}

		// Returns the shared quittanceVO field itself, not a new object.
		return quittanceVO;

	}

	/**
	 * Reference Reglement
	 * <PREFIX><CODE_PRIME><CODE_BRANCHE><ANNEE><MOIS><SEQ_REFREGLEMENT>
	 * 
	 * @param positionnement
	 * @return
	 * @throws Exception
	 */
	public String getReferenceReglementOld(MppPositionnement positionnement, String[] suffixTailleRefReglement)
	throws Exception {

		// Builds the same layout as getReferenceReglement below; the two differ only in the
		// wording of the sequence error message.
		StringBuilder out = new StringBuilder();
		// This local MoyenPaiManager hides the MppManager field, so the sequence comes from the
		// same manager type the claim base uses.
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory
				.getService(MoyenPaiManager.class);

		// prefixPrime
		String prefix = suffixTailleRefReglement[0];

		// lengthPrime
		int taille = Integer.valueOf(suffixTailleRefReglement[1]);
		List<MppQuittance> listQtc = positionnement.getRefMppQuittance();

		// Only the first quittance's branch is used; an empty list throws
		// IndexOutOfBoundsException.
		String codeBranche = listQtc.get(0).getBranche();
		// Seul le code branche est pris en compte
		if (codeBranche != null && codeBranche.length() <= 2) {

			Calendar calendar = new GregorianCalendar();

			int annee = calendar.get(Calendar.YEAR);
			int mois = calendar.get(Calendar.MONTH) + 1;
			Long seqRefReglement = manager.getSequenceReferenceReglement(
					annee, mois, prefix);
			if (seqRefReglement == null) {
				throw new Exception(
						"Impossible de r\ufffdcup\ufffdrer la s\ufffdquance du reference du r\ufffdglement : "
								+ prefix);

			}

			String seqRefReglementSt = FileGenerateTools.getInstance()
					.appendWith(String.valueOf(seqRefReglement), "0", taille,
							0);

			String anneeSt = String.valueOf(annee).substring(2, 4);
			return out.append(prefix).append(CODE_PRIME).append(
					(codeBranche.length() == 1 ? "0" + codeBranche
							: codeBranche + "")).append(anneeSt).append(
					(mois <= 9 ? "0" + mois : mois + "")).append(
					seqRefReglementSt).toString();
		}

		throw new Exception("Code branche invalide !!!");
	}

	/**
	 * Reference Reglement
	 * <PREFIX><CODE_PRIME><CODE_BRANCHE><ANNEE ><MOIS><SEQ_REFREGLEMENT>
	 * 
	 * @param positionnement
	 * @param suffixTailleRefReglement
	 * @return
	 * @throws Exception
	 */
	public String getReferenceReglement(MppPositionnement positionnement,
			String[] suffixTailleRefReglement) throws Exception {

		// Layout is prefix + CODE_PRIME + branch (2) + two-digit year + two-digit month + sequence
		// formatted to taille. For example, prefix "P", branch "7" and month 11 give "P207" + yy +
		// "11" + the sequence.
		StringBuilder out = new StringBuilder();
		MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory
				.getService(MoyenPaiManager.class);

		// Element 0 is the prefix and element 1 the sequence length, which must parse as an int or
		// Integer.valueOf throws.
		String prefix = suffixTailleRefReglement[0];
	
		int taille = Integer.valueOf(suffixTailleRefReglement[1]);
		List<MppQuittance> listQtc = positionnement.getRefMppQuittance();

		// A null branch, or one longer than two characters, ends in "Code branche invalide"; a
		// one-character branch is left-padded with "0".
		String codeBranche = listQtc.get(0).getBranche();
		// Seul le code branche est pris en compte
		if (codeBranche != null && codeBranche.length() <= 2) {

			Calendar calendar = new GregorianCalendar();

			int annee = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, so +1 gives 1 to 12, and months up to 9 are padded to
			// two digits.
			int mois = calendar.get(Calendar.MONTH) + 1;
			// The sequence is keyed by year, month and prefix; a null result aborts with an
			// exception.
			Long seqRefReglement = manager.getSequenceReferenceReglement(
					annee, mois, prefix);
			if (seqRefReglement == null) {
				throw new Exception(
						"Impossible de r\ufffdcup\ufffdrer la s\ufffdquence du reference du r\ufffdglement : "
								+ prefix);

			}

			String seqRefReglementSt = FileGenerateTools.getInstance()
					.appendWith(String.valueOf(seqRefReglement), "0", taille,
							0);

			// Keeps the last two digits of the year, assuming a four-digit year.
			String anneeSt = String.valueOf(annee).substring(2, 4);
			return out.append(prefix).append(CODE_PRIME).append(
					(codeBranche.length() == 1 ? "0" + codeBranche
							: codeBranche + "")).append(anneeSt).append(
					(mois <= 9 ? "0" + mois : mois + "")).append(
					seqRefReglementSt).toString();
		}

		throw new Exception("Code branche invalide !!!");
	}

	/**
	 * Synch Quittances
	 * 
	 * @param moyenPaiement
	 * @throws Exception
	 */
	public void syschroniseQuittance(MppMoyenPaiement moyenPaiement)
			throws Exception {

		try {
			List<Object[]> listObject = new ArrayList<Object[]>();
			ISynchronizeQuittance synchronizeQuittance = (ISynchronizeQuittance) rmiTools
					.callService(ISynchronizeQuittance.class,
							"synchronizeQuittanceRGL", BundleTools
									.getInstance().getDefaultMessage(
											"reglement.services.host"));

			// Every quittance of the payment's positionnement is sent in one remote call.
			List<MppQuittance> listMppQuittance = moyenPaiement
					.getRefMppPositionnement().getRefMppQuittance();
			for (MppQuittance quittance : listMppQuittance) {
				// Slot 0 holds the quittance number, slot 1 the reference mode and slot 2 the
				// payment mode code; slot 3 stays null unless a cheque sets it.
				Object[] objects = new Object[4];
				objects[0] = quittance.getNumQuittance();
				objects[1] = moyenPaiement.getReferenceMode();
				objects[2] = moyenPaiement.getRefMppModePaiement().getCode();
				// For a cheque, slot 3 takes the reference mode and slot 1 becomes
				// agency/bank/account/cheque joined with "/", such as "A/B/C/123". For a
				// compensation, slot 1 becomes the remittance number; other types keep the
				// reference mode.
				if (moyenPaiement instanceof MppChequeRistourne) {
					objects[3] = moyenPaiement.getReferenceMode();
					objects[1] = ((MppChequeRistourne) moyenPaiement)
							.getCodeAgance()
							+ "/"
							+ ((MppChequeRistourne) moyenPaiement)
									.getCodeBanque()
							+ "/"
							+ ((MppChequeRistourne) moyenPaiement)
									.getCodeCompte()
							+ "/"
							+ ((MppChequeRistourne) moyenPaiement)
									.getNumCheque();
				} else if (moyenPaiement instanceof MppCompensationRistourne) {
					objects[1] = ((MppCompensationRistourne) moyenPaiement)
							.getNumeroRemise();
				}

				listObject.add(objects);
			}
			IResult result = synchronizeQuittance
					.synchronizeQuittance(listObject);
			// Only the first message's code becomes the exception text.
			if (result.hasErrorMessages()) {
				throw new Exception(((ErrorMessageItem) result.getMessagesItem()
						.get(0)).getCodeMessage());

			}

		} catch (Exception e) {
			((ILog) ServicesFactory.getService(ILog.class)).error("", e);

			// Every failure is logged and rethrown. The quittance number in the message comes from
			// the quittanceVO field set by execute, not from the list being synchronised.
			throw new Exception("Impossible de synchroniser la quittance : "
					+ quittanceVO.getNumQuittance() + "[" + e.getMessage() + "]");

		}

	}
}
