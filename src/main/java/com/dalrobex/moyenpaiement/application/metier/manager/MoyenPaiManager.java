/*
 * Reads and updates payment means, their positionings and receipts, and the bank files built from
 * them: transfer (SIMT), cash-availability (MAD) and postal money order files. Each method builds
 * an SQL or HQL string. It runs that string either through the shared persistence service `dao` or
 * through a Hibernate Session taken from it, and returns mapped entities, raw column arrays, or
 * nothing for updates. Date filters come from construireDcDate, which uses the shared dateFormat
 * field and the DATE_* constants and always produces a fragment starting with " and ". The
 * payment-means searches collect named-parameter values into a bindings map, and bindParameters
 * applies them only after the Query has been created.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.moyenpaiement.application.metier.modele.CompteBancaireRma;
import com.dalrobex.moyenpaiement.application.metier.modele.Devise;
import com.dalrobex.moyenpaiement.application.metier.modele.Intermediaire;
import com.dalrobex.moyenpaiement.application.metier.modele.ModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.MoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.ParametrageApplication;
import com.dalrobex.moyenpaiement.application.metier.modele.Positionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.Quittance;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.modele.Rejet;
import com.dalrobex.moyenpaiement.application.metier.modele.Utilisateur;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ChequeSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.ComplementService;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.CompteServiceTranche;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.DemandeService;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MiseAdispositionSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.MondatPostalSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.PermissionSort;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.TrancheNumeroCheque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.VirementSinistre;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.DepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.EnteteMad;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.EnteteMp;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.FileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.LigneVirement;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MadFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.MondatPostalFile;
import com.dalrobex.moyenpaiement.application.metier.modele.sinistre.gestion.filebanque.Simt;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.CompteBancaireRmaVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.ParamVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.PositionnementVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.QuittanceVO;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Expression;

/**
 * Stateless apart from the logger, the dao reference and the shared date formatter; every query
 * method reaches the database through dao, either directly or via a Session obtained from it.
 */
public class MoyenPaiManager extends EntiteManagerAbst{

	/**
	 * Within this class it is written to only by the error paths of getSequenceReferenceReglement.
	 */
	protected Logger logger = Logger.getLogger(MoyenPaiManager.class);

	/**
	 * Looked up once per manager instance when the instance is created; the methods below use
	 * either dao.getSession(), dao.newSession() or a session opened from its factory, and that
	 * choice differs from method to method.
	 */
	IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);


	/**
	 * Récupérer les modes de paiement d'un type
	 * @param type
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public List<ModePaiement> getListModePaiement(String type) throws PersistenceException,EntiteException{

		// The type value is placed between single quotes as given; rows are mapped to ModePaiement
		// through the (sql, class) overload of executeSqlQuery.
		String sql = "select * from MPS_MODEPAIEMENT where type='"+type+"'";

		// The raw List returned by executeSqlQuery is cast to the generic type without per-element
		// checking.
		List<ModePaiement> listModePai = (List)dao.executeSqlQuery(sql,ModePaiement.class);

		return listModePai;
	}

	/**
	 * Récupérer les états d'ordonnancement
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public List<Object[]> getListOrdEtat() throws PersistenceException,EntiteException{

		// Ordering by code gives callers a stable order for the scheduling states; rows are
		// returned as the raw column arrays produced by executeSqlQuery(sql).
		String sql = "select * from ORD_ETAT_ORDONNONCEMENT order by code";

		List listRejet = dao.executeSqlQuery(sql);
		return listRejet;
	}
	
	/**
	 * Récupérer les types d'intermédiaire
	 * @return
	 * @throws PersistenceException
	 */

	public List getListTypeIntermediaire() throws PersistenceException{

		List listObj = new ArrayList();

		// decode turns the type codes A, B and C into display labels; with no default given,
		// Oracle yields null for any other code, so such types sort by a null label.
		String sql = "select distinct CODTYPEINTERM,decode(CODTYPEINTERM,'A','Agence','B','BGD','C','Courtier') LBLCODTYPEINTERM from MPS_INTERMEDIAIRE order by LBLCODTYPEINTERM";
		// A fresh session is opened from the factory, so this read does not touch the dao's
		// current session; it is closed in the finally block below.
		Session session = ((Session)dao.getSession()).getSessionFactory().openSession();

		Query query =	session.createSQLQuery(sql);


		List list;
		try {
			// The list is read inside try so the session closes even when the query throws; the
			// exception still propagates to the caller.
			list = query.list();
		} finally {
			session.close();
		}
		// The rows are scalar arrays, so they can still be read after the session has been closed.
		for (int i =0;i<list.size();i++){
			Object[] objects = (Object[])list.get(i);
			// Column 0 is the type code and column 1 its label, matching the select order above.
			listObj.add(new Intermediaire((String) objects[0], (String) objects[1]));
		}

		return listObj;
	}

	/**
	 * Récupérer la liste des devises
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public List getListDevise() throws PersistenceException,EntiteException{

		String sql = "select * from MPS_DEVISE";

		// Returns every currency row unordered, mapped to Devise.
		List<Devise> listDevise = (List)dao.executeSqlQuery(sql,Devise.class);

		return listDevise;
	}
	
	/**
	 * Récupérer les intermédiaires d'un type
	 * @param codeTypeInter
	 * @return
	 * @throws PersistenceException
	 */
	public List getListCodeIntermediaire(String codeTypeInter) throws PersistenceException{

		// Intermediaries of one type, sorted by their label; an unknown type yields an empty list.
		String sql = "select * from MPS_INTERMEDIAIRE where CODTYPEINTERM = '"+codeTypeInter+"' order by LBLINTERMEDIAIRE";
		List listObj = (List)dao.executeSqlQuery(sql,Intermediaire.class);

		return listObj;
	}

	/**
	 * Récupérer la liste de tous les intermédiaires (code|type, libellé)
	 * @param codeInter
	 * @return
	 * @throws PersistenceException
	 */
	public List<Object[]> getListIntermediaire(String codeInter) throws PersistenceException{

		StringBuilder sql = new StringBuilder();

		// The first column joins code and type with a pipe, e.g. code 123 of type A gives "123|A",
		// so a single string identifies the pair.
		sql.append("select i.codintermediaire || '|' ||i.codtypeinterm");
		// The second column is the display text, e.g. "123 - Agence - " followed by the name; here
		// B is labelled Bureau.
		sql.append(",i.codintermediaire|| ' - ' ||decode(i.codtypeinterm,'A','Agence','B','Bureau','C','Courtier')");
		sql.append("||' - '|| i.lblintermediaire from MPS_INTERMEDIAIRE i");
		// Sorting by code, then type, then label keeps entries that share a code next to each
		// other.
		sql.append(" order by i.codintermediaire,i.codtypeinterm,i.lblintermediaire");
		List<Object[]> listObj = dao.executeSqlQuery(sql.toString());

		return listObj;
	}

	/**
	 * Récupérer les positionnements d'une quittance et d'un contrat
	 * @param numQuittance
	 * @param numContart
	 * @return
	 * @throws PersistenceException
	 */
	public List<Positionnement> getPositionnement(String numQuittance,String numContart) throws PersistenceException {
		// Uses the dao's current session; both equality restrictions must match for a positioning
		// to be returned.
		Session session = (Session)dao.getSession();
		List listObj = session.createCriteria(Positionnement.class)
		.add(Expression.eq("numQuittance",numQuittance))
		.add(Expression.eq("numContrat",numContart))
		.list();
		return listObj;
	}

	/**
	 * @return liste parametre rejet
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public List getListRejet() throws PersistenceException,EntiteException{

		// Every rejection parameter row, mapped to Rejet, in no particular order.
		String sql = "select * from MPS_REJET";

		List listRejet = (List)dao.executeSqlQuery(sql,Rejet.class);
		return listRejet;
	}

	/**
	 * Récupérer la liste de sort
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public List<Object[]> getListSort() throws PersistenceException,EntiteException{
		// Outcome labels as raw column arrays, ordered by code.
		String sql = "select * from MPS_SORT_LIB order by code";
		List listRejet = dao.executeSqlQuery(sql);
		return listRejet;
	}

	/**
	 * Récupérer tous les objets d'une classe dans une nouvelle session
	 * @param clazz
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */

	public List getListParamVO(Class clazz) throws PersistenceException,EntiteException{

		// Opens and closes its own session, so the returned objects are detached and their lazy
		// associations cannot be loaded after this method returns.
		Session session = ((Session)dao.getSession()).getSessionFactory().openSession();
		try {
			List listParamVO = 	session
			.createCriteria(clazz)
			.list();
			return listParamVO;
		} finally {
			session.close();
		}
	}
	/**
	 * Session.get returns null when no row has this identifier; it runs on the dao's current
	 * session.
	 */
	public Object getSingleObject(Class clazz,Long identifiant) throws PersistenceException,EntiteException{

		return ((Session)dao.getSession()).get(clazz,identifiant);

	}

	/**
	 * Récuperer la liste des objets
	 * @param clazz
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public List getListObject(Class clazz) throws PersistenceException,EntiteException{

		// Every persisted instance of the class, with no filter or ordering, read through the
		// current session.
		return ((Session)dao.getSession()).createCriteria(clazz).list();
	}


	/**
	 * Récupérer la liste des comptes bancaires d'un service
	 */
	public List<CompteBancaireRma> getListeCpteBancaireRMA(String codeService,Integer codeBranche) throws PersistenceException,Exception{
		// The account is tied to the service through three columns at once: bank code, agency code
		// and account code must all be equal.
		StringBuffer sql = new StringBuffer("select c.* from MPS_COMPTEBQUERMA c,MPS_SERVICE s where ");
		sql.append(" c.CODBQUE=s.CODBNQ and c.CODAGCE=s.CODAGE and c.CODCPTE=s.CODCPT");
		sql.append(" and s.CODSERV = '").append(codeService).append("'");
		// The branch filter applies only to a positive branch code; null or 0 returns the accounts
		// of every branch of the service.
		if (codeBranche!=null && codeBranche.intValue()>0)
			sql.append(" and c.CODBRANCHE = ").append(codeBranche);
		List listObj = (List)dao.executeSqlQuery(sql.toString(),CompteBancaireRma.class);
		return listObj;

	}
	
	/*
	 * Recherche des moyens de paiement par critères
	 */
	public List<MoyenPaiement> getListeMoyPai(PositionnementVO posVO,Map params,MoyenPaiement moyenPaiement) throws PersistenceException,Exception{

		// The HQL text and its parameter values are produced together; bindParameters must run
		// after createQuery because the named parameters belong to that Query object.
		Map<String, Object> bindings = new HashMap<String, Object>();
		String sql =getSqlSearchMoyPai(posVO,params,moyenPaiement,bindings);
		// Runs on the dao's current session, unlike the paginated overload below.
		Query query = (Query)((Session)dao.getSession()).createQuery(sql);
		bindParameters(query, bindings);

		List listObj = query.list();


		return listObj;
	}
	
	/*
	 * Recherche paginée des moyens de paiement par critères
	 */

	public List<ModePaiement> getListeMoyPai(PositionnementVO posVO,Map params,MoyenPaiement moyenPaiement,int firstResult,int maxResults) throws PersistenceException,Exception{

		// Same search as the unpaginated overload, but limited to one page of results.
		Map<String, Object> bindings = new HashMap<String, Object>();
		String sql =getSqlSearchMoyPai(posVO,params,moyenPaiement,bindings);


		// Paging example: firstResult 20 and maxResults 10 return rows 21 to 30 of the result
		// ordered by operation date; the HQL selects MoyenPaiement instances.
		Query query = ((Session) dao.newSession()).createQuery(sql)
		.setFirstResult(firstResult).setMaxResults(maxResults);
		bindParameters(query, bindings);

		List listObj = query.list();


		return listObj;

	}

	/*
	 * Construire la requête HQL de recherche des moyens de paiement
	 */

	private String getSqlSearchMoyPai(PositionnementVO posVO,Map params,MoyenPaiement moyenPaiement) throws Exception{
		// Delegates with a new map that is then discarded, so the caller gets only the HQL text
		// and not the parameter values it refers to.
		return getSqlSearchMoyPai(posVO, params, moyenPaiement, new HashMap<String, Object>());
	}

	/*
	 * Construire la requête HQL de recherche des moyens de paiement,
	 * les valeurs des paramètres nommés sont ajoutées dans bindings
	 */

	private String getSqlSearchMoyPai(PositionnementVO posVO,Map params,MoyenPaiement moyenPaiement,Map<String, Object> bindings) throws Exception{


		// distinct is needed because the join with Quittance can repeat the same payment means
		// once per matching receipt.
		StringBuffer sql = new StringBuffer("select distinct m from MoyenPaiement m");


		// params must not be null, because it is dereferenced here. GF mode, where params "GF"
		// equals "GF", searches payment means alone; every other call takes the else branch, which
		// joins Quittance.
		if(params.get("GF")!=null && params.get("GF").equals("GF")){
			String referenceReglement = (String)params.get("referenceReglement");
			// The settlement reference filter in GF mode applies only when SORTGF is absent; with
			// neither key present, the query has no where clause at all.
			if (referenceReglement!=null && referenceReglement.length()>0 && params.get("SORTGF")==null ){
				sql.append(" where m.refReglement=:refReglement");
				bindings.put("refReglement", referenceReglement);
			}


			// SORTGF mode: with a payment means given, the code, the reference, the identifier and
			// the operation day must all match; without one, "where 1=1" lets the optional " and"
			// filters follow.
			if(params!=null && params.get("SORTGF")!=null && params.get("SORTGF").equals("SORTGF")){
				if(moyenPaiement!=null){
					sql.append(" where m.modReglement='").append(moyenPaiement.getCode()).append("'");
					sql.append(" and m.refReglement=:refReglement");
					bindings.put("refReglement", moyenPaiement.getRefReglement());
					sql.append(" and m.identifiant=:identifiant");
					bindings.put("identifiant", moyenPaiement.getIdentifiant());
					// Passing the same date as both bounds selects that whole day, from 00:00:00
					// to 23:59:59.
					sql.append(construireDcDate(moyenPaiement.getDatOperation(),moyenPaiement.getDatOperation(),"m.datOperation"));
				} else
					sql.append(" where 1=1");

				// An empty or null sort leaves the state unfiltered.
				String sort = (String)params.get("sort");
				if (sort!=null && sort.length()>0){
					sql.append(" and m.etat=:etat");
					bindings.put("etat", sort);
				}
				
				String etatPos = (String)params.get("EtatOrdValide");
				if (etatPos!=null && !etatPos.equals("") ){
					sql.append(" and m.refPositionnement.etat=:etatPos");
					bindings.put("etatPos", etatPos);
				}
				
				// In this branch the GF entry already equals "GF", so this restricts the results
				// to payment means whose utilisateur is "GF".
				String utilisateur = (String)params.get("GF"); 
				if (utilisateur!=null && !utilisateur.equals("") ){
					sql.append(" and m.utilisateur=:utilisateur");
					bindings.put("utilisateur", utilisateur);
				}

			}

		}else {
		// Default branch: receipts are joined through the shared positioning, and every later
		// clause starts with " and".
		sql.append(" , Quittance q where m.refPositionnement=").append("q.refPositionnement");
		// Only a non-empty value filters; Long.valueOf on the trimmed text throws
		// NumberFormatException for non-numeric input, and that exception propagates to the
		// caller.
		if (posVO.getIdentifiant()!=null && posVO.getIdentifiant()!="" && posVO.getIdentifiant().length()>0){
			sql.append(" and m.refPositionnement.identifiant=:idPositionnement");
			bindings.put("idPositionnement", Long.valueOf(posVO.getIdentifiant().trim()));
		}

		// Only the first QuittanceVO in the list supplies receipt filters; any further entries are
		// ignored.
		List<QuittanceVO> listQuittanceVO = posVO.getRefQuittance();

		if (listQuittanceVO!=null && !listQuittanceVO.isEmpty()){
			QuittanceVO quittanceVO = listQuittanceVO.get(0);
			// Each receipt field filters only when it is non-null and non-empty, so an empty VO
			// adds nothing.
			if (quittanceVO.getNumQuittance()!=null && quittanceVO.getNumQuittance().length()>0){
				sql.append(" and q.numQuittance=:numQuittance");
				bindings.put("numQuittance", quittanceVO.getNumQuittance());
			}
			if (quittanceVO.getCodInterm()!=null && quittanceVO.getCodInterm().length()>0){
				sql.append(" and q.codInterm=:codInterm");
				bindings.put("codInterm", quittanceVO.getCodInterm());
			}
			if (quittanceVO.getTypInterm()!=null && quittanceVO.getTypInterm().length()>0){
				sql.append(" and q.typInterm=:typInterm");
				bindings.put("typInterm", quittanceVO.getTypInterm());
			}
			if (quittanceVO.getNumContrat()!=null && quittanceVO.getNumContrat().length()>0){
				sql.append(" and q.numContrat=:numContrat");
				bindings.put("numContrat", quittanceVO.getNumContrat());
			}
			if (quittanceVO.getNumDossier()!=null&&quittanceVO.getNumDossier().length()>0){
				sql.append(" and q.numDossier=:numDossier");
				bindings.put("numDossier", quittanceVO.getNumDossier());
			}
			// The nature value is written into the query text through toString rather than bound
			// as a parameter.
			if (quittanceVO.getNatureQuittance()!=null)
				sql.append(" and q.natureQuittance='").append(quittanceVO.getNatureQuittance().toString()).append("'");
		}


		// Beneficiary name must match exactly; there is no wildcard matching.
		if (posVO.getNomBeneficiaire()!=null && posVO.getNomBeneficiaire().length()>0){
			sql.append(" and m.refPositionnement.nomBeneficiaire=:nomBeneficiaire");
			bindings.put("nomBeneficiaire", posVO.getNomBeneficiaire());
		}

		if(params!=null){
			// Adds the operation-date range; construireDcDate returns an empty string when both
			// dates are null.
			sql.append(construireDcDate((Date)params.get("dateDebut"),(Date)params.get("dateFin"),"m.datOperation"));

			String referenceReglement = (String)params.get("referenceReglement");
			if (referenceReglement!=null && referenceReglement.length()>0){
				sql.append(" and m.refReglement=:refReglement");
				bindings.put("refReglement", referenceReglement);
			}

			// The payment-means code is written into the text as a quoted literal.
			if(moyenPaiement!=null)
				sql.append(" and m.modReglement='").append(moyenPaiement.getCode()).append("'");
			// Only null skips this filter; an empty string reaches Long.valueOf and throws
			// NumberFormatException.
			String idMoyenPai = (String)params.get("idMoyenPai");
			if (idMoyenPai!=null){
				sql.append(" and m.identifiant=:idMoyenPai");
				bindings.put("idMoyenPai", Long.valueOf(idMoyenPai.trim()));
			}

			String sort = (String)params.get("sort");
			if (sort!=null && sort.length()>0){
				sql.append(" and m.etat=:etat");
				bindings.put("etat", sort);
			}

			// The destination type is compared through its toString value, quoted as a literal.
			if(posVO.getTypeDestinataire()!=null)
				sql.append(" and m.refPositionnement.typeDestinataire='").append(posVO.getTypeDestinataire().toString()).append("'");
			
			// Filters on the state of the positioning, not on the state of the payment means
			// itself.
			String etatPos = (String)params.get("EtatOrdValide");
			if (etatPos!=null && !etatPos.equals("") ){
				sql.append(" and m.refPositionnement.etat=:etatPos");
				bindings.put("etatPos", etatPos);
			}

		}
		}

		// Both branches end with the same ordering: newest operation date first.
		sql.append(" order by m.datOperation desc");

		// Echoes the built HQL to standard output on every search.
		System.out.println("Requ\ufffdte: "+sql);

		return sql.toString();
	}

	/**
	 * Récupérer l'utilisateur par identifiant
	 * @param id
	 * @return
	 * @throws PersistenceException
	 */

	public Utilisateur getUtilisateur(long id) throws PersistenceException{

		// The id is concatenated as a number; the first mapped row is returned, or null when no
		// user matches.
		String sql = "select * from hab_utilisateur where ID="+id;
		List<Utilisateur> listUser = (List)dao.executeSqlQuery(Utilisateur.class,sql);
		if (listUser!=null && !listUser.isEmpty()){
			return listUser.get(0);
		}
		return null;
	}



	/**
	 * Récupérer la liste des chèques sinistres dont l'état de demande est '02'
	 */
	public List<ChequeSinistre> getListChequeSinistre(PositionnementVO posVO) throws PersistenceException,Exception{

		// Reads every claim cheque whose request state is '02' through dao.newSession(); the posVO
		// argument does not change the query.
		StringBuffer sql = new StringBuffer("from ChequeSinistre c");


		sql.append(" where c.etatDem='02'");


		List listObj =((Session) dao.newSession()).createQuery(sql.toString()).list() ;


		return listObj;
	}



	/**
	 * Récupérer les demandes d'un service
	 * @param codeServ
	 * @return
	 * @throws PersistenceException
	 */
	public List<DemandeService> getNumOrdre(String codeServ) throws PersistenceException
	{
		// All requests of the service code, mapped to DemandeService in no particular order.
		String sql = "select * from MPS_DEMANESERV where CODSERV='"+codeServ+"'";
		List<DemandeService> listDemandeServ = (List)dao.executeSqlQuery(DemandeService.class,sql);
		return listDemandeServ;
	}


	/**
	 * SIMT
	 * Récupérer les lignes de virement non traitées créées à une date, avec leur positionnement
	 * @param date
	 * @return
	 */

	public List<Object[]> getListLigneVirement(Date date) throws PersistenceException{
		// The day is compared as yyyyMMdd text against to_char of the creation date, so lines
		// created at any time on that calendar day match.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		// A null STATUT marks a line that has not been processed yet; the line's donor-order
		// reference holds the positioning identifier as text, hence the to_number comparison.
		String sql = new StringBuilder().append("select {p.*},{v.*} from MPS_LIGNEVIREMENT v,MPS_POSITIONNEMENT p where to_char(DATCREATION,'yyyyMMdd')='").append(dateFormat.format(date))
		.append("' ").append("and STATUT is null and to_number(v.ref_clt_donneur_ord)=p.identifiant").toString();

		SQLQuery query =	((Session)dao.newSession()).createSQLQuery(sql.toString());
		// The {v.*} and {p.*} placeholders are resolved by these aliases; each result row is an
		// Object[] holding the LigneVirement first and then the Positionnement, in the order the
		// entities are added.
		query.addEntity("v",LigneVirement.class);
		query.addEntity("p",Positionnement.class);
		List<Object[]> listLigneVirementPos =  query.list();

		return listLigneVirementPos;
	}
	
	/**
	 * Récupérer les lignes de virement non traitées avec leur dépôt SIMT
	 * @param dateDebut
	 * @param dateFin
	 * @return
	 */
	public List<Object[]> getListLigneVirementDepot(Date dateDebut,Date dateFin) throws PersistenceException{

		// Each result row pairs an unprocessed transfer line with a SIMT deposit configuration for
		// its service, chosen by the receipt's branch and product.
		StringBuilder sql = new StringBuilder("select {v.*},{d.*} from MPS_LIGNEVIREMENT v,MPS_POSITIONNEMENT p ");
		sql.append(",MPS_QUITTANCE q,MPS_DEPOT_FILE d");
		sql.append(" where q.IDPOS=p.IDENTIFIANT and v.IDPOS=p.IDENTIFIANT");
		// A deposit matches on branch and product, on branch with no product, on product with no
		// branch, or as fully generic; one line can therefore appear once for each matching
		// deposit.
		sql.append(" and ((q.CODBRANCHE=d.CODBRANCHE and q.CODPRODUIT=d.CODPRODUIT)");
		sql.append(" or (q.CODBRANCHE=d.CODBRANCHE and d.codproduit is null)");
		sql.append(" or (q.CODPRODUIT=d.CODPRODUIT and d.CODBRANCHE is null)");
		sql.append(" or (d.CODPRODUIT is null and d.CODBRANCHE is null))");
		sql.append(" and p.CODSERVICE=d.CODSERVICE and d.CATEGORIE='").append("SIMT").append("'");
		sql.append(" and v.STATUT is null");
		sql.append(construireDcDate(dateDebut,dateFin,"DATCREATION"));
		// Within each line, ascending branch order places deposits with a branch before those with
		// a null branch, because Oracle sorts nulls last in ascending order.
		sql.append(" order by v.identifiant desc,d.codbranche asc");


		SQLQuery query =	((Session)dao.newSession()).createSQLQuery(sql.toString());
		query.addEntity("v",LigneVirement.class);
		// Each row is an Object[] with the LigneVirement at index 0 and the DepotFileBancaire at
		// index 1.
		query.addEntity("d",DepotFileBancaire.class);
		List<Object[]> listLigneVirementPos =  query.list();
		
		return listLigneVirementPos;
	}
	
	
	
	/**
	 * Récupérer les numéros de demande des virements GF non traités
	 */
	public List<String> getListDemandeVirementGF(Date dateDebut,Date dateFin) throws PersistenceException{

		// Lists the request numbers of GF payment means that still have unprocessed transfer
		// lines.
		StringBuilder sql = new StringBuilder("select m.NUMDEMANDE");
		sql.append(" from MPS_LIGNEVIREMENT v,MPS_POSITIONNEMENT p ");
		sql.append(",MPS_MOYENPAIEMENT m,MPS_DEPOT_FILE d");
		sql.append(" where m.IDPOS=p.IDENTIFIANT and v.IDPOS=p.IDENTIFIANT");
		// The deposit table is constrained only by constant values, so every GF SIMT deposit row
		// multiplies the join; the group by removes the repeats.
		sql.append(" and m.UTILISATEUR='GF' and d.CATEGORIE='SIMT'").
		append(" and d.CODBRANCHE='GF'");
		sql.append(" and v.STATUT is null");
		sql.append(construireDcDate(dateDebut,dateFin,"v.DATCREATION"));
		sql.append(" group by  m.NUMDEMANDE");



		SQLQuery query = ((Session)dao.newSession()).createSQLQuery(sql.toString());
		// With a single selected column, Hibernate returns the scalar values themselves rather
		// than Object[] rows.
		List<String> listMoyenPaiementGF =  query.list();

		return listMoyenPaiementGF;
	}
	
	/**
	 * Récupérer, par numéro de demande, les lignes de virement GF non traitées avec leur dépôt
	 */
	public Map<String, List<Object[]>> getListLigneVirementDepotGF(List<String> listDemandeVirement) throws PersistenceException{

		// Keyed by request number; a HashMap does not keep the order of the input list, and a
		// repeated number simply overwrites its own result.
		Map<String, List<Object[]>> listLigneVirement = new HashMap<String, List<Object[]>>();

		// Runs one query per request number, so the number of queries grows with the list; an
		// empty list returns an empty map.
		for (String numDemande : listDemandeVirement) {
			StringBuilder sql = new StringBuilder("select {v.*},{d.*}");
			sql.append(" from MPS_LIGNEVIREMENT v,MPS_POSITIONNEMENT p ");
			sql.append(",MPS_MOYENPAIEMENT m,MPS_DEPOT_FILE d");
			sql.append(" where m.IDPOS=p.IDENTIFIANT and v.IDPOS=p.IDENTIFIANT");
			sql.append("  and d.CATEGORIE='SIMT' and d.CODBRANCHE='GF'");
			// The request number is written into the text as a quoted literal.
			sql.append(" and v.STATUT is null and m.NUMDEMANDE='"+numDemande+"'");


			// Each row is an Object[] holding the LigneVirement and then the DepotFileBancaire.
			SQLQuery  query =((Session)dao.newSession()).createSQLQuery(sql.toString())
					.addEntity("v",LigneVirement.class)
					.addEntity("d",DepotFileBancaire.class);

			List<Object[]> listLigneVirementPos =  query.list();
			listLigneVirement.put(numDemande, listLigneVirementPos);

		}

		return listLigneVirement;
	}
	

	/**
	 * SIMT
	 * @param dateDebut
	 * @param dateFin
	 * @param codeBranche
	 * @return
	 */
	public List<Object[]> getListLigneVirementDepot(Date dateDebut,Date dateFin,String codeBranche) throws PersistenceException{

		// Same deposit-matching query as the two-date overload, with an optional branch filter.
		StringBuilder sql = new StringBuilder("select {v.*},{d.*} from MPS_LIGNEVIREMENT v,MPS_POSITIONNEMENT p ");
		sql.append(",MPS_QUITTANCE q,MPS_DEPOT_FILE d");
		sql.append(" where q.IDPOS=p.IDENTIFIANT and v.IDPOS=p.IDENTIFIANT");
		sql.append(" and ((q.CODBRANCHE=d.CODBRANCHE and q.CODPRODUIT=d.CODPRODUIT)");
		sql.append(" or (q.CODBRANCHE=d.CODBRANCHE and d.codproduit is null)");
		sql.append(" or (q.CODPRODUIT=d.CODPRODUIT and d.CODBRANCHE is null)");
		sql.append(" or (d.CODPRODUIT is null and d.CODBRANCHE is null))");
		sql.append(" and p.CODSERVICE=d.CODSERVICE and d.CATEGORIE='").append("SIMT").append("'");
		sql.append(" and v.STATUT is null");
		// A null or blank branch skips the filter; otherwise the value is appended without quotes,
		// as a numeric comparison.
		if (codeBranche!=null && !"".equals(codeBranche.trim()))
			sql.append(" and q.CODBRANCHE="+codeBranche);

		sql.append(construireDcDate(dateDebut,dateFin,"DATCREATION"));
		sql.append(" order by v.identifiant desc,d.codbranche asc");


		SQLQuery  query =((Session)dao.newSession()).createSQLQuery(sql.toString())
		.addEntity("v",LigneVirement.class)
		.addEntity("d",DepotFileBancaire.class);
		List<Object[]> listLigneVirementPos =  query.list();

		return listLigneVirementPos;
	}
	
	/**
	 * SIMT
	 * Récuperer la liste des positionnement par date et type moyen paiement
	 * @param dateDebut
	 * @param dateFin
	 * @param classMoyenPaiement : moyen paiement
	 * @return
	 */
	public List<Positionnement> getListPositionnement(Date dateDebut,Date dateFin,Class classMoyenPaiement) throws PersistenceException,Exception{


		// Positionings in state '05' are excluded before any type filtering.
		StringBuffer sql = new StringBuffer("select * from MPS_POSITIONNEMENT p");

		sql.append(" where p.ETAT !='").append("05").append("'");
		sql.append(construireDcDate(dateDebut,dateFin,"p.DATOPERATION"));

		List<Positionnement> listObj =  (List<Positionnement>)dao.executeSqlQuery(sql.toString(),Positionnement.class);

		List listObjOut = new ArrayList();
		// With no class given, the unfiltered list is returned directly.
		if (classMoyenPaiement==null)
			return listObj;
		for (Positionnement positionnement : listObj) {
			List<MoyenPaiement> listMoyPai = positionnement.getRefMoyenPaiement();
			// Positionings with no payment means, or with more than one, are skipped.
			if (listMoyPai==null || listMoyPai.size()!=1)
				continue;
			MoyenPaiement moyenPaiement = (MoyenPaiement)listMoyPai.get(0);
			// getClass equality requires the exact class, e.g. passing VirementSinistre keeps a
			// positioning only when its single payment means is exactly that class.
			if (classMoyenPaiement.equals(moyenPaiement.getClass()))
				listObjOut.add(positionnement);
		}

		return listObjOut;
	}

	
	/**
	 * SIMT
	 * Récupérer la liste des files banque
	 * @return
	 * @throws PersistenceException
	 */
	public List<Simt> getListFileBanque(Map params,FileBanque fileBanque) throws PersistenceException{

		// The table is chosen from the runtime type of fileBanque; a null or any other type
		// returns null before any query runs.
		String tableName =null;
		if(fileBanque instanceof Simt)
			tableName = "MPS_SIMT";
		else if(fileBanque instanceof MadFile)
			tableName = "MPS_MAD_FILE";
		else if (fileBanque instanceof MondatPostalFile)
			tableName ="MPS_MONDATPOST_FILE";

		else return null;

		StringBuilder sql = new StringBuilder("select * from ").append(tableName).append(" where 1=1");

		// Expected keys in params: nameFileBanque, statut, dateGenerationDebut and
		// dateGenerationFin; params itself must not be null.
		String nameFileBanque = (String)params.get("nameFileBanque");
		String statut = (String)params.get("statut");
		Date dateGenerationDebut = (Date)params.get("dateGenerationDebut");
		Date dateGenerationFin = (Date)params.get("dateGenerationFin");

		//filtre par nom de fichier du file banque
		if (nameFileBanque!=null && nameFileBanque.length()>1)
			sql.append(" and NOMFICHIER='").append(escapeSql(nameFileBanque)).append("'");

		// Like the file name, the status filters only when it is longer than one character, so
		// single-character values are ignored.
		if (statut!=null && statut.length()>1)
			sql.append(" and STATUT='").append(escapeSql(statut)).append("'");



		// The generation-date range is applied only when at least one bound is set.
		sql.append(construireDcDate(dateGenerationDebut,dateGenerationFin,"DATGENERATION"));

		sql.append(" order by DATGENERATION desc");

		// Rows are mapped with Simt.class, whichever of the three tables was queried.
		List<Simt> listSimt = (List<Simt>)dao.executeSqlQuery(Simt.class,sql.toString());

		return listSimt;
	}


	/**
	 * Récupérer la liste des files MAD
	 * @return
	 * @throws PersistenceException
	 */
	public List<MadFile> getListMadFile(Map params,FileBanque fileBanque) throws PersistenceException{

		// Only a MadFile argument proceeds; anything else returns null.
		String tableName =null;
		if(fileBanque instanceof MadFile)
			tableName = "MPS_MAD_FILE";
		else return null;


		StringBuilder sql = new StringBuilder("select * from ").append(tableName).append(" where 1=1");

		String nameFileBanque = (String)params.get("nameFileBanque");
		// This method reads "statutLigne", not "statut", and filters only when that value is
		// exactly "RETOURNER".
		String statut = (String)params.get("statutLigne");
		Date dateGenerationDebut = (Date)params.get("dateGenerationDebut");
		Date dateGenerationFin = (Date)params.get("dateGenerationFin");

		//filtre par nom de fichier du file banque
		if (nameFileBanque!=null && nameFileBanque.length()>1)
			sql.append(" and NOMFICHIER='").append(escapeSql(nameFileBanque)).append("'");

		if (statut!=null && statut.length()>1 && statut.equals("RETOURNER"))
			sql.append(" and STATUT='").append(statut).append("'");



		sql.append(construireDcDate(dateGenerationDebut,dateGenerationFin,"DATGENERATION"));

		sql.append(" order by DATGENERATION desc");

		List<MadFile> listSimt = null;
		if(fileBanque instanceof MadFile)
			listSimt = (List<MadFile>)dao.executeSqlQuery(MadFile.class,sql.toString());


		return listSimt;
	}

	
	/**
	 * Récupérer les files MAD retournés ayant un sort négatif
	 * @param params
	 * @return
	 * @throws PersistenceException
	 */
	public List<MadFile> getFileMadNegatifs(Map params) throws PersistenceException{

		// Requires a non-null params map; only the two generation-date keys are read.
		Date dateGenerationDebut = (Date)params.get("dateGenerationDebut");
		Date dateGenerationFin = (Date)params.get("dateGenerationFin");

		// The nine selected columns must stay in this order, because convertResultToListMadFile
		// reads them by position.
		StringBuffer sql = new StringBuffer("select distinct  mad.nomFichier,mad.montantTotalFichier,mad.nombreLigne,mad.statut,mad.nombreLignesRejetes,mad.sommeLignesRejetes,mad.identifiant,mad.dateReglement,mad.dateGeneration\t from MoyenPaiement m,Sort s, MadFile mad,LigneMiseAdisposition ligne,Positionnement pos");

		// Keeps returned MAD files that have at least one payment means whose outcome state is 2;
		// the distinct collapses the repeats from multiple lines or outcomes.
		sql.append(" where pos.identifiant= m.refPositionnement.identifiant and ligne.idPositionnement=pos.identifiant and ligne.idFile=mad.identifiant and m.identifiant=s.refMoyenPaiement and mad.statut='RETOURNER' and s.etat=02 "
				+construireDcDate(dateGenerationDebut,dateGenerationFin,"DATSORT"));



		// Runs on a session obtained from dao.newSession().
		Query query = ((Session) dao.newSession()).createQuery(sql.toString());

		List listObj = query.list();


		List<MadFile> listMadNegatifs = convertResultToListMadFile(listObj);

		return listMadNegatifs;
	}
	
	/**
	 * Récupérer les infos du moyen de paiement de chaque ligne du file MAD
	 * @param curSimt
	 * @return
	 * @throws PersistenceException
	 */
	public List<Object[]> getInfosMoypaiMADNegatifs( MadFile curSimt) throws PersistenceException{
		// Returns an empty list when the file has no lines, without running any query.
		List<Object[]> listLigneRes=new ArrayList();
		if(curSimt.getRefLigneFile()==null||curSimt.getRefLigneFile().size()==0)
			return listLigneRes;

		// One query per line; only the first matching row is kept, and lines without a match add
		// nothing, so result positions need not line up with the file's lines.
		for(LigneFile ligne :curSimt.getRefLigneFile()){
			// Row layout: service code, receipt number, amount paid, beneficiary name, request
			// number, receipt type, settlement reference, receipt subtype.
			StringBuilder sql = new StringBuilder("select p.CODSERVICE,q.NUMQUITTANCE,m.MNTREGLE,m.NOMBENEF,m.NUMDEMANDE,q.TYPEQUITTANCE,m.REFREGLEMENT,synQtc.CODSOUSTYPEQTC from ");
			sql.append(" MPS_POSITIONNEMENT p join MPS_QUITTANCE q on p.IDENTIFIANT=q.IDPOS join MPS_MOYENPAIEMENT m on p.IDENTIFIANT=m.IDPOS");
			sql.append(",MPS_LIGNEMAD l ,SYN_RGL_QUITTANCE synQtc ");
			sql.append(" where l.IDPOS=p.IDENTIFIANT  and  ");
			// The line identifier is concatenated into the text, while the file identifier is
			// bound as positional parameter 0.
			sql.append(" q.numquittance= synQtc.numquittance and l.IDENTIFIANT="+ligne.getIdentifiant() +" and l.IDMAD_FILE=? ");
			Query query = ((Session)dao.newSession())
			.createSQLQuery(sql.toString())
			.setLong(0, curSimt.getIdentifiant());
			List<Object[]> listObj =  query.list();


			Object[] objects = null;
			if(listObj!=null && listObj.size()!=0)
			{
				objects=(Object[])listObj.get(0);
				listLigneRes.add(objects);
			}


		}

		return listLigneRes;
	}

	/**
	 * Récupérer les infos des moyens de paiement d'un file MAD
	 * @param curSimt
	 * @return
	 * @throws PersistenceException
	 */
	public List<Object[]> getInfosMoypaiMAD( MadFile curSimt) throws PersistenceException{
		// Same columns as getInfosMoypaiMADNegatifs, but a single query returns every line of the
		// file at once.
		StringBuilder sql = new StringBuilder("select p.CODSERVICE,q.NUMQUITTANCE,m.MNTREGLE,m.NOMBENEF,m.NUMDEMANDE,q.TYPEQUITTANCE,m.REFREGLEMENT,synQtc.CODSOUSTYPEQTC from ");
		sql.append(" MPS_POSITIONNEMENT p join MPS_QUITTANCE q on p.IDENTIFIANT=q.IDPOS join MPS_MOYENPAIEMENT m on p.IDENTIFIANT=m.IDPOS");
		sql.append(",MPS_LIGNEMAD l ,SYN_RGL_QUITTANCE synQtc ");
		sql.append(" where l.IDPOS=p.IDENTIFIANT  and  ");
		sql.append(" q.NUMQUITTANCE= synQtc.NUMQUITTANCE and ");
		// Positional parameter 0 is bound to the file identifier below.
		sql.append("  l.IDMAD_FILE=?");
		Query query = ((Session)dao.newSession())
		.createSQLQuery(sql.toString())
		.setLong(0, curSimt.getIdentifiant());
		List<Object[]> listObj =  query.list();

		return listObj;
	}
	/**
	 * Récupérer les files MAD négatifs avec leurs lignes rejetées
	 * @param params
	 * @param fileBanque
	 * @return
	 * @throws PersistenceException
	 */
	public List<MadFile> getListMadFileNegatif(Map params,FileBanque fileBanque) throws PersistenceException{

		// Both dates are also read again by getFileMadNegatifs, which receives the same map.
		Date dateGenerationDebut = (Date)params.get("dateGenerationDebut");
		Date dateGenerationFin = (Date)params.get("dateGenerationFin");

		List<MadFile> listSimt = null;
		// Writes into the caller's map, so the caller will see statutLigne set to RETOURNER after
		// this call returns.
		params.put("statutLigne", "RETOURNER");
		listSimt = getFileMadNegatifs(params);
		// For each negative file, two more queries run: one loads its rejected lines, one reads a
		// date from a joined row.
		for(int i=0;i<listSimt.size();i++){
			// Only rejected lines are attached, newest first.
			String sql = new StringBuilder().append("select * from MPS_LIGNEMAD  where IDMAD_FILE=").append(listSimt.get(i).getIdentifiant())
			.append(" and STATUT='REJETER' ").append(" order by DATCREATION desc")
			.toString();

			List<LigneFile> listLigneMad = (List) dao.executeSqlQuery(LigneMiseAdisposition.class,sql);
			
			// select * spans three tables, so column positions depend on the full column lists of
			// MPS_LIGNEMAD, MPS_MOYENPAIEMENT and mps_sort.
			String reqSql = "select * from MPS_LIGNEMAD l , MPS_MOYENPAIEMENT mp, mps_sort s    where  l.idpos=mp.idpos and s.IDMOYPAI=mp.IDENTIFIANT and STATUT='REJETER'  and s.ETAT=2  and IDMAD_FILE=?";

			Query query = ((Session) dao.newSession()).createSQLQuery(reqSql.toString())
			.setLong(0, listSimt.get(i).getIdentifiant());

			List<Object[]> listObj =  query.list();
			
			// Only the first row is used; when no row exists the settlement date is left as
			// loaded.
			Object[] objects = listObj.isEmpty() ? null : (Object[])listObj.get(0);

			// Replaces the file's line list with just the rejected lines loaded above.
			listSimt.get(i).setRefLigneFile(listLigneMad);
			
			if (objects!=null)
				listSimt.get(i).setDateReglement((Date)objects[43]);
		}

		return listSimt;
	}


	/**
	 * SIMT
	 * Récupérer la liste des files banque par statut de ligne
	 * @return
	 * @throws PersistenceException
	 */
	public List<Simt> getListFileMad(Map params,FileBanque fileBanque) throws PersistenceException{

		// Simple alias of getListFileBanqueStatutLigne, with the same arguments and the same
		// result.
		return getListFileBanqueStatutLigne(params, fileBanque);
	}


	/**
	 * SIMT
	 * Récupérer la liste des files banque par statut de ligne
	 * @return
	 * @throws PersistenceException
	 */
	public List<Simt> getListFileBanqueStatutLigne(Map params,FileBanque fileBanque) throws PersistenceException{

		// Joins each file to its lines, so the result has one row for each line that passes the
		// filters.
		StringBuilder sql = new StringBuilder("");
		if(fileBanque instanceof Simt)
			sql.append("select * from MPS_SIMT f,MPS_LIGNEVIREMENT l where f.IDENTIFIANT=l.IDSIMT");
		else if(fileBanque instanceof MadFile)
			sql.append("select * from MPS_MAD_FILE f,MPS_LIGNEMAD l where f.IDENTIFIANT=l.IDMAD_FILE");
		else if (fileBanque instanceof MondatPostalFile)
			sql.append("select * from MPS_MONDATPOST_FILE f,MPS_LIGNEMP l where f.IDENTIFIANT=l.IDMP_FILE");
		else return null;



		String nameFileBanque = (String)params.get("nameFileBanque");
		String statut = (String)params.get("statut");
		String statutLigne = (String)params.get("statutLigne");

		Date dateGenerationDebut = (Date)params.get("dateGenerationDebut");
		Date dateGenerationFin = (Date)params.get("dateGenerationFin");

		//filtre par nom de fichier du file banque
		if (nameFileBanque!=null && nameFileBanque.length()>1)
			sql.append(" and f.NOMFICHIER='").append(escapeSql(nameFileBanque)).append("'");

		// The file status filters only when it is longer than one character.
		if (statut!=null && statut.length()>1)
			sql.append(" and f.STATUT='").append(escapeSql(statut)).append("'");

		// The text "null" selects lines with no status. An actual null value is not treated that
		// way: escapeSql passes it through and append writes the word null between quotes.
		if ("null".equals(statutLigne))
			sql.append(" and l.STATUT is null");
		else
			sql.append(" and l.STATUT='").append(escapeSql(statutLigne)).append("'");



		// Here the date column is qualified with the file alias, because both joined tables are
		// involved.
		sql.append(construireDcDate(dateGenerationDebut,dateGenerationFin,"f.DATGENERATION"));

		sql.append(" order by f.DATGENERATION desc");

		List<Simt> listSimt = (List<Simt>)dao.executeSqlQuery(Simt.class,sql.toString());

		return listSimt;
	}


	/**
	 * Marks the transfer lines for one donor-order reference as returned: it records the rejection
	 * code, the new status and the return file name. Only lines still in status ENVOYER change, so
	 * a repeated call updates nothing; the update runs on a session from dao.newSession().
	 */
	public 		void upDateLigneVirement(String codeRejet,String idMoySinistre,String statut,final String fileSimtRetour,final String dateReglement) throws PersistenceException{

		StringBuilder sql = new StringBuilder("update MPS_LIGNEVIREMENT")
		.append(" set COD_MOTIF_REJET='").append(escapeSql(codeRejet)).append("'")
		.append(", STATUT='").append(escapeSql(statut)).append("'")
		.append(",FILE_SIMT_RETOUR='").append(escapeSql(fileSimtRetour)).append("'")
		.append(" where REF_CLT_DONNEUR_ORD='").append(escapeSql(idMoySinistre)).append("'")
		.append(" and STATUT ='").append("ENVOYER").append("'");

		((Session) dao.newSession()).createSQLQuery(sql.toString())
		.executeUpdate();

	}


	/**
	 * Shared by the MAD and postal order line tables; tableName is inserted as given and must have
	 * the five columns written here.
	 */
	public 		void upDateLigneMadOrMp(String codeRejet,String idMoySinistre,String statut,final String fileMadRetour,final String dateReglement,String tableName) throws PersistenceException{

		StringBuilder sql = new StringBuilder("update ").append(tableName)
		.append(" set COD_MOTIF_REJET='").append(escapeSql(codeRejet)).append("'")
		.append(", STATUT='").append(escapeSql(statut)).append("'")
		.append(",FILE_MAD_RETOUR='").append(escapeSql(fileMadRetour)).append("'")
		.append(",DATREGLEMENT='").append(escapeSql(dateReglement)).append("'")
		.append(" where REF_STRUCTUREE='").append(escapeSql(idMoySinistre)).append("'")
		.append(" and STATUT ='").append("ENVOYER").append("'");

		((Session) dao.getSession()).createSQLQuery(sql.toString())
		.executeUpdate();

	}



	/**
	 * Finds the payment means behind a file line by the line's settlement reference; quotes in the
	 * reference are doubled first.
	 */
	public MoyenPaiement getMoyenPaiementByLigneFile(String refReglement,Class clazzMoyPai)throws PersistenceException {
		refReglement = escapeSql(refReglement);

		String nameTableLigne = null;
		String colRefReglement = null;


		// Each payment class maps to its HQL line entity and reference property; any other class
		// leaves both null, and they are appended to the query as the word null.
		if (clazzMoyPai.equals(VirementSinistre.class)){
			nameTableLigne="LigneVirement";
			colRefReglement="referenceClientDonneurOrdre";
		}else 
			if (clazzMoyPai.equals(MiseAdispositionSinistre.class)){
				nameTableLigne="LigneMiseAdisposition";
				colRefReglement = "refStructuree";
			}else
				if (clazzMoyPai.equals(MondatPostalSinistre.class)){
					nameTableLigne="LigneMondatPostal";
					colRefReglement = "refStructuree";
				}


		StringBuilder sql = new StringBuilder("select m from MoyenPaiement m")
		.append(",").append(nameTableLigne).append(" l")
		.append(" where l.").append(colRefReglement).append("='").append(refReglement).append("'")
		.append(" and l.idPositionnement=m.refPositionnement.identifiant");
		
		// virement : etat '01', sinon etat '03'
		if (clazzMoyPai.equals(VirementSinistre.class))
			sql.append(" and etat = '01'");
		else 
			sql.append(" and etat = '03'");

		// uniqueResult returns null when nothing matches and throws when more than one payment
		// means matches.
		return (MoyenPaiement) ((Session)dao.getSession())
		.createQuery(sql.toString())
		.uniqueResult();

	}

	/**
	 * GF variant of getMoyenPaiementByLigneFile, with the same entity and property selection.
	 */
	public MoyenPaiement getMoyenPaiementByLigneFileGF(String refReglement,Class clazzMoyPai)throws PersistenceException {
		refReglement = escapeSql(refReglement);

		String nameTableLigne = null;
		String colRefReglement = null;


		if (clazzMoyPai.equals(VirementSinistre.class)){
			nameTableLigne="LigneVirement";
			colRefReglement="referenceClientDonneurOrdre";
		}else 
			if (clazzMoyPai.equals(MiseAdispositionSinistre.class)){
				nameTableLigne="LigneMiseAdisposition";
				colRefReglement = "refStructuree";
			}else
				if (clazzMoyPai.equals(MondatPostalSinistre.class)){
					nameTableLigne="LigneMondatPostal";
					colRefReglement = "refStructuree";
				}


		StringBuilder sql = new StringBuilder("select m from MoyenPaiement m")
		.append(",").append(nameTableLigne).append(" l")
		.append(" where l.").append(colRefReglement).append("='").append(refReglement).append("'")
		.append(" and l.idPositionnement=m.refPositionnement.identifiant");
		// virement : etat '03', sinon pas de filtre sur l'etat
	if (clazzMoyPai.equals(VirementSinistre.class))
		sql.append(" and etat = '03'");
		return (MoyenPaiement) ((Session)dao.getSession())
		.createQuery(sql.toString())
		.uniqueResult();

	}

	/**
	 * SIMT
	 * @param identifiant
	 * @param statut
	 * @param tableName
	 * @throws PersistenceException
	 */
	public 		void upDateFileBanque(String identifiant,String statut,String tableName) throws PersistenceException{

		// The identifier is appended without quotes, and the status is not escaped; the update
		// runs on a session from dao.newSession().
		StringBuilder sql = new StringBuilder("update ").append(tableName)
		.append(" set STATUT='").append(statut).append("'")

		.append(" where IDENTIFIANT=").append(identifiant) ;

		((Session) dao.newSession()).createSQLQuery(sql.toString())
		.executeUpdate();
	}

	/**
	 * SIMT
	 */
	public 		void upDateFileVirByRefPaiement(String refPaiement,final Date dateReglemnt,final Integer nbrLignesRejetes,
			final Double sommeLignesRjetes,final String fileSimtRetour) throws Exception{

		// The target file is found from one of its lines; the subquery must return at most one
		// IDSIMT, since Oracle rejects a single-row subquery that yields several.
		StringBuilder sql = new StringBuilder("update MPS_SIMT set STATUT=?")
		.append(",DAT_RETOUR=?").append(",NBR_LIGNEREJETE=?").append(",MNTREJET=?")
		.append(",FICHIER_RETOUR=?")
		.append(" where IDENTIFIANT=(select IDSIMT from MPS_LIGNEVIREMENT where REF_CLT_DONNEUR_ORD=?)");

		((Session) dao.newSession()).createSQLQuery(sql.toString())
		.setString(0, "RETOURNER")
		.setParameter(1, dateReglemnt)
		.setParameter(2, nbrLignesRejetes)
		.setParameter(3, sommeLignesRjetes)
		.setString(4, fileSimtRetour)
		.setString(5, refPaiement)
		.executeUpdate();

	}

	/**
	 * SIMT
	 */
	public 		void upDateFileMadByRefPaiement(String refPaiement,final Date dateREglemnt,final Integer nbrLignesRejetes,
			final Double sommeLignesRjetes) throws Exception{

		// MAD counterpart of upDateFileVirByRefPaiement, without a return file name; parameter 4
		// is the line reference.
		StringBuilder sql = new StringBuilder("update MPS_MAD_FILE set STATUT=?")
		.append(",DAT_REGLEMENT=?").append(",NBRLIGNESREJETES=?").append(",SOMMELIGNESREJETES=?")
		.append(" where IDENTIFIANT=(select IDMAD_FILE from MPS_LIGNEMAD where REF_STRUCTUREE=?)");



		((Session) dao.newSession()).createSQLQuery(sql.toString())
		.setString(0, "RETOURNER")
		.setParameter(1, dateREglemnt)
		.setParameter(2, nbrLignesRejetes)
		.setParameter(3, sommeLignesRjetes)
		.setString(4, refPaiement)
		.executeUpdate();
	}

	/**
	 * Récupérer le moyen de paiement avec ses quittances et son positionnement,
	 * une seule ligne par numéro de quittance
	 */
	public List<Object[]> getMoyenPaiement(Long identifiant) throws PersistenceException, Exception{
		// Each result row is {MoyenPaiement, QuittanceView, Positionnement}, joined through the
		// positioning identifier.
		StringBuilder sql = new StringBuilder("from MoyenPaiement m,QuittanceView q,Positionnement p ");

		sql.append(" where m.identifiant=").append(identifiant);

		sql.append(" and m.refPositionnement.identifiant=").append("q.idPos");
		sql.append(" and m.refPositionnement.identifiant=").append("p.identifiant");




		Query query = ((Session) dao.newSession()).createQuery(sql.toString());

		List<Object[]> listObj = query.list();

		// Keyed by receipt number, so only the first row seen for each receipt is kept.
		Map mapOut = new HashMap();
		for (Object[] objects : listObj) {

			QuittanceView curQtcView = (QuittanceView)objects[1];

			Object[] objs = (Object[])mapOut.get(curQtcView.getNumQuittance());

			if (objs!=null){
				QuittanceView quittanceView = (QuittanceView)objs[1];
				if (quittanceView==null)
					mapOut.put(curQtcView.getNumQuittance(), curQtcView);
			}else
				mapOut.put(curQtcView.getNumQuittance(), objects);

		}
		// The output order follows HashMap iteration, not query order.
		List<Object[]> listOut = new ArrayList();
		if (mapOut.values()!=null)
			listOut.addAll(mapOut.values());

		return listOut;
	}

	/**
	 * Récupérer les moyens de paiement non annulés d'une référence de règlement,
	 * une seule ligne par numéro de quittance
	 */
	public List<Object[]> getMoyenPaiementByRefReglement(String refReglement) throws PersistenceException, Exception{
		// Same row shape and per-receipt de-duplication as getMoyenPaiement, but selected by
		// settlement reference and excluding state '05'.
		StringBuilder sql = new StringBuilder("from MoyenPaiement m,QuittanceView q,Positionnement p ");

		sql.append(" where m.etat !='").append("05").append("'");
		sql.append(" and m.refReglement=:refReglement");

		sql.append(" and m.refPositionnement.identifiant=").append("q.idPos");
		sql.append(" and m.refPositionnement.identifiant=").append("p.identifiant");


		Query query = ((Session) dao.newSession()).createQuery(sql.toString());
		// The reference is bound as a named parameter rather than concatenated.
		query.setParameter("refReglement", refReglement);

		List<Object[]> listObj = query.list();

		Map mapOut = new HashMap();
		for (Object[] objects : listObj) {

			QuittanceView curQtcView = (QuittanceView)objects[1];

			Object[] objs = (Object[])mapOut.get(curQtcView.getNumQuittance());

			if (objs!=null){
				QuittanceView quittanceView = (QuittanceView)objs[1];
				if (quittanceView==null)
					mapOut.put(curQtcView.getNumQuittance(), curQtcView);

			}else
				mapOut.put(curQtcView.getNumQuittance(), objects);

		}
		List<Object[]> listOut = new ArrayList();
		if (mapOut.values()!=null)
			listOut.addAll(mapOut.values());

		return listOut;
	}
	  
	/**
	 * @param idSimt
	 * @return
	 * @throws PersistenceException
	 */
	public List<LigneFile> getListLigneVirement(Long idSimt) throws PersistenceException {


		// All lines of one SIMT file, mapped to LigneVirement and returned as LigneFile.
		String sql = "select * from MPS_LIGNEVIREMENT where IDSIMT="+idSimt;

		List<LigneFile> listLigneVirement = (List) dao.executeSqlQuery(LigneVirement.class,sql);

		return listLigneVirement;
	}
	
	public List<LigneFile> getListLigneVirement(Long idSimt,int firstResult,int maxResult) throws PersistenceException {
		String sql = "select * from MPS_LIGNEVIREMENT where IDSIMT="+idSimt;
		// Paged read on the current session: firstResult rows are skipped, then at most maxResult
		// rows are returned.
		List<LigneFile> listLigneVirement = ((Session)dao.getSession()).createSQLQuery(sql)
		.addEntity(LigneVirement.class)
		.setFirstResult(firstResult).setMaxResults(maxResult).list();
		return listLigneVirement;
	}
	
	/**
	 * 
	 * @param idSimt
	 * @return
	 * @throws PersistenceException
	 */
	public Number getNumberOfEnregistrementLigneSimt(Long idSimt) throws PersistenceException {

		// Cast to Number because the Java type of a native count(*) depends on the driver; callers
		// should use intValue or longValue.
		String sql = "select count(*) from MPS_LIGNEVIREMENT where IDSIMT="+idSimt;

		return (Number) ((Session) dao.getSession()).createSQLQuery(sql).uniqueResult();
	}


	public List<LigneFile> getListLigneMad(Long idMadFile) throws PersistenceException
	{
		// All lines of one MAD file, mapped to LigneMiseAdisposition.
		String sql = "select * from MPS_LIGNEMAD where IDMAD_FILE="+idMadFile;

		List<LigneFile> listLigneMad = (List) dao.executeSqlQuery(LigneMiseAdisposition.class,sql);
		return listLigneMad;

	}

	
	public List<LigneFile> getListLigneMad(Long idMadFile,int firstResult,int maxResult) throws PersistenceException
	{
		String sql = "select * from MPS_LIGNEMAD where IDMAD_FILE="+idMadFile;
		// Paged MAD line read on the current session, with the same offset and limit rules as the
		// SIMT version.
		List<LigneFile> listLigneMad = ((Session)dao.getSession()).createSQLQuery(sql)
		.addEntity(LigneMiseAdisposition.class)
		.setFirstResult(firstResult).setMaxResults(maxResult).list();
		return listLigneMad;

	}

	public Number getNumberOfEnregistrementLigneMad(Long idMadFile) throws PersistenceException {

		// Count of the lines in one MAD file, returned as a driver-dependent Number.
		String sql = "select count(*) from MPS_LIGNEMAD where IDMAD_FILE="+idMadFile;

		return (Number) ((Session) dao.getSession()).createSQLQuery(sql).uniqueResult();
	}

	public List<LigneFile> getListLigneMp(Long idMpFile) throws PersistenceException
	{
		// All lines of one postal money order file, mapped to LigneMondatPostal.
		String sql = "select * from MPS_LIGNEMP where IDMP_FILE="+idMpFile;

		List<LigneFile> listLigneMad = (List) dao.executeSqlQuery(LigneMondatPostal.class,sql);

		return listLigneMad;

	}

	public Number getNumberOfEnregistrementLigneMp(Long idMpFile) throws PersistenceException {

		// Count of the lines in one postal order file.
		String sql = "select count(*) from MPS_LIGNEMP where IDMP_FILE="+idMpFile;

		return (Number) ((Session) dao.getSession()).createSQLQuery(sql).uniqueResult();
	}

	
	public List<LigneFile> getListLigneMp(Long idMpFile,int firstResult,int maxResult) throws PersistenceException
	{
		String sql = "select * from MPS_LIGNEMP where IDMP_FILE="+idMpFile;
		// Paged postal order line read on the current session.
		List<LigneFile> listLigneMad = ((Session)dao.getSession()).createSQLQuery(sql)
		.addEntity(LigneMondatPostal.class)
		.setFirstResult(firstResult).setMaxResults(maxResult).list();
		return  listLigneMad;

	}
	
	public List<QuittanceView> getListQuittanceView(List<String> listRefReglement) throws PersistenceException {


		StringBuilder sql = new StringBuilder("select * from MPS_QUITTANCE_V");

		// Builds a quoted IN list, e.g. A and B produce "('A','B','" here and "('A','B')" after
		// the trailing separator is replaced; the list must hold at least one reference.
		StringBuilder idPostionnements = new StringBuilder("('");
		for(String idPos:listRefReglement){
			idPostionnements.append(idPos).append("','");

		}

		// remplace le dernier ",'" par la parenthèse fermante
		idPostionnements.replace(idPostionnements.length()-2, idPostionnements.length(), ")");

		sql.append(" where REFREGLEMENT in ").append(idPostionnements);


		List<QuittanceView> listQuittanceView = (List<QuittanceView>) dao.executeSqlQuery(QuittanceView.class, sql.toString());


		return listQuittanceView;
	}

	/**
		 * Récupérer la liste de quittance d'un positionnement
		 * @param pos
		 * @return
		 * @throws Exception
		 */

	public List<Quittance> getListQuittanceByPositionnement(Positionnement pos) throws Exception{

		// The positioning identifier is bound as positional parameter 0; pos must not be null.
		String sql ="select * from MPS_QUITTANCE where IDPOS=?";

		Query query = getSession().createSQLQuery(sql)
		.addEntity(Quittance.class)
		.setLong(0, pos.getIdentifiant());

		List<Quittance> listQuittance = query.list();

		return listQuittance;
	}
	
	/**
		 * Récupérer le num quittance a travers la référence de règlement
		 * @param refReglement
		 * @return
		 * @throws Exception 
		 */
	public String getNumQuittanceByRefReglement(String refReglement) throws Exception {

		StringBuilder sql = new StringBuilder("select qtc.NUMQUITTANCE from") 
		.append(" MPS_QUITTANCE qtc join MPS_POSITIONNEMENT pos on qtc.IDPOS=pos.IDENTIFIANT join MPS_MOYENPAIEMENT pai on pai.IDPOS=POS.IDENTIFIANT ")
		.append("where pai.refReglement=?");


		// Returns null when no receipt matches; more than one matching row makes uniqueResult
		// throw.
		return  (String) getSession()
		.createSQLQuery(sql.toString()).setString(0, refReglement)
		.uniqueResult();
	}
	
	public void updateNumDemande(String numQuittance,String numDemende) throws Exception {

		// The subquery finds the positioning of the receipt whose payment means has MODREGLEMENT
		// 1; every payment means on that positioning gets the new request number.
		StringBuilder sql = new StringBuilder("update MPS_MOYENPAIEMENT set NUMDEMANDE=?")
		.append(" where IDPOS=(select q.IDPOS from MPS_QUITTANCE q,MPS_MOYENPAIEMENT mp where q.NUMQUITTANCE=?  and mp.MODREGLEMENT=1  and mp.IDPOS=q.IDPOS)");

		// Parameter 0 is the request number and parameter 1 the receipt number, matching the order
		// of the placeholders.
		getSession().createSQLQuery(sql.toString()).setString(0, numDemende).setString(1, numQuittance).executeUpdate();
	}



	/**
	 * Récupérer la liste des lignes à update statut
	 */
	public List<Object[]> getListLigneFileBanque(Class ligneFile,Date dateCreationDebut,Date dateCreationFin) throws PersistenceException{


		// Only the MAD and postal order line classes set the table, header view, entity class and
		// deposit category used below.
		String nameTable = null,type=null,nameVueMoyPai=null;
		Class clazzVueMoyPai=null;
		if (ligneFile.equals(LigneMiseAdisposition.class)){
			nameTable="MPS_LIGNEMAD";

			nameVueMoyPai ="MPS_ENTETE_MAD_V";
			clazzVueMoyPai = EnteteMad.class;

			// The category string must equal the deposit's CATEGORIE value, just as SIMT does for
			// transfers.
			type = "MAD";

		}else 
			if (ligneFile.equals(LigneMondatPostal.class)){
				nameTable="MPS_LIGNEMP";
				type = "MP";

				nameVueMoyPai = "MPS_ENTETE_MP_V";
				clazzVueMoyPai = EnteteMp.class;
			}

		// Each result row holds the line, its matching deposit and its header view entity, in that
		// order.
		StringBuilder sql = new StringBuilder("select {l.*},{d.*},{m.*} from ").append(nameTable).append(" l,MPS_POSITIONNEMENT p ");
		sql.append(",MPS_QUITTANCE q,MPS_DEPOT_FILE d,").append(nameVueMoyPai).append(" m");
		sql.append(" where q.IDPOS=p.IDENTIFIANT and l.IDPOS=p.IDENTIFIANT");
		sql.append(" and m.IDPOS=p.IDENTIFIANT");
		// Uses the same four-way branch/product deposit matching as the SIMT queries.
		sql.append(" and ((q.CODBRANCHE=d.CODBRANCHE and q.CODPRODUIT=d.CODPRODUIT)");
		sql.append(" or (q.CODBRANCHE=d.CODBRANCHE and d.codproduit is null)");
		sql.append(" or (q.CODPRODUIT=d.CODPRODUIT and d.CODBRANCHE is null)");
		sql.append(" or (d.CODPRODUIT is null and d.CODBRANCHE is null))");
		sql.append(" and p.CODSERVICE=d.CODSERVICE and d.CATEGORIE='").append(type).append("'");
		sql.append(" and l.STATUT is null");
		sql.append(construireDcDate(dateCreationDebut,dateCreationFin,"DATCREATION"));
		// Rows are sorted by header view identifier, newest first, with deposits that have a
		// branch before generic ones.
		sql.append(" order by m.identifiant desc,d.codbranche asc");
		
		SQLQuery  query =((Session)dao.newSession()).createSQLQuery(sql.toString())
		.addEntity("l",ligneFile)
		.addEntity("d",DepotFileBancaire.class)
		.addEntity("m",clazzVueMoyPai);


		List<Object[]> listLigneVirementPos =  query.list();
		return listLigneVirementPos;

	}
	
	/**
	 * Recuperer la liste des lignes MAD d'une branche avec leur file
	 * 
	 */
	public List<Object[]> getListSimt(Class ligneFile,Date dateCreationDebut,Date dateCreationFin,String codeBranche,String statusLignes) throws PersistenceException{

		// Always reads MAD lines, whatever class is passed; each row holds the line, positioning,
		// receipt and MAD file, in that order.
		StringBuilder sql = new StringBuilder("select {l.*},{p.*},{q.*},{mf.*} from ")
		.append(" MPS_LIGNEMAD l,MPS_POSITIONNEMENT p ")
		.append(",MPS_QUITTANCE q,MPS_MOYENPAIEMENT mp,MPS_MAD_FILE mf")
		.append(" where q.IDPOS=p.IDENTIFIANT and mp.IDPOS=p.IDENTIFIANT and l.IDPOS=p.IDENTIFIANT and  mf.IDENTIFIANT=l.IDMAD_FILE ")
		.append(" and q.CODBRANCHE= '").append(codeBranche).append("'")
		.append(" and l.STATUT = '").append(statusLignes).append("'")
		.append(construireDcDate(dateCreationDebut,dateCreationFin,"DATCREATION"))
		.append(" order by l.identifiant desc");
		SQLQuery  query =((Session)dao.newSession()).createSQLQuery(sql.toString())
		.addEntity("l",LigneMiseAdisposition.class)
		.addEntity("p",Positionnement.class)
		.addEntity("q",Quittance.class)
		.addEntity("mf",MadFile.class);
		
		List<Object[]> listLigneVirementPos =  query.list();

		return listLigneVirementPos;


	}

	/**
	 * Récupérer les comptes bancaires correspondant à un numéro de compte
	 * @param numCompte
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */
	public List<CompteBancaireRma> getListeCpteBancaireRMA(String numCompte) throws PersistenceException,Exception{
		StringBuffer sql = new StringBuffer("select c.* from MPS_COMPTEBQUERMA c where ");
		// Exact match on the account number, written as a quoted literal.
		sql.append("c.NUMCOMPTE='").append(numCompte).append("'");

		List listObj = (List)dao.executeSqlQuery(sql.toString(),CompteBancaireRma.class);
		return listObj;

	}

	/**
	 * Récupère les tranches de n° des chèques
	 * @param debutTranche
	 * @param finTranche
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */
	public List<TrancheNumeroCheque> getListeTancheCheque(Integer debutTranche,Integer finTranche)throws PersistenceException,Exception{
		// Finds tranches whose start or end lies within the range, e.g. 100 to 200 matches 150 to
		// 300 and 50 to 120, but not 50 to 300, which encloses the range.
		StringBuffer sql = new StringBuffer("select distinct t.* from MPS_TRANCHE_NUMCHEQUE t where ");
		sql.append("(t.DEBTRANCHE between ").append(debutTranche)
		.append(" and ").append(finTranche).append(") ");
		sql.append("or ");
		sql.append("(t.FINTRANCHE between ").append(debutTranche)
		.append(" and ").append(finTranche).append(") ");

		List listObj = (List)dao.executeSqlQuery(sql.toString(),TrancheNumeroCheque.class);
		return listObj;

	}

	/**
	 * Permet de supprimee une tranche
	 */
	public void deleteTranche(Long identifiant)throws PersistenceException,Exception{
		// The delete runs on a session from dao.newSession().
		String sqlDelete = "delete from MPS_TRANCHE_NUMCHEQUE where identifiant=" + identifiant;

		((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
	}


	/**
	 * Récupérer la liste des tranches d'un compte bancaire
	 * @param numCompte
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */
	public List<TrancheNumeroCheque> getListTrancheChequeByNumCompte(Long numCompte) throws PersistenceException,Exception{

		// The account number is compared without quotes.
		String sql = "select t.* from MPS_TRANCHE_NUMCHEQUE t,MPS_COMPTEBQUERMA c where " +
				"t.IDCPTRMA=c.IDENTIFIANT and c.NUMCOMPTE="+numCompte;
		List listObj = (List)dao.executeSqlQuery(sql.toString(),TrancheNumeroCheque.class);
		return listObj;
	}

	/**
	 * Récupérer la liste des services (Table service)
	 * @return
	 * @throws PersistenceException
	 */
	public List<ParamVO> getListServiceRMA() throws PersistenceException{
		List<ParamVO> listObj = new ArrayList<ParamVO>();

		String sql = "select distinct CODSERV,LIBSERV from MPS_SERVICE order by CODSERV";
		// This local lookup hides the dao field for the rest of the method.
		IPersistenceService dao = (IPersistenceService)ServicesFactory.getService(IPersistenceService.class);
		// Opens its own session and closes it in finally; the scalar rows remain usable
		// afterwards.
		Session session = ((Session)dao.getSession()).getSessionFactory().openSession();

		Query query =	session.createSQLQuery(sql);


		List list;
		try {
			list = query.list();
		} finally {
			session.close();
		}
		for (int i =0;i<list.size();i++){
			Object[] objects = (Object[])list.get(i);
			// Column 0 is the service code and column 1 its label.
			listObj.add(new ParamVO((String) objects[0], (String) objects[1]));
		}

		return listObj;
	}

	/**
	 * Récupérer les comptes bancaires des service/tranche
	 * @param cptRmaVO code Service, debut Tranche
	 * @return
	 * @throws PersistenceException
	 */
	public List<CompteServiceTranche> getListTrancheCheque(CompteBancaireRmaVO cptRmaVO) throws PersistenceException,Exception{

		String codeService = cptRmaVO.getCodeService();
		String numCompte = cptRmaVO.getNumCompte();
		String debutTranche = cptRmaVO.getDebutTranche();
		String finTranche = cptRmaVO.getFinTranche();
		// The bounds are normalised as numbers, e.g. " 00120 " becomes "120"; non-numeric text
		// throws NumberFormatException.
		if (debutTranche!=null && debutTranche.length()>0)
			debutTranche = Long.valueOf(debutTranche.trim()).toString();
		if (finTranche!=null && finTranche.length()>0)
			finTranche = Long.valueOf(finTranche.trim()).toString();

		StringBuffer sql = new StringBuffer("select * from MPS_COMPTE_SERVICE_TRANCHE where 1=1 ");

		if (codeService!=null && codeService.length()>0)
			sql.append("and CODSERV='").append(escapeSql(codeService)).append("' ");
		// The account number filters only when it is exactly 16 characters long; any other length
		// is ignored.
		if (numCompte!=null && numCompte.length()==16)
			sql.append("and NUMCOMPTE='").append(numCompte).append("' ");

		// With both bounds, tranches overlapping the range are returned; with one bound, tranches
		// containing that number, e.g. a start of 150 alone matches 100 to 200.
		if (debutTranche!=null && debutTranche.length()>0
				&& finTranche!=null && finTranche.length()>0){
			sql.append("and ((DEBTRANCHE between ").append(debutTranche)
			.append(" and ").append(finTranche).append(") ");
			sql.append("or ");
			sql.append("(FINTRANCHE between ").append(debutTranche)
			.append(" and ").append(finTranche).append(")) ");
		}else if (debutTranche!=null && debutTranche.length()>0){
			sql.append("and DEBTRANCHE <= ").append(debutTranche).append(" and FINTRANCHE >= ").append(debutTranche).append(" ");
		}else if (finTranche!=null && finTranche.length()>0){
			sql.append("and DEBTRANCHE <= ").append(finTranche).append(" and FINTRANCHE >= ").append(finTranche).append(" ");
		}

		List listObj = (List)dao.executeSqlQuery(sql.toString(),CompteServiceTranche.class);

		return listObj;
	}

	/**
	 * 
	 * @param code
	 * @return
	 * @throws PersistenceException
	 * @throws EntiteException
	 */
	public ParametrageApplication getParametrageApplication(String code) throws PersistenceException,EntiteException{


		// Lookup by primary key on the current session; returns null when the code is absent.
		return ((ParametrageApplication)((Session)dao.getSession()).get(ParametrageApplication.class,code));

	}

	/**
	 * Supprimer les lignes des file
	 * @param identifiant
	 * @param clazz
	 * @throws PersistenceException
	 * @throws Exception
	 */

	public void deleteLigneFileBanque(Long identifiant,Class clazz) throws PersistenceException,Exception{

		// The line rows are deleted by positioning identifier; only the three line classes produce
		// a statement.
		String sqlDelete = null;
		if (LigneMiseAdisposition.class.equals(clazz))
			sqlDelete = "delete from MPS_LIGNEMAD where IDPOS="+identifiant;
		else if (LigneVirement.class.equals(clazz))
			sqlDelete = "delete from MPS_LIGNEVIREMENT where IDPOS="+identifiant;
		else if (LigneMondatPostal.class.equals(clazz))
			sqlDelete = "delete from MPS_LIGNEMP where IDPOS="+identifiant;

		((Session) dao.getSession()).createSQLQuery(sqlDelete).executeUpdate();

	}

	/**
	 * Récuperer la ligne file
	 * @param identifiant
	 * @param clazz
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */
	public Object getLigneFileBanque(Long identifiant,Class clazz) throws PersistenceException,Exception{

		// Selects the line of a positioning in the table matching the class.
		String sqlSearch= null;

		if (LigneMiseAdisposition.class.equals(clazz))
			sqlSearch = "select * from MPS_LIGNEMAD where IDPOS="+identifiant;
		else if (LigneVirement.class.equals(clazz))
			sqlSearch = "select * from MPS_LIGNEVIREMENT where IDPOS="+identifiant;
		else if (LigneMondatPostal.class.equals(clazz))
			sqlSearch = "select * from MPS_LIGNEMP where IDPOS="+identifiant;

		// uniqueResult throws when the positioning has more than one line in that table.
		return ((Session) dao.getSession()).createSQLQuery(sqlSearch).addEntity(clazz).uniqueResult();

	}

	/**
	 * Recuperer la lite des lignes mondat postal
	 * @param dateCreationDebut
	 * @param dateCreationFin
	 * @return
	 * @throws PersistenceException
	 */

	public List<Object[]> getListLigneMondatPostal(Date dateCreationDebut,Date dateCreationFin) throws PersistenceException{


		StringBuilder sql = new StringBuilder("select {p.*},{lm.*} from MPS_LIGNEMP lm,MPS_POSITIONNEMENT p");
		// Keeps unprocessed postal order lines, joined to their positioning through the structured
		// reference read as a number.
		sql.append(" where lm.STATUT is null and to_number(lm.REF_STRUCTUREE)=p.identifiant");

		sql.append(construireDcDate(dateCreationDebut,dateCreationFin,"lm.DATCREATION"));


		SQLQuery query =	((Session)dao.newSession()).createSQLQuery(sql.toString());
		// Each row holds the LigneMondatPostal and then the Positionnement, in the order the
		// entities are added.
		query.addEntity("lm",LigneMondatPostal.class);
		query.addEntity("p",Positionnement.class);
		List<Object[]> listLigneMadPos =  query.list();

		return listLigneMadPos;


	}

	/**
	 * Mettre à jour l'état (et la date d'annulation) d'un moyen de paiement
	 * @param moyenPaiement
	 * @param newEtat
	 * @throws PersistenceException
	 */
	public void upDateEtatMoyenPaiement(MoyenPaiement moyenPaiement,String newEtat)
	throws PersistenceException,Exception{
		StringBuilder sqlDelete = new StringBuilder("update MPS_MOYENPAIEMENT set etat='").append(newEtat).append("'");

		// The cancellation date is written only when set; only its day part is formatted before
		// to_date reads it.
		if (moyenPaiement.getDatAnnulation()!=null )
			sqlDelete.append(",DATANNULATION=to_date('").append(dateFormat.format(moyenPaiement.getDatAnnulation()))
			.append("','").append(DATE_PATTERN_HHMM_SQL).append("')");

		// The update runs on the dao's current session.
		sqlDelete.append(" where identifiant=").append(moyenPaiement.getIdentifiant());

		((Session) dao.getSession()).createSQLQuery(sqlDelete.toString()).executeUpdate();

	}
	/**
	 * Récupérer la liste des mail services
	 * @param listCodeServices
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */
	public List<ComplementService> getListMailService(List<String> listCodeServices)
	throws PersistenceException,Exception{


		StringBuilder sql = new StringBuilder("select * from MPS_COMPLEMENT_SERVICE where 1=1");

		// The prefix is 17 characters long, which is the length tested below.
		String clauseWhere = " and codserv in (";
		for (String codeService : listCodeServices) {
			clauseWhere += "'"+codeService+"',";
		}
		// la clause n'est ajoutée que si au moins un code service a été ajouté
		if (clauseWhere.length()>17){
			// Removes the trailing comma and closes the list, e.g. S1 and S2 give " and codserv in
			// ('S1','S2')"; an empty list adds no filter, so every row is returned.
			clauseWhere = clauseWhere.substring(0,clauseWhere.length()-1) +")";
			sql.append(clauseWhere);
		}

		List listObj = (List)dao.executeSqlQuery(sql.toString(),ComplementService.class);
		return listObj;
	}

	/**
	 * Récupérer la liste des service/tranche chequier qui depasent le seuil 
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */
	public List<Object[]> getListServiceSeuilChequier() throws PersistenceException,Exception{

		// Selects cheque tranches whose available count is at or below the application parameter
		// P003, together with the service details linked through the bank account.
		StringBuilder sql = new StringBuilder("select t.*,c.* from MPS_TRANCHE_NUMCHEQUE t, MPS_COMPLEMENT_SERVICE c," +
				" MPS_SERVICE s, MPS_COMPTEBQUERMA cpt");
		sql.append(" where t.IDCPTRMA=cpt.identifiant and cpt.CODBQUE=s.CODBNQ and cpt.CODAGCE=s.CODAGE and cpt.CODCPTE=s.CODCPT");
		sql.append(" and s.CODSERV=c.CODSERV");
		sql.append(" and NBRDISPONIBLE <= (select VALEUR from MPS_PARAM_APPLI where code='P003') ");

		SQLQuery  query =((Session)dao.newSession()).createSQLQuery(sql.toString())
		.addEntity("t",TrancheNumeroCheque.class).addEntity("c",ComplementService.class);
		List<Object[]> listObj =  (List<Object[]>)query.list();

		return listObj;
	}

	/**
	 * 
	 * Récupérer la liste des depot fille banque(SIMT/MAD) bancaire par code service
	 * @param codeService
	 * @param categorie
	 * @return
	 * @throws PersistenceException
	 */
	public List<DepotFileBancaire> getDepotFileBancaire(String codeService,String categorie) throws PersistenceException
	{
		StringBuilder sql = new StringBuilder("select * from MPS_DEPOT_FILE where");
		// Both the service and the category must match exactly, e.g. category SIMT or MAD.
		sql.append(" CODSERVICE='").append(codeService).append("'");
		sql.append(" and CATEGORIE='").append(categorie).append("'");

		List list =  (List) dao.executeSqlQuery(sql.toString(),DepotFileBancaire.class);
		return list;
	}

	/**
	 * Récuperer la séquemce de Ref Reglement
	 * @return
	 * @throws PersistenceException
	 */
	public Long getSequenceReferenceReglement(int annee, int mois, String typeFile) throws PersistenceException{
		// The connection belongs to the session, so only the statement is closed here.
		Connection connection = ((Session) dao.getSession()).connection();
		String sql = "{call SEQ_REFREGLEMENT(?,?,?,?)}";

		CallableStatement call = null;
		try{
			call = connection.prepareCall(sql);
			call.setLong(1, annee);
			call.setLong(2, mois);
			call.setString(3, typeFile);
			// The OUT parameter is registered as DOUBLE but read back with getLong.
			call.registerOutParameter(4, Types.DOUBLE);
			call.execute();
			return call.getLong(4);
		} catch(Exception e){
			logger.error(e.getMessage());
		} finally{
			try {
				if(call != null)
					call.close();
			} catch (Exception e) {
				logger.error(e.getMessage());
			}
		}
		return null;
	}

	/**
	 * Récupere la liste des permissions d'un sort
	 * @param codeSortInitial
	 * @param codeSortCible
	 * @return
	 * @throws PersistenceException
	 */
	public List<PermissionSort> getListPermissionSort(String codeSortInitial,String codeSortCible) throws PersistenceException{

		// Permissions for one source and target outcome pair, read from the view.
		StringBuilder sql = new StringBuilder("select * from MPS_PERMISSION_SORT_V")
		.append(" where CODSORTINITIAL='").append(codeSortInitial).append("' and CODSORTCIBLE='").append(codeSortCible).append("'");

		return (List<PermissionSort>) dao.executeSqlQuery(sql.toString(),PermissionSort.class);
	}


	/**
	 * COMMUN (SIMT,MAD,MP)
	 * @param refReglement
	 * @return
	 * @throws PersistenceException
	 */
	public List getCommunMad(String refReglement) throws PersistenceException
	{
		// Rows are returned as raw column arrays.
		StringBuilder sql = new StringBuilder("select * from COM_MAD").
		append(" where REF_STRUCTUREE='").append(refReglement).append("'");

		return  dao.executeSqlQuery(sql.toString());
	}


	/**
	 * Chercher les moyens de paiement d'une quittance dont l'etat est different de "05" et "02"
	 * @param numQuittance
	 * @return
	 * @throws PersistenceException
	 */
	public List<Quittance> isQuittanceUnique(String numQuittance) throws PersistenceException
	{
		// Returns the raw joined rows; an empty list means the receipt has no payment means
		// outside states '05' and '02'.
		StringBuffer sql = new StringBuffer("select * from mps_moyenpaiement m, mps_quittance q where q.idpos=m.idpos");
		sql.append(" and m.etat not in ('05','02') and q.numquittance='").
		append(escapeSql(numQuittance)).append("'");
		
		return dao.executeSqlQuery(sql.toString());
	}
	
	/**
	 * Mettre a jour etat moy pai
	 */
	public void upDateEtatMoyenPaiement(Long idPositionnent,String newEtat)
	throws PersistenceException,Exception{

		// Changes the state of every payment means on the positioning, with both values bound
		// positionally.
		StringBuilder sqlUpdate = new StringBuilder("update MPS_MOYENPAIEMENT set etat=?")
		.append(" where IDPOS=?");

		((Session) dao.getSession()).createSQLQuery(sqlUpdate.toString())
		.setString(0, newEtat)
		.setLong(1, idPositionnent)
		.executeUpdate();
	}
	
	/**
	 * Recherche paginée des moyens de paiement MAD avec leur file
	 * @param posVO
	 * @param params
	 * @param moyenPaiement
	 * @param firstResult
	 * @param maxResults
	 * @return
	 * @throws PersistenceException
	 * @throws Exception
	 */

	public List<ModePaiement> getListeMoyPaiResMad(PositionnementVO posVO,Map params,MoyenPaiement moyenPaiement,int firstResult,int maxResults) throws PersistenceException,Exception{

		// Each row holds the payment means, its positioning, the MAD file name, the dossier number
		// and the generation date, in that order.
		StringBuffer sql = new StringBuffer("select distinct m , pos, mad.nomFichier,q.numDossier,mad.dateGeneration  from MoyenPaiement m, Quittance q,MadFile mad,LigneMiseAdisposition ligne,Positionnement pos");

		Map<String, Object> bindings = new HashMap<String, Object>();

		// Payment means are reached through the MAD line of their positioning, so only means
		// present in a MAD file are returned.
		sql.append(" where m.refPositionnement=")
		.append("q.refPositionnement and  pos.identifiant= m.refPositionnement.identifiant and ligne.idPositionnement=pos.identifiant and ligne.idFile=mad.identifiant ");
		if (posVO.getIdentifiant()!=null && posVO.getIdentifiant()!="" && posVO.getIdentifiant().length()>0){
			sql.append(" and m.refPositionnement.identifiant=:idPositionnement");
			bindings.put("idPositionnement", Long.valueOf(posVO.getIdentifiant().trim()));
		}

		List<QuittanceVO> listQuittanceVO = posVO.getRefQuittance();

		if (listQuittanceVO!=null && !listQuittanceVO.isEmpty()){
			QuittanceVO quittanceVO = listQuittanceVO.get(0);
			if (quittanceVO.getNumQuittance()!=null && quittanceVO.getNumQuittance().length()>0){
				sql.append(" and q.numQuittance=:numQuittance");
				bindings.put("numQuittance", quittanceVO.getNumQuittance());
			}
			if (quittanceVO.getCodInterm()!=null && quittanceVO.getCodInterm().length()>0){
				sql.append(" and q.codInterm=:codInterm");
				bindings.put("codInterm", quittanceVO.getCodInterm());
			}
			if (quittanceVO.getTypInterm()!=null && quittanceVO.getTypInterm().length()>0){
				sql.append(" and q.typInterm=:typInterm");
				bindings.put("typInterm", quittanceVO.getTypInterm());
			}
			if (quittanceVO.getNumContrat()!=null && quittanceVO.getNumContrat().length()>0){
				sql.append(" and q.numContrat=:numContrat");
				bindings.put("numContrat", quittanceVO.getNumContrat());
			}
			if (quittanceVO.getNumDossier()!=null&&quittanceVO.getNumDossier().length()>0){
				sql.append(" and q.numDossier=:numDossier");
				bindings.put("numDossier", quittanceVO.getNumDossier());
			}
			if (quittanceVO.getNatureQuittance()!=null)
				sql.append(" and q.natureQuittance='").append(quittanceVO.getNatureQuittance().toString()).append("'");
		}


		if (posVO.getNomBeneficiaire()!=null && posVO.getNomBeneficiaire().length()>0){
			sql.append(" and m.refPositionnement.nomBeneficiaire=:nomBeneficiaire");
			bindings.put("nomBeneficiaire", posVO.getNomBeneficiaire());
		}

		if(params!=null){
			sql.append(construireDcDate((Date)params.get("dateDebut"),(Date)params.get("dateFin"),"m.datOperation"));

			String referenceReglement = (String)params.get("referenceReglement");
			if (referenceReglement!=null && referenceReglement.length()>0){
				sql.append(" and m.refReglement=:refReglement");
				bindings.put("refReglement", referenceReglement);
			}

			if(moyenPaiement!=null)
				sql.append(" and m.modReglement='").append(moyenPaiement.getCode()).append("'");
			
			String idMoyenPai = (String)params.get("idMoyenPai");
			if (idMoyenPai!=null){
				sql.append(" and m.identifiant=:idMoyenPai");
				bindings.put("idMoyenPai", Long.valueOf(idMoyenPai.trim()));
			}

			String sort = (String)params.get("sort");
			// When no state is given, results are limited to states '01', '02' and '03'; otherwise
			// the exact state is bound.
			if (sort==null || sort.equals("") )
				sql.append(" and m.etat IN ('01','02','03') ");
			if (sort!=null && sort.length()>0){
				sql.append(" and m.etat=:etat");
				bindings.put("etat", sort);
			}

			if(posVO.getTypeDestinataire()!=null)
				sql.append(" and m.refPositionnement.typeDestinataire='").append(posVO.getTypeDestinataire().toString()).append("'");
			
			String etatPos = (String)params.get("EtatOrdValide");
			if (etatPos!=null && !etatPos.equals("") ){
				sql.append(" and m.refPositionnement.etat=:etatPos");
				bindings.put("etatPos", etatPos);
			}

		}

		sql.append(" order by m.datOperation desc");

		// Runs on a session from dao.newSession(), with the named parameters bound before listing.
		Query query = ((Session) dao.newSession()).createQuery(sql.toString());
		bindParameters(query, bindings);

		List listObj = query.list();


		return listObj;

	}


	/**
	 * Construire la condition "between" sur une propriété date
	 */
	public String construireDcDate(Date dateDebut,Date dateFin,String property) throws PersistenceException{

		// Returns "" when both dates are null; otherwise the fragment starts with " and ", so the
		// caller must already have a where clause.
		String whereBetween = "";

		try {
			if (dateDebut!=null && dateFin!=null){
				// Both bounds are inclusive by day: the start date is taken from 00:00:00 and the
				// end date up to 23:59:59.
				whereBetween += " and "+property+" between to_date('"+dateFormat.format(dateDebut)+"  00:00:00','"+DATE_PATTERN_HHMM_SQL+"') "+
				"and to_date('"+dateFormat.format(dateFin)+" 23:59:59','"+DATE_PATTERN_HHMM_SQL+"')";
			}else if (dateDebut!=null || dateFin!=null){
				// A missing bound is replaced by DATE_MIN or DATE_MAX, so a range with one open
				// end still uses between.
				if (dateDebut==null && dateFin!=null)
					whereBetween += " and "+property+" between to_date('"+DATE_MIN+" 00:00:00','"+DATE_PATTERN_HHMM_SQL+"') "+
					"and to_date('"+dateFormat.format(dateFin)+" 23:59:59','"+DATE_PATTERN_HHMM_SQL+"')" ;

					else
						whereBetween += " and "+property+" between to_date('"+dateFormat.format(dateDebut)+" 00:00:00','"+DATE_PATTERN_HHMM_SQL+"') "+
						"and to_date('"+DATE_MAX+" 23:59:59','"+DATE_PATTERN_HHMM_SQL+"')" ;

			}

			return whereBetween;
		} catch (Exception e) {
			// Any formatting error is wrapped in a PersistenceException.
			throw new PersistenceException(this.getClass(), "", 0);
		}



	}

	/**
	 * Shared by construireDcDate and upDateEtatMoyenPaiement; it produces only the day part, which
	 * the SQL pattern below extends with a time.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Oracle to_date pattern using a 24-hour clock, matching the "dd/MM/yyyy HH:MM:SS" text built
	 * above.
	 */
	public static final String DATE_PATTERN_HHMM_SQL = "dd/MM/yyyy HH24:MI:SS";

	/**
	 * Used as the upper bound when only a start date is given.
	 */
	public static final String DATE_MAX = "01/01/5000";

	/**
	 * Used as the lower bound when only an end date is given.
	 */
	public static final String DATE_MIN = "01/01/1600";

	/**
	 * Returns the dao's current session; the receipt and request-number methods run on it.
	 */
	public Session getSession() throws Exception{
		return (Session) dao.getSession();
	}

	private String escapeSql(String value){
		// Doubles each single quote, e.g. O'NEIL becomes O''NEIL; null passes through unchanged.
		return value==null ? null : value.replace("'", "''");
	}

	private void bindParameters(Query query, Map<String, Object> bindings){
		for (Map.Entry<String, Object> entry : bindings.entrySet()) {
			// setParameter infers each value's type, so Long identifiers and String codes bind
			// correctly.
			query.setParameter(entry.getKey(), entry.getValue());
		}
	}
	
	/**
	 * Convertir les lignes de résultat en files MAD
	 * @param listObj
	 * @return
	 */
	private List<MadFile> convertResultToListMadFile(List<Object[]> listObj){

		List<MadFile> listMad = new ArrayList<MadFile>();

		if (listObj!=null && listObj.size()!=0){
			for (Object[] objects : listObj) {
				MadFile curSimt = new MadFile();

				// Each index matches the position of the column in the select of
				// getFileMadNegatifs; the casts assume those property types.
				curSimt.setNomFichier((String)objects[0]);
				curSimt.setMontantTotalFichier((Double)objects[1]);
				curSimt.setNombreLigne((Integer)objects[2]);
				curSimt.setStatut((String)objects[3]);
				curSimt.setNombreLignesRejetes((Integer)objects[4]);
				curSimt.setSommeLignesRejetes((Double)objects[5]);
				curSimt.setIdentifiant((Long)objects[6]);
				curSimt.setDateReglement((Date)objects[7]);
				curSimt.setDateGeneration((Date)objects[8]);
				listMad.add(curSimt);
			}

		}
		return listMad;
	}
}
