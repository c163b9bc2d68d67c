// Stand-in for the absent framework: IPersistenceService over one Hibernate SessionFactory built from hibernate.cfg.xml.
package ma.co.omnidata.framework.services.dao.hibernate;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.dao.IPersistenceService;
import ma.co.omnidata.framework.services.dao.PersistenceException;

import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;

/**
 * Singleton (also the Spring bean, factory-method getInstance). A call of the facade (ouvrir/fermer)
 * binds a current session to the thread; the sessions opened meanwhile are closed with it. Outside
 * a call, getSession gives a new session, and the queries and writes of this class run on a session
 * they close. Connections are in auto-commit unless a transaction is begun, so writes made outside
 * a transaction take effect.
 */
public class HibernatePersistenceService implements IPersistenceService {

	private static final HibernatePersistenceService instance = new HibernatePersistenceService();

	private SessionFactory sessionFactory;
	private final ThreadLocal<Session> courante = new ThreadLocal<Session>();
	private final ThreadLocal<List<Session>> ouvertes = new ThreadLocal<List<Session>>() {
		protected List<Session> initialValue() {
			return new ArrayList<Session>();
		}
	};

	private interface Travail {
		Object faire(Session session);
	}

	public static HibernatePersistenceService getInstance() {
		return instance;
	}

	/** hibernate.cfg.xml, with the system properties named "hibernate.*" applied over it. */
	public synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			Configuration configuration = new Configuration().configure();
			if (configuration.getProperty(Environment.AUTOCOMMIT) == null)
				configuration.setProperty(Environment.AUTOCOMMIT, "true");
			for (String nom : System.getProperties().stringPropertyNames()) {
				if (nom.startsWith("hibernate."))
					configuration.setProperty(nom, System.getProperty(nom));
			}
			sessionFactory = configuration.buildSessionFactory();
		}
		return sessionFactory;
	}

	/** Binds a current session to the thread if none is; true when this call did it. */
	public boolean ouvrir() {
		if (courante.get() != null)
			return false;
		Session session = getSessionFactory().openSession();
		// flushed at commit only: a query of the use case does not flush the objects it has not finished
		session.setFlushMode(FlushMode.COMMIT);
		courante.set(session);
		return true;
	}

	/** Closes the current session and the sessions opened since ouvrir, rolling back what is left open. */
	public void fermer() {
		List<Session> sessions = ouvertes.get();
		sessions.add(courante.get());
		courante.remove();
		for (Session session : sessions) {
			if (session.isOpen()) {
				try {
					if (session.getTransaction().isActive())
						session.getTransaction().rollback();
				} finally {
					session.close();
				}
			}
		}
		sessions.clear();
	}

	public Object getSession() {
		Session session = courante.get();
		return session != null ? session : newSession();
	}

	/** During a call in a transaction, on the call's connection: what it writes commits or rolls back with the call. */
	public Object newSession() {
		Session appel = courante.get();
		Session session = appel != null && appel.getTransaction().isActive() ? getSessionFactory().openSession(appel.connection()) : getSessionFactory().openSession();
		if (appel != null)
			ouvertes.get().add(session);
		return session;
	}

	public List executeQuery(final String hql) throws PersistenceException {
		return (List) travailler(new Travail() {
			public Object faire(Session session) {
				return session.createQuery(hql).list();
			}
		});
	}

	public List executeSqlQuery(final String sql) throws PersistenceException {
		return (List) travailler(new Travail() {
			public Object faire(Session session) {
				return session.createSQLQuery(sql).list();
			}
		});
	}

	public List executeSqlQuery(final String sql, final Class entite) throws PersistenceException {
		return (List) travailler(new Travail() {
			public Object faire(Session session) {
				return session.createSQLQuery(sql).addEntity(entite).list();
			}
		});
	}

	public List executeSqlQuery(Class entite, String sql) throws PersistenceException {
		return executeSqlQuery(sql, entite);
	}

	public void createObject(final Object objet) throws PersistenceException {
		travailler(new Travail() {
			public Object faire(Session session) {
				session.save(objet);
				return flusherHorsTransaction(session);
			}
		});
	}

	public void updateObject(Object objet) throws PersistenceException {
		enregistrer(objet);
	}

	public void modifyObject(Object objet) throws PersistenceException {
		enregistrer(objet);
	}

	public void registerObject(Object objet) throws PersistenceException {
		enregistrer(objet);
	}

	/** Inserts or updates; an object whose id another instance of the session already has is merged into it. */
	private void enregistrer(final Object objet) throws PersistenceException {
		travailler(new Travail() {
			public Object faire(Session session) {
				try {
					session.saveOrUpdate(objet);
				} catch (NonUniqueObjectException e) {
					session.merge(objet);
				}
				return flusherHorsTransaction(session);
			}
		});
	}

	private static Object flusherHorsTransaction(Session session) {
		if (!session.getTransaction().isActive())
			session.flush();
		return null;
	}

	/** On the current session; outside a call of the facade, on a session closed afterwards. */
	private Object travailler(Travail travail) throws PersistenceException {
		Session session = (Session) getSession();
		try {
			return travail.faire(session);
		} catch (HibernateException e) {
			throw new PersistenceException(e);
		} finally {
			if (courante.get() == null)
				session.close();
		}
	}
}
