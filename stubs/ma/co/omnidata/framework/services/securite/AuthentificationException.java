// Stand-in for the absent framework: failure of a user authentication.
package ma.co.omnidata.framework.services.securite;

public class AuthentificationException extends Exception {
}
