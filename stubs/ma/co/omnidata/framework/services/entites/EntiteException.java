// Stand-in for the absent framework: failure of an entity manager.
package ma.co.omnidata.framework.services.entites;

public class EntiteException extends Exception {
}
