/*
 * Records a premium payment positioning: an incoming MppPositionnementVO is validated, converted
 * to business objects, and checked so that the cash collected equals the sum of its quittances.
 * Each means of payment is then run through the business service the factory returns for it, and
 * everything is persisted. doExecuter drives this sequence and shares state through the params
 * map, where the positionnement, the QuittanceVO field and each means of payment are stored under
 * their simple class names. The persisted positionnement is converted back to a VO as the result.
 * On any failure a notification mail is sent, except in the batch provider context, and the error
 * is rethrown wrapped.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.factory.BusinessServiceFactory;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.usecases.businessservice.MppMoyenPaiementBS;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.util.SendMail;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppChequeVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppVersementEspeceVO;
import com.dalrobex.quittancement.application.metier.usecases.services.quittance.ISearchQuittance;
import com.dalrobex.quittancement.application.metier.valueobjects.QuittanceVO;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framwork.services.validation.util.ValidateTools;

import org.apache.log4j.Logger;

/**
 * Extends FacadeServiceUseCase by overriding doExecuter, and reports its outcome through
 * addResultItem and addMessageItem.
 */
public class MppPositionnementUC extends FacadeServiceUseCase {
	private ConvertorTools convertorTools = ((ConvertorTools) ServicesFactory
	    .getService(ConvertorTools.class));
	private ValidateTools validateTools = ((ValidateTools) ServicesFactory
	    .getService(ValidateTools.class));
	private IPersistenceService dao = ((IPersistenceService) ServicesFactory
	    .getService(IPersistenceService.class));
	/**
	 * The service helpers above are fetched once per instance, when it is constructed.
	 */
	private BusinessServiceFactory businessServiceFactory = BusinessServiceFactory
	    .getInstance();
	protected Logger logger = Logger.getLogger(MppPositionnementUC.class);
	RmiTools rmiTools = RmiTools.getInstance();

	/**
	 * Reset to an empty QuittanceVO on every doExecuter run and published in params. Being an
	 * instance field, its value is shared by every call on the same instance, and
	 * checkListQuittancePositionnement overwrites it once per quittance, leaving it on the last
	 * match.
	 */
	QuittanceVO quittanceVO = null;

	/**
	 * Step order matters. checkMntPositionnement fills mntTotalQuittance, and
	 * setFieldPositionnement fills mntEncaisserTotal before compareMntPosWithMntQuittances reads
	 * it. Each business service runs execute before the positionnement is persisted, and
	 * lastTraitement only after.
	 */
	@Override
	protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
		MppPositionnementVO mppPositionnementVO = (MppPositionnementVO) entite;
		try {
			// Fails fast on the VO, before any conversion, when the quittance list is null or
			// empty or when required payment fields are missing.
			validatePositionnement(mppPositionnementVO);
			Object mppPositionnement = convertToPositionnement(mppPositionnementVO);
			checkValueNumQuittance((MppPositionnement) mppPositionnement);

			// A fresh QuittanceVO for this run, so nothing left from a previous execution on this
			// instance reaches the business services through params.
			this.quittanceVO = new QuittanceVO();

			checkMntPositionnement((MppPositionnement) mppPositionnement);
			setFieldPositionnement((MppPositionnement) mppPositionnement);
			compareMntPosWithMntQuittances((MppPositionnement) mppPositionnement);
			// Keys are simple class names, and the business services read these entries from the
			// same map.
			params.put(MppPositionnement.class.getSimpleName(), mppPositionnement);
			params.put(QuittanceVO.class.getSimpleName(), this.quittanceVO);

			List<MppMoyenPaiement> listMppMoyenPaiement = ((MppPositionnement) mppPositionnement)
			    .getRefMppMoyenPaiement();

			for (MppMoyenPaiement mppMoyenPaiement : listMppMoyenPaiement) {
				MppMoyenPaiementBS mppMoyenPaiementBS = businessServiceFactory
				    .getMppMoyenPaiementBS(mppMoyenPaiement);

				// Stored under the means' simple class name, so two means of the same class
				// overwrite each other's entry. Each business service runs right after its own
				// entry is put, so it sees the current one.
				params.put(mppMoyenPaiement.getClass().getSimpleName(), mppMoyenPaiement);

				mppMoyenPaiementBS.execute(params);
			}

			// Each persistence call is bracketed by timing logs carrying the thread id and the
			// duration in milliseconds.
			logger.info("###### DEBUT d appel Persistance; Object MppPositionnement ; ; THREAD ID;"+Thread.currentThread().getId() );
			Date t1Pos = new Date();
			
			// The positionnement is created before any means of payment, since each means holds a
			// reference to it set in setFieldPositionnement.
			this.dao.createObject(mppPositionnement);
		
			Date t2Pos = new Date();
			logger.info("###### FIN d appel Persistance ; Object MppPositionnement; ;  THREAD ID; "+Thread.currentThread().getId()+ " ; Duration ;"+(t2Pos.getTime()-t1Pos.getTime() )+"; ms");
		

			for (MppMoyenPaiement mppMoyenPaiement : listMppMoyenPaiement) {
				MppMoyenPaiementBS mppMoyenPaiementBS = businessServiceFactory
				    .getMppMoyenPaiementBS(mppMoyenPaiement);

				// lastTraitement runs after the positionnement has been created and before the
				// means itself is created.
				mppMoyenPaiementBS.lastTraitement(params);
				logger.info("###### DEBUT d appel Persistance; Object MppMoyenPaiement; ;  THREAD ID;"+ Thread.currentThread().getId() );
				Date t1Moypai = new Date();
	
				this.dao.createObject(mppMoyenPaiement);
				
				Date t2Moypai = new Date();
				logger.info("###### FIN d appel Persistance; Object MppMoyenPaiement; ;  THREAD ID;"+ Thread.currentThread().getId()+";Duration ;"+ (t2Moypai.getTime()-t1Moypai.getTime() ) +"; ms");
				
				// The reference is the mode reference and the id joined by a dash, and the id is
				// read only after createObject has run on the means.
				addMessageItem(new InfoMessageItem("refReglement", mppMoyenPaiement
					    .getReferenceMode() + "-" + mppMoyenPaiement.getId().toString()));
			}

			// Taken only when some business service has put firstTimeContract into params.
			// ribCompagnie is then reported alongside it, and both are cast to String.
			if (params.get("firstTimeContract") != null) {
				addMessageItem(new InfoMessageItem("firstTimeContract",
				    (String) params.get("firstTimeContract")));
				addMessageItem(new InfoMessageItem("ribCompagnie", (String) params
				    .get("ribCompagnie")));
			}
			
			logger.info("###### DEBUT d appel Converter; methode; convertToPositionnementVO((MppPositionnement) mppPositionnement) ;  THREAD ID;"+Thread.currentThread().getId() );
			
			Date t1Converstion = new Date();
			MppPositionnementVO mppPositionnementVo= convertToPositionnementVO((MppPositionnement) mppPositionnement);
			
			Date t2Converstion = new Date();
			logger.info("###### FIN d appel Converter; methode ; convertToPositionnementVO((MppPositionnement) mppPositionnement)  ;   THREAD ID;"+Thread.currentThread().getId()+";Duration ;" +( t2Converstion.getTime()-t1Converstion.getTime()) + "; ms");
			// The returned VO carries the values set during this run, such as etat VALIDE, the
			// operation date and both totals.
			addResultItem(mppPositionnementVo);
			return;
			
		}
		
		catch (Exception e) {
			// Empty when the local host cannot be resolved.
			String ipMachine = getIpMachine();
			String messages = "MOYEN DE PAIEMENT SINISTRE :\n\n" + "L'adresse IP de"
			    + " la Machine o\uFFFD l'erreur s'est produite : " + ipMachine;

			messages = messages + "\nL'erreur est : " + e.toString();

			// Reads the input VO rather than the converted object, so the contract and quittance
			// numbers are available even when conversion itself failed. Only the first quittance
			// is reported.
			List refMppQuittance = mppPositionnementVO.getRefMppQuittance();
			if ((refMppQuittance != null) && (!refMppQuittance.isEmpty())) {
				messages = messages + "\n  cette erreur concene le contrat: "
				    + ((MppQuittanceVO) refMppQuittance.get(0)).getNumContrat();

				messages = messages + "\n  cette erreur concene le numero de quittance: "
					    + ((MppQuittanceVO) refMppQuittance.get(0)).getNumQuittance();
			}

			String context = null;

			context = (String) params.get("context");
			// Since equals is false for null, the mail is sent for every context other than
			// CONTEXT_BATCH_PRESTATAIRE, including a missing one.
			if (!("CONTEXT_BATCH_PRESTATAIRE".equals(context)) || (context == null)) {
				SendMail.send(messages);
			}

			// Wrapped so the original exception stays the cause, and the mail has already been
			// attempted before the rethrow.
			throw new Exception(e);
		}
	}

	/**
	 * Rejects quittances that already have a positionnement. For each quittance the manager
	 * returns the matches for its number, and a non-empty number with at least one match throws,
	 * directing the caller to the update service. The lookup is made for every quittance,
	 * including those with an empty number.
	 */
	private void checkExiteQuittance(MppPositionnement mppPositionnement)
	    throws Exception {
		MppManager manager = ((MppManager) ServicesFactory
		    .getService(MppManager.class));
		List<MppQuittance> listMppQuittance = mppPositionnement
		    .getRefMppQuittance();
		List listQtcTrouve = new ArrayList();

		for (Iterator iter = listMppQuittance.iterator(); iter.hasNext();) {
			MppQuittance qtc = (MppQuittance) iter.next();
			listQtcTrouve = manager.getListQuittanceByNumeroEtatPosAnnule(qtc
			    .getNumQuittance());

			if ((qtc.getNumQuittance() != null)
			    && (qtc.getNumQuittance().length() > 0) && (listQtcTrouve != null)
			    && (listQtcTrouve.size() > 0)) {
				throw new Exception(
				    "Quittance d\uFFFDj\uFFFD positionn\uFFFDe: "
				        + " Si vous souhaitez mettre \uFFFD"
				        + " jour le positionnement, veuillez utiliser"
				        + " le service de mise \uFFFD" + " jour du positionnement");
			}
		}
	}

	/**
	 * Every quittance needs a non-empty number except those of branche 11, and the first missing
	 * number stops the check with an exception.
	 */
	public void checkValueNumQuittance(MppPositionnement mppPositionnement)
	    throws Exception {
		List<MppQuittance> listMppQuittance = mppPositionnement
		    .getRefMppQuittance();
		for (Iterator iter = listMppQuittance.iterator(); iter.hasNext();) {
			MppQuittance qtc = (MppQuittance) iter.next();
			if ("11".equals(qtc.getBranche()));
			// branche 11 (Epargne): the numero de quittance is optional
			else if (Functions.isEmpty(qtc.getNumQuittance())) {
				throw new Exception(
				    "Le numero de quittance est obligatoire pour toutes les branche sauf "
				        + "l'Epargne");
			}
		}
	}

	/**
	 * Stamps the positionnement as VALIDE with the current date and user. It then copies date,
	 * user and back-reference onto each means of payment and sums their mntEncaisser into
	 * mntEncaisserTotal, e.g. means of 60.50 and 39.50 give 100.0.
	 */
	public void setFieldPositionnement(MppPositionnement mppPositionnement)
	    throws Exception {
		mppPositionnement.setDatOperation(new Date());
		mppPositionnement.setEtat("VALIDE");
		String userId = "1";
		mppPositionnement.setUtilisateur(userId);
		// Asks for the service code of the user set just above, and getCodeServiceSAS returns the
		// same code for any non-null id.
		mppPositionnement.setCodeService(getCodeServiceSAS(mppPositionnement
		    .getUtilisateur()));

		double mntTotal = 0.0D;
		List<MppMoyenPaiement> listMppMoyenPaiement = mppPositionnement
		    .getRefMppMoyenPaiement();
		for (MppMoyenPaiement mppMoyenPaiement : listMppMoyenPaiement) {
			mppMoyenPaiement.setDatOperation(mppPositionnement.getDatOperation());
			mppMoyenPaiement.setUtilisateur(mppPositionnement.getUtilisateur());
			mppMoyenPaiement.setRefMppPositionnement(mppPositionnement);
			mntTotal += mppMoyenPaiement.getMntEncaisser();
		}
		mppPositionnement.setMntEncaisserTotal(Double.valueOf(mntTotal));
	}

	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * Builds the business object through the generic convertor, then replaces its quittance list
	 * with one converted quittance per VO. Each quittance points back to the new positionnement,
	 * so the link is in place before persistence. A null quittance list on the VO would throw
	 * here, which is why doExecuter runs validatePositionnement first.
	 */
	public Object convertToPositionnement(MppPositionnementVO mppPositionnementVO)
	    throws Exception {
		Object mppPositionnement = null;
		mppPositionnement = this.convertorTools.convertToObjectBO(
		    mppPositionnementVO, MppPositionnement.class);
		List listMppQuittance = new ArrayList();

		List listMppQuittanceVO = mppPositionnementVO.getRefMppQuittance();
		Iterator iter = listMppQuittanceVO.iterator();
		while (iter.hasNext()) {
			MppQuittanceVO mppQuittanceVO = (MppQuittanceVO) iter.next();

			MppQuittance mppQuittance = (MppQuittance) this.convertorTools
			    .convertToObjectBO(mppQuittanceVO, MppQuittance.class);

			mppQuittance.setRefMppPositionnement((MppPositionnement) mppPositionnement);
			listMppQuittance.add(mppQuittance);
		}
		((MppPositionnement) mppPositionnement).setRefMppQuittance(listMppQuittance);

		return mppPositionnement;
	}

	/**
	 * Checks the VO with the framework validator and requires at least one quittance. For branche
	 * 11, read from the first quittance only, it enforces the required fields of the payment type
	 * of the first means of payment.
	 */
	public void validatePositionnement(
	    MppPositionnementVO mppPositionnementVO) throws Exception {
		this.validateTools.validateOM(mppPositionnementVO);

		List listQuittanceVO = mppPositionnementVO.getRefMppQuittance();
		if ((listQuittanceVO == null) || (listQuittanceVO.isEmpty())) {
			throw new Exception("Positionnement invalide : "
			    + "la liste des quittances doit avoir au moin une occurence");
		}

		// The type is decided by the first means only, while
		// checkFieldsMoyenPaiementVersementEspece then checks every cash deposit in the list.
		if (isVersementEspeceMoyenPaiement(mppPositionnementVO)) {
			if (((MppQuittanceVO) listQuittanceVO.get(0)).getBranche().equals("11")) {
				checkFieldsMoyenPaiementVersementEspece(mppPositionnementVO);
			}
		}

		if (isMppChequeMoyenPaiement(mppPositionnementVO)) {
			if (((MppQuittanceVO) listQuittanceVO.get(0)).getBranche().equals("11")) {
				checkFieldsMoyenPaiementMppCheque(mppPositionnementVO);
			}
		}
	}

	/**
	 * Throws for an empty list or for any cheque whose rib is null, and lets elements of other
	 * types pass unchecked.
	 */
	private void checkFieldsMoyenPaiementMppCheque(
	    MppPositionnementVO mppPositionnementVO) throws Exception {
		List listModePai = mppPositionnementVO.getRefMppMoyenPaiement();
		if ((listModePai == null) || (listModePai.isEmpty())) {
			throw new Exception(
			    "Positionnement invalide : la liste des moyens de paiement est vide");
		}
		Object o = null;
		for (Iterator iter = listModePai.iterator(); iter.hasNext();) {
			o = iter.next();
			if ((o instanceof MppChequeVO)
			    && (((MppChequeVO) o).getRib() == null)) {
				throw new Exception(
				    "Positionnement invalide : L information Rib de l objet MppChequeVO est obligatoire ");
			}
		}
	}

	/**
	 * True only when the list is non-empty and its first element is a MppChequeVO.
	 */
	private boolean isMppChequeMoyenPaiement(
	    MppPositionnementVO mppPositionnementVO) {
		if ((mppPositionnementVO.getRefMppMoyenPaiement() == null)
		    || (mppPositionnementVO.getRefMppMoyenPaiement().isEmpty())) {
			return false;
		}
		if ((mppPositionnementVO.getRefMppMoyenPaiement().get(0) instanceof MppChequeVO)) {
			return true;
		}
		return false;
	}

	/**
	 * Completes each quittance from the remote quittance search, reached through RmiTools at the
	 * host configured under quittance.prime.services.host. The search, keyed by quittance and
	 * contract number, must return exactly one match, and zero or several matches throw. Contract,
	 * intermediary, product, client, currency and amount are copied from the match, and the
	 * amounts are summed into mntTotalQuittance.
	 */
	public void checkListQuittancePositionnement(
	    MppPositionnement mppPositionnement) throws Exception {
		List<MppQuittance> listMppQuittance = mppPositionnement
		    .getRefMppQuittance();
		double mntTotalQuittances = 0.0D;
		IResult res = null;
		List listQtcPrime = null;
		ISearchQuittance searchQuittance = (ISearchQuittance) this.rmiTools
		    .callService(
		        ISearchQuittance.class,
		        "searchQuittance",
		        BundleTools.getInstance().getDefaultMessage(
		            "quittance.prime.services.host"));
		for (Iterator iter = listMppQuittance.iterator(); iter.hasNext();) {
			MppQuittance mppQuittance = (MppQuittance) iter.next();
			this.quittanceVO = new QuittanceVO();

			this.quittanceVO.setNumQuittance(mppQuittance.getNumQuittance());
			this.quittanceVO.setNumPolice(mppQuittance.getNumContrat());

			res = (searchQuittance.searchQuittance(this.quittanceVO, 1L));
			QuittanceVO quittanceVoResult = (QuittanceVO) res.getValueObject();
			listQtcPrime = quittanceVoResult.getListQtcVO();

			if ((listQtcPrime != null) && (!listQtcPrime.isEmpty())) {
				if (listQtcPrime.size() > 1) {
					throw new Exception(
					    "Plusieurs occurances trouv\uFFFDes pour couple suivant "
					        + "[N\uFFFD Quittance, N\uFFFD Contrat] : ["
					        + mppQuittance.getNumQuittance() + "," + mppQuittance.getNumContrat()
					        + "]");
				}
				this.quittanceVO = ((QuittanceVO) listQtcPrime.get(0));

				mppQuittance.setNumContrat(this.quittanceVO.getNumPolice());
				mppQuittance.setTypIntermediaire(this.quittanceVO.getCodeTypeIntermediaire());
				mppQuittance.setCodIntermediaire(this.quittanceVO.getCodeIntermediaire());
				mppQuittance.setProduit(this.quittanceVO.getCodeProduit());
				mppQuittance.setCodClient(this.quittanceVO.getCodClient());
				mppQuittance.setDevise(this.quittanceVO.getCodDevisePrm());

				// The remote amount is a string that replaces mntQuittance only when non-empty,
				// e.g. "1250.75" becomes 1250.75. Otherwise the amount already on the quittance is
				// kept and still counted in the total.
				if ((this.quittanceVO.getMntTotalQuittance() != null)
				    && (this.quittanceVO.getMntTotalQuittance().length() > 0)) {
					mppQuittance.setMntQuittance(Double.parseDouble(this.quittanceVO
					    .getMntTotalQuittance()));
				}

				mppQuittance.setDatOperation(new Date());
				mntTotalQuittances += mppQuittance.getMntQuittance();
			} else {
				throw new Exception(
				    "Impossible de r\uFFFDcup\uFFFDrer la Quittance Prime : aucune quittance prime ne correspond aux couplet suivante "
				        + "[N\uFFFD Quittance, N\uFFFD Contrat] : ["
				        + mppQuittance.getNumQuittance() + "," + mppQuittance.getNumContrat()
				        + "]");
			}
		}

		mppPositionnement.setMntTotalQuittance(Double.valueOf(mntTotalQuittances));
	}

	/**
	 * Sums the amounts the quittances already carry into mntTotalQuittance, with no remote lookup,
	 * and stamps each quittance with the current date.
	 */
	public void checkMntPositionnement(
	    MppPositionnement mppPositionnement) throws Exception {
		List<MppQuittance> listMppQuittance = mppPositionnement
		    .getRefMppQuittance();
		double mntTotalQuittances = 0.0D;
		for (Iterator iter = listMppQuittance.iterator(); iter.hasNext();) {
			MppQuittance mppQuittance = (MppQuittance) iter.next();

			mppQuittance.setDatOperation(new Date());
			mntTotalQuittances += mppQuittance.getMntQuittance();
		}
		mppPositionnement.setMntTotalQuittance(Double.valueOf(mntTotalQuittances));
	}

	/**
	 * Recomputes the quittance total from the list rather than reading mntTotalQuittance, and
	 * throws when it differs from mntEncaisserTotal.
	 */
	public void compareMntPosWithMntQuittances(
	    MppPositionnement mppPositionnement) throws Exception {
		List<MppQuittance> listMppQuittance = mppPositionnement
		    .getRefMppQuittance();
		double montantTotalQuittance = 0.0D;
		for (Iterator iter = listMppQuittance.iterator(); iter.hasNext();) {
			MppQuittance mppQuittance = (MppQuittance) iter.next();
			montantTotalQuittance += mppQuittance.getMntQuittance();
		}
		// Compared to the centime: the double sums of fractional amounts can differ in their last
		// bits, e.g. 0.1 + 0.2 does not equal 0.3 exactly.
		if (BigDecimal.valueOf(mppPositionnement.getMntEncaisserTotal().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP)
		    .compareTo(BigDecimal.valueOf(montantTotalQuittance).setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
			// Both sides are rounded half up to two decimals first, so 100.004 against 100.00
			// passes as 100.00, while 100.005 rounds to 100.01 and throws.
			throw new Exception(
			    "Montant invalide : Le montant total des quittances est diff\uFFFDrent de celui du positionnement"
			        + " [mntQuittance,mntPositionnement] = [" + montantTotalQuittance + ","
			        + mppPositionnement.getMntEncaisserTotal() + "]");
		}
	}

	/**
	 * Throws only for a null id, and any other id gets the same fixed code.
	 */
	public String getCodeServiceSAS(String idUser) throws Exception {
		if (idUser == null) {
			throw new Exception("Impossible de r\uFFFDcup\uFFFDrer l'ID utilisateur");
		}
		return "W5012";
	}

	/**
	 * Converts the positionnement itself with the generic convertor, then sets its two lists from
	 * per-element conversions. Means of payment go through convertToMppObjectVO, which receives
	 * each means whatever its subtype, and quittances become MppQuittanceVO. Each conversion is
	 * timed and logged with the thread id.
	 */
	public MppPositionnementVO convertToPositionnementVO(
	    MppPositionnement mppPositionnementBO) throws Exception {
		MppPositionnementVO mppPositionnementVO = null;
		List mppQuittanceVO = new ArrayList();
		List mppMoyenPaiementVO = new ArrayList();
		List mppMoyenPaiement = mppPositionnementBO.getRefMppMoyenPaiement();
		List mppQuittance = mppPositionnementBO.getRefMppQuittance();
		logger.info("######   debut Convertion mppPositionnementBO ; methode ; convertToObjectVO(mppPositionnementBO, MppPositionnementVO.class) ;  THREAD ID;"+Thread.currentThread().getId() );
		Date t1ConverstionPos = new Date();
		
		mppPositionnementVO = (MppPositionnementVO) this.convertorTools
		    .convertToObjectVO(mppPositionnementBO, MppPositionnementVO.class);
		
		Date t2ConverstionPos = new Date();
		logger.info("######   fin Convertion mppPositionnementBO ; methode  ; convertToObjectVO(mppPositionnementBO, MppPositionnementVO.class) ;   THREAD ID;"+Thread.currentThread().getId()+";Duration ;" +( t2ConverstionPos.getTime()-t1ConverstionPos.getTime()) + "; ms");

		
		Object vo = null;
		for (Iterator iter = mppMoyenPaiement.iterator(); iter.hasNext();) {
			MppMoyenPaiement mppPai = (MppMoyenPaiement) iter.next();
			logger.info("######   debut Convertion mppPai ; methode ; convertToMppObjectVO(mppPai) ;  THREAD ID;"+Thread.currentThread().getId() );
			Date t1ConverstionMp = new Date();
			
			vo = this.convertorTools.convertToMppObjectVO(mppPai);
			
			Date t2ConverstionMp = new Date();
			logger.info("######   fin Convertion mppPai ; methode  ; convertToMppObjectVO(mppPai)  ;   THREAD ID;"+Thread.currentThread().getId()+";Duration ;" +( t2ConverstionMp.getTime()-t1ConverstionMp.getTime()) + "; ms");
			mppMoyenPaiementVO.add(vo);
		}
		MppQuittanceVO vo1 = null;
		for (Iterator iter = mppQuittance.iterator(); iter.hasNext();) {
			MppQuittance mppQ = (MppQuittance) iter.next();
			logger.info("######   Debut Convertion MppQuittance ; methode ; .convertToObjectVO(mppQ, MppQuittanceVO.class) ;  THREAD ID;"+Thread.currentThread().getId() );
			Date t1ConverstionQtc = new Date();
			vo1 = (MppQuittanceVO) this.convertorTools.convertToObjectVO(mppQ,
			    MppQuittanceVO.class);
			Date t2ConverstionQtc = new Date();
			logger.info("######   fin Convertion MppQuittance ; methode  ; convertToObjectVO(mppQ, MppQuittanceVO.class) ;   THREAD ID;"+Thread.currentThread().getId()+";Duration ;" +( t2ConverstionQtc.getTime()-t1ConverstionQtc.getTime()) + "; ms");
			mppQuittanceVO.add(vo1);
		}

		// Set last, so the per-element lists are what the returned VO carries.
		mppPositionnementVO.setRefMppMoyenPaiement(mppMoyenPaiementVO);
		mppPositionnementVO.setRefMppQuittance(mppQuittanceVO);

		return mppPositionnementVO;
	}

	/**
	 * Returns null for a null list. Otherwise the list must hold at least one item, since only the
	 * first is returned and get(0) throws on an empty list.
	 */
	public Object convertItemsToValueObject(List listItems) {
		if (listItems == null) {
			return null;
		}
		return listItems.get(0);
	}

	/**
	 * Joins the local host address bytes with dots, and masking with 0xFF reads each byte as
	 * unsigned, e.g. byte -64 becomes 192.
	 */
	private String getIpMachine() {
		String ipAddrStr = "";

		byte[] ipAddr = null;

		try {
			InetAddress addr = InetAddress.getLocalHost();
			ipAddr = addr.getAddress();

			for (int i = 0; i < ipAddr.length; i++) {
				if (i > 0) {
					ipAddrStr = ipAddrStr + ".";
				}
				ipAddrStr = ipAddrStr + (ipAddr[i] & 0xFF);
			}
		} catch (UnknownHostException e) {
			// unknown host: return what has been built so far
		}
		return ipAddrStr;
	}

	/**
	 * Same rule as isMppChequeMoyenPaiement but for MppVersementEspeceVO, so only the first
	 * element is inspected.
	 */
	private boolean isVersementEspeceMoyenPaiement(
	    MppPositionnementVO positionnementVO) {
		if ((positionnementVO.getRefMppMoyenPaiement() == null)
		    || (positionnementVO.getRefMppMoyenPaiement().isEmpty())) {
			return false;
		}

		if ((positionnementVO.getRefMppMoyenPaiement().get(0) instanceof MppVersementEspeceVO)) {
			return true;
		}
		return false;
	}

	/**
	 * Throws for an empty list, and for any cash deposit missing numRecu or, checked next,
	 * banqueClient. Other elements are not checked.
	 */
	private void checkFieldsMoyenPaiementVersementEspece(
	    MppPositionnementVO positionnementVO) throws Exception {
		List listModePai = positionnementVO.getRefMppMoyenPaiement();
		if ((listModePai == null) || (listModePai.isEmpty())) {
			throw new Exception(
			    "Positionnement invalide : la liste des moyens de paiement est vide");
		}
		Object o = null;
		for (Iterator iter = listModePai.iterator(); iter.hasNext();) {
			o = iter.next();
			if ((o instanceof MppVersementEspeceVO)) {
				if (((MppVersementEspeceVO) o).getNumRecu() == null) {
					throw new Exception(
					    "Positionnement invalide : L information NumRecu de l objet MppVersementEspeceVO est obligatoire ");
				}
				if (((MppVersementEspeceVO) o).getBanqueClient() == null) {
					throw new Exception(
					    "Positionnement invalide : L information BanqueClient de l objet MppVersementEspeceVO est obligatoire ");
				}
			}
		}
	}
}
