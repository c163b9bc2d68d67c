/*
 * Builds the list of ordonnancements waiting for a hierarchical superior, identified by a SAS
 * code, as value objects ready for display. doExecuter reads the SAS code from the USER entry of
 * params or from a RechercheOrdonnoncementVO, and asks OrdonnoncementManager for rows of
 * ordonnancement, positionnement, moyen de paiement and quittance. It filters the rows on the user
 * of the first ordonnanceur, then convertToOrdonnements merges them into one OrdOrdonnoncementVO
 * per run of rows sharing a refReglement. The manager is shared by the query, the user lookup and
 * the filter.
 */
package com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement;

import com.dalrobex.moyenpaiement.application.metier.manager.OrdonnoncementManager;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnonceur;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementValidation;
import com.dalrobex.moyenpaiement.application.metier.util.Wrapper;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.OrdOrdonnoncementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.RechercheOrdonnoncementVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.InfoMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.PersistenceException;

public class ExtraireOrdonnoncementSuperieurUC extends PositionnementValidation {

	private Long idUser = null;
	/**
	 * Obtained from ServicesFactory when the instance is created; the filter also uses it to
	 * detach rejected ordonnancements from the session.
	 */
	private OrdonnoncementManager manager = (OrdonnoncementManager) ServicesFactory
			.getService(OrdonnoncementManager.class);
	private OrdDelagationMois delegationMois = null;

	protected void doExecuter(IValueObject entite, HashMap params)
			throws Exception {

		// Stays an empty search VO when params is given, so the grouped list is then attached to
		// this new object rather than to the caller's entite.
		RechercheOrdonnoncementVO vo = new RechercheOrdonnoncementVO();
		String codeSas = "";

		ArrayList<String> listServiceOrd = new ArrayList<String>();

		// With params, the USER entry is mandatory: a missing entry makes getCodesas throw
		// NullPointerException. LIST_SERVICE_ORDONNATEUR is optional and defaults to an empty
		// list.
		if (params != null) {

			// Un agent doit étre connecté pour acceder à cette fonctionnalité
			OrdUser ordUser = (OrdUser) params.get("USER");
			codeSas = ordUser.getCodesas();

			if (params.get("LIST_SERVICE_ORDONNATEUR") != null)
				listServiceOrd = (ArrayList<String>) params
						.get("LIST_SERVICE_ORDONNATEUR");
		} else {

			// Without params, the SAS code comes from the search VO; any other entite type leaves
			// codeSas empty and the service list empty for the query.
			if (entite instanceof RechercheOrdonnoncementVO) {

				vo = (RechercheOrdonnoncementVO) entite;
				codeSas = vo.getCodeSas();

			}
		}

		List<Object[]> OrdonnoncementList = manager
				.getMesOrdonnoncemenAsSuperieurHierarchiques(codeSas,
						listServiceOrd);

		// The info message is based on the raw query result, before the ordonnanceur filter, so it
		// is not added when rows exist but all of them are filtered out.
		if (OrdonnoncementList == null || OrdonnoncementList.size() == 0)
			this.addMessageItem(new InfoMessageItem("AUCUN.ORD.ASOUMETTRE"));
		// A null result is replaced by an empty list so the filter and conversion below need no
		// null checks.
		if (OrdonnoncementList == null)
			OrdonnoncementList = new ArrayList<Object[]>();

		// The user is looked up again by SAS code to get the id that extraireVraiOrdonnancements
		// compares.
		OrdUser ordUser = manager.getUserByCodeSas(codeSas);
		OrdonnoncementList = this.extraireVraiOrdonnancements(
				OrdonnoncementList, ordUser);
		List listOrdVO = convertToOrdonnements(OrdonnoncementList);

		vo.setGpeOrdonnoncements(listOrdVO);

		// Two result items are added in this order: the grouped VO list, then the search VO
		// carrying the same list.
		this.addResultItem(listOrdVO);
		this.addResultItem(vo);
	}

	/**
	 * Takes the ordonnancement entity at index 0 of each query row, keeping row order; a null
	 * listResult throws NullPointerException.
	 */
	public List<OrdOrdonnoncement> getListOrdonnancement(
			List<Object[]> listResult) throws Exception {

		List<OrdOrdonnoncement> listOrd = new ArrayList<OrdOrdonnoncement>();

		for (Object[] ord : listResult) {

			OrdOrdonnoncement ordonnoncement = (OrdOrdonnoncement) ord[0];
			listOrd.add(ordonnoncement);
		}

		return listOrd;
	}

	/**
	 * Copies the display fields of a positionnement into a VO. The identifier and total amount are
	 * turned into strings, so both must be non-null. The operation date becomes dd/MM/yyyy text,
	 * or null when absent, and the formatter is created on each call.
	 */
	public PositionnementVO convertToPos(Positionnement argsPos)
			throws Exception {

		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		PositionnementVO posVO = new PositionnementVO();

		posVO.setIdentifiant(argsPos.getIdentifiant().toString());
		posVO.setNomBeneficiaire(argsPos.getNomBeneficiaire());
		posVO.setCodDevise(argsPos.getCodDevise());
		posVO.setMntTotalQuittance(argsPos.getMntTotalQuittance().toString());
		posVO.setUtilisateur(argsPos.getUtilisateur());
		posVO.setCodeService(argsPos.getCodeService());
		posVO.setCodeDestinataire(argsPos.getCodeDestinataire());
		argsPos.getRefQuittance();
		posVO
				.setDatOperation(argsPos.getDatOperation() != null ? dateFormat
						.format(argsPos.getDatOperation()) : null);

		return posVO;

	}

	/**
	 * Each row must hold the ordonnancement, positionnement, moyen and quittance at indices 0 to
	 * 3. Rows are deduplicated by quittance number, sorted with Wrapper's natural order, then
	 * consecutive wrappers with the same refReglement are merged into one VO listing all their
	 * quittances. Example with sorted refs A, A, B: at j=0 regReg is A and listQtc is [q0]; at j=1
	 * the ref is equal, giving [q0,q1]; at j=2, the last one, it differs, so A is emitted with
	 * [q0,q1] and B with [q2], two VOs in all.
	 */
	public List convertToOrdonnements(List<Object[]> argsPos) throws Exception {

		List<Wrapper> list = new ArrayList<Wrapper>();
		Set<String> numeroQuittance = new HashSet<String>();
		for (Object[] obj : argsPos) {

			Wrapper w = new Wrapper();
			OrdOrdonnoncement ordEntite = (OrdOrdonnoncement) obj[0];
			Positionnement p = (Positionnement) obj[1];
			MoyenPaiement moyen = (MoyenPaiement) obj[2];
			Quittance qtc = (Quittance) obj[3];

			// Only the first row per quittance number is kept; later rows with that number are
			// dropped together with their ordonnancement and moyen.
			if (!numeroQuittance.contains(qtc.getNumQuittance())) {

				numeroQuittance.add(qtc.getNumQuittance());
				w.setOrd(ordEntite);
				w.setPos(p);
				w.setMoy(moyen);
				w.setQtc(qtc);

				list.add(w);
			}
		}

		// Grouping below merges only adjacent wrappers, so equal refReglement values form one
		// group only if this sort puts them next to each other.
		Collections.sort(list);

		List<OrdOrdonnoncementVO> listOrdonnancement = new ArrayList<OrdOrdonnoncementVO>();

		// regReg is the refReglement of the open group, listQtc holds its quittances so far, and w
		// is the wrapper whose ordonnancement, positionnement and moyen become the group's header.
		String regReg = "";
		List<Quittance> listQtc = new ArrayList<Quittance>();
		Wrapper w = null;
		for (int j = 0; j < list.size(); j++)
		{

			OrdOrdonnoncement ordEntite = list.get(j).getOrd();
			Positionnement p = list.get(j).getPos();
			MoyenPaiement moyen = list.get(j).getMoy();
			Quittance qtc = list.get(j).getQtc();

			PositionnementVO mpsPositionnementVO;

			// The first wrapper opens the first group. With a single wrapper the group is emitted
			// here, because the last-element branch is never reached for j == 0.
			if (j == 0) {

				regReg = moyen.getRefReglement();
				w = list.get(j);
				listQtc.add(w.getQtc());

				if (list.size() == 1) {

					OrdOrdonnoncementVO ord = new OrdOrdonnoncementVO();
					ord.setId(ordEntite.getId());
					ord.setDatecreation(ordEntite.getDatecreation());
					ord.setDelegationId(ordEntite.getDelegation().getId());
					ord.setEtatOrd(convertToEtatOrd(ordEntite.getEtatOrd()));
					mpsPositionnementVO = this.convertToPos(p);

					List<QuittanceVO> listQtcVO = new ArrayList<QuittanceVO>();

					for (Quittance q : listQtc) {

						QuittanceVO quittanceVO = (QuittanceVO) convertorTools
								.convertToObjectVO(q);
						listQtcVO.add(quittanceVO);
					}

					Object moyPaiVO = convertorTools
							.convertToObjectVO(moyen);
					List listMoy = new ArrayList();
					listMoy.add(moyPaiVO);

					mpsPositionnementVO.setRefMoyenPaiement(listMoy);
					mpsPositionnementVO.setRefQuittance(listQtcVO);
					ord.setPositionnement(mpsPositionnementVO);
					listOrdonnancement.add(ord);
				}

			} else if (j == list.size() - 1) {

				// Same refReglement: the last wrapper joins the open group, and the group's header
				// is then built from this last wrapper rather than from w.
				if (regReg.equals(moyen.getRefReglement())) {

					listQtc.add(qtc);
					OrdOrdonnoncementVO ord = new OrdOrdonnoncementVO();
					ord.setId(ordEntite.getId());
					ord.setDatecreation(ordEntite.getDatecreation());
					ord.setDelegationId(ordEntite.getDelegation().getId());
					ord.setEtatOrd(convertToEtatOrd(ordEntite.getEtatOrd()));
					mpsPositionnementVO = this.convertToPos(p);
					List<QuittanceVO> listQtcVO = new ArrayList<QuittanceVO>();

					for (Quittance q : listQtc) {

						QuittanceVO quittanceVO = (QuittanceVO) convertorTools
								.convertToObjectVO(q);
						listQtcVO.add(quittanceVO);
					}

					Object moyPaiVO = convertorTools
							.convertToObjectVO(moyen);
					List listMoy = new ArrayList();
					listMoy.add(moyPaiVO);

					mpsPositionnementVO.setRefMoyenPaiement(listMoy);
					mpsPositionnementVO.setRefQuittance(listQtcVO);
					ord.setPositionnement(mpsPositionnementVO);
					listOrdonnancement.add(ord);
				}
				// Different refReglement: the open group is emitted with w's header, then the last
				// wrapper is emitted as a group of its own with one quittance.
				if (!regReg.equals(moyen.getRefReglement())) {

					OrdOrdonnoncement ordEn = w.getOrd();
					OrdOrdonnoncementVO ord = new OrdOrdonnoncementVO();
					ord.setId(ordEn.getId());
					ord.setDatecreation(ordEn.getDatecreation());
					ord.setDelegationId(ordEn.getDelegation().getId());
					ord.setEtatOrd(convertToEtatOrd(ordEn.getEtatOrd()));
					mpsPositionnementVO = this.convertToPos(w.getPos());
					List<QuittanceVO> listQtcVO = new ArrayList<QuittanceVO>();

					for (Quittance q : listQtc) {

						QuittanceVO quittanceVO = (QuittanceVO) convertorTools
								.convertToObjectVO(q);
						listQtcVO.add(quittanceVO);
					}

					Object moyPaiVO = convertorTools
							.convertToObjectVO(w.getMoy());
					List listMoy = new ArrayList();
					listMoy.add(moyPaiVO);

					mpsPositionnementVO.setRefMoyenPaiement(listMoy);
					mpsPositionnementVO.setRefQuittance(listQtcVO);
					ord.setPositionnement(mpsPositionnementVO);
					listOrdonnancement.add(ord);

					listQtc.clear();
					if (qtc.getNumQuittance().equals("002201912835809"))
						System.out.println("");
					listQtc.add(qtc);
					ord = new OrdOrdonnoncementVO();
					ord.setId(ordEntite.getId());
					ord.setDatecreation(ordEntite.getDatecreation());
					ord.setDelegationId(ordEntite.getDelegation().getId());
					ord.setEtatOrd(convertToEtatOrd(ordEntite.getEtatOrd()));
					mpsPositionnementVO = this.convertToPos(p);
					listQtcVO = new ArrayList<QuittanceVO>();

					// listQtc holds exactly one quittance here, so this body runs once and adds
					// one VO.
					for (Quittance q : listQtc) {

						QuittanceVO quittanceVO = (QuittanceVO) convertorTools
								.convertToObjectVO(q);
						listQtcVO.add(quittanceVO);
						moyPaiVO = convertorTools
								.convertToObjectVO(moyen);
						listMoy = new ArrayList();
						listMoy.add(moyPaiVO);

						mpsPositionnementVO.setRefMoyenPaiement(listMoy);
						mpsPositionnementVO.setRefQuittance(listQtcVO);
						ord.setPositionnement(mpsPositionnementVO);
						listOrdonnancement.add(ord);
					}
				}

				return listOrdonnancement;

			} else {

				// j is never 0 in this branch. A change of refReglement emits the open group with
				// w's header and starts a new group from this wrapper.
				if (j != 0 && !regReg.equals(moyen.getRefReglement())) {

					OrdOrdonnoncement ordEn = w.getOrd();
					OrdOrdonnoncementVO ord = new OrdOrdonnoncementVO();
					ord.setId(ordEn.getId());
					ord.setDatecreation(ordEn.getDatecreation());
					ord.setDelegationId(ordEn.getDelegation().getId());
					ord.setEtatOrd(convertToEtatOrd(ordEn.getEtatOrd()));
					mpsPositionnementVO = this.convertToPos(w.getPos());
					List<QuittanceVO> listQtcVO = new ArrayList<QuittanceVO>();

					for (Quittance q : listQtc) {

						QuittanceVO quittanceVO = (QuittanceVO) convertorTools
								.convertToObjectVO(q);
						listQtcVO.add(quittanceVO);
					}

					Object moyPaiVO = convertorTools
							.convertToObjectVO(w.getMoy());
					List listMoy = new ArrayList();
					listMoy.add(moyPaiVO);

					mpsPositionnementVO.setRefMoyenPaiement(listMoy);
					mpsPositionnementVO.setRefQuittance(listQtcVO);
					ord.setPositionnement(mpsPositionnementVO);
					listOrdonnancement.add(ord);

					regReg = moyen.getRefReglement();
					listQtc.clear();
					if (qtc.getNumQuittance().equals("002201912835809"))
						System.out.println();
					listQtc.add(qtc);
					w = list.get(j);

				} else {

					// Same refReglement: the quittance joins the group and w moves to this
					// wrapper, so a group's header is its latest wrapper.
					w = list.get(j);
					if (qtc.getNumQuittance().equals("002201912835809"))
						System.out.println();
					listQtc.add(qtc);
				}

			}

		}
		// Reached only when there were zero or one wrappers; longer lists return from the
		// last-element branch.
		return listOrdonnancement;
	}

	/**
	 * Maps the numeric state code to the VO enum: 1 CREE, 2 Soumis, 3 Execute, 4 OBSOLETE, 5
	 * HIERARCHIQUE, 6 ANNULE. Any other code, such as 7, falls back to CREE. A null state or code
	 * throws NullPointerException.
	 */
	public OrdOrdonnoncementVO.EtatOrdEnum convertToEtatOrd(
			OrdEtatOrdonnoncement ordEtat) throws Exception {

		switch (ordEtat.getCode().intValue()) {
		case 1:
			return OrdOrdonnoncementVO.EtatOrdEnum.CREE;
		case 2:
			return OrdOrdonnoncementVO.EtatOrdEnum.Soumis;
		case 3:
			return OrdOrdonnoncementVO.EtatOrdEnum.Execute;
		case 4:
			return OrdOrdonnoncementVO.EtatOrdEnum.OBSOLETE;
		case 5:
			return OrdOrdonnoncementVO.EtatOrdEnum.HIERARCHIQUE;
		case 6:
			return OrdOrdonnoncementVO.EtatOrdEnum.ANNULE;
		default:
			return OrdOrdonnoncementVO.EtatOrdEnum.CREE;

		}

	}

	/**
	 * Sorts each ordonnancement's ordonnanceurs by their natural order and keeps the row only when
	 * the first one's user id == ordUser's id. Other rows have their ordonnancement detached from
	 * the manager's session. Every ordonnancement needs at least one ordonnanceur, or arrayList[0]
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private List<Object[]> extraireVraiOrdonnancements(
			List<Object[]> ordonnoncementList, OrdUser ordUser)
			throws PersistenceException {

		List<Object[]> listOrdonnancement = new ArrayList<Object[]>();
		for (Object[] ordOrd : ordonnoncementList) {

			OrdOrdonnoncement ordOrdonnoncement = (OrdOrdonnoncement) ordOrd[0];
			Set<OrdOrdonnonceur> listeOrdonnanceurs = ordOrdonnoncement
					.getOrdOrdonnonceurs();

			Object[] arrayList = listeOrdonnanceurs.toArray();
			Arrays.sort(arrayList);
			OrdOrdonnonceur ord = (OrdOrdonnonceur) arrayList[0];
			if (ord.getUser().getId() == ordUser.getId()) {

				listOrdonnancement.add(ordOrd);
			} else
				manager.detacherObjectFromSession(ordOrdonnoncement);
		}

		return listOrdonnancement;
	}

	private List<OrdOrdonnoncement> extraireVraiOrdonnancement(
			List<OrdOrdonnoncement> ordonnoncementList, OrdUser ordUser) {

		List<OrdOrdonnoncement> listOrdonnancement = new ArrayList<OrdOrdonnoncement>();
		for (OrdOrdonnoncement ordOrdonnoncement : ordonnoncementList) {

			Set<OrdOrdonnonceur> listeOrdonnanceurs = ordOrdonnoncement
					.getOrdOrdonnonceurs();

			Object[] arrayList = listeOrdonnanceurs.toArray();
			Arrays.sort(arrayList);
			OrdOrdonnonceur ord = (OrdOrdonnonceur) arrayList[0];
			if (ord.getUser().getId() == ordUser.getId()) {

				listOrdonnancement.add(ordOrdonnoncement);
			}
		}

		return listOrdonnancement;
	}

	public boolean isTransactionnal() {
		return true;
	}

}
