/*
 * Gives the payment-means module its database access: searches over positionnements, quittances
 * and moyens de paiement, reads of reference tables, and status updates and deletes for moyens,
 * sorts and bank file lines. Methods build HQL or native SQL statements and run them through a
 * Hibernate Session cast from the shared dao persistence service, or through dao.executeSqlQuery
 * and dao.executeQuery, then return entities, Object[] rows or nothing. Optional criteria are
 * appended as and fragments after a fixed where clause. They are either bound as named parameters
 * collected in a map and applied by lierParametres, or written in as literals, some passed through
 * escapeSql first. construireDcDate supplies the date-range clauses, and
 * appendCriteresPositionnement shares the positionnement filters between the HQL and native
 * searches. Many single-row lookups return the first row found, or null.
 */
package com.dalrobex.moyenpaiement.application.metier.manager;

import com.dalrobex.moyenpaiement.application.metier.modele.Branche;
import com.dalrobex.moyenpaiement.application.metier.modele.Devise;
import com.dalrobex.moyenpaiement.application.metier.modele.Intermediaire;
import com.dalrobex.moyenpaiement.application.metier.modele.QuittanceView;
import com.dalrobex.moyenpaiement.application.metier.modele.Rejet;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCarteMonetique;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCheque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppChequeRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompensationRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppCompteRma;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppContrat;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppEffet;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppIntermediaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMiseAdispositionRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppModePaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMondatPostalRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppMoyenPaiement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPositionnement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPpr;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppPrelevementSalaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppQuittance;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppRefSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppSort;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppTransactionMemo;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVersementEspece;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.MppVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppDepotFileBancaire;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEnteteMad;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEnteteMp;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppEvenement;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileBanque;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppFileRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneFile;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMiseAdisposition;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneMondatPostal;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLignePrelevRH;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppLigneVirementRistourne;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppMadFile;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppMondatPostalFile;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppSimt;
import com.dalrobex.moyenpaiement.application.metier.modele.prime.gestion.filebanque.MppVirementFile;
import com.dalrobex.moyenpaiement.application.metier.util.Functions;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppMoyenPaiementSearchVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppQuittanceVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRechercheMemoVO;
import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.SearchPositionnementVO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;
import ma.co.omnidata.framework.services.entites.EntiteException;
import ma.co.omnidata.framework.services.entites.EntiteManagerAbst;
import ma.co.omnidata.framework.utile.DateUtile;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Holds no per-call state beyond the dateFormat and dao fields. Each method builds its own
 * statement, runs it through a Session or helper obtained from dao, and returns what it reads;
 * update and delete methods return nothing.
 */
public class MppManager extends EntiteManagerAbst {

    /**
     * Formats only the day part of dates for construireDcDate. That method then appends fixed
     * time-of-day text and has the database parse it back with DATE_PATTERN_HHMM_SQL, so both
     * patterns must agree on the dd/MM/yyyy prefix.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Pattern used to parse the start and end date strings of MppMoyenPaiementSearchVO before they
     * reach construireDcDate.
     */
    public final static String DEFAULT_FORMAT = "dd/MM/yyyy";
    /**
     * This is an Oracle to_date mask (HH24, MI, SS), not a Java pattern. It must match the "day
     * HH:mm:ss" text that construireDcDate produces.
     */
    public static final String DATE_PATTERN_HHMM_SQL = "dd/MM/yyyy HH24:MI:SS";
    /**
     * DATE_MAX and DATE_MIN fill in the missing bound in construireDcDate when only one side of a
     * range is given, so a one-sided filter is still written as a between clause.
     */
    public static final String DATE_MAX = "01/01/5000";
    public static final String DATE_MIN = "01/01/1600";
    /**
     * Persistence service looked up once per manager. Every method either casts its getSession()
     * or newSession() result to a Hibernate Session or calls its executeSqlQuery and executeQuery
     * helpers directly.
     */
    IPersistenceService dao = (IPersistenceService) ServicesFactory.getService(IPersistenceService.class);

    /**
     * Reads payment modes, optionally restricted to one TYPE. A null or blank typeQuittance
     * (checked after trim) returns every mode. The value is written in after escapeSql doubles its
     * quotes, and the 1=1 base lets the optional clause always start with and.
     */
    public List<MppModePaiement> getListMppModePaiement(String typeQuittance) throws PersistenceException,
            EntiteException {
        String sql = "select * from MPP_MODEPAIEMENT where 1=1 ";
        if (typeQuittance != null && !"".equals(typeQuittance.trim())) {
            sql = sql + " and TYPE='" + escapeSql(typeQuittance) + "'";
        }
        List<MppModePaiement> listMppModePai = (List<MppModePaiement>) dao.executeSqlQuery(sql, MppModePaiement.class);
        return listMppModePai;
    }

    /**
     * Finds the positionnements carrying any of the given quittance numbers, loading each one's
     * moyens de paiement and each moyen's mode through fetch joins in the same query. When
     * Functions.isEmpty reports the list empty, a new empty list is returned before any query
     * runs, which avoids an in () clause with no values.
     */
    public List<MppPositionnement> getListeMppMoyPaiByNumQuittance(List<String> lstNumQuittance)
            throws PersistenceException, Exception {
        if (Functions.isEmpty(lstNumQuittance)) {
            return new ArrayList<MppPositionnement>();
        }
        // distinct collapses the repeated positionnement rows that the fetch join produces, one
        // per fetched moyen.
        final StringBuilder sql = new StringBuilder("select distinct p from MppPositionnement p join fetch p.refMppMoyenPaiement m");
        sql.append(" left join fetch m.refMppModePaiement mod where ");
        // The exists subquery works through the quittance side. A positionnement qualifies when at
        // least one of its quittances carries a listed number, and quittances are never joined
        // into the selected rows.
        sql.append(" exists (select q.id from MppQuittance q join q.refMppPositionnement p1 where p = p1 and q.numQuittance in (:listNumQtc) )");
        final Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        query.setParameterList("listNumQtc", lstNumQuittance);
        sql.append(" order by p.id desc");
        return (List<MppPositionnement>) query.list();
    }

    /**
     * Reads the next value of the named sequence from dual through dao.executeSqlQuery and returns
     * it as text. The loop keeps the toString of the last row, and the result stays an empty
     * string when no row comes back. The sequence name is placed in the SQL as given.
     */
    public String getSequenceValueBis(String SequenceName) throws Exception {
        StringBuffer sql = new StringBuffer();
        sql.append("select ").append(SequenceName).append(".nextval as value  from dual ");
        String seqValue = "";
        List list = dao.executeSqlQuery(sql.toString());
        if (Functions.isNotEmpty(list)) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Object values = iter.next();
                seqValue = values.toString();
            }
        }
        return seqValue;
    }

    /**
     * Same sequence read as getSequenceValueBis, but run in a session opened from the factory
     * behind dao.getSession(). The finally block closes that session even when the query throws.
     * Only the first row is read, and an empty result gives an empty string.
     */
    public String getSequenceValue(String SequenceName) throws PersistenceException {
        StringBuffer sql = new StringBuffer();
        String seqValue = "";
        sql.append("select ").append(SequenceName).append(".nextval as value  from dual ");
        Session session = (Session) dao.getSession();
        Session seqSession = session.getSessionFactory().openSession();
        List list;
        try {
            Query query = seqSession.createSQLQuery(sql.toString());
            list = query.list();
        } finally {
            seqSession.close();
        }

        if (Functions.isNotEmpty(list)) {
            Object values = list.get(0);
            seqValue = values.toString();

        }
        return seqValue;
    }

    /**
     * Builds an HQL string without running it. The string joins positionnement, moyen and
     * quittance through the positionnement id and writes each non-empty criterion in as a quoted
     * literal. getListPositionnements applies the same filters with bound parameters through
     * appendCriteresPositionnement.
     */
    public String createHqlQuery(SearchPositionnementVO searchPositionnementVO) throws Exception {
        StringBuffer sql = new StringBuffer("select  p,q,m from MppPositionnement p, MppMoyenPaiement m, MppQuittance q");
        sql.append(" where p.id=").append("q.refMppPositionnement.id");
        sql.append("  and q.refMppPositionnement.id=")
                .append("m.refMppPositionnement.id");
        // Text criteria here are skipped when null or of length zero. The length test is what
        // rules out an empty value, because != "" compares references.
        if (searchPositionnementVO.getIdentifiant() != null && searchPositionnementVO.getIdentifiant() != ""
                && searchPositionnementVO.getIdentifiant().length() > 0) {
            sql.append(" and p.id=").append(searchPositionnementVO.getIdentifiant());
        }

        if (searchPositionnementVO.getNumeroContrat() != null && searchPositionnementVO.getNumeroContrat() != ""
                && searchPositionnementVO.getNumeroContrat().length() > 0) {
            sql.append("  and q.numContrat=")
                    .append("'").append(searchPositionnementVO.getNumeroContrat()).append("'");
        }
        if (searchPositionnementVO.getNumeroQuittance() != null && searchPositionnementVO.getNumeroQuittance() != ""
                && searchPositionnementVO.getNumeroQuittance().length() > 0) {
            sql.append("  and q.numQuittance=")
                    .append("'").append(searchPositionnementVO.getNumeroQuittance()).append("'");
        }
        if (searchPositionnementVO.getMoyenPaiement() != null && searchPositionnementVO.getMoyenPaiement() != ""
                && searchPositionnementVO.getMoyenPaiement().length() > 0) {
            sql.append("  and m.refMppModePaiement.code=")
                    .append("'").append(searchPositionnementVO.getMoyenPaiement()).append("'");
        }
        // A codeClient of 0 means no client filter. Any other value is written between quotes as
        // text.
        if (searchPositionnementVO.getCodeClient() != 0) {

            sql.append("  and q.codClient=")
                    .append("'").append(searchPositionnementVO.getCodeClient()).append("'");

        }
        // The intermediaire text packs two values. Its first character filters typIntermediaire
        // and characters 1 to 4 filter codIntermediaire, so "A1234" gives type A and code 1234. It
        // needs at least five characters, or substring(1, 5) throws
        // StringIndexOutOfBoundsException.
        if (searchPositionnementVO.getIntermediare() != null && searchPositionnementVO.getIntermediare() != ""
                && searchPositionnementVO.getIntermediare().length() > 0) {
            sql.append("  and q.typIntermediaire=")
                    .append("'")
                    .append(searchPositionnementVO.getIntermediare().substring(0, 1)).append("'");

        }
        if (searchPositionnementVO.getIntermediare() != null && searchPositionnementVO.getIntermediare() != ""
                && searchPositionnementVO.getIntermediare().length() > 0) {

            sql.append("  and q.codIntermediaire=")
                    .append("'").append(searchPositionnementVO.getIntermediare().substring(1, 5)).append("'");
        }

        if (searchPositionnementVO.getReferencePaiement() != null
                && searchPositionnementVO.getReferencePaiement() != ""
                && searchPositionnementVO.getReferencePaiement().length() > 0) {
            sql.append("  and  m.referenceMode=")
                    .append("'")
                    .append(searchPositionnementVO.getReferencePaiement()).append("'");
        }

        if (searchPositionnementVO.getSort() != null && searchPositionnementVO.getSort() != ""
                && searchPositionnementVO.getSort().length() > 0) {
            sql.append("  and m.etat=")
                    .append("'")
                    .append(searchPositionnementVO.getSort()).append("'");

        }
        // The date range on p.datOperation comes last. With neither date set, construireDcDate
        // returns an empty string and no date filter is added.
        sql.append(construireDcDate(searchPositionnementVO.getDateDebut(), searchPositionnementVO.getDateFin(),
                "p.datOperation"));
        return sql.toString();
    }

    /**
     * Runs the positionnement search as HQL and returns rows of [positionnement, quittance, moyen]
     * in that select order. All three are joined through the positionnement id, so a
     * positionnement with several quittances or moyens appears once per combination.
     */
    public List<Object[]> getListPositionnements(SearchPositionnementVO searchPositionnementVO) throws Exception {
        List<MppPositionnement> ListSearchPositionnement = null;
        final Map<String, Object> params = new HashMap<String, Object>();
        StringBuffer sql = new StringBuffer("select  p,q,m from MppPositionnement p, MppMoyenPaiement m, MppQuittance q");
        sql.append(" where p.id=").append("q.refMppPositionnement.id");
        sql.append("  and q.refMppPositionnement.id=")
                .append("m.refMppPositionnement.id");
        // Property paths are passed here so the shared criteria builder writes HQL;
        // getListPositionnement passes column names instead for its native query.
        appendCriteresPositionnement(sql, searchPositionnementVO, params, "m.refMppModePaiement.code",
                "m.referenceMode", "p.datOperation");
        Query hqlQuery = ((Session) dao.newSession()).createQuery(sql.toString());
        lierParametres(hqlQuery, params);
        List<Object[]> result = hqlQuery.list();
        Iterator<Object[]> iterate = result.iterator();

        // tab[2] is the moyen because of the p,q,m select order. Each moyen is evicted before
        // refRemise is cleared: Hibernate stops tracking an entity once it is evicted, so the
        // cleared reference only changes the objects handed back to the caller.
        while (iterate.hasNext()) {
            Object[] tab = iterate.next();
            MppMoyenPaiement moyen = (MppMoyenPaiement) tab[2];
            ((Session) dao.newSession()).evict(moyen);
            moyen.setRefRemise(null);
        }
        return result;
    }

    /**
     * Native-SQL version of the positionnement search that returns entities. addEntity maps the
     * p.* columns to MppPositionnement. The moyen table is joined only for filtering and is not
     * selected, and distinct removes the rows that this join repeats.
     */
    public List<MppPositionnement> getListPositionnement(SearchPositionnementVO searchPositionnementVO)
            throws Exception {
        List<MppPositionnement> ListSearchPositionnement = null;
        final Map<String, Object> params = new HashMap<String, Object>();
        StringBuffer sql = new StringBuffer("select distinct p.*,q.* from MPP_POSITIONNEMENT p, MPP_MOYENPAIEMENT m, MPP_QUITTANCE q");
        sql.append(" where p.id=").append("q.idpos");
        sql.append("  and q.idpos=")
                .append("m.idpos");
        appendCriteresPositionnement(sql, searchPositionnementVO, params, "m.modpaiement", "m.refmode",
                "p.datoperation");
        SQLQuery query = ((Session) dao.newSession()).createSQLQuery(sql.toString());
        query.addEntity(MppPositionnement.class);
        lierParametres(query, params);
        List<MppPositionnement> listMppModePai = (List<MppPositionnement>) query.list();
        return listMppModePai;
    }

    /**
     * Searches moyens de paiement by the optional criteria of MppMoyenPaiementSearchVO. An extra
     * entity enters the from clause only when its criterion is set: the carte monetique for a
     * transaction number, the SIMT line for a return-file id, and the sort join when
     * addCritereSort is true. Each criterion adds a where fragment plus a named parameter in
     * params, and one loop binds them all before the query runs.
     */
    public List<MppMoyenPaiement> getListeMppMoyPaiByCritere(MppMoyenPaiementSearchVO vo) throws PersistenceException,
            Exception {
        StringBuilder sql = new StringBuilder("select distinct m from MppQuittance q, MppMoyenPaiement m ");
        if (!Functions.isEmpty(vo.getNumeroTransaction())) {

            sql.append(" , MppCarteMonetique c");
        }
        if (vo.getIdFichierSimt() != null && !("").equals(vo.getIdFichierSimt())) {

            sql.append(" , MppLigneSimt ligne ");
        }

        if (vo.addCritereSort()) {
            sql.append(" join m.refMppSort lastSort");
        }
        // Moyen and quittance are tied through their shared positionnement, so every result has at
        // least one quittance. distinct in the select removes repeats when several quittances
        // share that positionnement.
        sql.append(" where m.refMppPositionnement=").append("q.refMppPositionnement");

        final Map<String, Object> params = new HashMap<String, Object>();

        // Filtering by a return file also requires q.numQuittance to be set. Moyens whose
        // quittances lack a number are left out of that search.
        if (vo.getIdFichierSimt() != null && !("").equals(vo.getIdFichierSimt())) {

            sql.append(" and ligne.refMppMoyenPaiement=").append("m");
            sql.append(" and ligne.idFileRetour=:idFichierSimt");
            params.put("idFichierSimt", vo.getIdFichierSimt());
            sql.append(" and q.numQuittance is not null");
        }
        if (!Functions.isEmpty(vo.getNumeroTransaction())) {

            // The carte monetique is matched by id equality with the moyen, so both rows share one
            // identifier. The transaction number is then tested on the carte.
            sql.append(" and c.id=m.id");
            sql.append(" and c.numTransaction=:numTransaction");
            params.put("numTransaction", vo.getNumeroTransaction());

        }

        // Id, positionnement reference and amount arrive as strings and are converted before
        // binding. Non-numeric text throws NumberFormatException from Long.valueOf or
        // Double.valueOf while the query is still being built.
        if (!Functions.isEmpty(vo.getIdMoyenPaiement())) {
            sql.append(" and m.id=:idMoyenPaiement");
            params.put("idMoyenPaiement", Long.valueOf(vo.getIdMoyenPaiement()));
        }

        if (!Functions.isEmpty(vo.getReferencePositionnement())) {
            sql.append(" and m.refMppPositionnement.id=:refPositionnement");
            params.put("refPositionnement", Long.valueOf(vo.getReferencePositionnement()));
        }

        if (!Functions.isEmpty(vo.getReferencePaiement())) {
            sql.append(" and m.referenceMode=:referencePaiement");
            params.put("referencePaiement", vo.getReferencePaiement());
        }

        if (!Functions.isEmpty(vo.getMntRegle())) {
            sql.append(" and m.mntEncaisser=:mntRegle");
            params.put("mntRegle", Double.valueOf(vo.getMntRegle()));
        }

        if (!Functions.isEmpty(vo.getNumContrat())) {
            sql.append(" and q.numContrat=:numContrat");
            params.put("numContrat", vo.getNumContrat());
        }
        if (!Functions.isEmpty(vo.getNumQuittance())) {
            sql.append(" and q.numQuittance=:numQuittance");
            params.put("numQuittance", vo.getNumQuittance());
        }
        if (!Functions.isEmpty(vo.getCodClient())) {
            sql.append(" and q.codClient=:codClient");
            params.put("codClient", vo.getCodClient());
        }
        if (!Functions.isEmpty(vo.getTypIntermediaire())) {
            sql.append(" and q.typIntermediaire=:typIntermediaire");
            params.put("typIntermediaire", vo.getTypIntermediaire());
        }
        if (!Functions.isEmpty(vo.getCodIntermediaire())) {
            sql.append(" and q.codIntermediaire=:codIntermediaire");
            params.put("codIntermediaire", vo.getCodIntermediaire());
        }
        if (!Functions.isEmpty(vo.getModPaiement())) {
            sql.append(" and m.refMppModePaiement.code=:modPaiement");
            params.put("modPaiement", vo.getModPaiement());
        }
        // typeQuittance is bound through toString(), so whatever type the VO holds is compared as
        // text.
        if (vo.getTypeQuittance() != null) {
            sql.append(" and m.refMppModePaiement.typeQuittance=:typeQuittance");
            params.put("typeQuittance", vo.getTypeQuittance().toString());
        }
        // Start and end strings are parsed with DEFAULT_FORMAT. The two one-sided branches pass
        // null for the missing side, so construireDcDate uses DATE_MIN or DATE_MAX for it. Nothing
        // is added when both are null.
        if (vo.getDatDebut() != null && vo.getDatFin() != null) {
            sql.append(construireDcDate(DateUtile.getDate(DEFAULT_FORMAT, vo.getDatDebut()),
                    DateUtile.getDate(DEFAULT_FORMAT, vo.getDatFin()), "m.datOperation"));
        } else if (vo.getDatDebut() == null && vo.getDatFin() != null) {
            sql.append(construireDcDate(null,
                    DateUtile.getDate(DEFAULT_FORMAT, vo.getDatFin()), "m.datOperation"));
        } else if (vo.getDatDebut() != null && vo.getDatFin() == null) {
            sql.append(construireDcDate(DateUtile.getDate(DEFAULT_FORMAT, vo.getDatDebut()), null,
                    "m.datOperation"));
        }
        if (!Functions.isEmpty(vo.getBranche())) {
            sql.append(" and q.branche=:branche");
            params.put("branche", vo.getBranche());
        }

        // Without an explicit etatSort, moyens in state '06' are excluded. Naming a state,
        // including '06', replaces that exclusion with an exact match.
        if (!Functions.isEmpty(vo.getEtatSort())) {
            sql.append(" and m.etat=:etatSort");
            params.put("etatSort", vo.getEtatSort());
        } else {
            sql.append(" and m.etat!='06'  ");
        }
        // The tranche range is a second, independent between on m.datOperation. When both ranges
        // are set, a moyen must fall inside both.
        sql.append(construireDcDate(vo.getDateDebutTranche(), vo.getDateFinTranche(), "m.datOperation"));

        // maxelement(m.refMppSort)=lastSort keeps only the join row for the highest element of the
        // moyen's sort collection. traiter and motif are therefore tested on that one sort and not
        // on any other sort of the moyen.
        if (vo.addCritereSort()) {
            sql.append(" and maxelement(m.refMppSort)=lastSort");
            if (vo.getTraiter() != null) {
                sql.append(" and lastSort.traiter=:trait");
                params.put("trait", vo.getTraiter());
            }
            if (!Functions.isEmpty(vo.getMotifSort())) {
                sql.append(" and lastSort.motif=:motif");
                params.put("motif", vo.getMotifSort());
            }
        }
        // Parameters are bound after createQuery, one setParameter per map entry. Each key must
        // match a :name placed in the string above.
        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        final Set<Map.Entry<String, Object>> entrys = params.entrySet();
        if (!entrys.isEmpty()) {
            for (Map.Entry<String, Object> curEntry : entrys) {
                query.setParameter(curEntry.getKey(), curEntry.getValue());
            }
        }
        sql.append(" order by m.datOperation");
        return (List<MppMoyenPaiement>) query.list();
    }

    /**
     * Looks up a reference sort by its code. Returns the first row, or null when the list is null
     * or empty.
     */
    public MppRefSort getRefSortByEtat(String code) throws PersistenceException, EntiteException {
        String sql = "select * from MPP_REF_SORT where CODE = '" + code + "'";
        List<MppRefSort> listRefSort = (List<MppRefSort>) dao.executeSqlQuery(sql, MppRefSort.class);
        MppRefSort mppRefSort = null;
        if (listRefSort != null && !listRefSort.isEmpty()) {
            mppRefSort = listRefSort.get(0);
        }
        return mppRefSort;
    }

    /**
     * Native lookup by primary key. A null id is written as ID = null, which matches no row, so
     * the method returns null.
     */
    public MppPositionnement getPosById(Long id) throws PersistenceException, EntiteException {
        String sql = "select * from MPP_POSITIONNEMENT where ID = " + id + " ";
        List<MppPositionnement> listPos = (List<MppPositionnement>) dao.executeSqlQuery(sql,
                MppPositionnement.class);
        MppPositionnement mppPositionnement = null;
        if (listPos != null && !listPos.isEmpty()) {
            mppPositionnement = listPos.get(0);
        }
        return mppPositionnement;
    }

    /**
     * Finds the positionnement that owns a given moyen through MPP_MOYENPAIEMENT.IDPOS. Returns
     * null when the moyen is unknown.
     */
    public MppPositionnement getPosByIdMoyen(Long idMoyen) throws PersistenceException, EntiteException {
        String sql = "select p.* from MPP_POSITIONNEMENT p, MPP_MOYENPAIEMENT m where p.ID"
                + " = m.IDPOS and m.ID= " + idMoyen + " ";
        List<MppPositionnement> listPos = (List<MppPositionnement>) dao.executeSqlQuery(sql,
                MppPositionnement.class);
        MppPositionnement mppPositionnement = null;
        if (listPos != null && !listPos.isEmpty()) {
            mppPositionnement = listPos.get(0);
        }
        return mppPositionnement;
    }

    /**
     * Finds a positionnement through its quittance number, bound as a parameter. With a null VO or
     * an empty number, no number filter is added and the first positionnement that has any
     * quittance is returned.
     */
    public MppPositionnement getPosByQuittance(MppQuittanceVO mppQuittance) throws PersistenceException,
            EntiteException {
        StringBuffer sql = new StringBuffer("select p.* from MPP_POSITIONNEMENT p, MPP_Quittance q where p.ID"
                + " = q.IDPOS ");
        String numQuittance = null;
        if (mppQuittance != null) {
            if (mppQuittance.getNumQuittance() != null && mppQuittance.getNumQuittance().length() > 0) {
                numQuittance = mppQuittance.getNumQuittance();
                sql.append(" and q.numQuittance= :numQuittance");
            }
        }
        SQLQuery query = ((Session) dao.newSession()).createSQLQuery(sql.toString());
        query.addEntity(MppPositionnement.class);
        if (numQuittance != null) {
            query.setString("numQuittance", numQuittance);
        }
        List<MppPositionnement> listPos = (List<MppPositionnement>) query.list();
        MppPositionnement mppPositionnement = null;
        if (listPos != null && !listPos.isEmpty()) {
            mppPositionnement = listPos.get(0);
        }
        return mppPositionnement;
    }

    /**
     * Lists moyens whose datOperation falls in the range stored in params under dateDebut and
     * dateFin; each value must be a Date or null, or the cast fails. Results are further filtered
     * by the reference, etat, mode code and quittance type read from the moyenPaiement template.
     * Empty strings on the template count as absent.
     */
    public List<MppMoyenPaiement> getListeMoyPai(Map params, MppMoyenPaiement moyenPaiement) throws PersistenceException,
            Exception {
        StringBuilder sql = new StringBuilder("select distinct m from MppMoyenPaiement m where 1=1");
        sql.append(construireDcDate((Date) params.get("dateDebut"),
                (Date) params.get("dateFin"), "m.datOperation"));
        final Map<String, Object> parametres = new HashMap<String, Object>();
        String referenceMode = moyenPaiement.getReferenceMode();
        if (referenceMode != null && referenceMode.length() > 0) {
            sql.append(" and m.referenceMode=:referenceMode");
            parametres.put("referenceMode", referenceMode);
        }
        String sort = moyenPaiement.getEtat();
        if (sort != null && sort.length() > 0) {
            sql.append(" and m.etat=:etat");
            parametres.put("etat", sort);
        }

        // The mode filters apply only when the template carries a mode. Its code and typeQuittance
        // are then each optional on their own.
        if (moyenPaiement.getRefMppModePaiement() != null) {
            String modePaiement = moyenPaiement.getRefMppModePaiement().getCode();
            if (modePaiement != null && modePaiement.length() > 0) {
                sql.append(" and m.refMppModePaiement.code=:modePaiement");
                parametres.put("modePaiement", modePaiement);
            }
            String typeQuittance = moyenPaiement.getRefMppModePaiement().getTypeQuittance();
            if (typeQuittance != null && typeQuittance.length() > 0) {
                sql.append(" and m.refMppModePaiement.typeQuittance=:typeQuittance");
                parametres.put("typeQuittance", typeQuittance);
            }
        }

        Query query = ((Session) dao.getSession()).createQuery(sql.toString());
        lierParametres(query, parametres);
        sql.append(" order by m.datOperation");

        return (List<MppMoyenPaiement>) query.list();
    }

    /**
     * Returns a where fragment starting with and, or an empty string when both dates are null.
     * With both dates, the range runs from the start day at 00:00:00 to the end day at 23:59:59,
     * so the end day is included in full. With only the end date, the range runs from DATE_MIN at
     * midnight; with only the start date, it runs to DATE_MAX at 23:59:59. The property is
     * inserted as given and must resolve in the caller's query.
     */
    private String construireDcDate(java.util.Date dateDebut, java.util.Date dateFin, String property)
            throws PersistenceException {
        String whereBetween = "";
        try {
            if (dateDebut != null && dateFin != null) {
                whereBetween += " and " + property + " between to_date('" + dateFormat.format(dateDebut) + "  "
                        + "00:00:00','" + DATE_PATTERN_HHMM_SQL + "') " + "and to_date('"
                        + dateFormat.format(dateFin) + " 23:59:59','" + DATE_PATTERN_HHMM_SQL + "')";

            } else if (dateDebut != null || dateFin != null) {
                // Exactly one date is set inside this branch, so the else case is the start-only
                // case.
                if (dateDebut == null && dateFin != null) {
                    whereBetween += " and " + property + " between to_date('" + DATE_MIN + " " + "00:00:00','"
                            + DATE_PATTERN_HHMM_SQL + "') " + "and to_date('" + dateFormat.format(dateFin)
                            + " 23:59:59','" + DATE_PATTERN_HHMM_SQL + "')";
                } else {
                    whereBetween += " and " + property + " between to_date('" + dateFormat.format(dateDebut)
                            + " 00:00:00','" + DATE_PATTERN_HHMM_SQL + "') " + "and to_date('" + DATE_MAX + " "
                            + "23:59:59','" + DATE_PATTERN_HHMM_SQL + "')";
                }
            }
        } catch (Exception e) {
            // Any formatting failure surfaces as a PersistenceException built from this class,
            // with an empty message and code 0.
            throw new PersistenceException(this.getClass(), "", 0);
        }
        return whereBetween;
    }

    /**
     * Sets the etat column of one moyen directly in SQL through dao.getSession(). This native
     * update does not change MppMoyenPaiement objects already loaded in memory.
     */
    public void upDateEtatMoyenPaiement(Long id, String newEtat) throws PersistenceException, Exception {
        String sqlDelete = "update MPP_MOYENPAIEMENT set etat='" + newEtat + "' where "
                + "id=" + id;
        ((Session) dao.getSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /**
     * Lists contracts with the given number, newest DATOPERATION first. codeGarantie is an
     * optional extra filter, skipped when Functions.isNotEmpty reports it empty.
     */
    public List<MppContrat> getListContratByPoliceGarantie(String numContrat, String codeGarantie)
            throws PersistenceException, EntiteException {
        String sql = "select * from mpp_contrat " + "where numContrat = '"
                + escapeSql(numContrat) + "'";
        if (Functions.isNotEmpty(codeGarantie)) {
            sql += " and  CODGARANTIE = '" + escapeSql(codeGarantie) + "'";
        }
        sql += "order by DATOPERATION desc";
        List<MppContrat> listContrat = (List<MppContrat>) dao.executeSqlQuery(sql, MppContrat.class);
        return listContrat;
    }

    /**
     * Returns the most recent contract row for a number and guarantee, or null. Unlike
     * getListContratByPoliceGarantie, a null codeGarantie does not drop the filter; it matches
     * only rows whose CODGARANTIE is null.
     */
    public MppContrat getContratByPoliceGarantie(String numPolice, String codeGarantie)
            throws PersistenceException, EntiteException {
        String sql = "select * from mpp_contrat " + "where numContrat = '"
                + escapeSql(numPolice) + "'";
        if (codeGarantie == null) {
            sql += " and CODGARANTIE is null  ";
        } else {
            sql += " and CODGARANTIE = '" + escapeSql(codeGarantie) + "'  ";
        }
        sql += "order by DATOPERATION desc";
        List<MppContrat> listContrat = (List<MppContrat>) dao.executeSqlQuery(sql, MppContrat.class);
        MppContrat mppContrat = null;
        if (listContrat != null && !listContrat.isEmpty()) {
            mppContrat = listContrat.get(0);
        }
        return mppContrat;
    }

    /**
     * Returns, as a list, every mpp_contrat row whose ID equals the given text.
     */
    public List<MppContrat> getMppContratById(String id)
            throws PersistenceException, EntiteException {
        String sql = "select * from mpp_contrat " + "where ID = '" + id + "'";
        List<MppContrat> listContrat = (List<MppContrat>) dao.executeSqlQuery(sql, MppContrat.class);
        MppContrat mppContrat = null;
        if (listContrat != null && !listContrat.isEmpty()) {
            mppContrat = listContrat.get(0);
        }
        return listContrat;
    }

    /**
     * Deletes the rows tied to one identifier in the table chosen by clazz. SIMT and RH lines are
     * deleted by their moyen id (IDMOYPAI), event rows by their line id, and prelevements by their
     * own ID. The test is exact class equality, so a subclass of a listed type is not recognised.
     */
    public void deleteLigne(Long identifiant, Class clazz) throws PersistenceException, Exception {
        String sqlDelete = null;

        if (MppLigneSimt.class.equals(clazz)) {
            sqlDelete = "delete from MPP_LIGNESIMT where IDMOYPAI=" + identifiant;
        } else if (MppLignePrelevRH.class.equals(clazz)) {
            sqlDelete = "delete from MPP_LIGNE_PRELEV_RH where IDMOYPAI=" + identifiant;
        } else if (MppEvenLigneRH.class.equals(clazz)) {
            sqlDelete = "delete from MPP_EVEN_LIGNERH where IDLIGNERH=" + identifiant;
        } else if (MppEvenLigneSimt.class.equals(clazz)) {
            sqlDelete = "delete from MPP_EVEN_LIGNESIMT where IDLIGNESIMT=" + identifiant;
        } else if (MppPrelevement.class.equals(clazz)) {
            sqlDelete = "delete from MPP_PRELEVEMENT where ID=" + identifiant;
        }

        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();

    }

    /**
     * Deletes the events of every line belonging to a moyen, finding those lines through IDMOYPAI
     * in a subquery. The events are located through the line rows, so this must run before
     * deleteLigne removes those lines for the same moyen, or no event row is found.
     */
    public void deleteEventLigne(Long idMoyen, Class clazz) throws PersistenceException, Exception {
        String sqlDelete = null;
        if (MppEvenLigneRH.class.equals(clazz)) {
            sqlDelete = "delete from MPP_EVEN_LIGNERH where IDLIGNERH"
                    + " in (select ID from MPP_LIGNE_PRELEV_RH where "
                    + "IDMOYPAI =" + idMoyen + ") ";
        } else if (MppEvenLigneSimt.class.equals(clazz)) {
            sqlDelete = "delete from MPP_EVEN_LIGNESIMT where IDLIGNESIMT"
                    + " in (select ID from MPP_LIGNESIMT where "
                    + "IDMOYPAI =" + idMoyen + ") ";
        }
        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /**
     * Reads a payment mode by its CODE and returns the first row, or null.
     */
    public MppModePaiement getModeByCode(String code) throws PersistenceException, EntiteException {
        String sql = "select * from MPP_MODEPAIEMENT where CODE = '" + code + "'";
        List<MppModePaiement> listMode = (List<MppModePaiement>) dao.executeSqlQuery(sql, MppModePaiement.class);
        MppModePaiement mppMode = null;
        if (listMode != null && !listMode.isEmpty()) {
            mppMode = listMode.get(0);
        }
        return mppMode;
    }

    /**
     * Lists moyens that share a positionnement with a quittance of the given number, optionally
     * restricted to one etat. Each filter is skipped when null or empty, and with both skipped
     * every moyen that has a quittance is returned.
     */
    public List<MppMoyenPaiement> getListeMppMoyPaiByNumQtc(final MppQuittanceVO mppQuittanceVO, final String etatSort)
            throws PersistenceException, Exception {
        String numQuittance = mppQuittanceVO.getNumQuittance();
        StringBuffer sql = new StringBuffer("select distinct m from MppMoyenPaiement m, MppQuittance q");
        sql.append(" where m.refMppPositionnement=").append("q.refMppPositionnement");
        final Map<String, Object> params = new HashMap<String, Object>();
        if (etatSort != null && etatSort.length() > 0) {
            sql.append(" and m.etat=:etatSort");
            params.put("etatSort", etatSort);
        }
        if (numQuittance != null && numQuittance.length() > 0) {
            sql.append(" and q.numQuittance=:numQuittance");
            params.put("numQuittance", numQuittance);
        }
        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        lierParametres(query, params);
        sql.append(" order by m.datOperation desc");
        List<MppMoyenPaiement> listObj = query.list();
        return listObj;
    }

    /**
     * Native query joining the quittances and moyens of a contract for one mode id and
     * TYPEQUITTANCE 'PRIME'. With select *, each result is an Object[] of the columns of both
     * tables, not entities.
     */
    public List getListeMoyPaiByContract(String numContract, int idMoyPai) throws PersistenceException, Exception {
        StringBuffer sql = new StringBuffer(
                "select * from Mpp_quittance q, mpp_moyenPaiement m where q.numcontrat = '"
                + numContract + "' and q.IDPOS = m.IDPOS and m.MODPAIEMENT = " + idMoyPai
                + " and m.TYPEQUITTANCE ='PRIME'");
        SQLQuery query = ((Session) dao.newSession()).createSQLQuery(sql.toString());
        List listObj = query.list();
        return listObj;
    }

    /**
     * Lists SIMT lines created on the same calendar day as date. Both sides are compared as
     * yyyyMMdd text, so the time of day is ignored. A null statut keeps every status.
     */
    public List<MppLigneSimt> getListLigneSimt2(String typeSimt, Date date, String statut) throws PersistenceException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        StringBuffer sql = new StringBuffer();
        sql.append("select lig from MppLigneSimt lig ");
        sql.append("where to_char(").append("lig.dateCreationLigne").append(",'yyyyMMdd')=")
                .append("'").append(dateFormat.format(date)).append("'");

        if (statut != null) {
            sql.append("  and lig.statut ='" + statut + "'");
        }

        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        sql.append(" order by lig.dateCreationLigne desc");
        List<MppLigneSimt> listObj = query.list();
        return listObj;
    }

    /**
     * Returns rows of [SIMT line, quittance, prelevement] for lines in status stat whose
     * prelevement date is on or before the given day. Comparing yyyyMMdd strings works because
     * fixed-width year, month and day digits sort as text in date order. The joins run line to
     * moyen, moyen to positionnement, positionnement to quittance, and prelevement to moyen by
     * shared id.
     */
    public List<Object[]> getListLigneSimt(String typeSimt, Date date, String stat) throws PersistenceException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String sql = "select  l,q,r " + "from MppQuittance q, MppPositionnement p, MppLigneSimt l, MppMoyenPaiement m, MppPrelevement r where l."
                + "statut='" + stat + "' and to_char(r."
                + "datPrelevement,'yyyyMMdd')<=" + "'"
                + dateFormat.format(date) + "' " + "and r.id = m."
                + "id and l.refMppMoyenPaiement.id = m."
                + "id and m.refMppPositionnement.id = p."
                + "id and q.refMppPositionnement.id = p."
                + "id";
        Query q = ((Session) dao.newSession()).createQuery(sql);
        List<Object[]> listLigneSimtPos = q.list();
        return listLigneSimtPos;
    }

    /**
     * Same row shape as getListLigneSimt, for prelevements due on or before the day. Here the line
     * status is paired with the moyen state: etat '04' with line status EN INSTANCE, or etat '07'
     * with REJETER.
     */
    public List<Object[]> getListLignePrelevement(String typeSimt, Date date) throws PersistenceException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String sql = "select l,q,r " + "from MppQuittance q, MppPositionnement p, MppLigneSimt l, MppMoyenPaiement m, MppPrelevement r "
                + "where ((m.etat ='04' and l."
                + "statut='EN INSTANCE' )"
                + "or (m.etat ='07' and l."
                + "statut='REJETER' ))"
                + "and to_char(r.datPrelevement,'yyyyMMdd')<='"
                + dateFormat.format(date) + "' " + "and r.id"
                + " = m.id" + " "
                + "and l.refMppMoyenPaiement.id = m."
                + "id and m.refMppPositionnement.id"
                + " = p.id and q.refMppPositionnement."
                + "id = p.id";
        Query q = ((Session) dao.newSession()).createQuery(sql);
        List<Object[]> listLigneSimtPos = q.list();
        return listLigneSimtPos;
    }

    /**
     * Returns the first MPP_COMPTERMA row matching the given branch, product and intermediaire
     * codes. Each filter is dropped when null or empty, and with no filters the first row of the
     * table is returned.
     */
    public MppCompteRma getCompteRMA(String codeBranche, String codeProduit, String codeIntermediaire)
            throws PersistenceException, EntiteException {
        StringBuffer sb = new StringBuffer();
        sb.append("select * from MPP_COMPTERMA where 1=1");
        if (codeBranche != null && codeBranche.length() > 0) {
            sb.append(" and CODBRANCHE = '").append(codeBranche).append("' ");
        }
        if (codeProduit != null && codeProduit.length() > 0) {
            sb.append(" and CODPRODUIT = '").append(codeProduit).append("' ");
        }
        if (codeIntermediaire != null && codeIntermediaire.length() > 0) {
            sb.append(" and CODEINTERMEDIAIRE = '")
                    .append(codeIntermediaire).append("' ");
        }
        List<MppCompteRma> listCompte = (List<MppCompteRma>) dao.executeSqlQuery(sb.toString(),
                MppCompteRma.class);
        MppCompteRma compteRma = null;
        if (listCompte != null && !listCompte.isEmpty()) {
            compteRma = listCompte.get(0);
        }
        return compteRma;
    }

    /**
     * Lists bank files of the type of fileBanque, whose runtime class picks both the table and the
     * entity class; any other type returns null. Optional filters come from params: nameFileBanque
     * as a substring match, statut exactly, and a generation date range used only when both ends
     * are set. Results are ordered newest generation first.
     */
    public List getListFileBanque(Map params, MppFileBanque fileBanque) throws PersistenceException {
        String tableName = null;
        Class className = null;
        if (fileBanque instanceof MppSimt) {
            tableName = "MPP_SIMT";
            className = MppSimt.class;
        } else if (fileBanque instanceof MppFileRH) {
            tableName = "MPP_FILERH";
            className = MppFileRH.class;
        } else if (fileBanque instanceof MppMadFile) {
            tableName = "MPP_MAD_FILE";
            className = MppMadFile.class;
        } else if (fileBanque instanceof MppVirementFile) {
            tableName = "MPP_VIREMENT_FILE";
            className = MppVirementFile.class;
        } else if (fileBanque instanceof MppMondatPostalFile) {
            tableName = "MPP_MONDATPOST_FILE";
            className = MppMondatPostalFile.class;
        } else {
            return null;
        }
        StringBuilder sql = new StringBuilder("select * from ").append(tableName).append(" where 1=1");

        String nameFileBanque = (String) params.get("nameFileBanque");
        String statut = (String) params.get("statut");
        java.util.Date dateGenerationDebut = (java.util.Date) params.get("dateGenerationDebut");
        java.util.Date dateGenerationFin = (java.util.Date) params.get("dateGenerationFin");

        if (nameFileBanque != null && nameFileBanque.length() > 0) {
            sql.append(" and NOMFICHIER like '%").append(escapeSql(nameFileBanque)).append("%'");
        }
        if (statut != null && statut.length() > 0) {
            sql.append(" and STATUT='").append(escapeSql(statut)).append("'");
        }

        if (dateGenerationDebut != null && dateGenerationFin != null) {
            sql.append(construireDcDate(dateGenerationDebut, dateGenerationFin, "DATGENERATION"));
        }

        sql.append(" order by DATGENERATION desc");

        // This executeSqlQuery overload takes the entity class first, the reverse argument order
        // from the mode and contract lookups.
        List listRetour = (List<MppFileBanque>) dao.executeSqlQuery(className, sql.toString());

        return listRetour;
    }

    /**
     * Lists SIMT or RH files joined to their lines with a given line status; other file types
     * return null. Unlike getListFileBanque, name and statut must be at least two characters long
     * to filter, the name is matched exactly, and a single date bound is enough to add a range.
     */
    public List getListFileBanqueStatutLigne(Map params, MppFileBanque fileBanque) throws PersistenceException {

        StringBuilder sql = new StringBuilder("");
        if (fileBanque instanceof MppSimt) {
            sql.append("select * from MPP_SIMT f,MPP_LIGNESIMT l where f.ID=l.IDSIMT");
        } else if (fileBanque instanceof MppFileRH) {
            sql.append("select * from MPP_FILERH f,MPP_LIGNE_PRELEV_RH l where f.ID=l.IDFILERH");
        } else {
            return null;
        }

        String nameFileBanque = (String) params.get("nameFileBanque");
        String statut = (String) params.get("statut");
        String statutLigne = (String) params.get("statutLigne");
        java.util.Date dateGenerationDebut = (java.util.Date) params.get("dateGenerationDebut");
        java.util.Date dateGenerationFin = (java.util.Date) params.get("dateGenerationFin");

        if (nameFileBanque != null && nameFileBanque.length() > 1) {
            sql.append(" and f.NOMFICHIER='").append(escapeSql(nameFileBanque)).append("'");
        }
        if (statut != null && statut.length() > 1) {
            sql.append(" and f.STATUT='").append(escapeSql(statut)).append("'");
        }
        // The literal text "null" in statutLigne selects lines with no status. Any other value,
        // including a real null, goes through the equality branch.
        if ("null".equals(statutLigne)) {
            sql.append(" and l.STATUT is null");
        } else {
            sql.append(" and l.STATUT='").append(escapeSql(statutLigne)).append("'");
        }
        sql.append(construireDcDate(dateGenerationDebut, dateGenerationFin, "f.DATGENERATION"));

        sql.append(" order by f.DATGENERATION desc");

        List listRetour = null;

        // The same instanceof tests as above pick the entity class for the result, so both chains
        // must list the same types.
        if (fileBanque instanceof MppSimt) {
            listRetour = (List<MppSimt>) dao.executeSqlQuery(MppSimt.class, sql.toString());
        } else if (fileBanque instanceof MppFileRH) {
            listRetour = (List<MppFileRH>) dao.executeSqlQuery(MppFileRH.class, sql.toString());
        }

        return listRetour;
    }

    /**
     * Returns rows of [line, depot, header view] for mise-a-disposition or mandat postal lines
     * with no status yet and a DATCREATION in range. A depot matches the quittance's branch and
     * product, and a null branch or product on the depot matches any value. One line can therefore
     * come back once per matching depot of the same service and category.
     */
    public List<Object[]> getListLigneFileBanque(Class ligneFile, java.util.Date dateCreationDebut,
            java.util.Date dateCreationFin) throws PersistenceException {
        String nameTable = null;
        String type = null;
        String nameVueMoyPai = null;
        Class clazzVueMoyPai = null;
        if (ligneFile.equals(MppLigneMiseAdisposition.class)) {
            nameTable = "MPP_LIGNEMAD";
            nameVueMoyPai = "MPP_ENTETE_MAD_V";
            clazzVueMoyPai = MppEnteteMad.class;
            type = "MAD";
        } else if (ligneFile.equals(MppLigneMondatPostal.class)) {
            nameTable = "MPP_LIGNEMP";
            type = "MP";
            nameVueMoyPai = "MPP_ENTETE_MP_V";
            clazzVueMoyPai = MppEnteteMp.class;
        }
        // Hibernate fills the {l.*}, {d.*} and {m.*} placeholders from the aliases registered with
        // addEntity below, giving each row the three entities in that order.
        StringBuilder sql = new StringBuilder("select {l.*},{d.*},{m.*} from ").
                append(nameTable).append(" l,MPP_POSITIONNEMENT p ,MPP_QUITTANCE q,MPP_DEPOT_FILE d,").
                append(nameVueMoyPai).append(" m").
                append(" where q.IDPOS=p.ID and l.IDPOS=p.ID").
                append(" and m.IDPOS=p.ID").
                append(" and ((q.BRANCHE=d.CODBRANCHE and q.PRODUIT=d.CODPRODUIT)").
                append(" or (q.BRANCHE=d.CODBRANCHE and d.codproduit is null)").
                append(" or (q.PRODUIT=d.CODPRODUIT and d.CODBRANCHE is null)").
                append(" or (d.CODPRODUIT is null and d.CODBRANCHE is null))").
                append(" and p.CODSERVICE=d.CODSERVICE and d.CATEGORIE='").append(type).append("'").
                append(" and l.STATUT is null").
                append(construireDcDate(dateCreationDebut, dateCreationFin, "DATCREATION")).
                append(" order by l.identifiant desc,d.codbranche asc");

        SQLQuery query = ((Session) dao.newSession()).createSQLQuery(sql.toString());
        query.addEntity("l", ligneFile);
        query.addEntity("d", MppDepotFileBancaire.class);
        query.addEntity("m", clazzVueMoyPai);

        List<Object[]> listLigneVirementPos = query.list();
        return listLigneVirementPos;
    }

    /**
     * Records the bank's answer on SIMT lines whose REF_INTERNE equals the moyen reference and
     * which are still ENVOYER. Lines in any other status are left untouched, so a repeated answer
     * changes nothing. Values are bound as strings, and String.valueOf turns a null argument into
     * the text "null".
     */
    public void upDateLignePrelevement(String codeRejet, String refMoyenPai, String statut,
            String fileSimtRetour, String idSimt) throws PersistenceException {

        StringBuilder sql = new StringBuilder("update MPP_LIGNESIMT").append(" set COD_MOTIF_REJET=:codeRejet").
                append(", STATUT=:statut").append(",FILE_SIMT_RETOUR=:fileSimtRetour").
                append(", IDFILERETOUR=:idSimt").
                append(" where REF_INTERNE=:refMoyenPai").
                append(" and STATUT ='").append("ENVOYER").append("'");

        SQLQuery query = ((Session) dao.getSession()).createSQLQuery(sql.toString());
        query.setString("codeRejet", String.valueOf(codeRejet));
        query.setString("statut", String.valueOf(statut));
        query.setString("fileSimtRetour", String.valueOf(fileSimtRetour));
        query.setString("idSimt", String.valueOf(idSimt));
        query.setString("refMoyenPai", String.valueOf(refMoyenPai));
        query.executeUpdate();
    }

    /**
     * RH counterpart of upDateLignePrelevement. It matches on REFERENCE and writes MOTIF and
     * FILERHRETOUR, with values written in after quote doubling. A null argument is written as the
     * text null between quotes.
     */
    public void upDateLignePrelevementRH(String codeRejet, String refMoyenPai, String statut,
            String fileRHRetour) throws PersistenceException {

        StringBuilder sql = new StringBuilder("update MPP_LIGNE_PRELEV_RH").append(" set MOTIF='").
                append(escapeSql(codeRejet)).append("', STATUT='").append(escapeSql(statut)).append("',FILERHRETOUR='").append(escapeSql(fileRHRetour)).
                append("' where REFERENCE='").append(escapeSql(refMoyenPai)).
                append("' and STATUT ='").append("ENVOYER").append("'");

        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();
    }

    /**
     * Strips leading zeros before matching, so a reference "000123" read from a file finds a moyen
     * stored as "123". Returns the first match, or null.
     */
    public MppMoyenPaiement getMoyenPaiByRef(String refMoyen) throws PersistenceException, EntiteException {
        refMoyen = cleanCharGauche(refMoyen, "0");
        final String sql = "select distinct m from MppMoyenPaiement m where m.referenceMode = :referenceMode";
        final Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        query.setString("referenceMode", refMoyen);
        List<MppMoyenPaiement> listObj = query.list();
        MppMoyenPaiement mppMoyen = null;
        if (listObj != null && !listObj.isEmpty()) {
            mppMoyen = listObj.get(0);
        }
        return mppMoyen;
    }

    /**
     * Loads one moyen by id through HQL. Returns null when it is absent.
     */
    public MppMoyenPaiement getMoyenPaiById(Long idMoyen) throws PersistenceException, EntiteException {
        String sql = "select distinct m from MppMoyenPaiement m where m.id = " + idMoyen + "";
        final Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        List<MppMoyenPaiement> listObj = query.list();
        MppMoyenPaiement mppMoyen = null;
        if (listObj != null && !listObj.isEmpty()) {
            mppMoyen = listObj.get(0);
        }
        return mppMoyen;
    }

    /**
     * Filters by id, by reference, or by both combined with and; a null argument drops its filter.
     * With both null, the first moyen of the whole table is returned. The reference is used as
     * given, without the zero stripping done by getMoyenPaiByRef.
     */
    public MppMoyenPaiement getMoyenPaiByIdOrRefMod(Long idMoyen, String refMoyen) throws PersistenceException,
            EntiteException {
        String sql = "select distinct m from MppMoyenPaiement m where 1=1";

        if (idMoyen != null) {
            sql += " and m.id = " + idMoyen + "";
        }
        if (refMoyen != null) {
            sql += " and m.referenceMode = :referenceMode";
        }

        final Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        if (refMoyen != null) {
            query.setString("referenceMode", refMoyen);
        }
        List<MppMoyenPaiement> listObj = query.list();
        MppMoyenPaiement mppMoyen = null;
        if (listObj != null && !listObj.isEmpty()) {
            mppMoyen = listObj.get(0);
        }
        return mppMoyen;
    }

    /**
     * Removes every leading occurrence of a one-character prefix: "000123" with "0" becomes "123",
     * and "000" becomes an empty string. A null source is returned as null. A letterGauche longer
     * than one character never equals the single first character, so nothing is removed.
     */
    public String cleanCharGauche(String source, String letterGauche) {
        if (letterGauche != null && letterGauche.length() > 0) {
            while (source != null && source.length() > 0 && letterGauche.equals(source.substring(0, 1))) {
                source = source.substring(1);
            }
        }
        return source;
    }

    /**
     * Sets STATUT on one row of the named file table, keyed by ID. Table name, status and id are
     * all written into the SQL as given.
     */
    public void upDateFileBanque(String identifiant, String statut, String tableName) throws PersistenceException {

        StringBuilder sql = new StringBuilder("update ").append(tableName).append(" set STATUT='").append(statut).
                append("' where ID=").append(identifiant);
        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();
    }

    /**
     * Same update for file tables keyed by IDENTIFIANT instead of ID.
     */
    public void upDateVirementMADFile(String identifiant, String statut, String tableName) throws PersistenceException {

        StringBuilder sql = new StringBuilder("update ").append(tableName).append(" set STATUT='").append(statut).
                append("' where IDENTIFIANT=").append(identifiant);
        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();
    }

    /**
     * Converts the quittances of the given positionnements into QuittanceView objects. It copies
     * contract, quittance number, intermediaire type and code, and id, and turns the amount into
     * text with String.valueOf.
     */
    public List<QuittanceView> getListQuittanceView(List<String> listIdPostionnement) throws PersistenceException {
        StringBuilder sql = new StringBuilder("select distinct q from MppQuittance q");
        List<QuittanceView> listOut = new ArrayList<QuittanceView>();

        // Builds the in list by hand: each id is followed by a comma, then the last character is
        // replaced by a closing parenthesis, so ids 7 and 9 give (7,9). This needs at least one
        // id, because with none the opening parenthesis itself is what gets replaced.
        StringBuilder idPostionnements = new StringBuilder("(");
        for (String idPos : listIdPostionnement) {
            idPostionnements.append(idPos).append(",");
        }
        idPostionnements.replace(idPostionnements.length() - 1, idPostionnements.length(), ")");

        sql.append(" where " + "q.refMppPositionnement.id in ").append(idPostionnements);

        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        List listQuittance = query.list();
        Iterator iter = listQuittance.iterator();
        while (iter.hasNext()) {
            MppQuittance qtc = (MppQuittance) iter.next();
            QuittanceView qtcView = new QuittanceView();
            qtcView.setNumContrat(qtc.getNumContrat());
            qtcView.setNumQuittance(qtc.getNumQuittance());
            qtcView.setCodInterm(qtc.getCodIntermediaire());
            qtcView.setTypInterm(qtc.getTypIntermediaire());
            qtcView.setMontant(String.valueOf(qtc.getMntQuittance()));
            qtcView.setIdentifiant(qtc.getId());
            listOut.add(qtcView);
        }

        return listOut;
    }

    /**
     * Returns the first quittance of the positionnement, or a new empty MppQuittance rather than
     * null when none exists. The id is placed inside in (...), so a comma-separated list of ids is
     * accepted too.
     */
    public MppQuittance getQuittanceByPos(String idPostionnement) throws PersistenceException {
        MppQuittance qtcRetour = new MppQuittance();
        StringBuilder sql = new StringBuilder("select distinct q from MppQuittance q");

        sql.append(" where " + "q.refMppPositionnement.id in (").append(idPostionnement).append(")");

        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        List listQuittance = query.list();
        if (listQuittance != null && listQuittance.size() > 0) {
            qtcRetour = (MppQuittance) listQuittance.get(0);
        }

        return qtcRetour;
    }

    /**
     * Maps moyen references, each stripped of leading zeros, to the ids of their positionnements
     * as strings. The result has one entry per matching moyen, so two moyens of one positionnement
     * give its id twice.
     */
    public List<String> getListIdPosByListRef(List<String> listReferenceMoyen) throws PersistenceException {
        List<String> listOut = new ArrayList<String>();

        StringBuilder sql = new StringBuilder("select distinct m from MppMoyenPaiement m ");

        List<String> listRef = new ArrayList<String>();
        for (String ref : listReferenceMoyen) {
            listRef.add(cleanCharGauche(ref, "0"));
        }

        sql.append(" where  m.referenceMode in (:listRef)");

        // Prints the HQL to standard output on every call.
        System.out.println(sql.toString());
        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        query.setParameterList("listRef", listRef);
        List listMoyen = query.list();
        Iterator iter = listMoyen.iterator();
        while (iter.hasNext()) {
            MppMoyenPaiement moyen = (MppMoyenPaiement) iter.next();
            listOut.add(String.valueOf(moyen.getRefMppPositionnement().getId()));
        }
        return listOut;
    }

    /**
     * Returns, as text, the positionnement id of the first moyen whose reference matches after
     * zero stripping, or an empty string when none matches.
     */
    public String getIdPosByRefMoyen(String referenceMoyen) throws PersistenceException {
        String retour = "";
        StringBuilder sql = new StringBuilder("select distinct m from MppMoyenPaiement m ");

        sql.append(" where  m.referenceMode in (:referenceMode) ");
        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        query.setString("referenceMode", cleanCharGauche(referenceMoyen, "0"));
        List listMoyen = query.list();
        if (listMoyen != null && listMoyen.size() > 0) {
            MppMoyenPaiement moyen = (MppMoyenPaiement) listMoyen.get(0);
            retour = String.valueOf(moyen.getRefMppPositionnement().getId());
        }
        return retour;
    }

    /**
     * Lists quittances with the given number, or all quittances when the number is empty, that
     * share a positionnement with at least one moyen whose etat is not '05'.
     */
    public List<MppQuittance> getListQuittanceByNumeroEtatPosAnnule(String numQuittance)
            throws PersistenceException {
        MppQuittance qtcRetour = new MppQuittance();
        StringBuilder sql = new StringBuilder("select distinct q from MppQuittance q, MppPositionnement p, MppMoyenPaiement m");
        sql.append(" where q.refMppPositionnement.id = p.id");

        if (numQuittance != null && numQuittance.length() > 0) {
            sql.append(" and q.numQuittance=")
                    .append("'").append(escapeSql(numQuittance)).append("'");
        }
        sql.append(" and m.refMppPositionnement.id=q.refMppPositionnement.id and m.etat"
                + "!='").append("05").append("'");

        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        List listQuittance = query.list();

        return listQuittance;
    }

    /**
     * Lists RH deduction lines whose salary prelevement is for the month of date, newest line
     * first. Only the two-digit month is compared, so the year of date plays no part. A null
     * statut keeps every status.
     */
    public List<MppLignePrelevRH> getListLignePrelevRH(Date date, String statut)
            throws PersistenceException {
        DateFormat dfMonth = new SimpleDateFormat("MM");
        StringBuffer sql = new StringBuffer();
        sql.append("select lig from MppPrelevementSalaire salaire, MppLignePrelevRH lig ");
        sql.append("where salaire.id =lig.refMppMoyenPaiement.id and salaire.moisPrelevement=")
                .append("'").append(dfMonth.format(date)).append("'");

        if (statut != null) {
            sql.append("  and lig.statut ='" + statut + "'");
        }

        sql.append(" order by lig.dateCreationLigne desc");
        Query query = ((Session) dao.newSession()).createQuery(sql.toString());
        List listObj = query.list();
        return listObj;
    }

    /**
     * Returns every row of MPS_DEVISE as Devise entities.
     */
    public List getListDevise() throws PersistenceException, EntiteException {
        String sql = "select * from MPS_DEVISE";
        List<Devise> listDevise = (List<Devise>) dao.executeSqlQuery(sql, Devise.class);
        return listDevise;
    }

    /**
     * Lists intermediary types as Intermediaire objects built from code and label. The decode
     * turns codes A, B and C into display labels and gives null for any other code; results are
     * ordered by that label. The query runs in a separately opened session that the finally block
     * closes.
     */
    public List getListTypeIntermediaire() throws PersistenceException {
        List listObj = new ArrayList();
        String sql = "select distinct CODTYPEINTERM"
                + ",decode(CODTYPEINTERM"
                + ",'A','Agence','B','BGD','C','Courtier') LBLCODTYPEINTERM"
                + " from MPS_INTERMEDIAIRE order by LBLCODTYPEINTERM";
        Session session = (Session) dao.getSession();
        Session listSession = session.getSessionFactory().openSession();
        List<Object[]> list;
        try {
            Query query = listSession.createSQLQuery(sql);
            list = query.list();
        } finally {
            listSession.close();
        }

        // Each row holds the type code at index 0 and its label at index 1, following the select
        // order.
        for (int i = 0; i < list.size(); i++) {
            Object[] objects = list.get(i);
            Intermediaire intermediaire = new Intermediaire((String) objects[0], (String) objects[1]);
            listObj.add(intermediaire);
        }

        return listObj;

    }

    /**
     * Returns all branches sorted by libelle.
     */
    public List getListBranche() throws PersistenceException {
        String sql = "select * from MPP_BRANCHE order by "
                + "libelle ";
        List listObj = (List) dao.executeSqlQuery(sql, Branche.class);
        return listObj;
    }

    /**
     * Returns the intermediaries of one type, sorted by LBLINTERMEDIAIRE.
     */
    public List getListCodeIntermediaire(String codeTypeInter) throws PersistenceException {
        String sql = "select * from MPS_INTERMEDIAIRE where CODTYPEINTERM"
                + " = '"
                + codeTypeInter
                + "' order by "
                + "LBLINTERMEDIAIRE";
        List listObj = (List<Intermediaire>) dao.executeSqlQuery(sql, Intermediaire.class);
        return listObj;
    }

    /**
     * Returns the rows of MPS_SORT_LIB in the form given by the single-argument executeSqlQuery,
     * without an entity mapping.
     */
    public List<Object[]> getListSort() throws PersistenceException, EntiteException {

        String sql = "select * from MPS_SORT_LIB";

        List listSort = (List<Object[]>) dao.executeSqlQuery(sql);

        return listSort;
    }

    /**
     * Returns every rejection reason.
     */
    public List getListRejet() throws PersistenceException, EntiteException {
        String sql = "select * from MPS_REJET";
        List listRejet = (List<Rejet>) dao.executeSqlQuery(sql, Rejet.class);
        return listRejet;
    }

    /**
     * Reads a rejection reason by code and returns the first row, or null.
     */
    public Rejet getMotifByCode(String code) throws PersistenceException, EntiteException {
        String sql = "select * from MPS_REJET where CODE = '" + code + "'";
        List<Rejet> listRejet = (List<Rejet>) dao.executeSqlQuery(sql, Rejet.class);
        Rejet rejet = null;
        if (listRejet != null && !listRejet.isEmpty()) {
            rejet = listRejet.get(0);
        }
        return rejet;
    }

    /**
     * Lists the sorts of a moyen, filtered by moyen id and state, each optional. With neither
     * filter, every MPP_SORT row is returned.
     */
    public List getListSortByCritere(Long idMoyen, String codeSort)
            throws PersistenceException, EntiteException {
        StringBuffer sql = new StringBuffer("select * from MPP_SORT where 1=1 ");
        if (idMoyen != null) {
            sql.append(" and IDMOYPAI = " + idMoyen);
        }
        if (codeSort != null && codeSort.length() > 0) {
            sql.append(" and ETAT = '" + codeSort + "' ");
        }
        List<MppSort> listSort = (List<MppSort>) dao.executeSqlQuery(sql.toString(), MppSort.class);
        return listSort;
    }

    /**
     * Uses the same filters as getListSortByCritere, ordered by id descending so the row with the
     * highest id is returned. Returns null when no row matches.
     */
    public MppSort getLastSortByIdMoyen(Long idMoyen, String codeSort)
            throws PersistenceException, EntiteException {
        StringBuffer sql = new StringBuffer("select * from MPP_SORT where 1=1 ");
        MppSort mppSort = null;
        if (idMoyen != null) {
            sql.append(" and IDMOYPAI = " + idMoyen);
        }
        if (codeSort != null && codeSort.length() > 0) {
            sql.append(" and ETAT = '" + codeSort + "' ");
        }
        sql.append(" order by id desc ");

        List<MppSort> listSort = (List<MppSort>) dao.executeSqlQuery(sql.toString(), MppSort.class);

        if (listSort != null && listSort.size() > 0) {
            mppSort = listSort.get(0);
        }

        return mppSort;
    }

    /**
     * Marks as processed (TRAITER = 1) the sorts of one moyen that have ETAT '02' and MOTIF '030'.
     * Today's date is stored in DAT_TRAITE as a yyyy-MM-dd string.
     */
    public void upDateStatutSort(Long idMoyen, String codeSort, String motif) throws PersistenceException {

        StringBuilder sql = new StringBuilder(" update mpp_sort ").
                append(" set TRAITER").append("= 1 ").append(",DAT_TRAITE='").append(DateUtile.dateToString("yyyy-MM-dd", new Date())).append("'").
                append(" where IDMOYPAI = ").append(idMoyen).
                append(" and  ETAT= '").append("02").append("' ").
                append(" and  MOTIF= '").append("030").append("' ");
        ((Session) dao.getSession()).createSQLQuery(sql.toString()).executeUpdate();

    }

    /**
     * Returns the motif of the first sort found by getListSortByCritere, or an empty string. No
     * order is requested, so with several matches the chosen row depends on the database.
     */
    public String getCodeMotifByCritere(Long idMoyen, String codeSort)
            throws PersistenceException, EntiteException {
        String retour = "";
        List listSort = getListSortByCritere(idMoyen, codeSort);
        MppSort sort = null;
        if (listSort != null && !listSort.isEmpty()) {
            sort = (MppSort) listSort.get(0);
        }
        if (sort != null) {
            retour = sort.getMotif();
        }
        return retour;
    }

    /**
     * Binds every entry of params by name on query; an empty map binds nothing. Each key must
     * match a :name in the query text, and each :name there needs an entry, or Hibernate raises an
     * error.
     */
    private void lierParametres(Query query, Map<String, Object> params) {
        for (Map.Entry<String, Object> curEntry : params.entrySet()) {
            query.setParameter(curEntry.getKey(), curEntry.getValue());
        }
    }

    /**
     * Appends the positionnement search criteria shared by the HQL and native searches, adding a
     * named parameter to params for each one. The mode, reference and date columns are passed in
     * to suit the caller's query language. The aliases p, q and m, and names such as q.numContrat
     * and m.etat, are written as they stand and must resolve in the caller's query.
     */
    private void appendCriteresPositionnement(StringBuffer sql, SearchPositionnementVO searchPositionnementVO,
            Map<String, Object> params, String colModePaiement, String colReference, String colDateOperation)
            throws Exception {
        String identifiant = searchPositionnementVO.getIdentifiant();
        if (identifiant != null && identifiant.length() > 0) {
            sql.append(" and p.id=:identifiant");
            // identifiant is trimmed and parsed to Long, so a non-numeric value throws
            // NumberFormatException while the query is still being built.
            params.put("identifiant", Long.valueOf(identifiant.trim()));
        }
        String numeroContrat = searchPositionnementVO.getNumeroContrat();
        if (numeroContrat != null && numeroContrat.length() > 0) {
            sql.append("  and q.numContrat=:numContrat");
            params.put("numContrat", numeroContrat);
        }
        String numeroQuittance = searchPositionnementVO.getNumeroQuittance();
        if (numeroQuittance != null && numeroQuittance.length() > 0) {
            sql.append("  and q.numQuittance=:numQuittance");
            params.put("numQuittance", numeroQuittance);
        }
        String moyenPaiement = searchPositionnementVO.getMoyenPaiement();
        if (moyenPaiement != null && moyenPaiement.length() > 0) {
            sql.append("  and ").append(colModePaiement).append("=:modePaiement");
            params.put("modePaiement", moyenPaiement);
        }
        // A codeClient of 0 means no filter. Otherwise it is bound as a String, matching the
        // quoted text comparison in createHqlQuery.
        if (searchPositionnementVO.getCodeClient() != 0) {
            sql.append("  and q.codClient=:codClient");
            params.put("codClient", String.valueOf(searchPositionnementVO.getCodeClient()));
        }
        String intermediaire = searchPositionnementVO.getIntermediare();
        // The first character is the intermediary type and characters 1 to 4 are the code, as in
        // createHqlQuery: "C0042" binds C and 0042. Fewer than five characters makes substring(1,
        // 5) throw StringIndexOutOfBoundsException.
        if (intermediaire != null && intermediaire.length() > 0) {
            sql.append("  and q.typIntermediaire=:typIntermediaire");
            params.put("typIntermediaire", intermediaire.substring(0, 1));
            sql.append("  and q.codIntermediaire=:codIntermediaire");
            params.put("codIntermediaire", intermediaire.substring(1, 5));
        }
        String referencePaiement = searchPositionnementVO.getReferencePaiement();
        if (referencePaiement != null && referencePaiement.length() > 0) {
            sql.append("  and  ").append(colReference).append("=:referencePaiement");
            params.put("referencePaiement", referencePaiement);
        }
        String sort = searchPositionnementVO.getSort();
        if (sort != null && sort.length() > 0) {
            sql.append("  and m.etat=:etat");
            params.put("etat", sort);
        }
        sql.append(construireDcDate(searchPositionnementVO.getDateDebut(), searchPositionnementVO.getDateFin(),
                colDateOperation));
    }

    public void getIdPosByCritereQuittance(MppQuittanceVO mppQuittanceVO) {
    }

    /**
     * Finds positionnements whose quittances match the VO's optional criteria and whose etat is
     * not 'Annuler'. A null VO returns an empty list without running a query.
     */
    public List<MppPositionnement> getListPosByCritereQuittance(MppQuittanceVO mppQuittanceVO)
            throws PersistenceException {
        List<MppPositionnement> listPositionnement = new ArrayList<MppPositionnement>();

        StringBuilder sql = new StringBuilder("select distinct p from MppQuittance q, MppPositionnement p");
        sql.append(" where q.refMppPositionnement.id = p.id");

        if (mppQuittanceVO != null) {
            final Map<String, Object> params = new HashMap<String, Object>();
            if (mppQuittanceVO.getBranche() != null && mppQuittanceVO.getBranche().length() > 0) {
                sql.append(" and q.branche=:branche");
                params.put("branche", mppQuittanceVO.getBranche());
            }
            if (mppQuittanceVO.getId() != null && mppQuittanceVO.getId().length() > 0) {
                sql.append(" and p.id=:idPos");
                params.put("idPos", Long.valueOf(mppQuittanceVO.getId()));
            }
            if (mppQuittanceVO.getNumContrat() != null && mppQuittanceVO.getNumContrat().length() > 0) {
                sql.append(" and q.numContrat=:numContrat");
                params.put("numContrat", mppQuittanceVO.getNumContrat());
            }
            if (mppQuittanceVO.getNumQuittance() != null && mppQuittanceVO.getNumQuittance().length() > 0) {
                sql.append(" and q.numQuittance=:numQuittance");
                params.put("numQuittance", mppQuittanceVO.getNumQuittance());
            }
            if (mppQuittanceVO.getProduit() != null && mppQuittanceVO.getProduit().length() > 0) {
                sql.append(" and q.produit=:produit");
                params.put("produit", mppQuittanceVO.getProduit());
            }
            if (mppQuittanceVO.getCodClient() != null && mppQuittanceVO.getCodClient().length() > 0) {
                sql.append(" and q.codClient=:codClient");
                params.put("codClient", mppQuittanceVO.getCodClient());
            }
            if (mppQuittanceVO.getTypIntermediaire() != null && mppQuittanceVO.getTypIntermediaire().length() > 0) {
                sql.append(" and q.typIntermediaire=:typIntermediaire");
                params.put("typIntermediaire", mppQuittanceVO.getTypIntermediaire());
            }
            if (mppQuittanceVO.getCodIntermediaire() != null && mppQuittanceVO.getCodIntermediaire().length() > 0) {
                sql.append(" and q.codIntermediaire=:codIntermediaire");
                params.put("codIntermediaire", mppQuittanceVO.getCodIntermediaire());
            }
            if (mppQuittanceVO.getMntQuittance() != null && mppQuittanceVO.getMntQuittance().length() > 0) {
                // The amount is parsed and written in as a number rather than bound, so "150"
                // becomes 150.0 in the query. Non-numeric text throws NumberFormatException.
                sql.append(" and q.mntQuittance=")
                        .append(Double.parseDouble(mppQuittanceVO.getMntQuittance())).append(" ");
            }
            if (mppQuittanceVO.getDevise() != null && mppQuittanceVO.getDevise().length() > 0) {
                sql.append(" and q.devise=:devise");
                params.put("devise", mppQuittanceVO.getDevise());
            }

            sql.append(" and p.").append("etat").append("!='").
                    append("Annuler").append("'");

            Query query = ((Session) dao.newSession()).createQuery(sql.toString());
            lierParametres(query, params);
            listPositionnement = query.list();
        }
        return listPositionnement;
    }

    /**
     * Lists positionnements in a date range whose etat is not '05'. With a null class, all of them
     * are returned. Otherwise only positionnements with exactly one moyen, whose runtime class
     * equals classMoyenPaiement exactly, are kept; a subclass does not match, and positionnements
     * with several moyens are skipped.
     */
    public List<MppPositionnement> getListPositionnement(Date dateDebut, Date dateFin,
            Class classMoyenPaiement) throws PersistenceException,
            Exception {
        StringBuffer sql = new StringBuffer("select * from MPP_POSITIONNEMENT p");
        sql.append(" where p.ETAT !='").append("05").append("'");
        sql.append(construireDcDate(dateDebut, dateFin, "p.DATOPERATION"));
        List<MppPositionnement> listObj = (List<MppPositionnement>) dao.executeSqlQuery(sql.toString(),
                MppPositionnement.class);
        List listObjOut = new ArrayList();
        if (classMoyenPaiement == null) {
            return listObj;
        } else {
            for (MppPositionnement positionnement : listObj) {
                List<MppMoyenPaiement> listMoyPai = positionnement.getRefMppMoyenPaiement();
                if (listMoyPai == null || listMoyPai.size() == 1) {
                    MppMoyenPaiement moyenPaiement = listMoyPai.get(0);
                    if (classMoyenPaiement.equals(moyenPaiement.getClass())) {
                        listObjOut.add(positionnement);
                    }
                } else {
                    continue;
                }
            }
        }

        return listObjOut;
    }

    /**
     * Same selection as getListPositionnement(Date, Date, Class), but without excluding etat '05'.
     */
    public List<MppPositionnement> getListPos(Date dateDebut, Date dateFin,
            Class classMoyenPaiement) throws PersistenceException,
            Exception {
        StringBuffer sql = new StringBuffer("select * from MPP_POSITIONNEMENT p");
        sql.append(" where 1=1 ");
        sql.append(construireDcDate(dateDebut, dateFin, "p.DATOPERATION"));
        List<MppPositionnement> listObj = (List<MppPositionnement>) dao.executeSqlQuery(sql.toString(),
                MppPositionnement.class);
        List listObjOut = new ArrayList();
        if (classMoyenPaiement == null) {
            return listObj;
        } else {
            for (MppPositionnement positionnement : listObj) {
                List<MppMoyenPaiement> listMoyPai = positionnement.getRefMppMoyenPaiement();
                if (listMoyPai == null || listMoyPai.size() == 1) {
                    MppMoyenPaiement moyenPaiement = listMoyPai.get(0);
                    if (classMoyenPaiement.equals(moyenPaiement.getClass())) {
                        listObjOut.add(positionnement);
                    }
                } else {
                    continue;
                }
            }
        }

        return listObjOut;
    }

    /**
     * Runs HQL by id through dao.executeQuery. The id is appended as text, so it must be numeric
     * to compare with positionnement.id.
     */
    public List<MppPositionnement> getListPositionnement(String id) throws PersistenceException,
            Exception {
        StringBuffer stringQuery = new StringBuffer("from MppPositionnement as " +
                "positionnement where positionnement."
                + "id=").append(id);
        List<MppPositionnement> listObj = dao.executeQuery(stringQuery.toString());
        return listObj;
    }

    /**
     * Loads an entity by class and id with Session.get, which returns null when no row has that
     * id.
     */
    public Object getSingleObject(Class clazz, Long identifiant) throws PersistenceException, EntiteException {
        return ((Session) dao.getSession()).get(clazz, identifiant);
    }

    /**
     * Returns the SIMT line of a prelevement, looked up through its IDMOYPAI; the first row, or
     * null.
     */
    public MppLigneSimt getLigneSimtByIdPrelevement(Long idPrelevement) throws PersistenceException {
        StringBuffer sql = new StringBuffer();
        sql.append("select * from MPP_LIGNESIMT where IDMOYPAI =" +
                idPrelevement);
        List<MppLigneSimt> listLigne = (List<MppLigneSimt>) dao.executeSqlQuery(sql.toString(),
                MppLigneSimt.class);
        MppLigneSimt ligne = null;
        if (listLigne != null && !listLigne.isEmpty()) {
            ligne = listLigne.get(0);
        }
        return ligne;
    }

    /******************************* MPP_LIGNE_PRELEV_RH ************************************/
    public MppLignePrelevRH getLigneRHByIdPrelevRH(Long idPrelevement) throws PersistenceException {
        // RH counterpart of getLigneSimtByIdPrelevement: returns the RH deduction line of a moyen,
        // or null.
        StringBuffer sql = new StringBuffer();
        sql.append("select * from MPP_LIGNE_PRELEV_RH where IDMOYPAI ="
                + idPrelevement);
        List<MppLignePrelevRH> listLigne = (List<MppLignePrelevRH>) dao.executeSqlQuery(sql.toString(),
                MppLignePrelevRH.class);
        MppLignePrelevRH ligne = null;
        if (listLigne != null && !listLigne.isEmpty()) {
            ligne = listLigne.get(0);
        }

        return ligne;
    }

    /**
     * Returns all SIMT lines of one SIMT file, mapped as MppLigneSimt and typed as MppLigneFile.
     */
    public List<MppLigneFile> getListLignePrelevement(Long idSimt) throws PersistenceException {
        String sql = "select * from MPP_LIGNESIMT where IDSIMT=" + idSimt;
        List<MppLigneFile> listLignePrelevement = (List<MppLigneFile>) dao.executeSqlQuery(MppLigneSimt.class, sql);
        return listLignePrelevement;
    }

    /******************************** MPP_LIGNE_PRELEV_RH **********************************/
    public List<MppLigneFile> getListLignePrelevRH(Long idFileRh) throws PersistenceException {
        // Returns all lines of one RH file, mapped as MppLignePrelevRH.
        String sql = "select * from MPP_LIGNE_PRELEV_RH where IDFILERH=" + idFileRh;
        List<MppLigneFile> listLignePrelevRH = (List<MppLigneFile>) dao.executeSqlQuery(MppLignePrelevRH.class, sql);
        return listLignePrelevRH;
    }

    /*********************************** MPP_LIGNEVIREMENT ****************************************/
    public List<MppLigneVirementRistourne> getListLigneVirementRistourne(Long idFile) throws PersistenceException {
        // Returns the transfer lines of one file, selected through the IDSIMT column.
        String sql = "select * from MPP_LIGNEVIREMENT where IDSIMT = " + idFile;
        return (List<MppLigneVirementRistourne>) dao.executeSqlQuery(MppLigneVirementRistourne.class, sql);
    }

    /*********************************** MPP_LIGNEMAD ****************************************/
    public List<MppLigneMiseAdisposition> getListLigneMad(Long idFile) throws PersistenceException {
        // Returns the lines of one mise-a-disposition file.
        String sql = "select * from MPP_LIGNEMAD where IDMAD_FILE = " + idFile;
        return (List<MppLigneMiseAdisposition>) dao.executeSqlQuery(MppLigneMiseAdisposition.class, sql);
    }

    /*********************************** MPP_LIGNEMP ****************************************/
    public List<MppLigneMondatPostal> getListLigneMp(Long idFile) throws PersistenceException {
        // Returns the lines of one mandat postal file.
        String sql = "select * from MPP_LIGNEMP where IDMP_FILE = " + idFile;
        return (List<MppLigneMondatPostal>) dao.executeSqlQuery(MppLigneMondatPostal.class, sql);
    }

    /**
     * Returns the depot rules of one category. These are the same MPP_DEPOT_FILE rows that
     * getListLigneFileBanque and getListLigneVirementDepot join against.
     */
    public List<MppDepotFileBancaire> getDepotFileBancaire(String categorie) throws PersistenceException {
        StringBuilder sql = new StringBuilder("select * from MPP_DEPOT_FILE where 1 = 1 ");
        sql.append(" and CATEGORIE = '").append(categorie).append("'");
        List<MppDepotFileBancaire> list = (List<MppDepotFileBancaire>) dao.executeSqlQuery(sql.toString(),
                MppDepotFileBancaire.class);
        return list;
    }

    /******************************** MPP_EVEN_LIGNESIMT *********************************/
    public List<MppEvenement> getListEventLignePrelevement(Long idLigne) throws PersistenceException {
        // Returns the events of one SIMT line in ascending DATEVENEMENT order, giving its history
        // oldest first.
        String sql = "select * from MPP_EVEN_LIGNESIMT where IDLIGNESIMT=" + idLigne
                + " order by DATEVENEMENT asc";
        List<MppEvenement> listEventLignePrelevement = (List<MppEvenement>) dao.executeSqlQuery(MppEvenLigneSimt.class,
                sql);
        return listEventLignePrelevement;
    }

    /******************************* MPP_EVEN_LIGNERH **********************************/
    public List<MppEvenement> getListEventLignePrelevRH(Long idLigne) throws PersistenceException {
        // Returns the events of one RH line, oldest first.
        String sql = "select * from MPP_EVEN_LIGNERH where IDLIGNERH=" + idLigne
                + " order by DATEVENEMENT asc";
        List<MppEvenement> listEventLignePrelevRH = (List<MppEvenement>) dao.executeSqlQuery(MppEvenLigneRH.class, sql);
        return listEventLignePrelevRH;
    }

    /**
     * Deletes every sort of a moyen.
     */
    public void deleteSortByIdMoyen(Long idMoyen) throws PersistenceException, Exception {
        String sqlDelete = "delete from MPP_Sort where  IDMOYPAI ="
                + idMoyen;
        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /*
     * Suppression des moyens de paiements @parma ClazzMoyen : chaque classe à son
     * identifiant
     */
    public void deleteMoyenCibleById(Class ClazzMoyen, Long idMoyen) throws PersistenceException, Exception {
        // Deletes the subtype row of a moyen, choosing the table by exact class: premium means are
        // keyed by ID and the ristourne ones by IDENTIFIANT. Only the listed classes produce a
        // statement. MPP_MOYENPAIEMENT itself is not touched; deleteMoyenById removes that row
        // separately.
        String sqlDelete = "";
        if (MppVersementEspece.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_VERSEMENTESPECE where ID=" + idMoyen;
        }
        if (MppCheque.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_CHEQUE where ID=" + idMoyen;
        }
        if (MppVirement.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_VIREMENT where ID=" + idMoyen;
        }
        if (MppPrelevement.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_PRELEVEMENT where ID=" + idMoyen;
        }
        if (MppPrelevementSalaire.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_PRELEVEMENTSALAIRE where ID=" + idMoyen;
        }
        if (MppPpr.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_PPR where ID=" + idMoyen;
        }
        if (MppIntermediaire.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_INTERMEDIAIRE where ID=" + idMoyen;
        }
        if (MppCarteMonetique.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_CARTEMONETIQUE where ID=" + idMoyen;
        }
        if (MppEffet.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_EFFET where ID=" + idMoyen;
        }

        /*
         * suppression des moyens par sinistre
         */
        if (MppMiseAdispositionRistourne.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_MADSINISTRE where IDENTIFIANT=" + idMoyen;
        }
        if (MppMondatPostalRistourne.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_MONDATPOSTALSINISTRE where IDENTIFIANT=" + idMoyen;
        }
        if (MppVirementRistourne.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_VIREMENTRISTOURNE where IDENTIFIANT=" + idMoyen;
        }
        if (MppChequeRistourne.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_CHEQUESINISTRE where IDENTIFIANT=" + idMoyen;
        }
        if (MppCompensationRistourne.class.equals(ClazzMoyen)) {
            sqlDelete = "delete from MPP_COMPENSATION where IDENTIFIANT=" + idMoyen;
        }

        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /**
     * Removes only the MPP_MOYENPAIEMENT row. Subtype rows, sorts and file lines are deleted by
     * their own methods above.
     */
    public void deleteMoyenById(Long idMoyen) throws PersistenceException, Exception {
        String sqlDelete = "delete from MPP_MOYENPAIEMENT where  ID ="
                + idMoyen;
        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /**
     * Deletes every quittance of a positionnement.
     */
    public void deleteQuittanceByIdPos(Long idPos) throws PersistenceException, Exception {
        String sqlDelete = "delete from MPP_QUITTANCE where  IDPOS ="
                + idPos;
        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /**
     * Deletes one positionnement row by id. Its quittances and moyens are removed only by their
     * own delete methods.
     */
    public void deletePosById(Long idPos) throws PersistenceException, Exception {
        String sqlDelete = "delete from MPP_POSITIONNEMENT where  ID ="
                + idPos;
        ((Session) dao.newSession()).createSQLQuery(sqlDelete).executeUpdate();
    }

    /**
     * Reads an intermediary by type and code and returns the first row, or null.
     */
    public Intermediaire getIntermediaire(String codeType, String codeIntermediaire)
            throws PersistenceException, EntiteException {
        String sql = "select * from mps_intermediaire where CODTYPEINTERM"
                + " = '" + codeType + "' and CODINTERMEDIAIRE = '" + codeIntermediaire
                + "'";
        List<Intermediaire> listIntermediaire = (List<Intermediaire>) dao.executeSqlQuery(sql, Intermediaire.class);
        Intermediaire intermediaire = null;
        if (listIntermediaire != null && !listIntermediaire.isEmpty()) {
            intermediaire = listIntermediaire.get(0);
        }
        return intermediaire;
    }

    /**
     * Reads a currency by its short label LIB_ABREG and returns the first row, or null.
     */
    public Devise getDevise(String codeAbreg) throws PersistenceException, EntiteException {
        String sql = "select * from MPS_DEVISE where LIB_ABREG ='" + codeAbreg + "'";
        List<Devise> listDevise = (List<Devise>) dao.executeSqlQuery(sql, Devise.class);
        Devise devise = null;
        if (listDevise != null && !listDevise.isEmpty()) {
            devise = listDevise.get(0);
        }
        return devise;
    }

    /**
     * Unlike the quoted lookups above, the code is written in without quotes. The value must
     * therefore be a literal the database can compare to CODE as it stands.
     */
    public Branche getBranche(String code) throws PersistenceException {
        String sql = "select * from MPP_BRANCHE where CODE =" + code
                + "";
        List listObj = (List<Branche>) dao.executeSqlQuery(sql, Branche.class);
        Branche branche = null;
        if (listObj != null && !listObj.isEmpty()) {
            branche = (Branche) listObj.get(0);
        }
        return branche;
    }

    /**
     * Pages through the intermediaries of one type, using rownum exposed as column aa in a
     * subquery. indexDebut and indexFin are inclusive bounds, each optional, so 11 and 20 keep the
     * rows with aa from 11 to 20, at most ten.
     */
    public List getListIntermediaireByCode(String codeTypeInter, Integer indexDebut,
            Integer indexFin) throws PersistenceException {
        StringBuffer sql = new StringBuffer("select * from ");
        sql.append(" (select rownum aa, m.* from MPS_INTERMEDIAIRE m where "
                + "CODTYPEINTERM = '" + codeTypeInter
                + "' order by LBLINTERMEDIAIRE ) ");
        sql.append(" where 1=1 ");

        if (indexDebut != null) {
            sql.append(" and  aa>=" + indexDebut);
        }
        if (indexFin != null) {
            sql.append(" and  aa<=" + indexFin);
        }

        // Prints the SQL to standard output on every call.
        System.out.println(sql);

        List<Intermediaire> listObj = (List<Intermediaire>) dao.executeSqlQuery(sql.toString(),
                Intermediaire.class);
        return listObj;
    }

    /*
     * Ristourne
     */
    public List<Object[]> getListLigneVirementDepot(java.util.Date dateDebut, java.util.Date dateFin) throws PersistenceException {

        // Returns [transfer line, depot] rows for ristourne transfer lines with no status yet and
        // a DATCREATION in range. It uses the same depot matching as getListLigneFileBanque, with
        // category SIMT: a null branch or product on a depot matches any value, so one line can
        // appear once per matching depot.
        StringBuilder sql = new StringBuilder("select {v.*},{d.*} from MPP_LIGNEVIREMENT v,MPP_POSITIONNEMENT p ").append(",MPP_QUITTANCE q,MPP_DEPOT_FILE d").append(" where q.IDPOS=p.ID and v.IDPOS=p.ID").append(" and ((q.BRANCHE=d.CODBRANCHE and q.PRODUIT=d.CODPRODUIT)").append(" or (q.BRANCHE=d.CODBRANCHE and d.codproduit is null)").append(" or (q.PRODUIT=d.CODPRODUIT and d.CODBRANCHE is null)").append(" or (d.CODPRODUIT is null and d.CODBRANCHE is null))").append(" and p.CODSERVICE=d.CODSERVICE and d.CATEGORIE='SIMT'").append(" and v.STATUT is null").append(construireDcDate(dateDebut,
                dateFin, "DATCREATION")).append(" order by v.identifiant desc,d.codbranche asc");

        SQLQuery query = ((Session) dao.newSession()).createSQLQuery(sql.toString());
        query.addEntity("v", MppLigneVirementRistourne.class);
        query.addEntity("d", MppDepotFileBancaire.class);

        List<Object[]> listLigneVirementPos = query.list();
        return listLigneVirementPos;
    }

    /**
     * Finds the moyen in etat '03' whose positionnement owns a file line with the given settlement
     * reference. The ristourne class chooses the line entity and the reference property to test.
     * uniqueResult returns null when nothing matches and throws when more than one moyen does.
     */
    public MppMoyenPaiement getMoyenPaiementByLigneFile(String refReglement, Class clazzMoyPai)
            throws PersistenceException {
        String nameTableLigne = null;
        String colRefReglement = null;
        if (clazzMoyPai.equals(MppVirementRistourne.class)) {
            nameTableLigne = "MppLigneVirementRistourne";
            colRefReglement = "referenceClientDonneurOrdre";
        } else if (clazzMoyPai.equals(MppMiseAdispositionRistourne.class)) {
            nameTableLigne = "MppLigneMiseAdisposition";
            colRefReglement = "refStructuree";
        } else if (clazzMoyPai.equals(MppMondatPostalRistourne.class)) {
            nameTableLigne = "MppLigneMondatPostal";
            colRefReglement = "refStructuree";
        }

        StringBuilder sql = new StringBuilder("select m from MppMoyenPaiement m").
                append(",").append(nameTableLigne).append(" l").

                append(" where l.").append(colRefReglement).append("=:refReglement").
                append(" and l.idPositionnement=m.refMppPositionnement.id");

        sql.append(" and etat = '03'");

        return (MppMoyenPaiement) ((Session) dao.getSession()).
                createQuery(sql.toString()).setString("refReglement", refReglement).uniqueResult();
    }

    /**
     * Records the answer on mise-a-disposition or mandat postal lines still in ENVOYER, matched by
     * REF_STRUCTUREE; tableName picks which line table. DATREGLEMENT is written as the given text
     * and converted by the database.
     */
    public void upDateLigneMadOrMp(String codeRejet, String idMoySinistre, String statut,
            String fileMadRetour, String dateReglement, String tableName) throws PersistenceException {

        StringBuilder sql = new StringBuilder("update ").append(tableName).
                append(" set COD_MOTIF_REJET='").
                append(escapeSql(codeRejet)).append("', STATUT='").append(escapeSql(statut)).
                append("',FILE_MAD_RETOUR='").append(escapeSql(fileMadRetour)).append("'").
                append(",DATREGLEMENT='").append(escapeSql(dateReglement)).append("'").
                append(" where REF_STRUCTUREE='").append(escapeSql(idMoySinistre)).
                append("' and STATUT ='").append("ENVOYER").append("'");

        ((Session) dao.getSession()).createSQLQuery(sql.toString()).executeUpdate();
    }

    /**
     * Records the answer on ristourne transfer lines still in ENVOYER, matched by
     * REF_CLT_DONNEUR_ORD. Values are written in after quote doubling.
     */
    public void upDateLigneVirement(String codeRejet, String idMoySinistre, String statut, String fileSimtRetour) throws PersistenceException {
        StringBuilder sql = new StringBuilder("update MPP_LIGNEVIREMENT").
                append(" set COD_MOTIF_REJET='").append(escapeSql(codeRejet)).
                append("', STATUT='").append(escapeSql(statut)).
                append("',FILE_SIMT_RETOUR='").append(escapeSql(fileSimtRetour)).
                append("' where REF_CLT_DONNEUR_ORD='").append(escapeSql(idMoySinistre)).
                append("' and STATUT ='").append("ENVOYER").append("'");

        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();
    }

    /**
     * Native-SQL string form of createHqlQuery, with column names in place of properties. The
     * string is returned for the caller to run and keeps the same five-character rule for the
     * intermediaire.
     */
    public String createQuery(SearchPositionnementVO searchPositionnementVO) throws Exception {
        StringBuffer sql = new StringBuffer("select distinct p.*,q.* from MPP_POSITIONNEMENT p, MPP_MOYENPAIEMENT m, MPP_QUITTANCE q");
        sql.append(" where p.id=").append("q.idpos");
        sql.append("  and q.idpos=")
                .append("m.idpos");
        if (searchPositionnementVO.getIdentifiant() != null && searchPositionnementVO.getIdentifiant() != ""
                && searchPositionnementVO.getIdentifiant().length() > 0) {
            sql.append(" and p.id=").append(searchPositionnementVO.getIdentifiant());
        }

        if (searchPositionnementVO.getNumeroContrat() != null && searchPositionnementVO.getNumeroContrat() != ""
                && searchPositionnementVO.getNumeroContrat().length() > 0) {
            sql.append("  and q.numcontrat=")
                    .append("'").append(searchPositionnementVO.getNumeroContrat()).append("'");
        }
        if (searchPositionnementVO.getNumeroQuittance() != null && searchPositionnementVO.getNumeroQuittance() != ""
                && searchPositionnementVO.getNumeroQuittance().length() > 0) {
            sql.append("  and q.numquittance=")
                    .append("'").append(searchPositionnementVO.getNumeroQuittance()).append("'");
        }
        if (searchPositionnementVO.getMoyenPaiement() != null && searchPositionnementVO.getMoyenPaiement() != ""
                && searchPositionnementVO.getMoyenPaiement().length() > 0) {
            sql.append("  and m.modpaiement=")
                    .append("'").append(searchPositionnementVO.getMoyenPaiement()).append("'");
        }
        if (searchPositionnementVO.getCodeClient() != 0) {

            sql.append("  and q.codclient=")
                    .append("'").append(searchPositionnementVO.getCodeClient()).append("'");

        }
        if (searchPositionnementVO.getIntermediare() != null && searchPositionnementVO.getIntermediare() != ""
                && searchPositionnementVO.getIntermediare().length() > 0) {
            sql.append("  and q.typintermediaire=")
                    .append("'")
                    .append(searchPositionnementVO.getIntermediare().substring(0, 1)).append("'");

        }
        if (searchPositionnementVO.getIntermediare() != null && searchPositionnementVO.getIntermediare() != ""
                && searchPositionnementVO.getIntermediare().length() > 0) {

            sql.append("  and q.codintermediaire=")
                    .append("'").append(searchPositionnementVO.getIntermediare().substring(1, 5)).append("'");
        }

        if (searchPositionnementVO.getReferencePaiement() != null
                && searchPositionnementVO.getReferencePaiement() != ""
                && searchPositionnementVO.getReferencePaiement().length() > 0) {
            sql.append("  and  m.refmode=")
                    .append("'")
                    .append(searchPositionnementVO.getReferencePaiement()).append("'");
        }

        if (searchPositionnementVO.getSort() != null && searchPositionnementVO.getSort() != ""
                && searchPositionnementVO.getSort().length() > 0) {
            sql.append("  and m.etat=")
                    .append("'")
                    .append(searchPositionnementVO.getSort()).append("'");
        }
        sql.append(construireDcDate(searchPositionnementVO.getDateDebut(), searchPositionnementVO.getDateFin(),
                "p.datoperation"));
        return sql.toString();
    }

    /**
     * Updates a cheque in two statements. The comment goes on the MPP_MOYENPAIEMENT row, bound as
     * a parameter. Number, bank codes, account, RIB key, RIB and issue date then go on the
     * MPP_CHEQUE row with the same id. The argument must be an MppCheque, or the cast throws
     * ClassCastException before either update runs.
     */
    public void upDateLigneMoyPai(String commantaire, MppMoyenPaiement mppMoyenPaiement)
            throws PersistenceException {

        MppCheque mppCheque = (MppCheque) mppMoyenPaiement;

        StringBuilder sql = new StringBuilder("update MPP_MOYENPAIEMENT").append(" set COMMENTAIRE=:commentaire").
                append(" where ID='").append(
                mppMoyenPaiement.getId()).
                append("'");
        ((Session) dao.newSession()).createSQLQuery(sql.toString())
                .setString("commentaire", String.valueOf(commantaire)).executeUpdate();

        // The issue date is written as yyyy-MM-dd text; every other field is quoted as it stands.
        StringBuilder sqlCheque = new StringBuilder("update MPP_CHEQUE").append(
                " set NUMCHEQUE='").append(mppCheque.getNumCheque()).
                append("' , CODETABLISSEMENT='").append(mppCheque.
                getCodEtablissement()).
                append("' , CODLOCALITE='").append(mppCheque.
                getCodLocalite()).
                append("' , NUMCOMPTE='").append(mppCheque.
                getNumCompte()).append("' , CLERIB='").append(
                mppCheque.getCleRib()).
                append("' , "
                + "RIB='").append(
                mppCheque.
                getRib()).
                append("' ,"
                + " DATEMISSION='").append(
                DateUtile.dateToString("yyyy-MM-dd", mppCheque.
                getDatEmission())).
                append("' where ").append("ID").append("='").
                append(
                mppMoyenPaiement.getId()).append("'");
        ((Session) dao.newSession()).createSQLQuery(sqlCheque.toString()).executeUpdate();
    }

    /**
     * Updates a cash payment: first the client name on MPP_VERSEMENTESPECE, then the comment on
     * MPP_MOYENPAIEMENT, both by id. The argument must be an MppVersementEspece, or the cast
     * throws before either update.
     */
    public void upDateLigneMoyPaiEspece(String commantaire, MppMoyenPaiement mppMoyenPaiement)
            throws PersistenceException {

        MppVersementEspece mppEspece = (MppVersementEspece) mppMoyenPaiement;

        StringBuilder sql = new StringBuilder("update MPP_VERSEMENTESPECE").
                append(" set NOMCLIENT='").
                append(mppEspece.getNomClient()).
                append("' where ID='").
                append(
                mppMoyenPaiement.getId()).
                append("'");

        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();

        StringBuilder sqlEspece = new StringBuilder("update MPP_MOYENPAIEMENT").
                append(" set COMMENTAIRE='").
                append(escapeSql(commantaire)).
                append("' where ID='").append(
                mppMoyenPaiement.getId()).
                append("'");
        ((Session) dao.newSession()).createSQLQuery(sqlEspece.toString()).executeUpdate();
    }

    /**
     * Updates only the comment of the moyen, with quotes doubled.
     */
    public void upDateLigneMoyPaiSeul(String commantaire, MppMoyenPaiement mppMoyenPaiement)
            throws PersistenceException {
        StringBuilder sql = new StringBuilder("update MPP_MOYENPAIEMENT").
                append(" set COMMENTAIRE='").
                append(escapeSql(commantaire)).
                append("' where ID='").
                append(
                mppMoyenPaiement.getId()).
                append("'");
        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();
    }

    /**
     * Sets the moyen's etat to '04', then removes its sorts in state '01', as two statements in
     * that order.
     */
    public void upDateLigneMoyPaiSeul(MppMoyenPaiement mppMoyenPaiement)
            throws PersistenceException {
        StringBuilder sql = new StringBuilder("update MPP_MOYENPAIEMENT").
                append(" set ETAT='").
                append("04").
                append("' where ID='").
                append(mppMoyenPaiement.getId()).
                append("'");
        ((Session) dao.newSession()).createSQLQuery(sql.toString()).executeUpdate();

        StringBuilder sqlSort = new StringBuilder("delete from MPP_SORT").
                append(" where ETAT='").
                append("01").
                append("' and IDMOYPAI='").
                append(mppMoyenPaiement.getId()).
                append("'");
        ((Session) dao.newSession()).createSQLQuery(sqlSort.toString()).executeUpdate();

    }

    /**
     * Returns the raw rows of MPP_VENTILATIONFILE, optionally limited to one branch. Each row is
     * an Object[] of the table's columns.
     */
    public List<Object[]> getVentillationFichiers(String codeBranche) throws PersistenceException {
        StringBuilder sql = new StringBuilder("select * from MPP_VENTILATIONFILE where 1=1");
        if (codeBranche != null) {
            sql.append(" and COD_BRANCHE = '").append(codeBranche).append("'");
        }
        return ((Session) dao.newSession()).createSQLQuery(sql.toString()).list();
    }

    /**
     * Reads the return file id of a prelevement's SIMT line using a positional parameter.
     * uniqueResult gives null when no line exists and throws when several do.
     */
    public String getIdFichierRetour(Long idMppPrelevement) throws PersistenceException {
        String query = "select IDFILERETOUR from MPP_LIGNESIMT where IDMOYPAI=?";
        return (String) ((Session) dao.newSession()).createSQLQuery(query).setLong(0, idMppPrelevement).uniqueResult();
    }

    /*
     * Suivi Memoisation
     */
    public List<MppTransactionMemo> getListMppTransactionMemo(MppRechercheMemoVO vo) throws PersistenceException, EntiteException {
        // Searches memorised transactions by any of three optional criteria. Each clause is
        // appended, and later bound, under the identical condition. The two checks must stay in
        // step: a named parameter left unbound, or bound without its clause, makes Hibernate raise
        // an error.
        StringBuilder sql = new StringBuilder("from MppTransactionMemo t where 1=1");
        if (vo.getIdRemiseCompensation() != null && !"".equals(vo.getIdRemiseCompensation())) {
            sql.append(" and t.idRemiseCompensation =:idRemiseComp");
        }
        if (vo.getIdRemiseGlobale() != null && !"".equals(vo.getIdRemiseGlobale())) {
            sql.append(" and t.idRemiseGlobale =:idRemiseGlobal");
        }
        if (vo.getNumeroTransaction() != null && !"".equals(vo.getNumeroTransaction())) {
            sql.append(" and t.numeroTransaction =:numeroTransaction");
        }

        Query q = ((Session) dao.getSession()).createQuery(sql.toString());
        if (vo.getIdRemiseCompensation() != null && !"".equals(vo.getIdRemiseCompensation())) {
            q.setParameter("idRemiseComp", vo.getIdRemiseCompensation());
        }
        if (vo.getIdRemiseGlobale() != null && !"".equals(vo.getIdRemiseGlobale())) {
            q.setParameter("idRemiseGlobal", vo.getIdRemiseGlobale());
        }
        if (vo.getNumeroTransaction() != null && !"".equals(vo.getNumeroTransaction())) {
            q.setParameter("numeroTransaction", vo.getNumeroTransaction());
        }

        List<MppTransactionMemo> listMppTransactionMemo = q.list();
        return listMppTransactionMemo;
    }

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal: l'agence becomes
     * l''agence. Null is returned as null, which concatenation then writes as the text null.
     */
    private String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
