/*
 * Applies a bank's return for claim transfer lines. Each row of "listAllLignes" carries a flag for
 * the last line, a payment reference, a rejection code, the return file name, a yyyyMMdd date, the
 * rejected total and count, and an optional "GF" marker. For each row it finds the matching
 * VirementSinistre, saves an outcome record in the Hibernate session, and updates the line.
 * Rejected lines also cancel the settlement movement through the remote settlement service. After
 * the loop, the file-level totals from the last row are written when that row is flagged as the
 * last line.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.sinistre;

import com.dalrobex.moyenpaiement.application.metier.manager.MoyenPaiManager;
import com.dalrobex.moyenpaiement.application.metier.manager.MppManager;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementSinistre;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortUC;
import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;
import com.dalrobex.moyenpaiement.application.metier.util.CommonTools;
import com.dalrobex.moyenpaiement.application.metier.util.DateTools;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.util.RmiTools;
import com.dalrobex.reglement.application.metier.usecases.services.mouvement.IMouvementQuittance;
import com.dalrobex.reglement.application.metier.valueobjects.MouvementQuittanceVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;

import org.hibernate.Session;

public class MpsModifierLigneVirementUC extends FacadeServiceUseCase {
	
	private DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	@Override
	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {

		// The list must not be null; an empty list leaves every variable null, so nothing is
		// updated.
		List<Object[]> listLigneAcceptes = (List<Object[]>) params.get("listAllLignes");

		String isLastligneVirement = null;
		String refReglement = null;
		String motifRejet = null;
		String fileSimtRetour = null;
		String dateReglement = null;
		Date dateReglmentD = null;
		Double sommeLignesRjetes = null;
		Integer nbrLignesRejetes = null;
		String paramGF = null;

		Session session = (Session)dao.getSession();

		for (Object[] objects : listLigneAcceptes) {

			isLastligneVirement = (String) objects[0];
			refReglement = (String) objects[1];
			motifRejet = (String) objects[2];
			fileSimtRetour = (String) objects[3];
			dateReglement = (String) objects[4];
			sommeLignesRjetes = (objects[5] != null) ? ((Double) objects[5]) : 0.00;
			nbrLignesRejetes = (objects[6] != null) ? ((Integer) objects[6]) : 0;
			paramGF = (objects [7] != null) ? (String) objects[7] : "";

			// Reference, rejection code and return file are required on every row. This also
			// guarantees that motifRejet.trim() below has a non-null value to work on.
			if (refReglement == null
					|| motifRejet == null
					|| fileSimtRetour == null)
				throw new Exception("Impossible de m\ufffdttre \ufffd jour la ligne virement (idMoySinistre,codeRejet) invalide");

			// Only the first row with a valid yyyyMMdd date sets the settlement date. If no row
			// has one, null is passed to the file update.
			if (dateReglmentD == null) {
				if (DateTools.isDate(dateReglement, "yyyyMMdd"))
					dateReglmentD = dateFormat.parse(dateReglement);
			}

			String sort = "";
			String statutLigne = "";
			boolean isPositif = false;
			if (MOTIF_REJET_VIDE.equals(motifRejet)) {
				sort = "01";
				isPositif = true;
				statutLigne = "REJETER";
			} else {
				sort = "02";
				statutLigne = "ACCEPTER";
			}

			// This test decides the outcome that is actually used. A trimmed code of "000" means
			// accepted (sort "01"); anything else, including the two-space code "  " which trims
			// to an empty string, means rejected (sort "02").
			if (!CODE_SORT_POSITIF.equals(motifRejet.trim())) {
				sort = "02";
				isPositif = false;
				statutLigne = "REJETER";
			} else {
				sort = "01";
				statutLigne = "ACCEPTER";
				isPositif = true;
			}

			VirementSinistre virementSinistre = new VirementSinistre();
			
			// paramGF defaults to an empty string, so this comparison never meets null; "GF" rows
			// use the separate lookup.
			if(paramGF.equals("GF")) {
				virementSinistre = (VirementSinistre) manager.getMoyenPaiementByLigneFileGF(refReglement, VirementSinistre.class);
			} else {
				virementSinistre = (VirementSinistre) manager.getMoyenPaiementByLigneFile(refReglement, VirementSinistre.class);
			}

			if (virementSinistre == null)
				throw new Exception("Aucun Virement en \ufffdtat ex\ufffdcut\ufffd trouv\ufffd avec la r\ufffdference : " + refReglement);

			// The outcome record is saved in the same session that dao returns, so it belongs to
			// this use case's transaction.
			session.save(referencementSortUC.specifierSort(virementSinistre,
					isPositif, motifRejet, sort));

			manager.upDateLigneVirement(motifRejet, refReglement, statutLigne,
					fileSimtRetour, dateReglement);

			if (!isPositif) {
				// Rejet : annulation du mouvement via le service reglement
				if (Functions.isEmpty(motifRejet)) {
					motifRejet = "RAS";
				}
				traitementAnnulationVir(refReglement, motifRejet);
			}
		}

		// These variables hold the values of the last row processed, so that row's flag,
		// reference, count, total and file name drive the file-level update.
		if (isLastligneVirement != null && isLastligneVirement.equals("1")) {
			manager.upDateFileVirByRefPaiement(refReglement, dateReglmentD,
					nbrLignesRejetes, sommeLignesRjetes, fileSimtRetour);
		}
	}

	/**
	 * The remote IMouvementQuittance is looked up by service name on the host read from the
	 * "reglement.services.host" bundle key. The payment reference must map to a receipt number
	 * before a cancellation VO, stamped with the current time, is sent. Any error in the returned
	 * IResult aborts with the formatted error text.
	 */
	private void traitementAnnulationVir(String refReglement, String motif)
			throws Exception {
		IMouvementQuittance mouvementQuittance = (IMouvementQuittance) RmiTools
				.getInstance().callService(
						IMouvementQuittance.class,
						"generationMouvementRGL",
						BundleTools.getInstance().getDefaultMessage(
								"reglement.services.host"));

		String numQuittance = manager.getNumQuittanceByRefReglement(refReglement);
		if (numQuittance == null)
			throw new Exception(
					"Impossible de r\ufffdcuperer le num\ufffdro de la quittance avce la r\ufffdference de paiement : "
							+ refReglement);
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String date = dateFormat.format(new Date());
		MouvementQuittanceVO mouvementQuittanceVO = new MouvementQuittanceVO();
		
		mouvementQuittanceVO.setNumQuittance(numQuittance);
		mouvementQuittanceVO.setMotifEtat(motif);
		mouvementQuittanceVO.setDatEtat(date);
		mouvementQuittanceVO.setRefReglement(refReglement);
		mouvementQuittanceVO.setModReglement("3");

		IResult result = mouvementQuittance.annulerMouvementReglement(mouvementQuittanceVO, 1L);
		if (result.hasErrorMessages())
			throw new Exception(
					"Impossible d'annuler le mouvement de reglement de la quittance : "
							+ numQuittance
							+ " "
							+ CommonTools.getInstance().traiteErrorResult(
									result));
	}

	@Override
	public boolean isTransactionnal() {
		return true;
	}

	/**
	 * Field initializers run before any method call whatever their position in the class, so dao
	 * and manager are ready when doExecuter runs.
	 */
	IPersistenceService dao = (IPersistenceService) ServicesFactory
			.getService(IPersistenceService.class);
	private static final String MOTIF_REJET_VIDE = "  ";
	private static final String CODE_SORT_POSITIF = "000";
	
	ReferencementSortUC referencementSortUC = new ReferencementSortUC();
	MppReferencementSortUC mppReferencementSortUC = new MppReferencementSortUC();
	MoyenPaiManager manager = (MoyenPaiManager) ServicesFactory.getService(MoyenPaiManager.class);
	MppManager mppManager = (MppManager) ServicesFactory.getService(MppManager.class);
}
