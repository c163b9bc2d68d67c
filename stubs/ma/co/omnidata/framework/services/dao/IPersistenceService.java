// Stand-in for the absent framework: the persistence service (Hibernate sessions, queries, writes).
package ma.co.omnidata.framework.services.dao;

import java.util.List;

public interface IPersistenceService {

	/** The current session (org.hibernate.Session) of the call. */
	Object getSession();

	/** A new session (org.hibernate.Session), closed at the end of the call. */
	Object newSession();

	List executeQuery(String hql) throws PersistenceException;

	List executeSqlQuery(String sql) throws PersistenceException;

	List executeSqlQuery(String sql, Class entite) throws PersistenceException;

	List executeSqlQuery(Class entite, String sql) throws PersistenceException;

	void createObject(Object objet) throws PersistenceException;

	void updateObject(Object objet) throws PersistenceException;

	void modifyObject(Object objet) throws PersistenceException;

	void registerObject(Object objet) throws PersistenceException;
}
