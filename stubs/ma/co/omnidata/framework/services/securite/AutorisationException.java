// Stand-in for the absent framework: failure of an authorisation check.
package ma.co.omnidata.framework.services.securite;

public class AutorisationException extends Exception {
}
