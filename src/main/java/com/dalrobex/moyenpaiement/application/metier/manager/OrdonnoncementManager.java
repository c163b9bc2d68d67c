/*
 * Reads and updates ordonnancement data: user delegations, their monthly records, ordonnancements
 * waiting for hierarchical or line validation, their states, and a multi-criteria search. Every
 * method goes through the shared persistence service in dao, mixing native SQL, HQL strings and
 * Hibernate Criteria on the service's current session. updateEtatOrdonnancement is the exception:
 * it writes through a new session that it opens and closes itself. getDelegationUserSubordonne
 * builds on getDelegation, and the two hierarchical queries share the same service-code filter
 * construction.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelagationMois;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdDelegation;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdEtatOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdOrdonnoncement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ordonnoncement.OrdUser;
import com.dalrobex.moyenpaiement.application.metier.util.DateTools;
import com.dalrobex.moyenpaiement.application.metier.util.IConstants;
import com.dalrobex.moyenpaiement.application.metier.util.IEtatOrdonnoncement;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

public class OrdonnoncementManager extends EntiteManagerAbst {
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	public static final String DEFAULT_FORMAT = "dd/MM/yyyy";
	public static final String DATE_PATTERN_HHMM_SQL = "dd/MM/yyyy HH24:MI:SS";
	public static final String DATE_MAX = "01/01/5000";
	public static final String DATE_MIN = "01/01/1600";
	/**
	 * Persistence service looked up once per manager instance; its current session backs all reads
	 * and evictions below.
	 */
	IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

	/**
	 * Joins each delegation to its user link rows and keeps those whose use_id equals the user's
	 * id, written as a quoted literal; native rows are mapped onto OrdDelegation.
	 */
	public List<OrdDelegation> getDelegation(OrdUser ordUser) throws PersistenceException {
		StringBuffer query = new StringBuffer("select * from Ord_Delegation d, Ord_User_Delegation ud "
				+ "where d.id=ud.del_id ");
		query.append(" and ud.use_id='").append(ordUser.getId()).append("'");
		return (List<OrdDelegation>) dao.executeSqlQuery(query.toString(), OrdDelegation.class);
	}

	/**
	 * Needs at least one delegation for the user, since get(0) on an empty list throws
	 * IndexOutOfBoundsException, and that delegation must have an OrdUser. When the owner id is
	 * null the query has no extra condition and returns every joined delegation row; otherwise it
	 * keeps rows whose id_superieur is the given user's id.
	 */
	public List<OrdDelegation> getDelegationUserSubordonne(OrdUser ordUser) throws PersistenceException {
		List<OrdDelegation> ordDel = getDelegation(ordUser);
		OrdDelegation delegation = (OrdDelegation) ordDel.get(0);
		Long idSup = delegation.getOrdUser().getId();
		StringBuffer query = new StringBuffer(
				"select * from Ord_Delegation d, Ord_User_Delegation ud " + "where d.id=ud.del_id");
		if (idSup != null) {
			query.append(" and d.id_superieur='").append(ordUser.getId()).append("'");
		}
		return (List<OrdDelegation>) dao.executeSqlQuery(query.toString(), OrdDelegation.class);
	}

	/**
	 * Month and year come from DateTools at call time. The month passes through BigDecimal, so a
	 * month string "03" is written as 3 in the HQL; the year string is inserted unchanged.
	 */
	public List<OrdDelagationMois> getDelegationMois(OrdDelegation ordDelegation) throws PersistenceException {

		String currentMonth = DateTools.getCurrentMonth();
		String currentYear = DateTools.getCurrentYear();

		String query = "select dm from OrdDelagationMois dm where dm.ordDelegation.id =" + ordDelegation.getId()
				+ " and dm.mois=" + new BigDecimal(currentMonth) + " and dm.annee=" + currentYear + "";

		List<OrdDelagationMois> delegationMoisList = dao.executeQuery(query);
		return delegationMoisList;
	}

	/**
	 * Returns the users linked to the delegation through Ord_User_Delegation; an unlinked
	 * delegation gives an empty list.
	 */
	public List<OrdUser> getUsersByDelegation(OrdDelegation delgation) throws PersistenceException {
		String sql = "select u.* from Ord_User u, Ord_User_Delegation ud where u.id=ud.use_id and ud.del_id="
				+ delgation.getId();
		return (List<OrdUser>) dao.executeSqlQuery(sql, OrdUser.class);
	}

	/**
	 * Returns a list rather than an entity, so a missing id gives an empty list instead of null.
	 */
	public List<OrdOrdonnoncement> getOrdonnoncementByID(Long id) throws PersistenceException {
		String query = "select ord from OrdOrdonnoncement ord where ord.id=" + id;
		return dao.executeQuery(query);
	}

	/**
	 * Builds a quoted, comma-separated IN list from the non-empty service codes, for example ["A",
	 * "", "B'C"] gives 'A','B''C'. A null list throws on iterator(). The query keeps distinct
	 * ordonnancements where this user's ordonnanceur entry and the ordonnancement itself are both
	 * in the HIERARCHIQUE state.
	 */
	public List<OrdOrdonnoncement> getMesOrdonnoncemenAsSuperieurHierarchique(Long idUser,
			ArrayList<String> listServiceOrd) throws PersistenceException {
		String listServiceOrdonateur = null;

		for (Iterator iter = listServiceOrd.iterator(); iter.hasNext();) {
			String listTmp = (String) iter.next();
			if (listTmp != null && !listTmp.equals("")) {
				// quotes doubled so the value stays inside its literal
				listTmp = listTmp.replace("'", "''");
				if (listServiceOrdonateur == null) {
					listServiceOrdonateur = "'" + listTmp + "'";
				} else
					listServiceOrdonateur += ",'" + listTmp + "'";
			}
		}
		String query = "select distinct (ord.ordonnoncement) " + "from OrdOrdonnonceur ord join ord.ordonnoncement ordm join "
				+ "ordm.positionnement pos " + "where ord.user.id=" + idUser + " " + "and ord.etatOrdonnoncement.code="
				+ IEtatOrdonnoncement.HIERARCHIQUE + " " + "and ord.ordonnoncement.etatOrd.code="
				+ IEtatOrdonnoncement.HIERARCHIQUE;

		// With no usable service code the service filter is dropped, so every service matches.
		if (listServiceOrdonateur != null && !listServiceOrdonateur.equals("")) {
			query += " and  pos.codeService in (" + listServiceOrdonateur + ")";
		}
		return dao.executeQuery(query);

	}

	/**
	 * Same filtering as the id-based variant, but selects the user by codesas and returns rows of
	 * [ordonnancement, positionnement, refMoyenPaiement, refQuittance]. There is no distinct, so
	 * one ordonnancement can appear on several rows. A null codeSas becomes the literal text null
	 * through String.valueOf.
	 */
	public List<Object[]> getMesOrdonnoncemenAsSuperieurHierarchiques(String codeSas, ArrayList<String> listServiceOrd)
			throws PersistenceException {
		String listServiceOrdonateur = null;

		for (Iterator iter = listServiceOrd.iterator(); iter.hasNext();) {
			String listTmp = (String) iter.next();
			if (listTmp != null && !listTmp.equals("")) {
				// quotes doubled so the value stays inside its literal
				listTmp = listTmp.replace("'", "''");
				if (listServiceOrdonateur == null) {
					listServiceOrdonateur = "'" + listTmp + "'";
				} else
					listServiceOrdonateur += ",'" + listTmp + "'";
			}
		}
		String query = "select ord.ordonnoncement,pos,pos.refMoyenPaiement,pos.refQuittance "
				+ "from OrdOrdonnonceur ord join ord.ordonnoncement ordm join "
				+ "ordm.positionnement pos " + "where ord.user.codesas='" + String.valueOf(codeSas).replace("'", "''") + "' "
				+ "and ord.etatOrdonnoncement.code=" + IEtatOrdonnoncement.HIERARCHIQUE + " "
				+ "and ord.ordonnoncement.etatOrd.code=" + IEtatOrdonnoncement.HIERARCHIQUE;
		if (listServiceOrdonateur != null && !listServiceOrdonateur.equals("")) {
			query += " and  pos.codeService in (" + listServiceOrdonateur + ")";
		}
		List<Object[]> list = dao.executeQuery(query);

		// Each row's state loses its back-collection and is then evicted. Once evicted, the
		// session no longer tracks that entity, so the nulled collection is not flushed back.
		for (Object[] ord : list) {
			OrdEtatOrdonnoncement etat = ((OrdOrdonnoncement) ord[0]).getEtatOrd();
			etat.setOrdOrdonnoncements(null);
			((Session) dao.getSession()).evict(((OrdOrdonnoncement) ord[0]).getEtatOrd());
		}
		return list;
	}

	/**
	 * Evicts the object from the service's current session, so later changes to it are no longer
	 * tracked or flushed.
	 */
	public void detacherObjectFromSession(Object o) throws PersistenceException {
		((Session) dao.getSession()).evict(o);
	}

	/**
	 * Keeps distinct ordonnancements in the SOUMIS state that have at least one line assigned to
	 * this user and still marked NON_VALIDATE.
	 */
	public List<OrdOrdonnoncement> getMesOrdonnoncemenAValider(Long idUser) throws PersistenceException {
		String query = "select distinct (ord.ordOrdonnoncement) " + "from OrdOrdonnoncementLigne ord "
				+ "where ord.ordUser.id=" + idUser + " " + "and ord.ordOrdonnoncement.etatOrd.code="
				+ IEtatOrdonnoncement.SOUMIS
				+ " "
				+ "and ord.isvalidated =" + IConstants.NON_VALIDATE;
		return dao.executeQuery(query);

	}

	/**
	 * Filters by code only when the map holds a non-null "code"; otherwise every state is
	 * returned.
	 */
	public List<OrdEtatOrdonnoncement> getListEtatOrdonnancement(HashMap params) throws PersistenceException {
		Criteria criteria = ((Session) dao.getSession()).createCriteria(OrdEtatOrdonnoncement.class);
		if (params.get("code") != null) {
			criteria.add(Expression.eq("code", params.get("code")));
		}
		return criteria.list();
	}

	/**
	 * A non-null id short-circuits everything else: the entity is loaded directly and every other
	 * criterion is ignored. The result is then a one-element list, or null (not an empty list)
	 * when no row has that id.
	 */
	public List<OrdOrdonnoncement> rechercheMultiCriteres(OrdOrdonnoncement ordonnoncement, HashMap params)
			throws PersistenceException {

		if (ordonnoncement.getId() != null) {
			List<OrdOrdonnoncement> ordList = new ArrayList<OrdOrdonnoncement>();
			OrdOrdonnoncement ord = (OrdOrdonnoncement) ((Session) dao.getSession()).get(OrdOrdonnoncement.class,
					ordonnoncement.getId());
			if (ord == null)
				return null;
			ordList.add(ord);
			return ordList;
		}
		Criteria criteria = ((Session) dao.getSession()).createCriteria(OrdOrdonnoncement.class);
		// Date bounds on datecreation: both present gives an inclusive between, only dateDebut
		// gives >=, only dateFin gives <=, and neither adds no condition.
		if (params.get("dateDebut") != null && params.get("dateFin") != null) {
			criteria.add(Expression.between("datecreation", params.get("dateDebut"), params.get("dateFin")));
		}
		if (params.get("dateDebut") != null && params.get("dateFin") == null) {
			criteria.add(Expression.ge("datecreation", params.get("dateDebut")));
		}
		if (params.get("dateDebut") == null && params.get("dateFin") != null) {
			criteria.add(Expression.le("datecreation", params.get("dateFin")));
		}

		// createAlias defaults to an inner join, so these two aliases restrict the results to
		// ordonnancements that have a positionnement and a payment means, even when no filter uses
		// them.
		criteria.createAlias("positionnement", "pos");
		criteria.createAlias("pos.refMoyenPaiement", "moypai");
		if (ordonnoncement.getPositionnement() != null) {
			// Only the first Quittance of the example list is read; an empty list throws on
			// get(0). Hibernate rejects a second alias on the same association path, so
			// aliasQuittance ensures pos.refQuittance is aliased once when both the receipt number
			// and the file number are given.
			if (ordonnoncement.getPositionnement().getRefQuittance() != null) {
				boolean aliasQuittance = false;
				if (((Quittance) ordonnoncement.getPositionnement().getRefQuittance().get(0)).getNumQuittance() != null
						&& !((Quittance) ordonnoncement.getPositionnement().getRefQuittance().get(0)).getNumQuittance().equals("")) {
					criteria.createAlias("pos.refQuittance", "quit");
					aliasQuittance = true;
					criteria.add(Expression.eq("quit.numQuittance", ((Quittance) ordonnoncement.getPositionnement()
							.getRefQuittance().get(0)).getNumQuittance()));
				}
				if (((Quittance) ordonnoncement.getPositionnement().getRefQuittance().get(0)).getNumDossier() != null
						&& !((Quittance) ordonnoncement.getPositionnement().getRefQuittance().get(0)).getNumDossier().equals("")) {
					if (!aliasQuittance) {
						criteria.createAlias("pos.refQuittance", "quit");
					}
					criteria.add(Expression.eq("quit.numDossier", ((Quittance) ordonnoncement.getPositionnement().getRefQuittance()
							.get(0)).getNumDossier()));
				}
			}
			// Only the first MoyenPaiement of the example is read, and only a non-empty
			// refReglement adds a condition.
			if (ordonnoncement.getPositionnement().getRefMoyenPaiement() != null) {
				if (((MoyenPaiement) ordonnoncement.getPositionnement().getRefMoyenPaiement().get(0)).getRefReglement() != null
						&& !((MoyenPaiement) ordonnoncement.getPositionnement().getRefMoyenPaiement().get(0)).getRefReglement()
								.equals("")) {
					criteria.add(Expression.eq("moypai.refReglement", ((MoyenPaiement) ordonnoncement.getPositionnement()
							.getRefMoyenPaiement().get(0)).getRefReglement()));
				}
			}
		}

		if (ordonnoncement.getEtatOrd() != null) {
			criteria.add(Expression.eq("etatOrd", ordonnoncement.getEtatOrd()));
		}

		// moyPai filters on the payment method's modReglement and must be a String.
		if (params.get("moyPai") != null)
		{
			criteria.add(Expression.eq("moypai.modReglement", (String) params.get("moyPai")));
		}
		// The joins can return the same ordonnancement once per matching quittance or payment
		// means; this transformer collapses those repeats into one root entity each.
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		String context = (String) params.get("context");
		// Paging applies only without a context; firstResult and maxResult must then be present,
		// or unboxing throws, and a firstResult of 0 starts the page at the first row.
		if (context == null || context.equals("")) {
			int firstResult = (Integer) params.get("firstResult");
			int maxResult = (Integer) params.get("maxResult");
			if (firstResult != 0) {
				criteria.setFirstResult(firstResult);
			}
			criteria.setMaxResults(maxResult);
		}
		return criteria.list();
	}

	/**
	 * Writes the state code with native SQL on a separate session that is closed in finally, even
	 * when the update fails. Entities already loaded in the service's current session keep their
	 * old state.
	 */
	public void updateEtatOrdonnancement(OrdOrdonnoncement ord, int etat) throws PersistenceException {
		StringBuilder sql = new StringBuilder("update ORD_ORDONNONCEMENT set CODE_ETAT=").append(etat)
				.append(" where ID=").append(ord.getId());
		Session session = (Session) dao.newSession();
		try {
			session.createSQLQuery(sql.toString()).executeUpdate();
		} finally {
			session.close();
		}
	}

	/**
	 * Returns the first state with this code; when no state matches, get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public OrdEtatOrdonnoncement getEtatOrdonnacement(BigDecimal code) throws Exception {
		OrdEtatOrdonnoncement etat = null;
		Criteria criteria = ((Session) dao.getSession()).createCriteria(OrdEtatOrdonnoncement.class);
		criteria.add(Expression.eq("code", code));
		List<OrdEtatOrdonnoncement> listEtat = criteria.list();
		return listEtat.get(0);
	}

	/**
	 * Returns null when no user has this codesas, otherwise the first match.
	 */
	public OrdUser getUserByCodeSas(String codesas) throws Exception {
		OrdUser ordUser = null;
		Criteria criteria = ((Session) dao.getSession()).createCriteria(OrdUser.class);
		criteria.add(Expression.eq("codesas", codesas));
		List<OrdUser> listUser = criteria.list();
		if (listUser.isEmpty())
			return ordUser;
		return listUser.get(0);
	}
}
