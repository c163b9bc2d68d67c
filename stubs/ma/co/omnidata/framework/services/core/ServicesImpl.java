// Stand-in for the absent framework: the "services" bean of services.xml; answers the beans of its Spring context by type.
package ma.co.omnidata.framework.services.core;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ServicesImpl implements IServices, ApplicationContextAware {

	private ApplicationContext contexte;

	/** Also published in ServicesFactory at once, so beans built after it can look up others. */
	public void setApplicationContext(ApplicationContext contexte) {
		this.contexte = contexte;
		ServicesFactory.services = this;
	}

	public Object getService(Class classe) {
		return contexte.getBean(classe);
	}
}
