/*
 * Searches payment means by criteria and converts each one into a flat search VO for display or
 * service callers. Each VO gets positioning, quittance and contract numbers, mode, dates, amount,
 * sort label and reject motif label. For direct debits, remises are also fetched from a remote
 * referential service. The remote proxy is obtained once per conversion before the loop. Remises
 * are cached per return-file id in mapRef, so direct debits that share a file cause a single
 * remote call. Problems with remises are added as messages and never abort the search.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.prime;

import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.Rejet;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.ConvertorTools;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppPositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRemiseVO;

import eai.devass.referentiel.services.pub.IReferentielDevAssBDC;
import eai.devass.referentiel.valueobjects.SearchRemisesVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.Result;
import ma.co.omnidata.framework.services.core.ServicesFactory;

public class MppMultipleSearchMoyPaiUC extends FacadeServiceUseCase {
	private IResult result = new Result();

	private RmiTools rmiTools = RmiTools.getInstance();
	/**
	 * Assigned in convertToMoyenPaiementSearchVO before the loop, so setListRemiseVO can use it
	 * only after that point.
	 */
	private IReferentielDevAssBDC referentielDevAss = null;

	private MppManager mppManager = (MppManager) ServicesFactory
			.getService(MppManager.class);

	/**
	 * Cache from return-file id to converted remises; it lives as long as this use case instance,
	 * and only successful, non-empty lookups are stored.
	 */
	private Map<String, List<MppRemiseVO>> mapRef = new HashMap<String, List<MppRemiseVO>>();

	private DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	@SuppressWarnings("rawtypes")
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {
		// A null params map leaves context null, which takes the screen branch.
		String context = null;
		if (params != null) {
			context = (String) params.get("context");
		}
		// recuperer l'objet MppMoyenPaiementSearchVO == critère de recherche
		MppMoyenPaiementSearchVO mppMoyenPaiementSearchVO = (MppMoyenPaiementSearchVO) entite;
		// recuperer la liste des MPPMoyPai selon critere de recherche
		List<MppMoyenPaiement> listMppMoyenPaiementSearchVO = mppManager
				.getListeMppMoyPaiByCritere(mppMoyenPaiementSearchVO);
		// An empty search adds an error message, but the code still adds an empty result list.
		if (Functions.isEmpty(listMppMoyenPaiementSearchVO)) {
			addMessageItem(new ErrorMessageItem("AUCUN.MOYENPAIEMENT.TROUVE"));
		}

		// Both branches add the same converted list, so context does not change the output.
		if ("service".equals(context)) {// Cas appel d'un
										// service
			addResultItem(convertToMoyenPaiementSearchVO(listMppMoyenPaiementSearchVO));
		} else {// Cas appel d'un ecran

			addResultItem(convertToMoyenPaiementSearchVO(listMppMoyenPaiementSearchVO));
		}
	}

	private List<MppMoyenPaiementSearchVO> convertToMoyenPaiementSearchVO(
			List<MppMoyenPaiement> listObj) throws Exception {
		List<MppMoyenPaiementSearchVO> listOut = new ArrayList<MppMoyenPaiementSearchVO>();
		// An empty input returns an empty list before the remote service is looked up.
		if (Functions.isEmpty(listObj)) {
			return listOut;
		}
		ConvertorTools convertorTools = ConvertorTools.getInstance();
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		MppMoyenPaiementSearchVO voOut = null;
		MppPositionnementVO positionnementVO = null;
		MppPositionnement pos = null;
		StringBuilder sbQtc = null;
		StringBuilder sbPolice = null;
		// The host comes from the bundle key "referentiel.services.host" and the service name is
		// "referentielDevAssBDC".
		referentielDevAss = (IReferentielDevAssBDC) this.rmiTools
				.callService(
						IReferentielDevAssBDC.class,
						"referentielDevAssBDC",
						BundleTools.getInstance().getDefaultMessage(
								"referentiel.services.host"));
		for (MppMoyenPaiement curMoyenPaiement : listObj) {
			voOut = new MppMoyenPaiementSearchVO();
			pos = curMoyenPaiement.getRefMppPositionnement();
			// The conversion runs even when pos is null; the quittance block below is skipped in
			// that case.
			positionnementVO = (MppPositionnementVO) convertorTools
					.convertToMppObjectVO(pos);
			voOut.setPositionnementVO(positionnementVO);
			voOut.setIdMoyenPaiement(String.valueOf(curMoyenPaiement.getId()));
			if (pos != null) {
				List<MppQuittance> listQtc = pos.getRefMppQuittance();
				sbQtc = new StringBuilder();
				sbPolice = new StringBuilder();
				// Quittances Q1 and Q2 with contracts C1 and C2 build "Q1|Q2|" and "C1|C2|"; the
				// intermediary type and code are overwritten on each pass, so the last quittance's
				// values are kept.
				for (MppQuittance curMppQtc : listQtc) {
					sbQtc.append(curMppQtc.getNumQuittance()).append("|");
					sbPolice.append(curMppQtc.getNumContrat()).append("|");
					voOut.setTypIntermediaire(curMppQtc.getTypIntermediaire());
					voOut.setCodIntermediaire(curMppQtc.getCodIntermediaire());
				}
				// Suppression du dernier separateur
				if (sbQtc.length() > 0) {
					// Removes the trailing "|", giving "Q1|Q2", only when at least one quittance
					// was appended.
					voOut.setNumQuittance(sbQtc.toString().substring(0,
							sbQtc.length() - 1));
					voOut.setNumContrat(sbPolice.toString().substring(0,
							sbPolice.length() - 1));
				}
			}
			if (curMoyenPaiement.getRefMppModePaiement() != null) {
				voOut.setModPaiement(curMoyenPaiement.getRefMppModePaiement()
						.getLibelle());
			}
			if (curMoyenPaiement.getDatOperation() != null) {
				voOut.setDatOperation(dateFormat.format(curMoyenPaiement
						.getDatOperation()));
			}
			if (curMoyenPaiement.getMntEncaisser() != null) {
				voOut.setMntRegle(String.valueOf(curMoyenPaiement
						.getMntEncaisser()));
			}
			// Takes the first sort of the payment; the list must not be empty, or get(0) throws.
			MppSort mppRefSort = (MppSort) curMoyenPaiement.getRefMppSort().get(
					0);
			// The sort label comes from the payment's state, not from the sort object itself.
			String lblSort = this.mppManager.getRefSortByEtat(
					curMoyenPaiement.getEtat()).getLibelle();
			voOut.setLblSort(lblSort);
			voOut.setTraiter(mppRefSort.getTraiter());
			if (mppRefSort.getDateTraitement() != null) {
				voOut.setDateTraitementMotifSort(dateFormat
						.format(mppRefSort.getDateTraitement()));
			}
			String codeMotif = mppRefSort.getMotif();
			voOut.setMotifSort(codeMotif);
			// An empty motif or "000" skips the label lookup, so lblMotifSort stays unset.
			if (!Functions.isEmpty(codeMotif) && !"000".equals(codeMotif)) {
				Rejet rejet = this.mppManager.getMotifByCode(codeMotif);
				if (rejet != null) {
					voOut.setLblMotifSort(rejet.getLibelle());
				}
			}
			// Ajout de la reference paiement au vo
			voOut.setReferencePaiement(curMoyenPaiement.getReferenceMode());
			// Only direct debits (MppPrelevement) get remises.
			if (curMoyenPaiement instanceof MppPrelevement) {
				setListRemiseVO(voOut);
			}
			listOut.add(voOut);
		}
		return listOut;
	}

	/**
	 * setListRemiseVO : Pour récuperer la liste des remises associées au
	 * prelevement via l'id du ficher
	 * 
	 * @param mppSearchVo
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void setListRemiseVO(MppMoyenPaiementSearchVO mppSearchVo)
			throws Exception {
		// Any exception becomes an error message, so a remise failure leaves refRemise unset but
		// the search continues.
		try {
			// Recuperation de l'id du fichier retour simt
			String idRetourSimt = this.mppManager
					.getIdFichierRetour(Long.valueOf(mppSearchVo
							.getIdMoyenPaiement()));
			// Without a return-file id there is nothing to query; an info message is added
			// instead.
			if (idRetourSimt == null) {
				addMessageItem(new InfoMessageItem(
						"L'id du fichier de retour n'est pas encore rensign\ufffd"));
				return;
			}
			// On verfie si on a pas déjà traité l'idRetoursSimt
			List<MppRemiseVO> listMppRemiseVO = this.mapRef.get(idRetourSimt);
			if (listMppRemiseVO != null) {
				mppSearchVo.setRefRemise(listMppRemiseVO);
				return;
			}
			// Requete a referentiel pour la recuperation des remises
			SearchRemisesVO searchRemisesVO = new SearchRemisesVO();
			// The return-file id is sent as the cheque number criterion of the remise search.
			searchRemisesVO.setNumCheque(idRetourSimt);
			IResult resultRemise = referentielDevAss
					.searchRemises(searchRemisesVO);
			// On error, a message keyed with the payment id is added along with the service's own
			// messages; nothing is cached, so a later debit with the same file queries again.
			if (resultRemise.hasErrorMessages()) {
				addMessageItem(new ErrorMessageItem(
						"PBLM.SERVICE.REFERENTIEL.RECUPERATION.REMISE"
								+ mppSearchVo.getIdMoyenPaiement()));
				List<IMessageItem> listError = resultRemise.getMessagesItem();
				for (IMessageItem messageItem : listError) {
					addMessageItem(messageItem);
				}
				return;
			}
			List listRemiseVo = (List) resultRemise.getValueObject();
			// An empty reply adds an error message and is not cached.
			if (!Functions.isEmpty(listRemiseVo)) {
				listMppRemiseVO = ConvertorTools
						.generateListMppRemiseVO(listRemiseVo);
				mppSearchVo.setRefRemise(listMppRemiseVO);
				this.mapRef.put(idRetourSimt, listMppRemiseVO);
			} else {
				addMessageItem(new ErrorMessageItem(
						"REMISE.NON.ENCORE.CREE" + mppSearchVo.getIdLigne()));
			}
		} catch (Exception e) {
			this.addMessageItem(new ErrorMessageItem(e.getMessage()));
		}
	}

	/**
	 * Returns false, so the framework treats this search as non-transactional.
	 */
	public boolean isTransactionnal() {
		return false;
	}

	public IResult getResult() {
		return result;
	}

	public void setResult(IResult result) {
		this.result = result;
	}

}
