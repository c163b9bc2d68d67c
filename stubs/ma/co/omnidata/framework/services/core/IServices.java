// Stand-in for the absent framework: the "services" bean, access to the application's Spring beans.
package ma.co.omnidata.framework.services.core;

public interface IServices {

	Object getService(Class classe);
}
