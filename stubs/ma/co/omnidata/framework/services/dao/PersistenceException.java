// Stand-in for the absent framework: failure of a persistence operation.
package ma.co.omnidata.framework.services.dao;

public class PersistenceException extends Exception {

	public PersistenceException(Class source, String message, int code) {
		super(source.getName() + " [" + code + "] " + message);
	}

	/** The message keeps the cause's class name (e.g. org.hibernate.exception.ConstraintViolationException). */
	public PersistenceException(Throwable cause) {
		super(cause);
	}
}
