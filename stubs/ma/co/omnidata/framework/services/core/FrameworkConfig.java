// Stand-in for the absent framework: start-up of the framework once the "services" bean is published.
package ma.co.omnidata.framework.services.core;

import ma.co.omnidata.framework.services.dao.hibernate.HibernatePersistenceService;

public class FrameworkConfig {

	/** Builds the Hibernate SessionFactory (schema update included) before the first call. */
	public void init() {
		HibernatePersistenceService.getInstance().getSessionFactory();
	}
}
