// Stand-in for the absent framework: ILog bean over the log4j logger LOGGER_MOYAPAI (the application's trace file).
package ma.co.omnidata.framework.services.log;

import org.apache.log4j.Logger;

public class LogImpl implements ILog {

	private final Logger logger = Logger.getLogger("LOGGER_MOYAPAI");

	public void info(String message) {
		logger.info(message);
	}

	public void error(String message, Throwable erreur) {
		logger.error(message, erreur);
	}
}
