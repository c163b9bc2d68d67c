// Stand-in for the absent framework: static access to the Spring beans through the "services" bean.
package ma.co.omnidata.framework.services.core;

public class ServicesFactory {

	public static IServices services;

	public static Object getService(Class classe) {
		return services.getService(classe);
	}
}
