// Stand-in for the absent framework: the application log service.
package ma.co.omnidata.framework.services.log;

public interface ILog {

	void info(String message);

	void error(String message, Throwable erreur);
}
