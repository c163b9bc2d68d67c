// Stand-in for the absent framework: error a value-object converter may raise while building the use-case items.
package ma.co.omnidata.framework.services.businessInterface;

public class ValidationException extends Exception {
}
